/*
 * Shows the installed app version after the label "版本号：v" and closes when back is tapped.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.application.EPApplication;
import com.evterix.epark.base.BaseActivity;

/**
 * About the app: its name and the version installed.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        TextView versionTv = findViewById(R.id.about_version_tv);
        // The text is the label followed by whatever EPApplication.appVersion() returns, with no
        // formatting added here.
        versionTv.setText("版本号：v" + EPApplication.appVersion());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
