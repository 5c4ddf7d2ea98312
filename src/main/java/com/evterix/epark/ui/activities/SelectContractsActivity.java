/*
 * Contact selection screen that only sets its layout; it binds no views and handles no clicks.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * 选择联系人
 */
public class SelectContractsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_contract_activity_layout);
	}
}
