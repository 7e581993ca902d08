/*
 * Helpers shared by the Robolectric tests. One starts the local servers on ports 8089 and 8090
 * once per loaded copy of this class. Another repeatedly drains the main looper until a condition
 * holds, one clicks a view and runs what the click posted, and one collects visible texts depth
 * first for the tests' assertions.
 */
package com.melrivel.chinesechess;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

/** Starts the stand-in servers once, and waits for work that ends on the main thread. */
public final class TestSupport {

    /**
     * Static, so there is one flag per loaded copy of this class. A second copy meets the ports
     * already bound and gets a BindException.
     */
    private static boolean started;

    public static synchronized void startServers() throws Exception {
        if (!started) {
            try {
                // The stubs/oss folder is resolved against the working directory of the test run.
                StubServers.start(8089, 8090, new File("stubs/oss"));
            } catch (BindException alreadyRunning) {
                // another class loader of this run started them
            }
            // Set even after a BindException, because the servers are then already up.
            started = true;
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass idles the looper, checks the condition, then sleeps 10 ms, so work on other
        // threads has time to post back. At most about a thousand passes fit in the ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // idle() runs only tasks already queued on the main looper. Results posted later from
            // background threads are picked up on a later pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Clicks, then lets the main thread run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view contributes nothing, and neither do its children, even if they are
        // marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so blank labels never appear in the lists the tests compare.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The parent's own text is added before its children's, in child order, which gives
            // layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
