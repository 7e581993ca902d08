/*
 * Receives WeChat's answer to a login. onCreate hands the launch intent to the shared WechatAuth
 * with this activity as its event handler, and onResp passes each answer back to WechatAuth. The
 * activity finishes inside onCreate, so it never stays on screen.
 */
package com.melrivel.chinesechess.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melrivel.chinesechess.h.WechatAuth;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat answers a login request, as its SDK requires.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no WechatAuth instance, the intent is not handled at all.
        if (WechatAuth.getInstance() != null) {
            WechatAuth.getInstance().handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatAuth.getInstance().onResp(resp);
    }
}
