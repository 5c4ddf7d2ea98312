/*
 * Collects a new password twice and submits it either as a registration or as a password reset
 * through RegisterPresenter, depending on the "type" extra. onCreate reads the phone number,
 * verification code and type passed by the launching screen. onClick checks the two inputs in a
 * fixed order, then serialises a map with Gson and hands the JSON to the presenter. Results come
 * back through the RegisterView callbacks: showInfo sends the user to a fresh login screen, and
 * showLoginSuccess stores the returned user and opens the main screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.mvp.contracts.RegisterContract;
import com.evterix.epark.mvp.presenters.RegisterPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 */

public class SettingPwdActivity extends BaseActivity implements RegisterContract.RegisterView {

    @BindView(R.id.pwd_one)
    EditText pwdOne;
    @BindView(R.id.pwd_second)
    EditText pwdSecond;

    /**
     * Created in onCreate with this activity as its view, so its results arrive through the
     * callbacks below.
     */
    private RegisterPresenter presenter;
    private String phoneNum;
    /**
     * Verification code entered on an earlier screen; it is sent unchanged as "validCode" in both
     * request types.
     */
    private String inputContent;
    /**
     * Defaults to 0 when the extra is absent, so a launch without "type" follows the registration
     * path.
     */
    private int type; //注册0  找回1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_pwd_activity_layout);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this);
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        inputContent = intent.getStringExtra("validCode");
        type = intent.getIntExtra("type", 0);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.back, R.id.register_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register_confirm:
                // Both inputs are trimmed, so leading or trailing spaces never count toward the
                // password or the match check.
                String password = pwdOne.getText().toString().trim();
                // Checks run in order: first field non-empty, second non-empty, both equal, then
                // format. The first failure shows its own toast and nothing is sent.
                if (!StringUtil.isNullOrEmpty(password)) {
                    String repeatPassword = pwdSecond.getText().toString().trim();
                    if (!StringUtil.isNullOrEmpty(repeatPassword)) {
                        if (password.equals(repeatPassword)) {
                            // Only the repeat value is format-checked, which is enough because it
                            // has just been shown equal to the first. A failure shows the 6–16
                            // letters-and-digits message.
                            if (CommonUtil.validatePhonePass(repeatPassword)) {
                                if (type == 0) {
                                    //注册
                                    String deviceId = SharePrefUtil.getString(context, "deviceId", "");
                                    Map map = new HashMap();
                                    map.put("password", password);
                                    map.put("repeatPassword", repeatPassword);
                                    map.put("validCode", inputContent);
                                    map.put("phoneNum", phoneNum);
                                    map.put("registrationId",deviceId);
                                    Gson gson = new Gson();
                                    String json = gson.toJson(map);
                                    presenter.getRegister(json);
                                } else {
                                    //忘记密码
                                    Map map = new HashMap();
                                    map.put("password", password);
                                    // In the reset request the repeat value is sent as
                                    // "newPassword", and the phone number goes under "mobile"
                                    // rather than "phoneNum".
                                    map.put("newPassword", repeatPassword);
                                    map.put("validCode", inputContent);
                                    map.put("mobile", phoneNum);
                                    map.put("type", "FIND_PASSWORD");
                                    Gson gson = new Gson();
                                    String json = gson.toJson(map);
                                    presenter.forgetPassword(json);
                                }
                            } else {
                                ToastUtils.showToast(context, "密码须是6～16位字母数字组合");
                            }
                        } else {
                            ToastUtils.showToast(context, "两次密码不相同");
                        }
                    } else {
                        ToastUtils.showToast(context, "请输入确认密码");
                    }
                } else {
                    ToastUtils.showToast(context, "请输入密码");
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
        // Removes the verification, login and password-reset screens from the app's activity stack
        // before opening a new LoginActivity, so going back does not return to the old flow.
        ActivityStackMgr.getInstance().popActivity(VerifyCodeActivity.class);
        ActivityStackMgr.getInstance().popActivity(LoginActivity.class);
        ActivityStackMgr.getInstance().popActivity(ForgetPwdActivity.class);
        ToastUtils.showToast(context, info);
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Left empty, as is showMsgInfo; these contract callbacks do nothing on this screen.
     */
    @Override
    public void showRegisterCheck(String msg) {

    }

    @Override
    public void showMsgInfo(String msg) {

    }

    @Override
    public void showLoginSuccess(UserDto userDto) {
        // A null user is ignored: no toast, nothing saved, and the screen stays open.
        if (userDto != null) {
            LogUtil.logI("2");
            ToastUtils.showToast(context, "注册成功");
            // User data is written to preferences before MainActivity is started and this screen
            // is finished.
            SharePrefUtil.saveUserInfo(context, userDto);
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
