/*
 * Binds LoginMiddleActivity's views by id: it sets the topBar, agree and wechat fields and sends
 * clicks from six views to the single onClick method, which tells them apart by view id. A
 * required view missing from the layout makes the lookup throw, naming the field or method in the
 * message.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class LoginMiddleActivity_ViewBinding implements Unbinder {

    public LoginMiddleActivity_ViewBinding(LoginMiddleActivity t, View target) {
        t.topBar = Utils.findRequiredViewAsType(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.agree = Utils.findRequiredViewAsType(target, R.id.agree, "field 'agree'", ImageView.class);
        // The wechat view is looked up once and used both to fill the field and to attach the
        // click listener.
        View wechat = Utils.findRequiredView(target, R.id.wechat, "field 'wechat' and method 'onClick'");
        t.wechat = Utils.castView(wechat, R.id.wechat, "field 'wechat'", ImageView.class);
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession. A fast
        // double tap therefore runs onClick once, which keeps duplicate requests or screens from
        // being started.
        wechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        Utils.findRequiredView(target, R.id.login, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        Utils.findRequiredView(target, R.id.register, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        Utils.findRequiredView(target, R.id.userRule, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        Utils.findRequiredView(target, R.id.privateRule, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        Utils.findRequiredView(target, R.id.agreeLayout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
    }

    /**
     * unbind does nothing, so the activity's bound fields keep their view references after this
     * call.
     */
    @Override
    public void unbind() {
    }
}
