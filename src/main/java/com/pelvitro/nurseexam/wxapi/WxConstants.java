/*
 * Holds the WeChat app id and merchant number; both entry activities pass APP_ID to WXAPIFactory.
 */
package com.pelvitro.nurseexam.wxapi;

public class WxConstants {

    //微信开放平台中分配appid
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //微信支付分配的商户号
    public static final String PARTNER_ID ="YOUR_WECHAT_PARTNER_ID";

}
