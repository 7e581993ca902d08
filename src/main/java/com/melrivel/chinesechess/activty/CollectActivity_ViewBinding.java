/*
 * Butter Knife binding that assigns CollectActivity's top bar and RecyclerView fields by id. It
 * throws if either view is missing or of another type, and unbind does nothing.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
