/*
 * Plays a game against the computer through the real screens. Level screens are opened from the
 * home buttons by replaying the intent each button starts. Squares are tapped on the board view by
 * turning ICCS names into pixel positions. The test waits on the main looper for the engine's
 * reply, then checks retract, restart and the toast shown when nothing is left to take back.
 */
package com.melrivel.chinesechess.activty;

import static com.melrivel.chinesechess.TestSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.melrivel.chinesechess.MainActivity;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.TestSupport;
import com.melrivel.chinesechess.engine.OpeningBook;
import com.melrivel.chinesechess.engine.Position;
import com.melrivel.chinesechess.util.PreferenceStore;
import com.melrivel.chinesechess.view.GameBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static void tap(GameBoardView board, String square) {
        // Doubling the name makes a move from and to the same square, and dividing by 90 gives
        // that square back. Squares run 0 to 89, nine per row from black's side, so b1 is 73: file
        // 73 % 9 = 1, row 73 / 9 = 8.
        int sq = Position.parseIccs(square + square) / 90;
        // Only an ACTION_UP is sent, at the point the board itself reports for that file and row,
        // so the board treats a lone up event as a tap.
        board.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                board.fileX(sq % 9), board.rankY(sq / 9), 0));
    }

    /** Taps a level on the home page and returns the game screen it opens. */
    private static GameActivity openLevel(MainActivity main, int button) throws Exception {
        click(main.findViewById(button));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        // Waits for the first layout, because taps are placed with fileX and rankY, which depend
        // on the board's measured size.
        TestSupport.waitFor(() -> activity.mGameBoard.getWidth() > 0);
        return activity;
    }

    @Test
    public void playsAgainstTheComputerFromTheHomeButton() throws Exception {
        // Loaded first so the computer's replies come from the book. h9g7 below is the book's
        // answer to h2e2, which EngineTest also checks.
        OpeningBook.load(new FileInputStream("src/main/assets/book.dat"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 特级 goes through the rewarded ad, then 入门 must not keep its level
        assertTrue(TestSupport.texts(openLevel(main, R.id.teji).topbar).contains("特级"));
        GameActivity game = openLevel(main, R.id.rumen);
        assertTrue(TestSupport.texts(game.topbar).contains("入门"));
        // 入门 is stored as "0" under the level preference, showing that this second opening
        // replaced what 特级 left.
        assertEquals("0", PreferenceStore.INSTANCE.getString(game.getString(R.string.pref_level_key), null));

        tap(game.mGameBoard, "a0");
        tap(game.mGameBoard, "b1");
        // a0 to b1 is a diagonal, which a chariot may not make, so no move is played and the count
        // stays 0.
        assertEquals(0, game.position.moveCount());
        tap(game.mGameBoard, "h2");
        tap(game.mGameBoard, "e2");
        // Two moves are expected, red's h2e2 and the computer's reply. The reply is computed off
        // the main thread, hence the wait.
        TestSupport.waitFor(() -> game.position.moveCount() == 2);
        assertEquals(Position.parseIccs("h9g7"), game.position.lastMove());

        tap(game.mGameBoard, "b0");
        tap(game.mGameBoard, "c2");
        TestSupport.waitFor(() -> game.position.moveCount() == 4);
        // After b0c2 and the reply there are four moves, and red is to move again.
        assertEquals(Position.RED, game.position.sideToMove());

        click(game.findViewById(R.id.menu_retract));
        // One retract takes back both the reply and red's move, so 4 becomes 2.
        assertEquals(2, game.position.moveCount());
        click(game.findViewById(R.id.menu_restart));
        assertEquals(0, game.position.moveCount());
        click(game.findViewById(R.id.menu_retract));
        // With no moves left, retract only shows this toast.
        assertEquals("还没有可以悔的棋", ShadowToast.getTextOfLatestToast());
    }
}
