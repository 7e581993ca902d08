package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class UserActivity_ViewBinding implements Unbinder {

    public UserActivity_ViewBinding(UserActivity t, View target) {
        t.topBar = c.c(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.username = c.c(target, R.id.username, "field 'username'", TextView.class);
        t.vipState = c.c(target, R.id.vipState, "field 'vipState'", TextView.class);
        c.b(target, R.id.logout, "method 'logout'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.logout();
            }
        });
    }
}
