/*
 * Shows the stored mobile number and handles four taps. Back closes the screen, the phone and
 * password rows start their change screens, and the cancel row opens a web page for account
 * cancellation.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.https.Constans;
import com.evterix.epark.utils.SharePrefUtil;

/**
 * Account safety: the signed-in mobile, and the ways to change it, change the password or cancel
 * the account.
 */
public class AccountSafeActity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_safe_activity);
        TextView phoneTv = findViewById(R.id.account_phone_tv);
        // Reads the number saved under Constans.PHONENUM; when nothing is stored, the default ""
        // leaves the row blank.
        phoneTv.setText(SharePrefUtil.getString(context, Constans.PHONENUM, ""));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.account_phone_rl).setOnClickListener(this);
        findViewById(R.id.account_pwd_rl).setOnClickListener(this);
        findViewById(R.id.account_cancel_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in onCreate send clicks here, and each has its own id;
        // any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.account_phone_rl:
                startActivity(new Intent(context, ChangePhoneActivity.class));
                break;
            case R.id.account_pwd_rl:
                startActivity(new Intent(context, ChangeByPwdActivity.class));
                break;
            case R.id.account_cancel_rl:
                Intent intent = new Intent(context, WebCancelActivity.class);
                // The page address is Constans.APIWEB with "userCancel" appended, passed as the
                // "url" extra.
                intent.putExtra("url", Constans.APIWEB + "userCancel");
                startActivity(intent);
                break;
        }
    }
}
