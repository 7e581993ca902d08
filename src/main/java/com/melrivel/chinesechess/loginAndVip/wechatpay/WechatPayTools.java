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
 * WeChat Pay: the unified order signed with the API key, then the PayReq through the SDK. The answer comes back
 * through WXPayEntryActivity to the listener.
 */
public class WechatPayTools {

    private static IWXAPI api;
    private static OnRequestListener listener;

    public static void wechatPayUnifyOrder(Activity activity, String appId, String mchId, String apiKey,
                                           WechatModel model, OnRequestListener onRequestListener) {
        listener = onRequestListener;
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            listener.onCallback(-1, "请先安装微信");
            return;
        }
        new Thread(() -> {
            try {
                Map<String, String> order = new TreeMap<>();
                order.put("appid", appId);
                order.put("mch_id", mchId);
                order.put("nonce_str", nonce());
                order.put("body", model.body);
                order.put("attach", model.packageName);
                order.put("out_trade_no", model.orderNo);
                order.put("total_fee", model.totalFee);
                order.put("spbill_create_ip", "127.0.0.1");
                order.put("notify_url", model.notifyUrl);
                order.put("trade_type", "APP");
                order.put("sign", sign(order, apiKey));
                StringBuilder xml = new StringBuilder("<xml>");
                order.forEach((key, value) -> xml.append('<').append(key).append("><![CDATA[").append(value)
                        .append("]]></").append(key).append('>'));
                Request request = new Request.Builder().url("https://api.mch.weixin.qq.com/pay/unifiedorder")
                        .post(RequestBody.create(MediaType.get("text/xml; charset=utf-8"), xml.append("</xml>").toString()))
                        .build();
                String answer;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    answer = response.body().string();
                }
                String prepayId = field(answer, "prepay_id");
                if (prepayId == null) {
                    listener.onCallback(-1, field(answer, "return_msg"));
                    return;
                }
                Map<String, String> pay = new TreeMap<>();
                pay.put("appid", appId);
                pay.put("partnerid", mchId);
                pay.put("prepayid", prepayId);
                pay.put("package", "Sign=WXPay");
                pay.put("noncestr", nonce());
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = mchId;
                req.prepayId = prepayId;
                req.packageValue = pay.get("package");
                req.nonceStr = pay.get("noncestr");
                req.timeStamp = pay.get("timestamp");
                req.sign = sign(pay, apiKey);
                if (!api.sendReq(req)) {
                    listener.onCallback(-1, "微信支付调起失败");
                }
            } catch (Exception e) {
                listener.onCallback(-1, "微信下单失败");
            }
        }).start();
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (api != null) {
            api.handleIntent(intent, handler);
        }
    }

    public static void onResp(BaseResp resp) {
        listener.onCallback(resp.errCode, resp.errStr);
    }

    /** WeChat Pay's MD5 signature: the sorted fields joined as k=v&..., then &key=API key, upper-case hex. */
    static String sign(Map<String, String> sortedFields, String apiKey) {
        StringBuilder text = new StringBuilder();
        sortedFields.forEach((key, value) -> text.append(key).append('=').append(value).append('&'));
        return PasswordEncoder.encode(text.append("key=").append(apiKey).toString()).toUpperCase();
    }

    private static String nonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String field(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }
}
