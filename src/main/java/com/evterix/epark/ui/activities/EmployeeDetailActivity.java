/*
 * Shows one employee's details in a set of text rows; back is the only action wired up. onCreate
 * sets the layout, binds the fields through ButterKnife, then calls initView. initView is empty,
 * so every text view shows whatever the layout itself holds.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;

/**
 * Only back is routed to onClick. The other bound views, including the delete and change text
 * views, get no click handler in this class.
 */
public class EmployeeDetailActivity extends BaseActivity{

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.inform_img)
    ImageView informImg;
    @BindView(R.id.employee_detail_name)
    TextView employeeDetailName;
    @BindView(R.id.employee_detail_job)
    TextView employeeDetailJob;
    @BindView(R.id.employrr_detail_bumen)
    TextView employrrDetailBumen;
    @BindView(R.id.employee_detail_phone)
    TextView employeeDetailPhone;
    @BindView(R.id.employee_detail_sex)
    TextView employeeDetailSex;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.employee_detail_user_card)
    TextView employeeDetailUserCard;
    @BindView(R.id.user_card_ll)
    LinearLayout userCardLl;
    @BindView(R.id.employee_detail_ecard)
    TextView employeeDetailEcard;
    @BindView(R.id.e_card_ll)
    LinearLayout eCardLl;
    @BindView(R.id.employee_detail_user_type)
    TextView employeeDetailUserType;
    @BindView(R.id.user_type_ll)
    LinearLayout userTypeLl;
    @BindView(R.id.employee_detail_change_tv)
    TextView employeeDetailChangeTv;
    @BindView(R.id.employee_detail_user_type_setting)
    TextView employeeDetailUserTypeSetting;
    @BindView(R.id.employee_detail_delete)
    TextView employeeDetailDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_detail_activity_layout);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(EmployeeDetailActivity.this);
        initView();
    }

    /**
     * The switch has a single case, so any other view id passed to this method does nothing.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * Runs after binding, so every bound field is usable here. It sets nothing, so the screen
     * keeps the layout's own values.
     */
    private void initView() {
    }
}
