/*
 * Receives WeChat Pay outcomes as a code and a message, and WechatPayTools sends -1 for its own
 * failures.
 */
package com.melrivel.chinesechess.loginAndVip.wechatpay;

public interface OnRequestListener {
    void onCallback(int code, String message);
}
