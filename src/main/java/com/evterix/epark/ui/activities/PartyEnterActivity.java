/*
 * Shows the party sign-up form and handles its two buttons. onCreate sets the layout and then
 * binds the annotated fields with ButterKnife. Back finishes the screen, and confirm opens
 * PartyPayActivity without reading any of the form fields.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class PartyEnterActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.party_enter_name_edit)
    EditText partyEnterNameEdit;
    @BindView(R.id.party_enter_zhiwei_edit)
    EditText partyEnterZhiweiEdit;
    @BindView(R.id.party_enter_phone_edit)
    EditText partyEnterPhoneEdit;
    @BindView(R.id.party_enter_company_tv)
    TextView partyEnterCompanyTv;
    @BindView(R.id.party_enter_email_edit)
    EditText partyEnterEmailEdit;
    @BindView(R.id.edit_sex_img)
    ImageView editSexImg;
    @BindView(R.id.edit_sex_tv)
    TextView editSexTv;
    @BindView(R.id.edit_sex_nv_img)
    ImageView editSexNvImg;
    @BindView(R.id.edit_sex_nv_tv)
    TextView editSexNvTv;
    @BindView(R.id.edit_sex_rl)
    RelativeLayout editSexRl;
    @BindView(R.id.party_enter_birthday_tv)
    TextView partyEnterBirthdayTv;
    @BindView(R.id.party_enter_birthday_rl)
    RelativeLayout partyEnterBirthdayRl;
    @BindView(R.id.party_enter_zediac_tv)
    TextView partyEnterZediacTv;
    @BindView(R.id.party_enter_zediac_rl)
    RelativeLayout partyEnterZediacRl;
    @BindView(R.id.party_enter_jineng_flow)
    TagFlowLayout partyEnterJinengFlow;
    @BindView(R.id.party_enter_add_technique_ll)
    LinearLayout partyEnterAddTechniqueLl;
    @BindView(R.id.party_enter_aihao_flow)
    TagFlowLayout partyEnterAihaoFlow;
    @BindView(R.id.party_enter_add_aihao_ll)
    LinearLayout partyEnterAddAihaoLl;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the window's view tree. Swapping the two lines makes the required lookups throw.
        setContentView(R.layout.party_enter_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    @OnClick({R.id.back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm:
                // context is not declared in this class. No extras are put on the Intent, so
                // nothing typed into the form travels to the pay screen.
                startActivity(new Intent(context,PartyPayActivity.class));
                break;

        }
    }
}
