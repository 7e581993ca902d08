package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.view.GameBoardView;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Four required views; their ids must exist in the game layout with these types.
   */
  public GameActivity_ViewBinding(GameActivity target, View source) {
    target.mGameBoard = c.c(source, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
    target.mGameProgress = c.c(source, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // Retract and restart share one handler, so GameActivity.onViewClick has to tell them apart by
    // view id.
    view = c.b(source, R.id.menu_retract, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    // The local view is reused, but each listener receives the clicked view as p0, so handlers
    // never depend on it.
    view = c.b(source, R.id.menu_restart, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
