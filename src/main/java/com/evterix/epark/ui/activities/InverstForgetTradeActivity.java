/*
 * Asks for the current six-digit trade password and has the presenter check it. On next, the input
 * must be non-empty and exactly six characters; it is then wrapped as JSON and sent to
 * checkPayPassword. When the presenter reports through showInfo, the change-password screen is
 * opened with the entered password; errors and input problems are shown as toasts. The forget link
 * opens a separate verification screen instead.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.mvp.contracts.InverstForgetTradeContract;
import com.evterix.epark.mvp.presenters.InverstForgetTradePresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class InverstForgetTradeActivity extends BaseActivity implements InverstForgetTradeContract.InverstForgetTradeView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.set_trade_msg)
    TextView setTradeMsg;
    @BindView(R.id.custom_pass)
    CustomPasswordInputView customPass;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.forget_tv)
    TextView forgetTv;

    private InverstForgetTradePresenter forgetTradePresenter;
    /**
     * Holds the last password entered on next, so showInfo can pass it on once the presenter
     * answers.
     */
    private String oldPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inverst_forget_trade_layout);
        ButterKnife.bind(this);
        forgetTradePresenter = new InverstForgetTradePresenter(this);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.back, R.id.next, R.id.forget_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Stored in the field before validation, so even a rejected entry replaces the
                // earlier value.
                oldPwd = customPass.getPasswordString();
                // Empty input gets the first toast; any other length than six, e.g. "12345" with
                // length 5, gets the second toast and no request is sent.
                if (!StringUtil.isNullOrEmpty(oldPwd)) {
                    if (oldPwd.length() == 6) {
                        // Builds a one-key JSON object, e.g. {"password":"123456"}, as the request
                        // body.
                        Map<String, String> params = new HashMap<>();
                        params.put("password", oldPwd);
                        String json=new Gson().toJson(params);
                        forgetTradePresenter.checkPayPassword(json);
                    } else {
                        ToastUtils.showToast(context, "请输入正确密码");
                    }
                } else {
                    ToastUtils.showToast(context, "请输入密码");
                }
                break;
            case R.id.forget_tv:
                startActivity(new Intent(context, SettingTradePwdVerifyActivity.class));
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
     * The msg argument is not shown; any showInfo call opens the change screen and passes oldPwd
     * under the key "oldPwd".
     */
    @Override
    public void showInfo(String msg) {
        Intent intentChange = new Intent(context, ChangeTradePwdActivity.class);
        intentChange.putExtra("oldPwd",oldPwd);
        startActivity(intentChange);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

}
