package com.evterix.epark.ui.activities.face;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.framwork.ActivityStackMgr;

/**
 * Result screen when face verification fails: the error code from the "err_code" extra, a retry
 * that returns to the step before, and a close that leaves the face flow.
 */
public class VerifyFailureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_failure);
        int errCode = getIntent().getIntExtra("err_code", -1);
        TextView tvError = findViewById(R.id.tv_error);
        tvError.setText("认证失败（错误码：" + errCode + "）");
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_return_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStackMgr.getInstance().popActivity(SettingFaceActivity.class);
                ActivityStackMgr.getInstance().popActivity(InputActivity.class);
                ActivityStackMgr.getInstance().popActivity(HomeFaceActivity.class);
                finish();
            }
        });
    }
}
