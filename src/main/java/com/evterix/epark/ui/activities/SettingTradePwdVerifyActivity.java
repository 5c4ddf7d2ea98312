/*
 * Verifies the saved phone number with an SMS code before the payment password can be set.
 * initView shows a masked number from preferences and creates a 60-second countdown. The send
 * button asks SettingTradePwdVerifyPresenter for a code, and showInfo toasts the reply and starts
 * the countdown, which locks the button until it ends. The next button checks the entered code
 * locally and asks the presenter to validate it; showValiMsg then opens InverstTradePwdActivity
 * carrying that code.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SettingTradePwdVerifyContract;
import com.evterix.epark.mvp.presenters.SettingTradePwdVerifyPresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置交易密码之验证手机
 */

public class SettingTradePwdVerifyActivity extends BaseActivity implements SettingTradePwdVerifyContract.SettingTradePwdVerifyView {

    @BindView(R.id.back)
    RelativeLayout settingBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.sms_edit)
    EditText smsEdit;
    @BindView(R.id.get_sms_tv)
    TextView getSmsTv;
    @BindView(R.id.next)
    TextView next;

    /**
     * code keeps the last submitted SMS code, so showValiMsg can pass it on once validation
     * reports back.
     */
    private String phoneNum, code;
    private SettingTradePwdVerifyPresenter presenter;
    /**
     * Created in initView and cancelled in onDestroy, so initView must have run before the
     * activity is destroyed.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_trade_pwd_verify_activity);
        ButterKnife.bind(this);
        presenter = new SettingTradePwdVerifyPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    private void initView() {
        // Empty default when nothing is stored; the masking below is then skipped and the label
        // keeps its layout text.
        phoneNum = SharePrefUtil.getString(context, Constans.PHONENUM, "");
        if (!StringUtil.isNullOrEmpty(phoneNum)) {
            // Keeps the first three characters and everything from index 7 on, e.g. "12345678901"
            // becomes "123****8901"; this needs at least seven characters.
            String phoneStar = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            phone.setText(phoneStar);
        }
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.back, R.id.get_sms_tv, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_sms_tv:
                Map map1 = new HashMap();
                map1.put("mobile", phoneNum);
                // The type value matches the one sent with the validation request below.
                map1.put("type", "SET_PAYPASSWORD");
                presenter.getSms(new Gson().toJson(map1));
                break;
            case R.id.next:
                code = smsEdit.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(code)) {
                    // Only exactly four characters pass; any other length shows the wrong-code
                    // toast and sends nothing.
                    if (code.length() == 4) {
                        Map map = new HashMap();
                        map.put("validateCode", code);
                        map.put("mobile", phoneNum);
                        map.put("type", "SET_PAYPASSWORD");
                        Gson gson = new Gson();
                        String json = gson.toJson(map);
                        presenter.validateSms(json);
                    } else {
                        ToastUtils.showToast(context, "请输入正确验证码");
                    }
                } else {
                    ToastUtils.showToast(context, "请输入验证码");
                }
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

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        // The countdown starts only here, when a reply arrives, so tapping the send button alone
        // does not lock it.
        time.start();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showValiMsg(String info) {
        Intent intent = new Intent(context, InverstTradePwdActivity.class);
        intent.putExtra("code", code);
        startActivity(intent);
    }

    //倒计时内部类
    class TimeCount extends CountDownTimer {
        /**
         * Used with 60000 ms total and 1000 ms steps, giving about one tick per second for a
         * minute.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the clickable look and the send label once the full time has passed.
            getSmsTv.setText("发送验证码");
            getSmsTv.setClickable(true);
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_shape));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds left, e.g. 42500 ms remaining displays 42; the button stays
            // unclickable during every tick.
            getSmsTv.setText(millisUntilFinished / 1000 + "");
            getSmsTv.setClickable(false);
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_unclick));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.color_aaaaaa));
        }
    }
}
