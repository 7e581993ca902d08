/*
 * Binds the video list screen's top bar and list from its inflated layout.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class OssVideosActivity_ViewBinding implements Unbinder {
  /**
   * Looks up each view by id and assigns it to the screen's field; if a view is missing, the
   * lookup fails and names that field.
   */
  public OssVideosActivity_ViewBinding(OssVideosActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
