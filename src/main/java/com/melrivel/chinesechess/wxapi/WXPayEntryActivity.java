/*
 * Receives WeChat's answer to a payment. onCreate passes the launch intent to WechatPayTools with
 * this activity as handler, onResp hands every answer to WechatPayTools, and finish() in onCreate
 * keeps the activity from ever showing.
 */
package com.melrivel.chinesechess.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melrivel.chinesechess.loginAndVip.wechatpay.WechatPayTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat answers a payment, as its SDK requires; errCode 0 means paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call is static, so unlike the login entry there is no instance to check.
        WechatPayTools.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatPayTools.onResp(resp);
    }
}
