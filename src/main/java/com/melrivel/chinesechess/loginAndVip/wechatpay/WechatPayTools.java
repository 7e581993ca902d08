/*
 * Runs a WeChat Pay purchase in two steps and reports through one stored listener.
 * wechatPayUnifyOrder keeps the listener and API object in static fields. On a new thread it posts
 * a signed XML unified order, reads prepay_id from the reply, and sends a separately signed PayReq
 * to the WeChat app. The final answer arrives later through handleIntent and onResp, which use the
 * same static fields, so they need an order to have been started first, and each new order
 * replaces the previous listener.
 */
package com.melrivel.chinesechess.loginAndVip.wechatpay;

import android.app.Activity;
import android.content.Intent;

import com.melrivel.chinesechess.h.PasswordEncoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * WeChat Pay: the signed unified order, then the PayReq; the answer comes through WXPayEntryActivity.
 */
public class WechatPayTools {

    private static IWXAPI api;
    private static OnRequestListener listener;

    public static void wechatPayUnifyOrder(Activity activity, String appId, String mchId, String apiKey,
                                           WechatModel model, OnRequestListener onRequestListener) {
        listener = onRequestListener;
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        api.registerApp(appId);
        // This check runs on the caller's thread before any network work, so this failure is
        // reported synchronously.
        if (!api.isWXAppInstalled()) {
            listener.onCallback(-1, "请先安装微信");
            return;
        }
        // The HTTP call blocks, so it runs on a worker thread, and every failure callback below is
        // therefore made on this worker thread.
        new Thread(() -> {
            try {
                // The TreeMap sorts the keys, and both the signature and the XML depend on that
                // order. Map.of throws on a null value, and the catch below reports that as an
                // ordering failure.
                Map<String, String> order = new TreeMap<>(Map.of("appid", appId, "mch_id", mchId, "nonce_str", nonce(),
                        "body", model.body, "attach", model.packageName, "out_trade_no", model.orderNo,
                        "total_fee", model.totalFee, "spbill_create_ip", "127.0.0.1", "notify_url", model.notifyUrl,
                        "trade_type", "APP"));
                StringBuilder xml = new StringBuilder("<xml>");
                // sign is computed before it is inserted, so it is not part of the signed text,
                // and its key then sorts in among the others for the XML.
                order.put("sign", sign(order, apiKey));
                // Each value is wrapped in CDATA, for example <body><![CDATA[x]]></body>, so
                // characters such as < need no escaping.
                order.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
                Request request = new Request.Builder().url("https://api.mch.weixin.qq.com/pay/unifiedorder")
                        .post(RequestBody.create(MediaType.get("text/xml"), xml.append("</xml>").toString())).build();
                String answer;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // try-with-resources closes the response once the body has been read fully
                    // into a string.
                    answer = response.body().string();
                }
                // Only prepay_id is extracted, and the return and result codes are not read, so
                // any reply without prepay_id counts as a failure.
                Matcher prepay = Pattern.compile("<prepay_id><!\\[CDATA\\[(.*?)]]>").matcher(answer);
                if (!prepay.find()) {
                    listener.onCallback(-1, "微信下单失败");
                    return;
                }
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = mchId;
                req.prepayId = prepay.group(1);
                // The PayReq gets its own fresh nonce and a timestamp in whole seconds, so
                // 1700000000123 ms becomes "1700000000".
                req.packageValue = "Sign=WXPay";
                req.nonceStr = nonce();
                req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                // This signature covers exactly these six fields, whose keys are lower case
                // without underscores and differ from the PayReq field names.
                req.sign = sign(new TreeMap<>(Map.of("appid", appId, "partnerid", mchId, "prepayid", req.prepayId,
                        "package", req.packageValue, "noncestr", req.nonceStr, "timestamp", req.timeStamp)), apiKey);
                // sendReq only hands the request to the WeChat app, and the payment result comes
                // later through onResp.
                if (!api.sendReq(req)) {
                    listener.onCallback(-1, "微信支付调起失败");
                }
            } catch (Exception e) {
                // Any exception from building, sending or parsing ends in the same generic failure
                // callback.
                listener.onCallback(-1, "微信下单失败");
            }
        }).start();
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    public static void onResp(BaseResp resp) {
        // WeChat's errCode and errStr pass through unchanged, with 0 meaning success in the SDK.
        listener.onCallback(resp.errCode, resp.errStr);
    }

    /** The sorted fields as k=v&..., then key=API key, MD5 in upper-case hex. */
    private static String sign(Map<String, String> sortedFields, String apiKey) {
        StringBuilder text = new StringBuilder();
        // Every pair gets a trailing &, so the key pair follows directly; {a=1, b=2} with key K
        // signs "a=1&b=2&key=K".
        sortedFields.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        return PasswordEncoder.encode(text.append("key=").append(apiKey).toString()).toUpperCase();
    }

    private static String nonce() {
        // A random UUID without its four hyphens gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
