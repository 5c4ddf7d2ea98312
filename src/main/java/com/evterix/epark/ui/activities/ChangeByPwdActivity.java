/*
 * Lets a user change their password by entering the current one and a new one. On confirm, both
 * fields are trimmed and checked in order: old not empty, new not empty, then the new one must
 * pass CommonUtil.validatePhonePass. Only after all three checks pass is a JSON body built and
 * handed to ChangePwdPresenter. The presenter answers through the view methods below: showing or
 * hiding the progress dialog, an error toast, or showSuccess, which toasts and closes the screen.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.mvp.contracts.ChangePwdContract;
import com.evterix.epark.mvp.presenters.ChangePwdPresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangeByPwdActivity extends BaseActivity implements ChangePwdContract.ChangePwdView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.sms_edit)
    EditText smsEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.root)
    LinearLayout root;
    private ChangePwdPresenter changePwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_by_pwd_activity);
        ButterKnife.bind(this);
        changePwdPresenter = new ChangePwdPresenter(this);
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // The field bound as smsEdit holds the old password here, not a code. The first
                // failing check shows its toast and returns, so each tap shows at most one
                // message.
                String oldPwd = smsEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(oldPwd)) {
                    ToastUtils.showToast(context, "请输入旧密码");
                    return;
                }
                String newPwd = pwdEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(newPwd)) {
                    ToastUtils.showToast(context, "请输入新密码");
                    return;
                }
                // A rejected new password shows a toast saying 6 to 16 letters and digits are
                // needed, and nothing is sent.
                if (CommonUtil.validatePhonePass(newPwd)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "1");
                    params.put("newPassword", newPwd);
                    // Gson turns the map into a flat JSON object with the keys type, newPassword
                    // and password. HashMap leaves the key order unspecified.
                    params.put("password", oldPwd);
                    Gson gson = new Gson();
                    String req = gson.toJson(params);
                    changePwdPresenter.update_password(req);
                } else {
                    ToastUtils.showToast(context, "密码须是6～16位字母数字组合");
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
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showSuccess() {
        ToastUtils.showToast(context, "修改成功");
        finish();
    }

    @Override
    public void showInfo(String msg) {

    }
}
