/*
 * Stand-in for com.skateboard.zxinglib.CaptureActivity of a QR scanner library that no registry
 * serves, and which needs a camera: the text that the code holds is typed in, and "确定" returns it
 * to the caller under KEY_DATA with RESULT_OK (back returns nothing).
 */
package com.skateboard.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("二维码内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_DATA, code.getText().toString()));
            finish();
        });
        root.addView(code);
        root.addView(confirm);
        setContentView(root);
    }
}
