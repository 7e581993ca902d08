package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class LoginMiddleActivity_ViewBinding implements Unbinder {

    public LoginMiddleActivity_ViewBinding(LoginMiddleActivity t, View target) {
        t.topBar = c.c(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.agree = c.c(target, R.id.agree, "field 'agree'", ImageView.class);
        View wechat = c.b(target, R.id.wechat, "field 'wechat' and method 'onClick'");
        t.wechat = c.a(wechat, R.id.wechat, "field 'wechat'", ImageView.class);
        wechat.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
        c.b(target, R.id.login, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
        c.b(target, R.id.register, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
        c.b(target, R.id.userRule, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
        c.b(target, R.id.privateRule, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
        c.b(target, R.id.agreeLayout, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                t.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
