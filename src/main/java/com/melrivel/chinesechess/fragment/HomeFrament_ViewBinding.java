/*
 * Connects the five difficulty buttons of the home layout to HomeFrament.onViewClick. Each id is
 * looked up with findRequiredView, which throws if the view is missing and uses the quoted text in
 * its message. Each button gets a DebouncingOnClickListener, so a rapid repeat tap is ignored
 * before it reaches the fragment.
 */
package com.melrivel.chinesechess.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.chinesechess.R;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {

        // One local is reused for every button, since only the listener needs the view after
        // lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.rumen, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yeyu, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanye, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dashi, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teji, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Nothing to clear here: no fragment field was bound, and the click listeners stay on the
     * views.
     */
    public void unbind() {
    }

}
