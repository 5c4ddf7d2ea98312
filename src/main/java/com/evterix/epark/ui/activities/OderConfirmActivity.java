/*
 * Sets the order confirm layout and binds it. No fields or click handlers are declared, so the
 * binding has nothing to assign.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

public class OderConfirmActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oder_confirm_layout);
        ButterKnife.bind(this);
    }
}
