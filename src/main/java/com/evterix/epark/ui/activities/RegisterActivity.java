/*
 * Collects a phone number for sign-up and gates both the SMS sign-up path and WeChat login behind
 * the agreement toggle kept in type. Pressing confirm with type 1 asks RegisterPresenter to check
 * the number. The showRegisterCheck callback then requests an SMS code with the saved phoneNum,
 * and showMsgInfo opens VerifyCodeActivity. The WeChat button hands this activity to
 * WechatAuthCoordinator instead. Its callbacks either store the user and jump to MainActivity, or
 * open WechatBindMobileActivity with a bind ticket. Presenter progress and errors appear as a
 * loading dialog and toasts.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evterix.epark.mvp.contracts.RegisterContract;
import com.evterix.epark.mvp.presenters.RegisterPresenter;
import com.evterix.epark.ui.MainActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.utils.WechatAuthCoordinator;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts both as the RegisterContract view for RegisterPresenter and as the WechatAuthCoordinator
 * callback, so results from either flow arrive on this one instance.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView, WechatAuthCoordinator.Callback {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.register_phone_edit)
    EditText registerPhoneEdit;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.xieyi_img)
    ImageView xieyiImg;
    @BindView(R.id.register_xieyi_tv)
    TextView registerXieyiTv;
    @BindView(R.id.register_xieyi_ll)
    LinearLayout registerXieyiLl;
    @BindView(R.id.register_confirm)
    TextView registerConfirm;
    /**
     * Created in onCreate after binding; the calls in onClick and showRegisterCheck rely on it
     * being non-null.
     */
    private RegisterPresenter presenter;
    /**
     * 协议是否同意
     */
    private int type = 0;

    /**
     * 手机号
     */
    private String phoneNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_layout);
        // Binding has to happen before initView, which writes into registerPhoneEdit.
        ButterKnife.bind(this);

        presenter = new RegisterPresenter(this);


        initView();
    }

    private void initView() {
        // Pre-fills the field from the optional phone extra and, when it is non-empty, puts the
        // cursor after the last digit, e.g. a 11-digit extra gives setSelection(11).
        String phoneNum = getIntent().getStringExtra("phone");
        registerPhoneEdit.setText(phoneNum);
        if (!StringUtil.isNullOrEmpty(phoneNum) && phoneNum.length() > 0) {
            registerPhoneEdit.setSelection(phoneNum.length());
        }

    }

    /**
     * One handler serves all six ids; the switch picks the branch by view id.
     */
    @OnClick({R.id.back, R.id.register_confirm, R.id.xieyi_img_rl, R.id.register_yinsi_rl, R.id.wechat_login, R.id.register_xieyi_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register_confirm:

                // Stored in the field rather than a local, so showRegisterCheck and showMsgInfo
                // later use the number as it was when confirm was pressed. An empty entry shows a
                // toast and returns before any request.
                phoneNum = registerPhoneEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(phoneNum)) {
                    ToastUtils.showToast(context, "请输入手机号");
                    return;
                }

                // type 1 means the box is ticked; otherwise the agreement row plays the shake
                // animation, a toast is shown and no request is sent.
                if (type == 1) {
                    presenter.checkRegister(phoneNum);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    registerXieyiLl.startAnimation(animation);

                    ToastUtils.showToast(context, "请同意服务协议");
                }
                break;
            case R.id.xieyi_img_rl:
                // Flips type between 0 and 1 and swaps the checkbox image with it, so the icon
                // matches the state that the confirm and WeChat branches test.
                if (type == 1) {
                    xieyiImg.setBackground(CommonUtil.getDrawable(R.mipmap.register_wxz));
                    type = 0;
                } else {
                    xieyiImg.setBackground(CommonUtil.getDrawable(R.mipmap.register_xz));
                    type = 1;
                }
                break;
            case R.id.register_xieyi_rl:
                // Both agreement links open WebAllActivity in TOKEN_FUNCTION mode; they differ
                // only in the Constans URL passed as url.
                Intent intent2 = new Intent(context, WebAllActivity.class);
                intent2.putExtra("tokenMode", WebAllActivity.TOKEN_FUNCTION);
                intent2.putExtra("url", Constans.USER_SERVICES);
                startActivity(intent2);
                break;
            case R.id.register_yinsi_rl:
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("tokenMode", WebAllActivity.TOKEN_FUNCTION);
                intent.putExtra("url", Constans.USER_PRIVACY);
                startActivity(intent);
                break;
            case R.id.wechat_login:
                if (type == 1) {
                    // Passes this activity as both the host and the callback, so the outcome comes
                    // back through one of the three onWechat methods below.
                    WechatAuthCoordinator.getInstance().startAuthorization(this, this);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    registerXieyiLl.startAnimation(animation);

                    ToastUtils.showToast(context, "请先同意协议");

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

    }

    /**
     * Shows the message, then opens VerifyCodeActivity with the phoneNum saved on confirm and type
     * 0.
     */
    @Override
    public void showMsgInfo(String info) {
        ToastUtils.showToast(context, info);
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String errMsg) {
        ToastUtils.showToast(context, errMsg);
    }

    @Override
    public void showLoginSuccess(UserDto userDto) {

    }

    @Override
    public void showRegisterCheck(String msg) {
        // Builds a JSON object with mobile and type keys, e.g.
        // {"mobile":"13800000000","type":"REGIST"}, and hands that string to getSms.
        Map mmap = new HashMap();
        mmap.put("mobile", phoneNum);
        mmap.put("type", "REGIST");
        String queryString = new Gson().toJson(mmap);
        presenter.getSms(queryString);
    }

    @Override
    public void onWechatLoginSuccess(UserDto userDto) {
        // A null user is ignored: no toast, nothing saved and no navigation.
        if (userDto == null) return;
        ToastUtils.showToast(this, "登录成功");
        SharePrefUtil.saveUserInfo(this, userDto);
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and clears activities
        // above it; finish then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onWechatNeedsMobile(String bindTicket) {
        // Unlike the success path, this does not finish, so pressing back from the bind screen
        // returns here.
        Intent intent = new Intent(this, WechatBindMobileActivity.class);
        intent.putExtra("bindTicket", bindTicket);
        startActivity(intent);
    }

    @Override
    public void onWechatLoginError(String message) {
        ToastUtils.showToast(this, message);
    }
}
