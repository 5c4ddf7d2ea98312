/*
 * Takes the first entry of a new six-digit trade password. Next checks the typed string, and when
 * it is exactly six characters, passes it as "pwd" to SetTradePwdCompleteActivity along with the
 * "code" extra this screen received. This screen is not finished, so it stays behind the next one.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;

/**
 * 设置交易密码: the first entry of the new six-digit password. SetTradePwdCompleteActivity asks for it
 * again and sets it with the SMS code this screen was opened with ("code").
 */
public class InverstTradePwdActivity extends BaseActivity implements View.OnClickListener {
	private CustomPasswordInputView customPass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inverst_trade_pwd_layout);
		customPass = findViewById(R.id.custom_pass);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.next:
				String pwd = customPass.getPasswordString();
				// Empty input gets its own message before the length check, so a zero-length
				// string never reaches the second branch.
				if (StringUtil.isNullOrEmpty(pwd)) {
					ToastUtils.showToast(context, "请输入密码");
				} else if (pwd.length() != 6) {
					ToastUtils.showToast(context, "请输入正确密码");
				} else {
					Intent intent = new Intent(context, SetTradePwdCompleteActivity.class);
					intent.putExtra("pwd", pwd);
					// The code is forwarded unchanged and is null if this screen was opened
					// without it.
					intent.putExtra("code", getIntent().getStringExtra("code"));
					startActivity(intent);
				}
				break;
		}
	}
}
