/*
 * Search results screen that only sets its layout and binds annotated views; it declares no bound
 * fields or click handlers of its own.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_result_layout);
		ButterKnife.bind(this);
	}
}
