/*
 * Binds the player screen's top bar and video view from its inflated layout.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  /**
   * Assigns each view found by id to the screen's field; if a view is missing, the lookup fails
   * and names that field.
   */
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
  }

  @Override
  public void unbind() {
  }
}
