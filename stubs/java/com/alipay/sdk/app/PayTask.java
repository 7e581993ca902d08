// Stand-in for Alipay's SDK, which is not rebuilt: no payment is made, so every order ends unpaid (4000),
// unless a test's own call to answerNext gives another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;

    /**
     * The activity is ignored here; Alipay's PayTask uses it to show its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the status of the next payV2. */
    public static void answerNext(String status) {
        nextStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextStatus == null ? "4000" : nextStatus);
        result.put("result", "");
        result.put("memo", nextStatus == null ? "支付服务不可用" : "");
        nextStatus = null;
        return result;
    }
}
