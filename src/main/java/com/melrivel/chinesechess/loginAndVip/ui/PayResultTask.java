/*
 * Acts on a WeChat Pay result on the UI thread. Code 0 starts the server VIP update for the order;
 * any other code clears the loading state and shows the returned message.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

class PayResultTask implements Runnable {
    final PayCallback callback;

    final int code;

    final String message;

    PayResultTask(PayCallback callback, int i, String str) {
        this.callback = callback;
        code = i;
        message = str;
    }

    @Override
    public void run() {
        if (code == 0) {
            callback.activity.updateVip(callback.orderNo);
            return;
        }
        callback.activity.hideLoading();
        VipActivity vipActivity = callback.activity;
        vipActivity.showErrorTip(vipActivity.topBar, message);
    }
}
