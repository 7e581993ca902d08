/*
 * Binds RegisterActivity's top bar, the three text fields and the agreement image by id. It sends
 * clicks from the register button, both document links and the agreement row to registerAction,
 * which branches on view id. A missing required view makes the lookup throw.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    public RegisterActivity_ViewBinding(RegisterActivity t, View target) {
        t.topBar = Utils.findRequiredViewAsType(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.account = Utils.findRequiredViewAsType(target, R.id.et_account, "field 'account'", EditText.class);
        t.password = Utils.findRequiredViewAsType(target, R.id.et_pass, "field 'password'", EditText.class);
        t.password1 = Utils.findRequiredViewAsType(target, R.id.et_pass1, "field 'password1'", EditText.class);
        t.agree = Utils.findRequiredViewAsType(target, R.id.agree, "field 'agree'", ImageView.class);
        // The debouncing listener drops rapid repeat taps, so one burst of taps sends at most one
        // registration request.
        Utils.findRequiredView(target, R.id.register, "method 'registerAction'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.registerAction(v);
            }
        });
        Utils.findRequiredView(target, R.id.userRule, "method 'registerAction'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.registerAction(v);
            }
        });
        Utils.findRequiredView(target, R.id.privateRule, "method 'registerAction'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.registerAction(v);
            }
        });
        Utils.findRequiredView(target, R.id.agreeLayout, "method 'registerAction'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.registerAction(v);
            }
        });
    }

    /**
     * unbind is empty, so the bound fields stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}
