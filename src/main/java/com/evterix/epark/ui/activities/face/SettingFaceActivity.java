/*
 * Shows four switches for face verification options and saves each toggle straight to shared
 * preferences under the key constants declared here. Each switch starts from its stored value. The
 * fallbacks are the console config's getUseOcr for OCR, true for mainland and timeout, and false
 * for recording. HomeFaceActivity reads the timeout and record keys with the same defaults when it
 * builds the liveness config, so a change here applies to the next verification run.
 */
package com.evterix.epark.ui.activities.face;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.activities.face.manager.ConsoleConfigManager;
import com.evterix.epark.ui.activities.face.model.ConsoleConfig;
import com.evterix.epark.ui.activities.face.utils.SharedPreferencesUtil;

public class SettingFaceActivity extends BaseActivity {


    /**
     * Preference keys shared with other screens; changing a string loses previously saved values
     * for that option.
     */
    public static final String OCR_ENABLE = "ocr_enable";

    public static final String MAINLAND_ENABLE = "mainland_enable";

    public static final String TIMEOUT_ENABLE = "timeout_enable";

    public static final String RECORD_ENABLE = "record_enable";
    public ConsoleConfig consoleConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_setting_layout);
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        initListener();
    }

    private void initListener() {
        Switch ocrSwitch = findViewById(R.id.switch_ocr);
        Switch mainlandSwitch = findViewById(R.id.switch_mainland);
        Switch timeoutSwitch = findViewById(R.id.switch_timeout);
        Switch recordSwitch = findViewById(R.id.switch_record);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The casts rely on each key always holding a Boolean, which the listeners below save.
        // These setChecked calls run before the listeners are attached, so they do not write back
        // to preferences.
        ocrSwitch.setChecked((Boolean)SharedPreferencesUtil.getData(this, OCR_ENABLE, consoleConfig.getUseOcr()));
        mainlandSwitch.setChecked((Boolean)SharedPreferencesUtil.getData(this, MAINLAND_ENABLE, true));
        timeoutSwitch.setChecked((Boolean)SharedPreferencesUtil.getData(this, TIMEOUT_ENABLE, true));
        recordSwitch.setChecked((Boolean)SharedPreferencesUtil.getData(this, RECORD_ENABLE, false));

        ocrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is written immediately and there is no save step, so leaving the
                // screen keeps whatever was last toggled.
                SharedPreferencesUtil.saveData(SettingFaceActivity.this, OCR_ENABLE, isChecked);
            }
        });

        mainlandSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.saveData(SettingFaceActivity.this, MAINLAND_ENABLE, isChecked);
            }
        });

        timeoutSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.saveData(SettingFaceActivity.this, TIMEOUT_ENABLE, isChecked);
            }
        });

        recordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.saveData(SettingFaceActivity.this, RECORD_ENABLE, isChecked);
            }
        });
    }
}
