/*
 * Runs an Alipay payment for an order string and maps the SDK's result status to one of the shared
 * PayCallBaceIntance codes. pay runs PayTask.payV2 on a new thread, so the waiting call stays off
 * the caller's thread. The result map is then posted as a message to mHandler. Outcomes reach only
 * the static PayCallBaceIntance.payCallBackListener, so it must be registered before paying or the
 * result is dropped.
 */
package com.evterix.epark.payutil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付帮助类
 */

public class AliPayUtil {
    /**
     * One instance for the process; each getIntance call replaces the kept Activity with its
     * argument.
     */
    private static AliPayUtil aliPayUtil;
    /**
     * The what value that tags pay result messages, so handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Activity mActivity;

    private AliPayUtil(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public static AliPayUtil getIntance(Activity activity) {
        if (aliPayUtil == null) {
            aliPayUtil = new AliPayUtil(activity);
        }
        aliPayUtil.mActivity = activity;
        return aliPayUtil;
    }

    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // mActivity is read when the thread runs, so a getIntance call made in between
                // changes which Activity the PayTask uses.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The map is handed to mHandler rather than handled here, so the listener runs on
                // the handler's thread, not on this background thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * This is built with the no-argument constructor when the singleton is created, so it binds to
     * the Looper of the thread that made the first getIntance call. That thread must have a
     * Looper, and every listener call is delivered on it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if(PayCallBaceIntance.payCallBackListener!=null){
                            PayCallBaceIntance.payCallBackListener.onPayCallBack(PayCallBaceIntance.PAY_SUCCESS_ALIPAY);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //"正在处理中，请稍后查看支付结果";
                        if(PayCallBaceIntance.payCallBackListener!=null){
                            PayCallBaceIntance.payCallBackListener.onPayCallBack(PayCallBaceIntance.PAY_ERR_ALIPAY_WAIT);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //"取消支付";
                        if(PayCallBaceIntance.payCallBackListener!=null){
                            PayCallBaceIntance.payCallBackListener.onPayCallBack(PayCallBaceIntance.PAY_CANCLE_ALIPAY);
                        }
                    } else {
                        //支付失败
                        if(PayCallBaceIntance.payCallBackListener!=null){
                            // Any status other than the three checked above, including a null one,
                            // maps to PAY_ERR_ALIPAY.
                            PayCallBaceIntance.payCallBackListener.onPayCallBack(PayCallBaceIntance.PAY_ERR_ALIPAY);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
