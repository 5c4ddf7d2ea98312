/*
 * Links a WeChat login to a phone number: the user enters a mobile number and an SMS code,
 * requests a code of type WECHATBIND, then submits a bind request that carries the bindTicket
 * received in the intent. On success the returned user is saved and MainActivity starts as a fresh
 * task. A main-looper Handler runs a 60-second countdown before the code can be resent, and a
 * CompositeDisposable collects both requests so that onDestroy can cancel them together with any
 * pending countdown ticks. The confirm button's enabled state is recomputed on every text change
 * and whenever submitting changes.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.NetWorks;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WechatBindMobileActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.wechat_bind_mobile)
    EditText mobileEdit;

    @BindView(R.id.wechat_bind_code)
    EditText codeEdit;

    @BindView(R.id.wechat_send_code)
    TextView sendCodeView;

    @BindView(R.id.wechat_bind_confirm)
    TextView confirmView;

    /**
     * Required; onCreate finishes immediately when it is missing, so the later methods can rely on
     * it being non-empty.
     */
    private String bindTicket;

    /**
     * Seconds left before a resend is allowed, written only by startCountdown and countdownTask,
     * both on the main thread.
     */
    private int countdown;
    /**
     * Blocks a second bind request while one is in flight; it is set before the request and
     * cleared in onNext or onError.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechat_bind_mobile_activity);
        ButterKnife.bind(this);

        bindTicket = getIntent().getStringExtra("bindTicket");
        if (StringUtil.isNullOrEmpty(bindTicket)) {
            ToastUtils.showToast(this, "微信绑定凭证无效，请重新授权");
            finish();
            return;
        }

        // One watcher is shared by both fields, and only onTextChanged does any work.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mobileEdit.addTextChangedListener(watcher);
        codeEdit.addTextChangedListener(watcher);
        // Run once at start so the button is disabled while both fields are still empty.
        updateConfirmState();
    }

    @OnClick({R.id.back, R.id.wechat_send_code, R.id.wechat_bind_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.wechat_send_code) {
            sendCode();
        } else if (view.getId() == R.id.wechat_bind_confirm) {
            bindMobile();
        }
    }

    private boolean isValidMobile(String mobile) {
        // Accepts exactly 11 digits starting with 1: "13800138000" passes, while "23800138000" or
        // a 10-digit number fails. Callers trim the input first.
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    private void sendCode() {
        String mobile = mobileEdit.getText().toString().trim();
        if (!isValidMobile(mobile)) {
            ToastUtils.showToast(this, "请填写正确手机号");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "WECHATBIND");
        LoadingDialog.show(this);
        NetWorks.setSubscribe(NetWorks.jsonService.sendSms(new Gson().toJson(params)), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(JSONObject object) {
                LoadingDialog.dissmiss();
                // The send counts as successful only when code is the string "200"; the server's
                // msg is shown when present, otherwise the default text.
                if ("200".equals(object.optString("code"))) {
                    ToastUtils.showToast(WechatBindMobileActivity.this, object.optString("msg", "验证码已发送"));
                    // The countdown starts only after the server confirms, so a failed send leaves
                    // the button available for another try.
                    startCountdown();
                } else {
                    ToastUtils.showToast(WechatBindMobileActivity.this, object.optString("msg", "发送失败"));
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dissmiss();
                showNetworkError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startCountdown() {
        // Removing any pending tick first stops a second start from running two chains that would
        // count down twice per second.
        handler.removeCallbacks(countdownTask);
        countdown = 60;
        sendCodeView.setEnabled(false);
        sendCodeView.setText("60秒后重发");
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Each run decrements the count and posts itself again one second later. From 60, the first
     * tick shows "59秒后重发", and when the count reaches 0 the button is enabled again with "重新发送"
     * and nothing more is posted.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                sendCodeView.setEnabled(true);
                sendCodeView.setText("重新发送");
                return;
            }
            sendCodeView.setText(countdown + "秒后重发");
            handler.postDelayed(this, 1000);
        }
    };

    private void bindMobile() {
        if (submitting) {
            return;
        }

        String mobile = mobileEdit.getText().toString().trim();
        String validCode = codeEdit.getText().toString().trim();
        if (!isValidMobile(mobile)) {
            ToastUtils.showToast(this, "请填写正确手机号");
            return;
        }
        if (StringUtil.isNullOrEmpty(validCode)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }

        submitting = true;
        updateConfirmState();
        Map<String, Object> params = new HashMap<>();
        params.put("bindTicket", bindTicket);
        params.put("phoneNum", mobile);
        params.put("validCode", validCode);
        // The registrationId parameter is read from the "deviceId" preference and sent only when
        // it is non-empty.
        String registrationId = SharePrefUtil.getString(this, "deviceId", "");
        if (!StringUtil.isNullOrEmpty(registrationId)) {
            params.put("registrationId", registrationId);
        }
        LoadingDialog.show(this);
        NetWorks.setSubscribe(NetWorks.jsonService.weChatBind(new Gson().toJson(params)), new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(JSONObject response) {
                LoadingDialog.dissmiss();
                submitting = false;
                updateConfirmState();
                JSONObject data = response.optJSONObject("data");
                // Success needs both code "200" and a data object; a 200 response without data
                // falls through to the failure toast.
                if ("200".equals(response.optString("code")) && data != null) {
                    UserDto userDto = JsonUtils.parseJsonToBean(data.toString(), UserDto.class);
                    SharePrefUtil.saveUserInfo(WechatBindMobileActivity.this, userDto);
                    ToastUtils.showToast(WechatBindMobileActivity.this, response.optString("msg", "登录成功"));
                    Intent intent = new Intent(WechatBindMobileActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // in MainActivity does not return to this screen or the login flow.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (!"401.4".equals(response.optString("code"))) {
                    ToastUtils.showToast(WechatBindMobileActivity.this, response.optString("msg", "绑定失败"));
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.dissmiss();
                submitting = false;
                updateConfirmState();
                showNetworkError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void updateConfirmState() {
        // Enabled only when no request is in flight and both fields contain text; a disabled
        // button is also dimmed to 45% opacity.
        boolean enabled = !submitting && mobileEdit != null && mobileEdit.length() > 0
                && codeEdit != null && codeEdit.length() > 0;
        if (confirmView != null) {
            confirmView.setEnabled(enabled);
            confirmView.setAlpha(enabled ? 1.0f : 0.45f);
        }
    }

    private void showNetworkError() {
        // Chooses the message by connectivity, telling a server or transport error apart from
        // having no network.
        ToastUtils.showToast(WechatBindMobileActivity.this, NetWorkManager.isConnection() ? "网络错误，请稍后重试" : "网络不可用，请检查网络连接");
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks stops countdown ticks from updating views after destroy, and
        // clearing the disposables cancels requests still in flight so their callbacks do not run
        // on a finished activity.
        handler.removeCallbacks(countdownTask);
        disposables.clear();
        super.onDestroy();
    }
}
