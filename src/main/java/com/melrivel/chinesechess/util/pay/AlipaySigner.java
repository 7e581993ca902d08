/*
 * Builds and signs the order string for Alipay app payment. buildOrderParamMap collects the
 * request fields and packs the business fields as JSON text in biz_content. getSign signs the raw
 * sorted key=value join with a Base64 PKCS#8 RSA key, and buildOrderParam gives the same join
 * URL-encoded. Both must be given the same map, so that the signed text matches the text that is
 * sent.
 */
package com.melrivel.chinesechess.util.pay;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The order of Alipay's app payment: its parameters, and their RSA2 or RSA signature.
 */
public class AlipaySigner {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String packageName,
                                                         String totalAmount, String subject, String orderNo) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        // The timeout of 30m and the product code are fixed, while amount, subject, package name
        // and order number are placed into the JSON as given.
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + totalAmount + "\",\"subject\":\"" + subject + "\",\"body\":\"" + packageName
                + "\",\"out_trade_no\":\"" + orderNo + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The time is formatted in the device's default time zone, and Locale.CHINA only fixes the
        // formatting symbols.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** The parameters sorted by key, each value URL-encoded, joined with &. */
    public static String buildOrderParam(Map<String, String> params) {
        return join(params, true);
    }

    /** sign=..., the URL-encoded signature of the sorted parameters; empty when the key is no key. */
    public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
        try {
            // The signing algorithm follows the rsa2 flag passed here, which should match the
            // sign_type stored in the map.
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            // The unencoded join is what gets signed, so {a=x y} signs "a=x y" while
            // buildOrderParam sends "a=x%20y".
            signature.update(join(params, false).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line, and Uri.encode escapes +, / and = so the
            // signature can sit in the query string.
            return "sign=" + Uri.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            return "sign=";
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts the keys even when the input map is unsorted, and & goes
        // before every pair but the first, so {b=2, a=1} gives "a=1&b=2".
        new TreeMap<>(params).forEach((key, value) -> text.append(text.length() > 0 ? "&" : "").append(key).append('=')
                .append(encode ? Uri.encode(value) : value));
        return text.toString();
    }
}
