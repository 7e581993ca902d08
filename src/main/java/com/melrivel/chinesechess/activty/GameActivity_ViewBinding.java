/*
 * Butter Knife binding for GameActivity. It assigns the board, progress bar, top bar and banner
 * container by id. Clicks on the retract and restart menu views both go to the single onViewClick
 * method, which is passed the clicked view.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.view.GameBoardView;

public class GameActivity_ViewBinding implements Unbinder {
  public GameActivity_ViewBinding(GameActivity target, View source) {
    target.mGameBoard = Utils.findRequiredViewAsType(source, R.id.game_board, "field 'mGameBoard'", GameBoardView.class);
    target.mGameProgress = Utils.findRequiredViewAsType(source, R.id.game_progress, "field 'mGameProgress'", ProgressBar.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // The local view is reused for both menu views. Each one gets its own debouncing listener, and
    // neither is stored in a field.
    view = Utils.findRequiredView(source, R.id.menu_retract, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // As with menu_retract, a missing menu_restart throws here, during construction.
    view = Utils.findRequiredView(source, R.id.menu_restart, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
