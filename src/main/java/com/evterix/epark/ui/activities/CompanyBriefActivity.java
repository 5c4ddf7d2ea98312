/*
 * Shows the logo, name, short name and description of the company linked to the saved user id.
 * onCreate sets the layout before asking the presenter, so showDetail can find its views by id
 * when the reply arrives. The presenter is created inline and not kept in a field. The progress
 * callbacks do nothing, and both message callbacks only toast.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyBelongContract;
import com.evterix.epark.mvp.presenters.CompanyBelongPresenter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;

/**
 * 公司简介：当前用户所属企业的标志、名称、口号和简介
 */
public class CompanyBriefActivity extends BaseActivity implements CompanyBelongContract.CompanyBelongView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_brief_layout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no saved user id, the request is sent with "-1".
        new CompanyBelongPresenter(this).companyInfo(SharePrefUtil.getString(context, Constans.USERID, "-1"));
    }

    @Override
    public void showDetail(CompanyDetailDto dto) {
        // A null reply leaves the layout's default contents and shows no message.
        if (dto == null) {
            return;
        }
        // Glide loads the logo asynchronously against this context, so the image can appear after
        // the text fields are already filled.
        Glide.with(context).load(dto.getLogo()).into((ImageView) findViewById(R.id.company_logo_img));
        ((TextView) findViewById(R.id.company_name_tv)).setText(dto.getName());
        ((TextView) findViewById(R.id.company_des_sim_tv)).setText(dto.getShortName());
        ((TextView) findViewById(R.id.company_intro_tv)).setText(dto.getDescription());
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void hideProgress() {
    }
}
