/*
 * Pays a merchant from the user's balance in two server steps driven by the presenter. On start
 * the merchant id from the intent is used to fetch the merchant's name. pay checks the amount and
 * the 6-character password, then asks for a merchant order. The presenter answers with
 * showMerchantOder, which pays that order with the password. showInfo ends the screen on success,
 * and showBalance shows a dialog with the balance.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ScanPayDto;
import com.evterix.epark.mvp.contracts.ScanPayContract;
import com.evterix.epark.mvp.presenters.ScanPayPresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.ScanPayDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码付款: pays the merchant of a scanned code (intent extra "merchantId") from the personal
 * balance: the amount makes a merchant order, which is then paid with the payment password.
 */
public class ScanPayAcitivty extends BaseActivity implements ScanPayContract.ScanPayView {
    /**
     * Built with this activity as its view, so every presenter callback lands in the methods
     * below.
     */
    private ScanPayPresenter presenter;
    private String merchantId;
    private TextView merchantNameTv;
    private EditText amountEdit;
    private EditText memoEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_pay_activity_layout);
        merchantId = getIntent().getStringExtra("merchantId");
        merchantNameTv = findViewById(R.id.merchant_name_tv);
        amountEdit = findViewById(R.id.amount_edit);
        memoEdit = findViewById(R.id.memo_edit);
        passwordEdit = findViewById(R.id.password_edit);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.pay_tv).setOnClickListener(v -> pay());
        presenter = new ScanPayPresenter(this);
        presenter.merchant(merchantId);
    }

    private void pay() {
        String amount = amountEdit.getText().toString().trim();
        double value;
        try {
            // Empty or unparseable text becomes 0 and is caught by the check below. "abc" gives 0
            // and a toast, while "12.5" passes.
            value = StringUtil.isNullOrEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtils.showToast(context, "请输入付款金额");
            return;
        }
        // Only the number of characters is checked here: "123456" passes and "12345" shows a
        // toast.
        if (passwordEdit.getText().length() != 6) {
            ToastUtils.showToast(context, "请输入6位支付密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // The trimmed text as typed is sent, not the parsed double, so "012.50" goes out as
        // "012.50".
        map.put("amount", amount);
        map.put("memo", memoEdit.getText().toString());
        presenter.merchantOder(new Gson().toJson(map));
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
    public void showInfo(String balance) {
        // Reached after the balance payment succeeds; the screen closes once the toast is shown.
        ToastUtils.showToast(context, "付款成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /** The presenter hands on the merchant's id and name. */
    @Override
    public void showMerchantInfo(String id, String merchantName) {
        merchantNameTv.setText(merchantName);
    }

    @Override
    public void showMerchantOder(ScanPayDto scanPayDto) {
        // Second step: the order id from the server is paired with the password read from the
        // field at this moment, so an edit made between the two steps is what gets sent.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", scanPayDto.getOrderId());
        map.put("payPassword", passwordEdit.getText().toString());
        presenter.payWithBalance(new Gson().toJson(map));
    }

    @Override
    public void showBalance(String balance) {
        // The dialog is titled as an insufficient-balance notice and carries the balance string
        // from the presenter; cancelling only dismisses it.
        ScanPayDialog dialog = new ScanPayDialog(context, "余额不足", balance);
        dialog.setListener(new ScanPayDialog.OnBanClickLisenter() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {

            }
        });
        dialog.show();
    }
}
