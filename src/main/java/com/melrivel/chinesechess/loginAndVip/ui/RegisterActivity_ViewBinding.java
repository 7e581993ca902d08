package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity_ViewBinding(RegisterActivity t, View target) {
        t.topBar = c.c(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.account = c.c(target, R.id.et_account, "field 'account'", EditText.class);
        t.password = c.c(target, R.id.et_pass, "field 'password'", EditText.class);
        t.password1 = c.c(target, R.id.et_pass1, "field 'password1'", EditText.class);
        t.agree = c.c(target, R.id.agree, "field 'agree'", ImageView.class);
        c.b(target, R.id.register, "method 'registerAction'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.registerAction(v);
            }
        });
        c.b(target, R.id.userRule, "method 'registerAction'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.registerAction(v);
            }
        });
        c.b(target, R.id.privateRule, "method 'registerAction'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.registerAction(v);
            }
        });
        c.b(target, R.id.agreeLayout, "method 'registerAction'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.registerAction(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
