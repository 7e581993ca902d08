/*
 * Binds UserActivity's top bar, name label and VIP label by id, and sends taps on the logout view
 * to logout through a debouncing listener.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class UserActivity_ViewBinding implements Unbinder {

    public UserActivity_ViewBinding(UserActivity t, View target) {
        // A required lookup throws when the id is missing or the view is not of the requested
        // type.
        t.topBar = Utils.findRequiredViewAsType(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        t.username = Utils.findRequiredViewAsType(target, R.id.username, "field 'username'", TextView.class);
        t.vipState = Utils.findRequiredViewAsType(target, R.id.vipState, "field 'vipState'", TextView.class);
        // Debouncing drops repeat taps until the first has been handled, so a quick double tap
        // runs logout once.
        Utils.findRequiredView(target, R.id.logout, "method 'logout'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.logout();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
