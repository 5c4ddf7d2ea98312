/*
 * Shows the user's account balance and links to account-related screens. A presenter created in
 * onCreate fetches user account info on every onResume and reports back through the view
 * callbacks; showUserDto fills the balance text and stores the community id. Clicks open the
 * record list, recharge, bill and transfer screens, the recharge and bill clicks also logging an
 * analytics event first. Progress, info and error callbacks show a loading dialog or a toast.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestListDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvestContract;
import com.evterix.epark.mvp.presenters.InvestPresenter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class InverstActivity extends BaseActivity implements InvestContract.InvestView {
  /**
   * Created with this activity as its view, and must exist before onResume uses it.
   */
  InvestPresenter investPresenter;
  @BindView(R.id.my_invest_balance_tv)
  TextView myInvestBalanceTv;

  /**
   * Stays null until showUserDto receives a non-null user, so a transfer started earlier carries a
   * null spaceId.
   */
  private String comunity_Id;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_invest_activity_layout);
    ButterKnife.bind(this);
    investPresenter = new InvestPresenter(this);
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on each resume, so the balance is fetched again after returning from recharge or
    // transfer screens.
    investPresenter.getUserAccountInfo();
  }

  @OnClick({R.id.back, R.id.accountRecoard_list_rl, R.id.my_invest_recharge_tv, R.id.money_detials_rl, R.id.recoard_btn_tv})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.accountRecoard_list_rl:
        startActivity(new Intent(context, AccountRecoardListActivity.class));
        break;
      case R.id.my_invest_recharge_tv:
        // Logs the analytics event before opening the next screen.
        MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGE_CLICK);
        startActivity(new Intent(context, ReChargeActivity.class));
        break;
      case R.id.money_detials_rl:
        MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_BILL_CLICK);
        startActivity(new Intent(context, MyBillGroupActivity.class));
        break;
      case R.id.recoard_btn_tv:
        Intent transferIntent = new Intent(context, AccountRecoardMoneyAcitivity.class);
        // Passes the balance as the displayed CharSequence, not a parsed number, so the receiver
        // gets exactly what the text view shows at tap time.
        transferIntent.putExtra("amount", myInvestBalanceTv.getText());
        transferIntent.putExtra("spaceId", comunity_Id);
        startActivity(transferIntent);
        break;
    }
  }

  @Override
  public void showProgress() {
    LoadingDialog.show(context);
  }

  @Override
  public void hideProgress() {
    LoadingDialog.dissmiss();
  }

  @Override
  public void showInfo(String msg) {
    ToastUtils.showToast(context, msg);
  }

  @Override
  public void showErrorMsg(String msg) {
    ToastUtils.showToast(context, msg);

  }

  @Override
  public void showInvest(String accountId, String balance, String username, List<InvestListDto> investList) {

  }

  @Override
  public void showUserDto(UserDto userDto) {
    // A null user leaves the previous balance and community id untouched.
    if (userDto != null) {
      myInvestBalanceTv.setText(userDto.getBalance());
      // Converted to text because the transfer intent sends it as a string extra.
      comunity_Id = String.valueOf(userDto.getCommunityId());
    }
  }

  private void initView() {
  }
}
