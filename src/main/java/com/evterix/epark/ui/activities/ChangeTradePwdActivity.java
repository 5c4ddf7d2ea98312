/*
 * Changes the trade password in two dialog steps, on top of an activity that sets no layout of its
 * own. onCreate reads the current password from the intent and opens the first dialog. That
 * dialog's listener stores newPwd and opens the repeat dialog. The repeat dialog's listener either
 * sends the old, new and repeated passwords as one JSON body through the presenter, or toasts and
 * starts over when they differ. The presenter answers through showInfo, which also pops
 * InverstForgetTradeActivity, or through showErrorMsg, which only finishes.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;

import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.mvp.contracts.TradePwdCompleteContract;
import com.evterix.epark.mvp.presenters.TradePwdCompletePresenter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.SetTradePwdDialog;
import com.evterix.epark.widget.dialogs.SetTradePwdRepeatDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改交易密码: opened with the checked current password ("oldPwd"). The new password is typed in
 * SetTradePwdDialog, then again in SetTradePwdRepeatDialog, and set with the old one.
 */
public class ChangeTradePwdActivity extends BaseActivity implements TradePwdCompleteContract.TradePwdCompleteView {
	private TradePwdCompletePresenter presenter;
	private String oldPwd;
	private String newPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new TradePwdCompletePresenter(this);
		oldPwd = getIntent().getStringExtra("oldPwd");
		inputNewPwd();
	}

	private void inputNewPwd() {
		SetTradePwdDialog dialog = new SetTradePwdDialog(context);
		dialog.setListener(password -> {
			dialog.dismiss();
			newPwd = password;
			SetTradePwdRepeatDialog repeatDialog = new SetTradePwdRepeatDialog(context, "请再次输入以确认");
			repeatDialog.setListener(rePassword -> {
				repeatDialog.dismiss();
				// newPwd was stored by the outer listener before this dialog opened, so the
				// comparison sees the first entry.
				if (newPwd.equals(rePassword)) {
					Map<String, String> map = new HashMap<>();
					map.put("oldPassword", oldPwd);
					map.put("newPassword", newPwd);
					map.put("rePassword", rePassword);
					presenter.setPayPassword(new Gson().toJson(map));
				} else {
					ToastUtils.showToast(context, "两次密码不一致");
					// A mismatch restarts from a fresh first dialog, not the repeat dialog, so
					// both entries must be typed again.
					inputNewPwd();
				}
			});
			repeatDialog.show();
		});
		dialog.show();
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
		// On success InverstForgetTradeActivity is removed by class through the stack manager as
		// well, so the user does not land back on it.
		ActivityStackMgr.getInstance().popActivity(InverstForgetTradeActivity.class);
		finish();
	}

	@Override
	public void showErrorMsg(String msg) {
		ToastUtils.showToast(context, msg);
		finish();
	}
}
