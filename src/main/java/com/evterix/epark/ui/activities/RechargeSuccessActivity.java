/*
 * Shows the amount and payment label passed in the money and payType extras, and closes when the
 * back area or the complete text is tapped.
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

public class RechargeSuccessActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recharge_type_tv)
    TextView rechargeTypeTv;
    @BindView(R.id.recharge_amount_tv)
    TextView rechargeAmountTv;
    @BindView(R.id.recharge_complete_tv)
    TextView rechargeCompleteTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_success_activity);
        ButterKnife.bind(this);
        // A missing extra gives null, which setText shows as empty text. Any exception here is
        // only printed, so the screen still opens.
        try{
            Intent intent = getIntent();
            String money = intent.getStringExtra("money");
            String payType = intent.getStringExtra("payType");
            rechargeAmountTv.setText(money);
            rechargeTypeTv.setText(payType);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both ids finish this activity, which returns to the previous screen in the back stack.
     */
    @OnClick({R.id.back, R.id.recharge_complete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recharge_complete_tv:
                finish();
                break;
        }
    }
}
