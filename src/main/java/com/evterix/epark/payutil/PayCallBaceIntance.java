/*
 * Holds process-wide static listeners for payment results and push page names, plus the int codes
 * passed to onPayCallBack. Each setter replaces the single stored listener, so only the latest
 * registration receives callbacks.
 */
package com.evterix.epark.payutil;

public class PayCallBaceIntance {
    public static PayCallBackListener payCallBackListener;
    public static PushCallBackListener pushCallBackListener;
    public static int PAY_SUCCESS_ALIPAY=1;
    public static int PAY_SUCCESS_WX=2;
    public static int PAY_CANCLE_ALIPAY=3;
    public static int PAY_CANCLE_WX=4;
    public static int PAY_ERR_ALIPAY=5;
    public static int PAY_INVALID=6;
    public static int PAY_ERR_ALIPAY_WAIT=7;
    public static int PAY_ERR_WX=8;

    public static void setPayCallBackListener(PayCallBackListener listener){
        payCallBackListener=listener;
    }

    public static void setPushCallBackListener(PushCallBackListener listener){
        pushCallBackListener=listener;
    }
}
