/*
 * Passes a server-prepared, signed order to the WeChat client. One static instance keeps the
 * application context, and startWXPay creates an SDK handle for the app id, checks that the client
 * is installed, registers the app id, then fills and sends a PayReq. The only outcome reported
 * from this class is the early PAY_INVALID.
 */
package com.evterix.epark.payutil;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付帮助类: hands a prepaid order to the WeChat client through the WeChat SDK. Without a
 * WeChat client the listener of PayCallBaceIntance gets PAY_INVALID and nothing is paid.
 */
public class WxPayUtil {
    private static WxPayUtil wxPayUtil;
    private final Context context;

    private WxPayUtil(Context context) {
        // The static instance outlives activities, so only the application context is kept.
        this.context = context.getApplicationContext();
    }

    public static WxPayUtil getIntance(Context context) {
        // Only the first call's context is used; later arguments are ignored.
        if (wxPayUtil == null) {
            wxPayUtil = new WxPayUtil(context);
        }
        return wxPayUtil;
    }

    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, String packageValue) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            if (PayCallBaceIntance.payCallBackListener != null) {
                PayCallBaceIntance.payCallBackListener.onPayCallBack(PayCallBaceIntance.PAY_INVALID);
            }
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.packageValue = packageValue;
        api.sendReq(req);
    }
}
