/*
 * Lets the user pick or type a recharge amount, choose one of two payment routes and start a
 * payment, then shows the payment result as a success screen or a toast. The preset buttons fill
 * the amount box, the two route rows switch payType between 11 and 12, and the confirm button
 * opens a dialog. Confirming the dialog checks the amount, turns it and payType into JSON and
 * passes both to RechargePresenter. The presenter answers through the RechargeView methods, which
 * hand order data to AliPayUtil or WxPayUtil. Results come back through the listener registered
 * with PayCallBaceIntance, which reads the money field saved when confirm was clicked.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.WXDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.RechargeContract;
import com.evterix.epark.mvp.presenters.RechargePresenter;
import com.evterix.epark.payutil.AliPayUtil;
import com.evterix.epark.payutil.PayCallBaceIntance;
import com.evterix.epark.payutil.PayCallBackListener;
import com.evterix.epark.payutil.WxPayUtil;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.InfoConfirmDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements RechargeView so the presenter created in onCreate can show progress, errors and
 * payment-order data here. The BindView fields stay null until ButterKnife.bind runs.
 */
public class ReChargeActivity extends BaseActivity implements RechargeContract.RechargeView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recharge_50)
    TextView recharge50;
    @BindView(R.id.recharge_100)
    TextView recharge100;
    @BindView(R.id.recharge_200)
    TextView recharge200;
    @BindView(R.id.recharge_300)
    TextView recharge300;
    @BindView(R.id.recharge_500)
    TextView recharge500;
    @BindView(R.id.recharge_1000)
    TextView recharge1000;
    @BindView(R.id.recharge_edit)
    EditText rechargeEdit;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.recharge_wx_status_img)
    ImageView rechargeWxStatusImg;
    @BindView(R.id.recharge_wx_rl)
    RelativeLayout rechargeWxRl;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.recharge_zfb_status_img)
    ImageView rechargeZfbStatusImg;
    @BindView(R.id.recharge_zfb_rl)
    RelativeLayout rechargeZfbRl;
    @BindView(R.id.recharge_confirm)
    TextView rechargeConfirm;
    private RechargePresenter rechargePresenter;

    // 11 = 微信, 12 = 支付宝
    private int payType = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity_layout);
        // Must run before initView, which uses the bound views; in the other order those fields
        // would still be null.
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its progress, error and payment
        // callbacks arrive in the methods below.
        rechargePresenter = new RechargePresenter(this);
        initView();
    }

    private void initView() {
        // Keeps the selected image in line with the default payType of 11.
        rechargeWxStatusImg.setSelected(true);
        // The result listener is registered at creation, before the confirm button can start any
        // payment.
        initListener();

        rechargeEdit.setFocusable(true);
        rechargeEdit.setFocusableInTouchMode(true);
        rechargeEdit.requestFocus();
    }

    /**
     * 获取焦点并弹出软键盘
     * @param view
     */
    private void showKbTwo(View view){
        // If the input service is missing, nothing happens. Focus is requested before
        // showSoftInput so the keyboard is shown for this view.
        InputMethodManager inputManager = (InputMethodManager)view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            view.requestFocus();
            inputManager.showSoftInput(view,0);
        }
    }

    /**
     * ButterKnife sends clicks from all ten bound clickable views here, and the view id picks the
     * branch.
     */
    @OnClick({R.id.back, R.id.recharge_50, R.id.recharge_100, R.id.recharge_200, R.id.recharge_300, R.id.recharge_500, R.id.recharge_1000, R.id.recharge_wx_rl, R.id.recharge_zfb_rl, R.id.recharge_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge_100:
                // Each preset branch clears all six presets, highlights its own button, writes its
                // amount and puts the cursor after the last digit. For example, "100" has length
                // 3, so it uses setSelection(3); the 50 and 1000 branches use 2 and 4.
                initText();
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                recharge100.setSelected(true);
                recharge100.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("100");
                rechargeEdit.setSelection(3);
                break;
            case R.id.recharge_200:
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                initText();
                recharge200.setSelected(true);
                recharge200.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("200");
                rechargeEdit.setSelection(3);
                break;
            case R.id.recharge_300:
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                initText();
                recharge300.setSelected(true);
                recharge300.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("300");
                rechargeEdit.setSelection(3);
                break;
            case R.id.recharge_50:
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                initText();
                recharge50.setSelected(true);
                recharge50.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("50");
                rechargeEdit.setSelection(2);
                break;
            case R.id.recharge_500:
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                initText();
                recharge500.setSelected(true);
                recharge500.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("500");
                rechargeEdit.setSelection(3);
                break;
            case R.id.recharge_1000:
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_RECHARGEPAGE_CLICK);
                initText();
                recharge1000.setSelected(true);
                recharge1000.setTextColor(CommonUtil.getColor(R.color.bg_white));
                rechargeEdit.setText("1000");
                rechargeEdit.setSelection(4);
                break;
            case R.id.recharge_wx_rl:
                // Clicking the route that is already selected does nothing. Otherwise both status
                // images are flipped so exactly one stays selected.
                if(payType != 11){
                    rechargeWxStatusImg.setSelected(true);
                    rechargeZfbStatusImg.setSelected(false);
                    payType = 11;
                }
                break;
            case R.id.recharge_zfb_rl:
                if(payType != 12){
                    rechargeWxStatusImg.setSelected(false);
                    rechargeZfbStatusImg.setSelected(true);
                    payType = 12;
                }
                break;
            case R.id.recharge_confirm:
                // Saved in the money field because the payment listener reads it later for the
                // success screen; the dialog shows the same text that will be checked.
                money = rechargeEdit.getText().toString().trim();
                String payWay = "微信";
                if(payType != 11){
                    payWay = "支付宝";
                }
                String content = "金额：{{" + money +"}}元\n支付方式：{{" + payWay +"}}";
                new InfoConfirmDialog(context).setTitleText("充值确认")
                        .setMessage(content)
                        .setOnConfirm(() -> {
                            // Checking happens only when the dialog is confirmed, so an empty or
                            // bad amount still appears in the dialog first.
                            if (StringUtil.isNullOrEmpty(money)) {
                                ToastUtils.showToast(context, "请输入金额");
                                return;
                            }
                            int amount;
                            // Input that cannot be parsed, e.g. "12.5" or "abc", gets the range
                            // message. A parsed value must be in 1..1000, so "0" and "1001" are
                            // rejected and "1000" passes.
                            try {
                                amount = Integer.parseInt(money);
                            } catch (NumberFormatException e) {
                                ToastUtils.showToast(context, "充值金额不能小于0，不能大于1000");
                                return;
                            }
                            if (amount <= 0 || amount > 1000) {
                                ToastUtils.showToast(context, "充值金额不能小于0，不能大于1000");
                                return;
                            }
                            // amount goes in as the original string and payType as an Integer, so
                            // Gson writes a string amount and a numeric payType, e.g. "100" and
                            // 11.
                            Map map = new HashMap();
                            map.put("amount", money);
                            map.put("payType", payType);
                            Gson gson = new Gson();
                            String json = gson.toJson(map);
                            rechargePresenter.recharge(json, payType);
                        })
                        .setOnCancel(() ->{
                        })
                        .show();
                break;
        }
    }

    /**
     * Resets all six presets to unselected with gray text, so after the calling branch highlights
     * one, only that one stays highlighted.
     */
    private void initText() {
        recharge50.setSelected(false);
        recharge100.setSelected(false);
        recharge200.setSelected(false);
        recharge300.setSelected(false);
        recharge500.setSelected(false);
        recharge1000.setSelected(false);

        recharge50.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
        recharge100.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
        recharge200.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
        recharge300.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
        recharge500.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
        recharge1000.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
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
        // The info string from the presenter is passed as it is to AliPayUtil's pay.
        AliPayUtil.getIntance(context).pay(info);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showWX(WXDto wxDto) {
        // A null WXDto is ignored with no message. Its seven values are passed to startWXPay by
        // position, so their order must match its parameters.
        if(null != wxDto){
            WxPayUtil.getIntance(context).startWXPay(wxDto.getAppId(), wxDto.getPartnerId(), wxDto.getPrepayId(),
                    wxDto.getNonceStr(), wxDto.getTimeStamp(), wxDto.getSign(), wxDto.getPackageValue());
        }
    }

    /**
     * Amount text saved by the last confirm click. It is null until then and is read by the
     * payment listener when building the success intent.
     */
    String money;

    private void initListener() {
        // The anonymous listener holds this activity and reads its money field at the time a
        // result arrives.
        PayCallBaceIntance.setPayCallBackListener(new PayCallBackListener() {
            @Override
            public void onPayCallBack(int payResult) {
                // Code 1 opens the success screen at once with the zfb label. Code 2 opens it
                // after 1000 ms with the wx label. Codes 3 and 4 show a cancel toast, 5 and 8 a
                // failure toast, and 6 the client-missing toast. Any other code, such as 7, does
                // nothing.
                switch (payResult){
                    case 1://支付成功，跳转到支付成功界面
                        Intent intent = new Intent(ReChargeActivity.this.context, RechargeSuccessActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("payType", "支付宝");
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the success screen
                        // does not return here.
                        finish();
                        break;
                    case 2:
                        //支付成功
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("mkz","1");
                                Intent intent = new Intent(ReChargeActivity.this, RechargeSuccessActivity.class);
                                Log.i("mkz","2");
                                intent.putExtra("money", money);
                                Log.i("mkz","3");
                                intent.putExtra("payType", "微信");
                                Log.i("mkz","4");
                                startActivity(intent);
                                Log.i("mkz","5");
                                finish();
                            }
                        }, 1000);
                        break;
                    case 3:
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    case 4:
                        ToastUtils.showToast(context, "支付取消");
                        break;
                    case 5:
                        ToastUtils.showToast(context, "支付失败");
                        break;
                    case 6:
                        //微信没有安装客户端
                        ToastUtils.showToast(context, "微信没有安装客户端");
                        break;
                    case 8:
                        ToastUtils.showToast(context, "支付失败");
                        break;
                }
            }
        });
    }
}
