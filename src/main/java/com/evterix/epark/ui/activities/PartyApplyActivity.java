/*
 * Shows a sign-up form for one event, prefilled from the intent and from saved preferences, and
 * submits it through PartyApplyPresenter as a JSON string. initView reads id, money and title from
 * the intent and fills the header. It also locks the name and phone fields when stored values
 * exist. Submitting checks the four fields in order, then sends them with the event id and cost.
 * The presenter answers through showApply, which opens either a success screen or a payment screen
 * carrying the returned order id.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyApplyContract;
import com.evterix.epark.mvp.presenters.PartyApplyPresenter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PartyApplyActivity extends BaseActivity implements PartyApplyContract.PartyApplyView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.apply_title)
    TextView applyTitle;
    @BindView(R.id.apply_money_tv)
    TextView applyMoneyTv;
    @BindView(R.id.apply_name_edit)
    EditText applyNameEdit;
    @BindView(R.id.apply_phone_edit)
    EditText applyPhoneEdit;
    @BindView(R.id.apply_company_edit)
    EditText applyCompanyEdit;
    @BindView(R.id.apply_position_edit)
    EditText applyPositionEdit;
    @BindView(R.id.apply_pay_tv)
    TextView applyPayTv;
    private PartyApplyPresenter applyPresenter;

    /**
     * Set once in initView from the intent. These values are reused in the request body and in the
     * extras passed to the next screen.
     */
    private String id;
    private String cost;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_apply_activity);
        ButterKnife.bind(this);
        applyPresenter = new PartyApplyPresenter(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        cost = intent.getStringExtra("money");
        title = intent.getStringExtra("title");
        applyTitle.setText(title);
        applyMoneyTv.setText("¥" + cost);
        applyPayTv.setText("报名");
        // The phone field is filled even when no number is stored, but it is locked only when a
        // number exists, so the user can type one otherwise.
        String phone = SharePrefUtil.getString(context, Constans.PHONENUM, "");
        applyPhoneEdit.setText(phone);
        if (!StringUtil.isNullOrEmpty(phone)) {
            applyPhoneEdit.setEnabled(false);
            applyPhoneEdit.setFocusable(false);
        }
        // Unlike the phone, the name field is left untouched when no nickname is stored.
        String nickname = SharePrefUtil.getString(context, Constans.PERSONNAME, "");
        if (!StringUtil.isNullOrEmpty(nickname)) {
            applyNameEdit.setText(nickname);
            applyNameEdit.setEnabled(false);
            applyNameEdit.setFocusable(false);
        }
        String company = SharePrefUtil.getString(context, Constans.COMPANYNAME, "");
        // The company is prefilled but stays editable.
        if (!StringUtil.isNullOrEmpty(company)) {
            applyCompanyEdit.setText(company);
        }
    }

    @OnClick({R.id.back, R.id.apply_pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_pay_tv:
                String name = applyNameEdit.getText().toString().trim();
                String phone = applyPhoneEdit.getText().toString().trim();
                String company = applyCompanyEdit.getText().toString().trim();
                String position = applyPositionEdit.getText().toString().trim();
                // Fields are checked in the order name, phone, company, position. Only the first
                // empty one produces a toast, and nothing is sent.
                if (StringUtil.isNullOrEmpty(name)) {
                    ToastUtils.showToast(context, "请输入姓名");
                } else if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtils.showToast(context, "请输入手机号");
                } else if (StringUtil.isNullOrEmpty(company)) {
                    ToastUtils.showToast(context, "请输入公司");
                } else if (StringUtil.isNullOrEmpty(position)) {
                    ToastUtils.showToast(context, "请输入职务");
                } else {

                    // Collected into a map and serialized with Gson, so apply receives a single
                    // JSON object string. cost is the raw string taken from the intent.
                    Map<String, String> map = new HashMap<>();
                    map.put("activityId", id);
                    map.put("cost", cost);
                    map.put("nickName", name);
                    map.put("company", company);
                    map.put("mobile", phone);
                    map.put("position", position);
                    map.put("source", "2");
                    Gson gson = new Gson();
                    applyPresenter.apply(gson.toJson(map));
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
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
    public void showApply(String s) {
        // An empty or "-1" result means no payment step. The detail screen is removed from the
        // activity stack, the success screen is opened with the event id, and this form is closed.
        if (StringUtil.isNullOrEmpty(s) || "-1".equals(s)) {
            ActivityStackMgr.getInstance().popActivity(PartyDetailActivity.class);
            Intent intent = new Intent(context, PartyPaySuccessActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            finish();
        } else {
            // Any other result is passed on as the order id for payment. This form is not
            // finished, so going back from payment returns to it.
            Intent intent = new Intent(context, PartyApplyPayActivity.class);
            intent.putExtra("orderId", s);
            intent.putExtra("id", id);
            intent.putExtra("cost", cost);
            startActivity(intent);
        }
    }
}
