/*
 * Final step of setting the trade password: the user re-enters six characters, which are checked
 * against the pwd extra from the launching screen. On a match, newPassword, validateCode and
 * rePassword are sent as one JSON string to the presenter. The presenter reports back through the
 * progress, info and error callbacks here. On success the earlier password screens are popped, a
 * local flag is set and this screen closes.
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
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.TradePwdCompleteContract;
import com.evterix.epark.mvp.presenters.TradePwdCompletePresenter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置交易密码界面
 */
public class SetTradePwdCompleteActivity extends BaseActivity implements TradePwdCompleteContract.TradePwdCompleteView {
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
	TradePwdCompletePresenter presenter;
	private String pwd;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inverst_trade_pwd_layout);
		ButterKnife.bind(this);
		presenter = new TradePwdCompletePresenter(this);
		Intent intent = getIntent();
		// pwd is the value the new entry must match, and code is sent as validateCode.
		pwd = intent.getStringExtra("pwd");
		code = intent.getStringExtra("code");
		initView();
	}

	private void initView() {
		setTradeMsg.setText("请再次输入以确认");
		next.setText("完成");
	}

	@OnClick({R.id.back, R.id.next})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.next:
				String passwordString = customPass.getPasswordString();
				if (!StringUtil.isNullOrEmpty(passwordString)) {
					// Checks run in this order: empty, then length, then equality, each with its
					// own toast. For example, "12345" fails the length check, and "123457" against
					// a pwd of "123456" fails the equality check.
					if (passwordString.length() == 6) {
						if (pwd.equals(passwordString)) {
							Map<String, String> map = new HashMap<>();
							map.put("newPassword", pwd);
							map.put("validateCode", code);
							map.put("rePassword", passwordString);
							// rePassword carries the same text as newPassword here, because
							// equality was just checked.
							presenter.setPayPassword(new Gson().toJson(map));
						} else
							ToastUtils.showToast(context, "两次密码不一致");
					} else
						ToastUtils.showToast(context, "请输入正确密码");
				} else
					ToastUtils.showToast(context, "请输入密码");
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
		// Closes the earlier screens of this flow so back does not return to them, then stores
		// true under PASSWORDTRADE in shared preferences before finishing.
		ActivityStackMgr.getInstance().popActivity(InverstTradePwdActivity.class);
		ActivityStackMgr.getInstance().popActivity(SettingTradePwdVerifyActivity.class);
		ActivityStackMgr.getInstance().popActivity(InverstForgetTradeActivity.class);
		SharePrefUtil.saveBoolean(context, Constans.PASSWORDTRADE,true);
		finish();
	}

	@Override
	public void showErrorMsg(String msg) {
		// On failure the screen stays open and the entry can be retried.
		ToastUtils.showToast(context, msg);
	}
}
