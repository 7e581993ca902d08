/*
 * Receives the WeChat Pay result and reposts its code and message, with the order number, as a
 * PayResultTask on the UI thread.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import com.melrivel.chinesechess.loginAndVip.wechatpay.OnRequestListener;

class PayCallback implements OnRequestListener {
    final VipActivity activity;

    final String orderNo;

    PayCallback(VipActivity vipActivity, String str) {
        activity = vipActivity;
        orderNo = str;
    }

    @Override
    public void onCallback(int i, String str) {
        activity.runOnUiThread(new PayResultTask(this, i, str));
    }
}
