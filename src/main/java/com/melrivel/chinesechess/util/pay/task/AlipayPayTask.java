/*
 * Runs one Alipay payment. The order string and listener must be set before pay is called. pay can
 * show a loading dialog, then calls payV2 on a new thread and delivers the result map's entries on
 * the UI thread.
 */
package com.melrivel.chinesechess.util.pay.task;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.util.pay.PayResultListener;

import java.util.Map;

/**
 * Runs Alipay's pay on a worker thread and hands its status and memo to the listener on the main thread.
 */
public class AlipayPayTask {

    private final Activity activity;
    private String orderInfo;
    private PayResultListener listener;
    private boolean showLoading;

    public AlipayPayTask(Activity activity) {
        this.activity = activity;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void pay() {
        // The loading dialog needs a BaseActivity, and any other activity pays without one.
        if (showLoading && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading("正在支付，请稍后...");
        }
        new Thread(() -> {
            // payV2 blocks until the user leaves the Alipay screen, which is why it runs on a
            // worker thread, and true asks the SDK to show its own loading indicator.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Keys absent from the result come through as null, and the listener always runs on
            // the UI thread.
            activity.runOnUiThread(() -> listener.onResult(result.get("resultStatus"), result.get("result"),
                    result.get("memo")));
        }).start();
    }
}
