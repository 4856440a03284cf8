package com.pelvitro.nurseexam.alipay.util;

import android.util.Base64;
import android.util.Log;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 app 支付 (alipay.trade.app.pay) 订单参数的构造与签名.
 */
public class OrderInfoUtil2_0 {

    /**
     * 构造订单参数: the order number, the amount in yuan, the app id, whether RSA2 signs it, and
     * the kind of goods (sent back by Alipay as passback_params).
     */
    public static Map<String, String> buildOrderParamMap(String outTradeNo, String totalAmount, String appId, boolean rsa2, int type) {
        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("app_id", appId);
        keyValues.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + totalAmount + "\",\"subject\":\"" + outTradeNo + "\","
                + "\"out_trade_no\":\"" + outTradeNo + "\",\"passback_params\":\"" + type + "\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * 订单参数串: key=URL-encoded value pairs in key order, joined with "&".
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<String>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sb.append("&");
            }
            sb.append(keys.get(i)).append("=").append(encode(map.get(keys.get(i))));
        }
        return sb.toString();
    }

    /**
     * 签名: "sign=" and the URL-encoded Base64 signature (SHA256withRSA for RSA2, else
     * SHA1withRSA) of the plain key=value pairs in key order, made with the given PKCS#8 private
     * key (Base64). Nothing after "sign=" when the key cannot sign.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<String>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                content.append("&");
            }
            content.append(keys.get(i)).append("=").append(map.get(keys.get(i)));
        }
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return "sign=" + encode(sign);
        } catch (Exception e) {
            Log.e("OrderInfoUtil2_0", "sign failed: " + e);
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
