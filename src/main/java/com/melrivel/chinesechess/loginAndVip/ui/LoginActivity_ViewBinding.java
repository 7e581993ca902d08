/*
 * Connects LoginActivity to its layout. It looks up the top bar and both text fields by id into
 * the activity's fields, and routes taps on the login button to loginAction through a debouncing
 * listener.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity_ViewBinding(LoginActivity t, View target) {
        // Each required lookup throws when the id is absent or the view has another type, and the
        // message names the field.
        t.topBar = Utils.findRequiredViewAsType(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.account = Utils.findRequiredViewAsType(target, R.id.et_account, "field 'account'", EditText.class);
        t.password = Utils.findRequiredViewAsType(target, R.id.et_pass, "field 'password'", EditText.class);
        // The debouncing listener drops taps that arrive before the previous tap has been handled,
        // so a quick double tap sends one login.
        Utils.findRequiredView(target, R.id.login, "method 'loginAction'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.loginAction(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
