/*
 * Holds the openid and access token of a WeChat login under the reply's snake_case field names.
 */
package com.melrivel.chinesechess.loginAndVip.wechatpay;

public class WechatLoginModel {
    public String openid;
    public String access_token;
}
