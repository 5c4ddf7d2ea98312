/*
 * Shows the screen reached after a party payment. It offers three ways on: PartyDetailActivity,
 * MyPartysActivity or MainActivity, each of which also closes this screen. The id extra read at
 * startup is its only state, and it is passed on only to PartyDetailActivity.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.MainActivity;

public class PartyPaySuccessActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success_result_tv)
    TextView successResultTv;
    @BindView(R.id.success_msg_tv)
    TextView successMsgTv;
    @BindView(R.id.success_botton_tv_one)
    TextView successBottonTvOne;
    @BindView(R.id.success_botton_tv_two)
    TextView successBottonTvTwo;
    @BindView(R.id.success_botton_tv_three)
    TextView successBottonTvThree;
    /**
     * Party id from the launching intent. It is null if the extra was not supplied, and is then
     * forwarded as null.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_pay_success_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Read right after binding in onCreate, before any click can be handled, so onClick sees
        // the value set here.
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back, R.id.success_botton_tv_one, R.id.success_botton_tv_two, R.id.success_botton_tv_three})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.success_botton_tv_one:
                // Each next screen is started before finish(), so pressing back there does not
                // return to this result screen.
                startActivity(new Intent(context, PartyDetailActivity.class).putExtra("id", id));
                finish();
                break;
            case R.id.success_botton_tv_two:
                startActivity(new Intent(context, MyPartysActivity.class));
                finish();
                break;
            case R.id.success_botton_tv_three:
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
        }
    }
}
