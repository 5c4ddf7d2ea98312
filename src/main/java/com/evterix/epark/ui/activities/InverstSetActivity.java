/*
 * Settings screen whose back view closes it and whose two rows open the trade-password change
 * screen and the forgot-trade-password screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

public class InverstSetActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.inverst_set_layout);
    ButterKnife.bind(this);
  }

  /**
   * Dispatches on the clicked view's id; the activity binds no fields, only this handler.
   */
  @OnClick({R.id.back, R.id.invest_change_pwd_rl, R.id.invest_forget_pwd_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.invest_change_pwd_rl:
        startActivity(new Intent(context,InverstTradePwdActivity.class));
        break;
      case R.id.invest_forget_pwd_rl:
        startActivity(new Intent(context,InverstForgetTradeActivity.class));
        break;
    }
  }
}
