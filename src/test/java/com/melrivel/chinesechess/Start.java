/*
 * Starts the app the way the home screen would, after starting the local servers. It resolves the
 * main/launcher intent through the package manager instead of naming a class, then builds that
 * activity with the same intent. Once the start-up dialog has closed, it prints the visible texts
 * and renders the decor view into a bitmap that is written out as a PNG.
 */
package com.melrivel.chinesechess;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone would: the stand-in servers, then the launcher activity. Prints the texts on the
 * screen and saves it as target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        TestSupport.startServers();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity reads the merged manifest, so the test follows whichever activity the
        // manifest marks as launcher. A null result would throw on the next line.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<?> cls = Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), launch).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + TestSupport.texts(screen));
        // NATIVE graphics mode makes draw() produce real pixels. The size comes from the decor
        // view after setup() has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
