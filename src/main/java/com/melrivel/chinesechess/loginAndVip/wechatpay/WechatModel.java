/*
 * Carries one order into WechatPayTools, which copies orderNo to out_trade_no, packageName to
 * attach and notifyUrl to notify_url.
 */
package com.melrivel.chinesechess.loginAndVip.wechatpay;

/**
 * One order for WeChat Pay; totalFee is in fen.
 */
public class WechatModel {
    final String orderNo;
    /**
     * The amount is whole fen written as digits, so 12.50 yuan is "1250".
     */
    final String totalFee;
    final String body;
    final String packageName;
    final String notifyUrl;

    public WechatModel(String orderNo, String totalFee, String body, String packageName, String notifyUrl) {
        this.orderNo = orderNo;
        this.totalFee = totalFee;
        this.body = body;
        this.packageName = packageName;
        this.notifyUrl = notifyUrl;
    }
}
