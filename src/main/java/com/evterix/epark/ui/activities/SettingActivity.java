/*
 * Settings screen that opens the policy pages, about, account safety, face verification and
 * personal data screens, and logs the user out. onCreate builds the presenter, binds the views and
 * reads the user passed in under "user"; that user is only forwarded to the personal data screen.
 * Logout goes through the presenter. Its success callback clears the stored user info, opens the
 * login screen and closes this one, while an error only shows a toast.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.SettingContract;
import com.evterix.epark.mvp.presenters.SettingPresenter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

public class SettingActivity extends BaseActivity implements SettingContract.SettingView {

    @BindView(R.id.setting_back)
    RelativeLayout settingBack;
    @BindView(R.id.account_safe_rl)
    RelativeLayout accountSafeRl;
    @BindView(R.id.setting_about_us_rl)
    RelativeLayout settingAboutUsRl;
    @BindView(R.id.setting_exit_btn)
    TextView settingExitBtn;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    private boolean hasTradePwd;
    private boolean hasPassword;
    private SettingPresenter settingPresenter;
    @BindView(R.id.setting_version_tv)
    TextView settingVersionTv;
    private UserDto userDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // The presenter receives this activity as its view and reports back through the four
        // callbacks below.
        settingPresenter = new SettingPresenter(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, so userDto may be null and
        // is forwarded as it is.
        userDto = (UserDto) intent.getSerializableExtra("user");
    }

    /**
     * Eight ids are routed here; the ones without a matching field are click targets only.
     */
    @OnClick({R.id.account_safe_rl, R.id.setting_about_rl, R.id.setting_back,
            R.id.setting_privacy_rl, R.id.setting_user_rl, R.id.setting_about_us_rl,
            R.id.setting_exit_btn, R.id.setting_face_privacy_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_privacy_rl:  //    用户信息收集处理规则
                Intent intent2 = new Intent(context, WebAllActivity.class);
                intent2.putExtra("url", Constans.USER_PRIVACY);
                startActivity(intent2);
                break;
            case R.id.setting_user_rl://用户服务条款
                Intent intent3 = new Intent(context, WebAllActivity.class);
                intent3.putExtra("url", Constans.USER_SERVICES);
                startActivity(intent3);
                break;
            case R.id.setting_about_rl:  //关于我们
                Intent intent5 = new Intent(context, AboutUsActivity.class);
                startActivity(intent5);
                break;
            case R.id.setting_face_privacy_rl:   //人脸认证
                Intent intent7 = new Intent(this, WebAllActivity.class);
                // The face verification page URL is built by appending "attestation" to the web
                // base URL.
                intent7.putExtra("url", Constans.APIWEB + "attestation");
                startActivity(intent7);
                break;
            case R.id.account_safe_rl:
                Intent intent8 = new Intent(context, AccountSafeActity.class);
                startActivity(intent8);
                break;
            case R.id.setting_about_us_rl://个人资料
                Intent intent9 = new Intent(context, PersonalDataActivity.class);
                // The user object received in onCreate is passed on unchanged.
                intent9.putExtra("user", userDto);
                startActivity(intent9);
                break;
            case R.id.setting_exit_btn:
                // Logout is sent with an empty argument, and the outcome arrives in showInfo or
                // showErrorMsg.
                settingPresenter.logout("");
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
     * The only request this screen sends to the presenter is logout, so an info message is treated
     * as a successful logout.
     */
    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
        SharePrefUtil.removeUserInfo(context);
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // On failure the stored user info is kept and the screen stays open.
        ToastUtils.showToast(context, msg);
    }
}
