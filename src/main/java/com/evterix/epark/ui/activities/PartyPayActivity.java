/*
 * Shows the party payment screen. onCreate sets the layout, then binds the annotated fields so
 * each holds its view from that layout. Only the back view reacts to clicks, and it closes the
 * screen.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * 聚会支付
 */
public class PartyPayActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.party_pay_img)
    ImageView partyPayImg;
    @BindView(R.id.party_pay_title_tv)
    TextView partyPayTitleTv;
    @BindView(R.id.party_pay_time_tv)
    TextView partyPayTimeTv;
    @BindView(R.id.party_pay_location_tv)
    TextView partyPayLocationTv;
    @BindView(R.id.party_pay_hot_tv1)
    TextView partyPayHotTv1;
    @BindView(R.id.party_pay_hot_tv2)
    TextView partyPayHotTv2;
    @BindView(R.id.party_pay_hot_tv3)
    TextView partyPayHotTv3;
    @BindView(R.id.party_pay_money)
    TextView partyPayMoney;
    @BindView(R.id.party_pay_can_money)
    TextView partyPayCanMoney;
    @BindView(R.id.party_pay_company_rl)
    RelativeLayout partyPayCompanyRl;
    @BindView(R.id.party_pay_wx_rl)
    RelativeLayout partyPayWxRl;
    @BindView(R.id.party_pay_zhifubao_rl)
    RelativeLayout partyPayZhifubaoRl;
    @BindView(R.id.party_pay_bank_card_rl)
    RelativeLayout partyPayBankCardRl;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the ids up in the
     * window's decor view and throws if any annotated id is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_pay_activity_layout);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
