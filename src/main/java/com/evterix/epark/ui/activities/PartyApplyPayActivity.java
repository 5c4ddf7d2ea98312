/*
 * Pays for an event sign-up order, given orderId, cost and the event id as intent extras. The user
 * picks balance, WeChat or Alipay; payType holds 0, 1 or 2, and the matching image is the one
 * selected. At startup the presenter loads the account balance, and if cost is above it, WeChat is
 * forced and the balance row stops taking clicks. Balance payment opens a bottom keyboard dialog
 * whose full password is sent with the order id as JSON to the presenter. The other two methods
 * fetch pay parameters, then hand off to the WeChat or Alipay helpers, whose result comes back
 * through the listener set in initListener. Success opens the success screen after removing the
 * apply and detail screens, while backing out asks first and passes the unpaid order back to the
 * detail screen.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserAccountInfoDto;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyPayContract;
import com.evterix.epark.mvp.presenters.PartyApplyPayPresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PayCallBackListener;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CustomerKeyboard;
import com.evterix.epark.widget.PasswordEditText;
import com.evterix.epark.widget.dialogs.CommonDialog;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：活动报名支付页面
 */
public class PartyApplyPayActivity extends BaseActivity implements PartyApplyPayContract.PartyApplyPayView, CustomerKeyboard.CustomerKeyboardClickListener, PasswordEditText.PasswordFullListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.pay_person_img)
    ImageView payPersonImg;
    @BindView(R.id.pay_wx_img)
    ImageView payWxImg;
    @BindView(R.id.pay_zfb_img)
    ImageView payZfbImg;
    @BindView(R.id.pay_person_rl)
    RelativeLayout payPersonRl;
    @BindView(R.id.pay_wx_rl)
    RelativeLayout payWxRl;
    @BindView(R.id.pay_zfb_rl)
    RelativeLayout payZfbRl;
    @BindView(R.id.pay_person_balance_tv)
    TextView payPersonBalanceTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.pay_type_name_tv)
    TextView payTypeNameTv;
    private PartyApplyPayPresenter partyApplyPayPresenter;
    //支付类型
    private int payType = 0;
    //订单号
    private String orderId;
    /**
     * Builder for the password keyboard dialog, kept as a field so its delete button and
     * passwordFull can dismiss it later.
     */
    CommonDialog.Builder builder;
    //键盘
    CustomerKeyboard mCustomerKeyboard;
    //输入框
    PasswordEditText mPasswordEditText;
    /**
     * Amount text from the intent. It is shown in two views and parsed as a double to compare with
     * the balance in showUserAccountInfo.
     */
    private String cost;
    /**
     * Event id, passed to the detail or success screen when leaving.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_apply_pay_activity);
        ButterKnife.bind(this);
        // Created before initView, which asks the presenter for account info at once.
        partyApplyPayPresenter = new PartyApplyPayPresenter(this);
        initView();
    }

    @OnClick({R.id.back, R.id.pay_person_rl, R.id.pay_wx_rl, R.id.pay_zfb_rl, R.id.pay_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showBackConfirmDialog();
                break;
            case R.id.pay_person_rl://个人支付
                // Acts only if this method isn't already selected. initImg clears all three images
                // first, so exactly one stays selected after each switch.
                if(!payPersonImg.isSelected()){
                    payType = 0;
                    initImg();
                    payTypeNameTv.setText("个人支付");
                    payPersonImg.setSelected(true);
                }
                break;
            case R.id.pay_wx_rl://微信支付
                if(!payWxImg.isSelected()){
                    payType = 1;
                    initImg();
                    payTypeNameTv.setText("微信支付");
                    payWxImg.setSelected(true);
                }
                break;
            case R.id.pay_zfb_rl://支付宝
                if(!payZfbImg.isSelected()){
                    payType = 2;
                    initImg();
                    payTypeNameTv.setText("支付宝支付");
                    payZfbImg.setSelected(true);
                }
                break;
            case R.id.pay_rl://确认支付
                if(payType==0){//余额支付

                    // The PASSWORDTRADE flag, default false, decides between showing the keyboard
                    // and sending the user to set a trade password. In the latter case no payment
                    // starts here.
                    if (SharePrefUtil.getBoolean(context, Constans.PASSWORDTRADE, false)) {//设置了密码
                        builder = new CommonDialog.Builder(this)
                                .fullWidth()//宽度
                                .fromBottom()//底部
                                .setView(R.layout.dialog_customer_keyboard);//自定义键盘

                        builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {//删除dialog
                            @Override
                            public void onClick(View view) {
                                builder.dismiss();
                            }
                        });

                        // The dialog must be created and shown before getView can find the
                        // keyboard and password box. This activity then listens to both, so its
                        // click, delete and passwordFull methods drive the input.
                        builder.create().show();
                        mCustomerKeyboard = (CustomerKeyboard) builder.getView(R.id.custom_key_board);//键盘
                        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
                        mPasswordEditText = (PasswordEditText) builder.getView(R.id.password_edit_text);//输入（密码框）
                        mPasswordEditText.setOnPasswordFullListener(this);

                    } else {//没设置密码
                        startActivity(new Intent(context, SettingTradePwdVerifyActivity.class));
                    }
                }else if(payType==1){//微信支付
                    // orderId is parsed to an int for the request. "11" is the channel code sent
                    // for WeChat and "12" is the one sent for Alipay.
                    partyApplyPayPresenter.getPayParam(Integer.parseInt(orderId),"11");
                }else {//支付宝
                    partyApplyPayPresenter.getPayParam(Integer.parseInt(orderId),"12");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key gets the same confirmation as the on-screen back button.
        showBackConfirmDialog();
    }

    /**
     * 返回提示
     */
    private void showBackConfirmDialog() {
        DeleteDialog dialog = new DeleteDialog(context, "是否确定返回");
        dialog.setContent("返回将中断支付");
        dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
            @Override
            public void click() {
                //判断详情页是否在栈中
                PartyDetailActivity activity = (PartyDetailActivity) ActivityStackMgr.getInstance().getActivityByName(PartyDetailActivity.class);
                if (activity != null) {
                    activity.setPendingPaymentOrder(orderId);
                    ActivityStackMgr.getInstance().popActivity(PartyApplyActivity.class);
                    finish();
                } else {
                    ActivityStackMgr.getInstance().popActivity(PartyApplyActivity.class);
                    Intent intent = new Intent(context, PartyDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("pendingOrderId", orderId);
                    startActivity(intent);
                    finish();
                }

            }
        });

        dialog.show();
    }

    private void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        cost = intent.getStringExtra("cost");
        id = intent.getStringExtra("id");
        payTv.setText(cost);
        payMoneyTv.setText(cost);
        // Balance is preselected to match the default payType of 0.
        payPersonImg.setSelected(true);
        // The callback is registered before any payment can start, so no SDK result arrives
        // without a listener here.
        initListener();
        partyApplyPayPresenter.getUserAccountInfo();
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
    public void showInfo(String info) {
        // Here showInfo serves as the success signal. It ignores the message text, pops the apply
        // and detail screens so back can't return to them, and opens the success screen.
        ActivityStackMgr.getInstance().popActivity(PartyApplyActivity.class);
        ActivityStackMgr.getInstance().popActivity(PartyDetailActivity.class);
        Intent intent = new Intent(context, PartyPaySuccessActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showUserAccountInfo(UserAccountInfoDto dto) {
        if (dto != null) {
            payPersonBalanceTv.setText(dto.getBalance());
            // Compared as doubles. For example, cost "50.00" against balance "30.5" gives 50.0 >
            // 30.5, so WeChat is forced and the balance row is locked. When the two are equal,
            // balance stays allowed.
            if(Double.parseDouble(cost)>Double.parseDouble(dto.getBalance())){//自动选择微信支付&&不能选择余额支付
                payType = 1;
                initImg();
                payTypeNameTv.setText("微信支付");
                payWxImg.setSelected(true);
                payPersonRl.setClickable(false);
            }
        }
    }

    @Override
    public void showWX(WXDto wxDto) {
        // A null result starts no payment and shows no message.
        if (wxDto != null) {
            WxPayUtil.getIntance(context)
                    .startWXPay(wxDto.getAppId(),
                            wxDto.getPartnerId(),
                            wxDto.getPrepayId(),
                            wxDto.getNonceStr(),
                            wxDto.getTimeStamp(),
                            wxDto.getSign(),
                            wxDto.getPackageValue());
        }
    }

    @Override
    public void showAli(String s) {
        AliPayUtil.getIntance(context).pay(s);
    }

    /**
     * 图片
     */
    private void initImg() {
        payPersonImg.setSelected(false);
        payWxImg.setSelected(false);
        payZfbImg.setSelected(false);
    }

    /**
     * 支付回调
     */
    private void initListener() {
        // The listener is set on a static holder that the pay helpers report to. Codes 1 and 2
        // mean success, and 2 waits 1000 ms before leaving. Codes 3 and 4 both show the cancel
        // toast, 5 and 8 show the failure toast, and 6 reports that the WeChat client is not
        // installed. Any other code is ignored.
        PayCallBaceIntance.setPayCallBackListener(new PayCallBackListener() {
            @Override
            public void onPayCallBack(int code) {
                switch (code) {
                    case 1://支付成功
                        ActivityStackMgr.getInstance().popActivity(PartyApplyActivity.class);
                        ActivityStackMgr.getInstance().popActivity(PartyDetailActivity.class);
                        Intent intent = new Intent(context, PartyPaySuccessActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        finish();
                        break;
                    case 2://支付成功，延时跳转
                        // Runs the same navigation as code 1, one second later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityStackMgr.getInstance().popActivity(PartyApplyActivity.class);
                                ActivityStackMgr.getInstance().popActivity(PartyDetailActivity.class);
                                Intent intent = new Intent(context, PartyPaySuccessActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                finish();
                            }
                        },1000L);
                        break;
                    case 3://支付取消
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    case 4://支付取消
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    case 5://支付失败
                        ToastUtils.showToast(context, "支付失败");
                        break;
                    case 6://微信没有安装客户端
                        ToastUtils.showToast(context, "微信没有安装客户端");
                        break;
                    case 8://支付失败
                        ToastUtils.showToast(context, "支付失败");
                        break;
                }
            }
        });
    }

    /**
     * 键盘
     */
    //密码键盘输入回调
    @Override
    public void click(String number) {
        // Forwards each key to the password box, which calls passwordFull once every digit is
        // entered.
        mPasswordEditText.addPassword(number);
    }

    // 密码键盘删除按钮回调
    @Override
    public void delete() {
        mPasswordEditText.deleteLastPassword();
    }

    //密码输入框完整输入监听
    @Override
    public void passwordFull(String password) {
        // The dialog closes before the request. The payload is a JSON object with orderId and
        // payPassword keys, built from a map with Gson.
        builder.dismiss();
        Map<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("payPassword",password);
        String data = new Gson().toJson(map);
        partyApplyPayPresenter.payWithBalance(data);
    }
}
