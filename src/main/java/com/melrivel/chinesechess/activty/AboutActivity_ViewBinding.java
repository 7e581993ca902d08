package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
    View view;
    // tvKefu is both a bound field and a click target. Its listener forwards to onViewClick, so
    // that method's name and signature must stay as they are.
    view = c.b(source, R.id.tvKefu, "field 'tvKefu' and method 'onViewClick'");
    target.tvKefu = c.a(view, R.id.tvKefu, "field 'tvKefu'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDesc = c.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }
}
