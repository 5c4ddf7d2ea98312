/*
 * First step of changing the phone number: proves, by SMS code, ownership of the number stored
 * under Constans.PHONENUM. The number is loaded from shared preferences into a read-only field.
 * Tapping the send control asks the presenter for a code, and showInfo toasts and starts a
 * 60-second countdown that blocks resending. Tapping next sends the number with the typed code to
 * check_mobile, and showSuccess then opens ChangePhoneNextActivity and closes this screen. The
 * timer is created in initView and must exist before showInfo runs.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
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

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {
    @BindView(R.id.get_sms_tv)
    TextView getSmsTv;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.sms_edit)
    EditText smsEdit;
    @BindView(R.id.next)
    TextView next;

    private TimeCount time;
    private ChangePhonePresenter changePhonePresenter;
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_phone_layout);
        ButterKnife.bind(this);
        changePhonePresenter = new ChangePhonePresenter(this);
        initView();

    }

    private void initView() {
        // Falls back to an empty string when nothing is stored, and the requests below then carry
        // an empty mobile.
        phoneNum = SharePrefUtil.getString(context, Constans.PHONENUM, "");
        // 60000 ms in total with a 1000 ms interval gives a tick about once a second for one
        // minute.
        time = new TimeCount(60000, 1000);
        phoneEdit.setText(phoneNum);
        // Not focusable, so the user cannot edit the stored number on this step.
        phoneEdit.setFocusable(false);

    }


    @OnClick({R.id.get_sms_tv, R.id.back, R.id.next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                String code = smsEdit.getText().toString().trim();
                // Only emptiness is checked here before the request is sent.
                if (StringUtil.isNullOrEmpty(code)) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("mobile", phoneNum);
                params.put("type", "UPDATE_MOBILE");
                params.put("validCode", code);
                Gson gson = new Gson();
                String req = gson.toJson(params);
                changePhonePresenter.check_mobile(req);
                break;
            // phoneNum is not checked here. The only guard against repeat taps is the countdown,
            // which makes this control unclickable.
            case R.id.get_sms_tv:
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phoneNum);
                map.put("type", "UPDATE_MOBILE");
                changePhonePresenter.getSms(new Gson().toJson(map));

                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the send label, clickability and normal colours once the minute is over.
            getSmsTv.setText("发送验证码");
            getSmsTv.setClickable(true);//重新获得点击
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_shape));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.bg_white));

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Integer division shows whole seconds left, so 59400 ms becomes "59". Each tick also
            // greys the control and makes it unclickable.
            getSmsTv.setText(millisUntilFinished / 1000 + "");
            getSmsTv.setClickable(false);
            getSmsTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_litle_unclick));
            getSmsTv.setTextColor(CommonUtil.getColor(R.color.color_aaaaaa));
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
        // The lockout starts only when this callback arrives, not on the tap itself. A message
        // that comes through showErrorMsg instead leaves the control usable.
        time.start();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showSuccess() {
        startActivity(new Intent(context, ChangePhoneNextActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks that would otherwise update getSmsTv after the screen is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
