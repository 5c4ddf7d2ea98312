/*
 * Runs WeChat sign-in in two steps that share one singleton. startAuthorization keeps the caller's
 * Callback in pending and sends WeChat an authorization request. onAuthCode later takes that
 * callback, clears it, and posts the code to the server's weChatLogin. The calls must come in that
 * order, because a code that arrives with nothing pending is dropped.
 */
package com.evterix.epark.utils;

import android.app.Activity;

import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.NetWorks;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * WeChat login: asks WeChat for an authorization code, then trades the code with the server
 * (weChatLogin). The reply's data is either the user, or a bindTicket when the WeChat account has no
 * mobile yet (the screen then opens WechatBindMobileActivity).
 */
public class WechatAuthCoordinator {

    public interface Callback {
        void onWechatLoginSuccess(UserDto userDto);

        void onWechatNeedsMobile(String bindTicket);

        void onWechatLoginError(String msg);
    }

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WechatAuthCoordinator instance;
    private Callback pending;

    public static synchronized WechatAuthCoordinator getInstance() {
        if (instance == null) {
            instance = new WechatAuthCoordinator();
        }
        return instance;
    }

    /** Opens WeChat's authorization; the code comes back through onAuthCode. */
    public void startAuthorization(Activity activity, Callback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        // Without WeChat installed, this fails at once and leaves pending as it was.
        if (!api.isWXAppInstalled()) {
            callback.onWechatLoginError("请先安装微信");
            return;
        }
        pending = callback;
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state carries the current time in milliseconds.
        req.state = String.valueOf(System.currentTimeMillis());
        // When sendReq returns false, WeChat never got the request, so no code will come back;
        // pending is cleared and the error is reported now.
        if (!api.sendReq(req)) {
            pending = null;
            callback.onWechatLoginError("微信授权失败");
        }
    }

    /** WeChat's answer: the authorization code, traded with the server for the user. */
    public void onAuthCode(String code) {
        // Taking and clearing pending before the request means a second delivery of a code, or a
        // code with no attempt started, does nothing.
        final Callback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        NetWorks.setSubscribe(NetWorks.jsonService.weChatLogin(new Gson().toJson(params)), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // Any code other than "200", or a missing data object, is an error. It shows the
                // server's msg, or the default text when msg is absent.
                if (!"200".equals(response.optString("code")) || data == null) {
                    callback.onWechatLoginError(response.optString("msg", "微信登录失败"));
                } else if (!data.isNull("bindTicket") && !StringUtil.isNullOrEmpty(data.optString("bindTicket"))) {
                    callback.onWechatNeedsMobile(data.optString("bindTicket"));
                } else {
                    // With no ticket, data is the user itself.
                    callback.onWechatLoginSuccess(JsonUtils.parseJsonToBean(data.toString(), UserDto.class));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the request reaches the user as a generic network message.
                callback.onWechatLoginError("网络错误，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
