/*
 * Starts the forgotten-password flow. The input is prefilled with the "mobile" extra, and on
 * confirm the trimmed phone number is packed as JSON with type FIND_PASSWORD and passed to
 * ForgetPwdPresenter.sendSms. The presenter reports back through the ForgetPwdView callbacks.
 * showProgress both shows the loading dialog and opens VerifyCodeActivity with the stored phoneNum
 * and type 3, so phoneNum must be set before sendSms runs, which onClick does.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.mvp.contracts.ForgetPwdContract;
import com.evterix.epark.mvp.presenters.ForgetPwdPresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.ForgetPwdView{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.forget_pwd_edit)
    EditText forgetPwdEdit;
    @BindView(R.id.forget_pwd_confirm)
    TextView forgetPwdConfirm;
    private ForgetPwdPresenter forgetPwdPresenter;
    /**
     * Set in onClick just before sendSms, and read by showProgress when it opens the verification
     * screen.
     */
    String phoneNum;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pwd_layout);
        ButterKnife.bind(this);
        forgetPwdPresenter = new ForgetPwdPresenter(this);
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("mobile");
        forgetPwdEdit.setText(mobile);
        // Places the cursor after the prefilled number; skipped for null or empty values, since
        // mobile.length() would throw on null.
        if (!StringUtil.isNullOrEmpty(mobile)) {
            forgetPwdEdit.setSelection(mobile.length());
        }

    }

    @OnClick({R.id.back, R.id.forget_pwd_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forget_pwd_confirm:
                // Trimming makes whitespace-only input count as empty, so it gets the prompt toast
                // instead of a request.
                phoneNum = forgetPwdEdit.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(phoneNum)) {
                    // For input " 123 " the JSON holds mobile "123" and type "FIND_PASSWORD"; the
                    // key order follows HashMap iteration.
                    Map<String,String> params = new HashMap<>();
                    params.put("mobile",phoneNum);
                    params.put("type","FIND_PASSWORD");
                    String requestData = new Gson().toJson(params);
                    forgetPwdPresenter.sendSms(requestData);
                } else {
                    ToastUtils.showToast(context,"请输入手机号");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
        // Each time progress is shown, another VerifyCodeActivity is started on top of this
        // screen.
        Intent intent = new Intent(context,VerifyCodeActivity.class);
        intent.putExtra("phoneNum",phoneNum);
        intent.putExtra("type",3);
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        // The name dissmiss is as LoadingDialog declares it.
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showErrorMsg(String errMsg) {
        ToastUtils.showToast(context,errMsg);
    }
}
