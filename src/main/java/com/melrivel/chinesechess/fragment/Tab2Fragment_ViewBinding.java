/*
 * Binds Tab2Fragment to its layout: the top bar goes into the fragment's topBar field, and the
 * seven category views view1 to view7 each get a debouncing listener that calls onViewClick. The
 * lookups throw if a view is missing or, for the top bar, is not a QMUITopBarLayout, using the
 * quoted text in the message.
 */
package com.melrivel.chinesechess.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

public class Tab2Fragment_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can clear topBar.
     */
    private Tab2Fragment target;

    public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
        this.target = target;

        View view;
        // initView calls setTitle on topBar, so it depends on this assignment.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Each tap reaches onViewClick with the tapped view, whose id selects both the request
        // type and the video path.
        view = Utils.findRequiredView(source, R.id.view1, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view3, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view5, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view6, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view7, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Clears the field only; the listeners stay on the views.
     */
    public void unbind() {
        target.topBar = null;
    }

}
