/*
 * Screen where the user types a four-character SMS code for a phone number. The "type" extra
 * decides what the code is sent for: 0 validates a registration code, 3 validates a
 * password-recovery code, and any other value logs in. A 60-second countdown starts on creation
 * and keeps the resend button disabled until it ends. Pressing resend asks the presenter for a new
 * SMS, and showMsgInfo restarts the countdown when the presenter reports back. A successful
 * validation goes on to SettingPwdActivity, a successful login stores the user and opens
 * MainActivity, and any error clears the typed code.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.mvp.contracts.RegisterContract;
import com.evterix.epark.mvp.presenters.RegisterPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SMSBroadcastReceiver;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.verifycode.VerificationCodeView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onReceived, the SMS listener callback, writes the received message text straight into the code
 * field.
 */
public class VerifyCodeActivity extends BaseActivity implements RegisterContract.RegisterView, SMSBroadcastReceiver.OnReceiveSMSListener {
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Read from the "phoneNum" extra; it is sent under the key "mobile" for register, recovery and
     * resend, but under "phoneNum" for login.
     */
    private String phoneNum;
    private RegisterPresenter presenter;
    private TimeCount time;
    @BindView(R.id.verify_repeat_tv)
    TextView verifyRepeatTv;
    /**
     * Code last entered on the register or recovery path, kept so showInfo can pass it to
     * SettingPwdActivity; the login path does not set it.
     */
    private String inputContent;
    //0 注册
    //3 找回密码
    private int type;

    private SMSBroadcastReceiver mSMSBroadcastReceiver = new SMSBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_code_activity_layout);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        // Default 0 means a missing "type" extra is treated as registration.
        type = intent.getIntExtra("type", 0);
        initView();

        requestAllPermission();

    }

    private void initView() {
        // 构造计时器对象
        time = new TimeCount(60000, 1000);
        // 60 000 ms counted in 1 000 ms ticks, so the resend label counts down from about 60 and
        // the button turns clickable after a minute.
        time.start();//开始计时
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {

            }

            @Override
            public void inputComplete() {
                String content = icv.getInputContent();
                // Only a full four-character entry sends a request; a shorter entry does nothing.
                if (content.length() == 4) {
                    if (type == 0) {
                        inputContent = content;
                        Map<String, Object> map = new HashMap<>();
                        map.put("validateCode", content);
                        map.put("mobile", phoneNum);
                        // Registration sends the JPush registration id; the login path sends the
                        // stored "deviceId" preference instead, which is an empty string when it
                        // was never saved.
                        map.put("registrationId", JPushInterface.getRegistrationID(context));
                        map.put("type", "REGIST");
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        presenter.validateSms(json);

                    }else if (type == 3){
                        inputContent = content;
                        Map<String, Object> map = new HashMap<>();
                        map.put("validateCode", content);
                        map.put("mobile", phoneNum);
                        map.put("type", "FIND_PASSWORD");
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        presenter.validateSms(json);
                    } else {
                        String deviceId = SharePrefUtil.getString(context, "deviceId", "");
                        Map<String, Object> map = new HashMap<>();
                        map.put("validCode", content);
                        map.put("phoneNum", phoneNum);
                        // Here the raw integer type is sent, while the other two paths send the
                        // string labels "REGIST" and "FIND_PASSWORD".
                        map.put("type", type);
                        map.put("registrationId", deviceId);
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        LogUtil.logI("mi");
                        // The login answer comes back through showLoginSuccess, not showInfo.
                        presenter.getLogin(json);
                    }
                }
            }
        });

        // Focuses the code field and shows the soft keyboard once, 300 ms later on the Timer's
        // thread; cancelling inside run ends that Timer's thread after the single run.
        final EditText editText = icv.getEditText();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 300);
    }

    @OnClick({R.id.back, R.id.verify_repeat_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Resend uses the same type-to-label mapping as inputComplete, with "LOGIN" for any
            // type other than 0 or 3. TimeCount makes this view unclickable while the countdown
            // runs.
            case R.id.verify_repeat_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phoneNum);
                if (type == 0) {
                    map.put("type", "REGIST");
                } else if(type == 3){
                    map.put("type", "FIND_PASSWORD");
                } else {
                    map.put("type", "LOGIN");
                }
                Gson gson = new Gson();
                String json = gson.toJson(map);
                presenter.getSms(json);
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * Shows the message, then opens SettingPwdActivity with the phone number, the last code and
     * the type; this screen stays on the back stack.
     */
    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
        Intent intent = new Intent(context,SettingPwdActivity.class);
        intent.putExtra("phoneNum",phoneNum);
        intent.putExtra("validCode",inputContent);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void showMsgInfo(String msg) {
        ToastUtils.showToast(context, msg);
        // Restarting the CountDownTimer counts the full 60 seconds again from the start.
        time.start();
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
        // Clears the typed digits so the user can enter the code again.
        icv.clearInputContent();
    }

    @Override
    public void showLoginSuccess(UserDto dto) {
        // A null dto is ignored with no message. On success finish removes this screen, so back
        // does not return to it.
        if (dto != null) {
            LogUtil.logI("2");
            ToastUtils.showToast(context, "登录成功");
            SharePrefUtil.saveUserInfo(context, dto);
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void showRegisterCheck(String w) {

    }

    @Override
    public void onReceived(String message) {
        LogUtil.logI("message == " + message);
        icv.getEditText().setText(message);
    }

    /**
     * Countdown that drives the look and clickability of the enclosing activity's resend view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            verifyRepeatTv.setText("发送验证码");
            verifyRepeatTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_shape));
            verifyRepeatTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            verifyRepeatTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division shows whole seconds, for example 59 999 ms / 1000 = 59.
            verifyRepeatTv.setText((millisUntilFinished / 1000) + "");
            verifyRepeatTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_unclick));
            verifyRepeatTv.setTextColor(CommonUtil.getColor(R.color.color_aaaaaa));
            verifyRepeatTv.setClickable(false);
        }
    }

    private void requestAllPermission() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no tick touches the views after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }
}
