package com.melrivel.chinesechess.loginAndVip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;

/**
 * Binds VipActivity's views by id. It covers three plan blocks, each with a container, name, price
 * and original price, plus the pay total, nickname, description and the two payment icons. Clicks
 * on both payment icons, the submit button and the three plan layouts all go to the single
 * viewClick method, which has to tell them apart by the view's id.
 */
public class VipActivity_ViewBinding implements Unbinder {

    public VipActivity_ViewBinding(VipActivity t, View target) {
        t.topBar = Utils.findRequiredViewAsType(target, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The plan containers are kept as plain View, so no type check is made on them.
        t.vip1 = Utils.findRequiredView(target, R.id.vip1, "field 'vip1'");
        t.name1 = Utils.findRequiredViewAsType(target, R.id.name1, "field 'name1'", TextView.class);
        t.price1 = Utils.findRequiredViewAsType(target, R.id.price1, "field 'price1'", TextView.class);
        t.originalPrice1 = Utils.findRequiredViewAsType(target, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
        t.vip2 = Utils.findRequiredView(target, R.id.vip2, "field 'vip2'");
        t.name2 = Utils.findRequiredViewAsType(target, R.id.name2, "field 'name2'", TextView.class);
        t.price2 = Utils.findRequiredViewAsType(target, R.id.price2, "field 'price2'", TextView.class);
        t.originalPrice2 = Utils.findRequiredViewAsType(target, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
        t.vip3 = Utils.findRequiredView(target, R.id.vip3, "field 'vip3'");
        t.name3 = Utils.findRequiredViewAsType(target, R.id.name3, "field 'name3'", TextView.class);
        t.price3 = Utils.findRequiredViewAsType(target, R.id.price3, "field 'price3'", TextView.class);
        t.originalPrice3 = Utils.findRequiredViewAsType(target, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
        t.payPrice = Utils.findRequiredViewAsType(target, R.id.payPrice, "field 'payPrice'", TextView.class);
        t.tvNickname = Utils.findRequiredViewAsType(target, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        t.vipDes = Utils.findRequiredViewAsType(target, R.id.vipDes, "field 'vipDes'", TextView.class);
        // The icon is fetched once as a View and then cast, because the same view is both a field
        // and a click source.
        View view = Utils.findRequiredView(target, R.id.payWechat, "field 'payWechat' and method 'viewClick'");
        t.payWechat = Utils.castView(view, R.id.payWechat, "field 'payWechat'", ImageView.class);
        view = Utils.findRequiredView(target, R.id.payAli, "field 'payAli' and method 'viewClick'");
        t.payAli = Utils.castView(view, R.id.payAli, "field 'payAli'", ImageView.class);
        // Each id gets its own listener, and all of them call viewClick. A new clickable view
        // needs its id added here and handling by id in viewClick, and any id that is not in the
        // layout throws during binding.
        for (int id : new int[]{R.id.payWechat, R.id.payAli, R.id.submit, R.id.vipLayout1, R.id.vipLayout2, R.id.vipLayout3}) {
            // Debouncing drops a second tap that arrives before the first is handled, so a double
            // tap on submit acts once.
            Utils.findRequiredView(target, id, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    t.viewClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
    }
}
