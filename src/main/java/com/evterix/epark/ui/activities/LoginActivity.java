/*
 * Runs the login screen, which offers password login, SMS-code login and WeChat authorization,
 * each allowed only after the user ticks the agreement box. Clicks from the bound views all go to
 * onClick, which switches the login mode (loginType), the agreement flag (type) and password
 * visibility. On confirm it builds a JSON body with Gson and passes it to LoginPresenter through
 * getSms or getLogin. The presenter answers through the LoginContract.LoginView methods, and
 * WechatAuthCoordinator answers through its Callback methods; the WeChat success path reuses
 * showLoginSuccess.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.LoginContract;
import com.evterix.epark.mvp.presenters.LoginPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WechatAuthCoordinator;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView,
    WechatAuthCoordinator.Callback {


    @BindView(R.id.login_phone_tv)
    TextView loginPhoneTv;
    @BindView(R.id.login_pwd_tv)
    TextView loginPwdTv;
    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_pwd_ll)
    LinearLayout loginPwdLl;
    @BindView(R.id.login_img)
    ToggleButton loginImg;
    @BindView(R.id.login_confirm_tv)
    TextView loginConfirmTv;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.register_xieyi_tv)
    TextView registerXieyiTv;
    @BindView(R.id.register_xieyi_ll)
    LinearLayout registerXieyiLl;
    @BindView(R.id.register_xieyi_rl)
    RelativeLayout registerXieyiRl;
    @BindView(R.id.register_yinsi_tv)
    TextView registerYinsiTv;
    @BindView(R.id.register_yinsi_rl)
    RelativeLayout registerYinsiRl;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.xieyi_img)
    ImageView xieyiImg;
    @BindView(R.id.xieyi_img_rl)
    RelativeLayout xieyiImgRl;
    @BindView(R.id.login_text_rl)
    RelativeLayout loginTextRl;
    @BindView(R.id.login_forgrt_pwd_ll)
    LinearLayout loginForgrtPwdLl;

    private int loginType = 1;//1:密码登录 2：验证码登录
    private int toggleType = 0;//密码是否可见 0：不可见 1：可见
    private LoginPresenter presenter;
    private String phoneNum;//手机号码
    private int distance = CommonUtil.dp2px(95);
    boolean frommine = false;
    /**
     * Set only when the launching intent has a "from" extra; while it is empty, the on-screen back
     * button opens MainActivity before finishing.
     */
    private String from;
    /**
     * Gates both the confirm button and WeChat login; it is flipped only by tapping xieyi_img_rl.
     */
    private int type = 0;//0:未同意协议 1：已同意

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        ButterKnife.bind(this);
        // The presenter is created before initView and before any click can reach it.
        presenter = new LoginPresenter(this);
        Intent intent = getIntent();
        // Only the presence of the "error" key counts; its value is never read.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("error")) {
            ToastUtils.showToast(context,"登录失效，请重新登录");
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("from")) {
            from = intent.getStringExtra("from");
        }
        initView();
        // Reset to false each time this screen is created.
        Constans.loginFlag = false;
    }

    /**
     * One handler covers every listed id; login_sign_ll and wechat_login have no fields and are
     * bound only for clicks.
     */
    @OnClick({R.id.back, R.id.xieyi_img_rl, R.id.login_forgrt_pwd_ll, R.id.login_confirm_tv, R.id.register_xieyi_rl, R.id.register_yinsi_rl, R.id.login_phone_tv, R.id.login_pwd_tv, R.id.login_img, R.id.login_sign_ll,R.id.wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // When this screen was opened with a "from" extra, back just finishes and returns
                // to the caller; otherwise it opens MainActivity first.
                if (StringUtil.isNullOrEmpty(from)) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
            case R.id.wechat_login:
                // Without agreement the checkbox row shakes and a toast appears, and WeChat
                // authorization is not started.
                if (type != 1) {
                    Animation animation = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.translate_checkbox_shake);
                    registerXieyiLl.startAnimation(animation);
                    ToastUtils.showToast(context, "请先同意协议");
                    return;
                }
                // The activity is passed both as the context and as the callback, so results come
                // back through the onWechat methods below.
                WechatAuthCoordinator.getInstance().startAuthorization(LoginActivity.this, LoginActivity.this);
                break;
            case R.id.xieyi_img_rl:
                // A two-state toggle: the drawable and the type flag always change together.
                if (type == 1) {
                    xieyiImg.setBackground(CommonUtil.getDrawable(R.mipmap.register_wxz));
                    type = 0;
                } else {
                    xieyiImg.setBackground(CommonUtil.getDrawable(R.mipmap.register_xz));
                    type = 1;
                }
                break;
            case R.id.register_yinsi_rl:
                Intent intent1 = new Intent(context, WebAllActivity.class);
                // The privacy page and the service terms page open the same WebAllActivity in
                // TOKEN_FUNCTION mode and differ only in the url.
                intent1.putExtra("tokenMode", WebAllActivity.TOKEN_FUNCTION);
                intent1.putExtra("url", Constans.USER_PRIVACY);
                startActivity(intent1);
                break;
            case R.id.register_xieyi_rl:
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("tokenMode", WebAllActivity.TOKEN_FUNCTION);
                intent.putExtra("url", Constans.USER_SERVICES);
                startActivity(intent);
                break;
            case R.id.login_phone_tv:
                // The guard skips the layout work when SMS mode is already shown; switching hides
                // the password row and the forgot-password link and relabels the button.
                if (loginType != 2) {
                    loginPhoneTv.setTypeface(Typeface.DEFAULT_BOLD);
                    loginPhoneTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    loginPwdTv.setTypeface(Typeface.DEFAULT);
                    loginPwdTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
                    loginForgrtPwdLl.setVisibility(View.GONE);
                    loginPwdLl.setVisibility(View.GONE);
                    loginConfirmTv.setText("下一步");
                    loginType = 2;//验证码
                }
                break;
            case R.id.login_pwd_tv:
                if (loginType != 1) {
                    loginPwdLl.setVisibility(View.VISIBLE);
                    loginForgrtPwdLl.setVisibility(View.VISIBLE);
                    loginPhoneTv.setTypeface(Typeface.DEFAULT);
                    loginPhoneTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
                    loginPwdTv.setTypeface(Typeface.DEFAULT_BOLD);
                    loginPwdTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    loginConfirmTv.setText("登录");
                    loginType = 1;//密码
                }
                break;
            case R.id.login_forgrt_pwd_ll:
                // Passes whatever phone number is typed, which may be empty, so the next screen
                // can prefill it.
                String phone = loginPhoneEdit.getText().toString().trim();
                Intent forgetPwd = new Intent(context, ForgetPwdActivity.class);
                forgetPwd.putExtra("mobile", phone);
                startActivity(forgetPwd);
                break;
            case R.id.login_sign_ll:
                String signPhone = loginPhoneEdit.getText().toString().trim();
                Intent intent2 = new Intent(context, RegisterActivity.class);
                intent2.putExtra("phone", signPhone);
                startActivity(intent2);
                break;
            case R.id.login_confirm_tv:
                phoneNum = loginPhoneEdit.getText().toString().trim();

                // The phone number is checked before the agreement, so an empty number shows the
                // phone toast even when the box is unticked.
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    ToastUtils.showToast(context, "请输入手机号");
                    return;
                }
                if (type == 1) {
                    if (loginType == 2) {
                        //验证码登录
                        Map<String, Object> map = new HashMap<>();
                        // The registration ID is read only for logging; the SMS body holds just
                        // "mobile" and "type":"LOGIN", for example
                        // {"mobile":"<phone>","type":"LOGIN"}.
                        JPushInterface.getRegistrationID(context);
                        LogUtil.logI("registerId=" + JPushInterface.getRegistrationID(context));
                        map.put("mobile", phoneNum);
                        map.put("type", "LOGIN");
                        Gson gson = new Gson();
                        String content = gson.toJson(map);
                        LogUtil.logI(content);
                        presenter.getSms(content);
                    } else {
                        //密码登录
                        String registerId = SharePrefUtil.getString(context, "deviceId", "");
                        // An empty stored "deviceId" stops password login with a retry-later
                        // toast, before the password itself is checked.
                        if (StringUtil.isNullOrEmpty(registerId)) {
                            ToastUtils.showToast(context, "请稍后再试");
                            return;
                        }
                        String pwd = loginPwdEdit.getText().toString().trim();
                        if (StringUtil.isNullOrEmpty(pwd)) {
                            ToastUtils.showToast(context, "请输入密码");
                            return;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("password", pwd);
                        map.put("userName", phoneNum);
                        map.put("registrationId", registerId);
                        // On this branch loginType is always 1, so the body carries "type":1 next
                        // to the password, the user name and the registrationId.
                        map.put("type", loginType);
                        Gson gson = new Gson();
                        String content = gson.toJson(map);
                        presenter.getLogin(content);
                    }
                } else {
                    // Shakes the agreement row to point the user at the unticked box.
                    Animation animation = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.translate_checkbox_shake);
                    registerXieyiLl.startAnimation(animation);
                    ToastUtils.showToast(context, "请同意服务协议");
                }
                break;
            case R.id.login_img:
                // toggleType and the button's checked state move together;
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it again.
                if (toggleType == 0) {
                    toggleType = 1;
                    loginImg.setChecked(true);
                    loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    toggleType = 0;
                    loginImg.setChecked(false);
                    loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void initView() {
        // No connection only produces a warning toast; setup goes on.
        if (!NetWorkManager.isConnection()) {
            ToastUtils.showToast(context, Constans.NET_ERROR);
        }

        // Prefills the phone field with the saved user name when one exists.
        String userName = SharePrefUtil.getString(context, Constans.USERNAEM, "");
        if (!StringUtil.isNullOrEmpty(userName)) {
            loginPhoneEdit.setText(userName);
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
        // Always opens VerifyCodeActivity with the phoneNum captured at confirm time and type 2,
        // whatever the message says.
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showLoginSuccess(UserDto user) {
        // A null user does nothing: no toast is shown and the screen stays open.
        if (user != null) {
            ToastUtils.showToast(context, "登录成功");
            //保存用户信息到本地
            SharePrefUtil.saveUserInfo(context, user);

            // Finishing after opening MainActivity keeps this screen off the back stack.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onWechatLoginSuccess(UserDto user) {
        // WeChat success takes the same save-and-open-main path as password login.
        showLoginSuccess(user);
    }

    @Override
    public void onWechatNeedsMobile(String bindTicket) {
        // The ticket is passed on unchanged, and this screen stays open underneath the bind
        // screen.
        Intent intent = new Intent(this, WechatBindMobileActivity.class);
        intent.putExtra("bindTicket", bindTicket);
        startActivity(intent);
    }

    @Override
    public void onWechatLoginError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back always opens MainActivity, unlike the on-screen back button, which skips
        // that step when from is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
