/*
 * Second step of changing the phone number: the user types a new number, requests an SMS code for
 * it, and submits that code with both the old and new numbers. It reuses the first step's layout,
 * but here the phone field is editable and starts empty. The old number comes from shared
 * preferences under Constans.PHONENUM. Both actions check the typed number before calling
 * ChangePhonePresenter, whose callbacks drive the countdown through showInfo, the error toasts,
 * and the success toast that closes the screen.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ChangePhoneContract;
import com.evterix.epark.mvp.presenters.ChangePhonePresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneNextActivity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {
    @BindView(R.id.get_sms_tv)
    TextView getSmsTv;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.sms_edit)
    EditText smsEdit;
    @BindView(R.id.next)
    TextView next;

    private ChangePhonePresenter changePhonePresenter;
    private TimeCount time;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_phone_layout);
        ButterKnife.bind(this);
        changePhonePresenter = new ChangePhonePresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so that no tick runs against the views after destroy.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        phoneNum = SharePrefUtil.getString(context, Constans.PHONENUM, "");
        // Same one-minute countdown in one-second steps as the first step. It starts only when
        // showInfo is called.
        time = new TimeCount(60000, 1000);

    }

    @OnClick({R.id.back, R.id.get_sms_tv, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                String code = smsEdit.getText().toString().trim();
                // Both values are read first, but the checks run in the order number, length,
                // code, so an empty number is reported before a missing code.
                String newPhone = phoneEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(newPhone)) {
                    ToastUtils.showToast(context, "请输入手机号");
                    return;
                }
                // Only the length is checked: a 10-character entry fails, and any 11 characters
                // pass, whether or not they are digits.
                if (newPhone.length() != 11) {
                    ToastUtils.showToast(context, "请输入正确手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(code)) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // mobile carries the stored old number and newMobile the typed one, so the request
                // holds both.
                params.put("mobile", phoneNum);
                params.put("newMobile", newPhone);
                params.put("type", "UPDATE_MOBILE");
                params.put("validCode", code);
                Gson gson = new Gson();
                String req = gson.toJson(params);
                changePhonePresenter.change_mobile(req);

                break;
            case R.id.get_sms_tv:
                // The code goes to the number typed now, not the stored one, after the same empty
                // and 11-character checks as next.
                String phone = phoneEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtils.showToast(context, "请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtils.showToast(context, "请输入正确手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("type", "UPDATE_MOBILE");
                changePhonePresenter.getSms(new Gson().toJson(map));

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
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
        time.start();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showSuccess() {
        ToastUtils.showToast(context, "修改成功");
        // Closes only this screen, since the first step already finished itself when it opened
        // this one.
        finish();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getSmsTv.setText("发送验证码");
            getSmsTv.setClickable(true);//重新获得点击
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_shape));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.bg_white));

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Same display as the first step: 30500 ms left shows "30", and the control stays
            // unclickable until onFinish.
            getSmsTv.setText(millisUntilFinished / 1000 + "");
            getSmsTv.setClickable(false);
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_unclick));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.color_aaaaaa));
        }
    }
}
