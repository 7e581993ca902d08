/*
 * Runs a WeChat login through the open SDK as a single shared instance. init builds the API
 * object, registers the app id and posts sendAuth to the main thread. The caller must call
 * getInstance().setListener before that posted task runs, because sendAuth and onResp call the
 * listener directly. Replies reach handleIntent from the callback activity, and onResp sorts the
 * result code into one of the three listener calls.
 */
package com.melrivel.chinesechess.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login. The caller sets the listener right after init, so the auth request is sent after that.
 */
public class WechatAuth {

    public interface WechatAuthListener {
        void onFailure();

        void onCancel();

        void onSuccess(String code);
    }

    private static WechatAuth instance;

    private final IWXAPI api;
    private WechatAuthListener listener;

    private WechatAuth(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new WechatAuth(context, appId);
        // Posting defers sendAuth to a later main-loop pass, after the current task, in which the
        // caller sets the listener, has finished.
        new Handler(Looper.getMainLooper()).post(instance::sendAuth);
    }

    public static WechatAuth getInstance() {
        return instance;
    }

    public void setListener(WechatAuthListener listener) {
        this.listener = listener;
    }

    private void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // A missing WeChat app and a request the SDK refuses both end in onFailure, and sendReq is
        // not tried at all when the app is absent.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            listener.onFailure();
        }
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public void onResp(BaseResp resp) {
        // Success needs both ERR_OK and a SendAuth.Resp, so an OK reply of any other type falls
        // through to onFailure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            listener.onSuccess(((SendAuth.Resp) resp).code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onFailure();
        }
    }
}
