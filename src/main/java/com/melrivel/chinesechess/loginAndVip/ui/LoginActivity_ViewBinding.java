package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity_ViewBinding(LoginActivity t, View target) {
        t.topBar = c.c(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.account = c.c(target, R.id.et_account, "field 'account'", EditText.class);
        t.password = c.c(target, R.id.et_pass, "field 'password'", EditText.class);
        c.b(target, R.id.login, "method 'loginAction'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.loginAction(v);
            }
        });
    }
}
