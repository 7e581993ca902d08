/*
 * Runs a game in which the user plays red against the computer on one shared Position. The board
 * reports each user move to onPlayerMove, which applies it and hands a copy of the position to a
 * worker thread. The worker picks a reply from the opening book or the search, and onComputerMove
 * receives it back on the UI thread. While a reply is pending, the thinking flag and the disabled
 * board keep the user from changing the position.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.ad.AdActivity;
import com.melrivel.chinesechess.ad.AdConfig;
import com.melrivel.chinesechess.ad.BannerAdManager;
import com.melrivel.chinesechess.engine.OpeningBook;
import com.melrivel.chinesechess.engine.Position;
import com.melrivel.chinesechess.engine.Search;
import com.melrivel.chinesechess.util.PreferenceStore;
import com.melrivel.chinesechess.view.GameBoardView;

/**
 * A game against the computer, which answers from the opening book while it can, else searches.
 */
public class GameActivity extends AdActivity {

    /**
     * Indexed by the saved level, so the level setting must lie in 0 to 4.
     */
    private static final String[] LEVEL_NAMES = {"入门", "业余", "专业", "大师", "特级"};

    @BindView(R.id.game_board) GameBoardView mGameBoard;
    @BindView(R.id.game_progress) ProgressBar mGameProgress;
    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.bannerView) FrameLayout bannerView;

    Position position;
    private int level;
    /**
     * True from sending a position to the worker until its reply is played; menu clicks are
     * ignored meanwhile.
     */
    private boolean thinking;

    @Override
    protected void initView() {
        // The level is stored as a string preference that defaults to 0, and it also sets the
        // strength passed to Search.
        level = Integer.parseInt(PreferenceStore.INSTANCE.getString(getString(R.string.pref_level_key), "0"));
        topbar.setTitle(LEVEL_NAMES[level]);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mGameBoard.setOnMoveListener(this::onPlayerMove);
        newGame();
        if (!AdConfig.adDisabled) {
            BannerAdManager.getInstance().setActivity(this);
            BannerAdManager.getInstance().loadAd(false);
            BannerAdManager.getInstance().showBanner(bannerView);
        }
    }

    private void newGame() {
        position = new Position();
        mGameBoard.setPosition(position);
    }

    private void play(int move) {
        position.makeMove(move);
        mGameBoard.invalidate();
    }

    private void onPlayerMove(int move) {
        play(move);
        if (gameOver()) {
            return;
        }
        thinking = true;
        mGameBoard.setEnabled(false);
        mGameProgress.setVisibility(View.VISIBLE);
        // The worker gets a copy because the search makes and unmakes moves on the position it
        // holds, which would disturb the board being drawn.
        Position snapshot = position.copy();
        new Thread(() -> {
            String book = OpeningBook.next(snapshot.history());
            // A book move is used only when it is legal here, so a book line that does not fit
            // cannot produce an illegal reply.
            int reply = book != null && snapshot.legalMoves().contains(Position.parseIccs(book))
                    ? Position.parseIccs(book) : Search.bestMove(snapshot, level);
            runOnUiThread(() -> onComputerMove(reply));
        }).start();
    }

    private void onComputerMove(int move) {
        // The worker may finish after the screen is closed; its reply is then dropped.
        if (isDestroyed()) {
            return;
        }
        thinking = false;
        mGameBoard.setEnabled(true);
        mGameProgress.setVisibility(View.GONE);
        play(move);
        gameOver();
    }

    /** A side with no legal move has lost. */
    private boolean gameOver() {
        if (!position.legalMoves().isEmpty()) {
            return false;
        }
        // The side to move is the loser: red to move with no reply means the user, who plays red,
        // has lost.
        String winner = position.sideToMove() == Position.RED ? "黑方胜，电脑赢了" : "红方胜，你赢了";
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle("对局结束")
                .setMessage(winner)
                .setCancelable(false)
                .addAction("返回", (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .addAction("再来一局", (dialog, index) -> {
                    dialog.dismiss();
                    newGame();
                })
                .create(R.style.QMUI_Dialog)
                .show();
        return true;
    }

    @OnClick
    public void onViewClick(View view) {
        if (thinking) {
            return;
        }
        if (view.getId() == R.id.menu_retract) {
            if (position.moveCount() < 2) {
                showTip(view, "还没有可以悔的棋");
                return;
            }
            // Two undos take back the computer's reply and the user's own move, so it is red's
            // turn again; this needs at least two moves played.
            position.unmakeMove();
            position.unmakeMove();
            mGameBoard.setPosition(position);
        } else if (view.getId() == R.id.menu_restart) {
            newGame();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }
}
