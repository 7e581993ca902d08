/*
 * Binds the policy screen's top bar and text view from its inflated layout.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup fails, naming the field, if its id is absent from the layout.
   */
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  /**
   * Unbinding does nothing, so the screen's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
