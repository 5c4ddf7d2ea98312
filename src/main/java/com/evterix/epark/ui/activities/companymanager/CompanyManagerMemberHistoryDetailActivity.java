/*
 * Shows one member's details, looked up by the id passed in the intent, and lets the user
 * reactivate that member after a confirm dialog. onResume asks the presenter for the details,
 * which come back through showDetail. Confirming in the dialog calls activationMember; the
 * presenter then reports back through showInfo or showErrorMsg. showInfo logs an analytics event,
 * posts a MemberHistoryEvent so the history list drops the row, shows a toast and closes the
 * screen.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.MemberHistoryEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDetailContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberDetailPresenter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogMemberDeleteNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class CompanyManagerMemberHistoryDetailActivity extends BaseActivity implements CompanyManagerMemberDetailContract.CompanyManagerMemberDetailView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.member_detail_name_tv)
    TextView memberDetailNameTv;
    @BindView(R.id.member_detail_sex_tv)
    TextView memberDetailSexTv;
    @BindView(R.id.member_detail_phone_tv)
    TextView memberDetailPhoneTv;
    @BindView(R.id.member_detail_papers_tv)
    TextView memberDetailPapersTv;
    @BindView(R.id.member_detail_papers_num_tv)
    TextView memberDetailPapersNumTv;
    @BindView(R.id.member_detail_social_tv)
    TextView memberDetailSocialTv;
    @BindView(R.id.member_detail_e_card_tv)
    TextView memberDetailECardTv;
    @BindView(R.id.member_detail_company_name_tv)
    TextView memberDetailCompanyNameTv;
    @BindView(R.id.member_detail_depart_tv)
    TextView memberDetailDepartTv;
    @BindView(R.id.member_detail_position_tv)
    TextView memberDetailPositionTv;
    @BindView(R.id.member_detail_email_tv)
    TextView memberDetailEmailTv;
    @BindView(R.id.member_detail_papers_img)
    ImageView memberDetailPapersImg;
    @BindView(R.id.member_detail_top_img)
    ImageView memberDetailTopImg;
    @BindView(R.id.add_team_rl)
    RelativeLayout addTeamRl;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.repeat_tv)      //重新入职按钮
    TextView repeatTv;

    /**
     * Read from the "userId" extra in initView and passed unchanged to both presenter calls; it
     * stays null if the extra is absent.
     */
    private String userId;

    private CompanyManagerMemberDetailPresenter detailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_history_detail_layout);
        ButterKnife.bind(this);
        // Created before onResume, which uses it on every return to the foreground.
        detailPresenter = new CompanyManagerMemberDetailPresenter(this);
        initView();
    }

    @Override
    public void showProgress() {
        // LoadingDialog is shown and dismissed through static calls, so showProgress and
        // hideProgress must come in pairs.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String s) {
        // The event is posted before finish, so the history list has already removed the tapped
        // row when it comes back to the front.
        MobclickAgent.onEvent(context, Constans.MINE_TEAM_HISTORY_MEMBER_REJION);
        RxBus.getInstance().post(new MemberHistoryEvent());
        ToastUtils.showToast(context,s);
        finish();
    }

    @Override
    public void showErrorMsg(String s) {
        ToastUtils.showToast(context,s);
    }

    @Override
    public void showDetail(MemberDetailDto dto) {
        // A null dto leaves every view unchanged. Text fields are set only when non-empty, so an
        // empty value keeps whatever text the view already has.
        if (dto != null){
            if (!StringUtil.isNullOrEmpty(dto.getName())) {
                memberDetailNameTv.setText(dto.getName());
            }
            // Unlike the other fields, sex is always written: "1" picks the first label, and any
            // other value, including null, picks the second.
            if ("1".equals(dto.getSex())) {
                memberDetailSexTv.setText("男");
            }else{
                memberDetailSexTv.setText("女");
            }
            if (!StringUtil.isNullOrEmpty(dto.getMobile())) {
                memberDetailPhoneTv.setText(dto.getMobile());
            }
            if (!StringUtil.isNullOrEmpty(dto.getCertificateTypeName())) {
                memberDetailPapersTv.setText(dto.getCertificateTypeName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getIdNo())) {
                memberDetailPapersNumTv.setText(dto.getIdNo());
            }
            if (!StringUtil.isNullOrEmpty(dto.getSpaceName())) {
                memberDetailSocialTv.setText(dto.getSpaceName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getAcNo())) {
                memberDetailECardTv.setText(dto.getAcNo());
            }
            if (!StringUtil.isNullOrEmpty(dto.getCompanyName())) {
                memberDetailCompanyNameTv.setText(dto.getCompanyName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getDeptName())) {
                memberDetailDepartTv.setText(dto.getDeptName());
            }
            if (!StringUtil.isNullOrEmpty(dto.getSkill())) {
                memberDetailPositionTv.setText(dto.getSkill());
            }
            if (!StringUtil.isNullOrEmpty(dto.getEmail())) {
                memberDetailEmailTv.setText(dto.getEmail());
            }
            // Images load through Glide only when the URL is non-empty; otherwise the layout's
            // image is left in place.
            if (!StringUtil.isNullOrEmpty(dto.getAvatar())) {
                Glide.with(context).load(dto.getAvatar()).into(memberDetailTopImg);
            }
            if (!StringUtil.isNullOrEmpty(dto.getIdCardPhoto())) {
                Glide.with(context).load(dto.getIdCardPhoto()).into(memberDetailPapersImg);
            }
        }
    }

    /**
     * Left empty; this screen does nothing with this callback.
     */
    @Override
    public void showUpAdmin(String str) {

    }

    @OnClick({R.id.back,R.id.repeat_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.repeat_tv:
                // Reuses the member-delete dialog with its own prompt texts; a new dialog is built
                // on every tap.
                DialogMemberDeleteNotify deleteNotify = new DialogMemberDeleteNotify(context,"确定对该员工进行重新入职操作？","(重新入职后，请重新设置相关权限）");
                deleteNotify.setOnClickButton(new DialogMemberDeleteNotify.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        // The request is sent and the dialog closed at once; the outcome arrives
                        // later through showInfo or showErrorMsg.
                        detailPresenter.activationMember(userId);
                        deleteNotify.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        deleteNotify.dismiss();
                    }
                });
                deleteNotify.show();
                break;
        }
    }

    private void initView(){
        // Read once at creation; onResume relies on this having run first.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume loads the details on first start and reloads them each time the
        // screen returns to the foreground.
        detailPresenter.getMemberInfo(userId);
    }
}
