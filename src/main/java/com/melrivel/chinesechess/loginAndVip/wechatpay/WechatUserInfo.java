/*
 * Holds a WeChat user-info reply, namely its error code, openid and nickname, under the reply's
 * field names.
 */
package com.melrivel.chinesechess.loginAndVip.wechatpay;

public class WechatUserInfo {
    public String errcode;
    public String openid;
    public String nickname;
}
