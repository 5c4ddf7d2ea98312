/*
 * Shows one company member's profile, chosen by the "userId" intent extra. The presenter reloads
 * it on every onResume, so changes made in the edit screen show up on return. The action row opens
 * a bottom popup with edit and remove-member actions. When the stored user's role list contains
 * "2", the popup also has two role toggles whose labels and requests depend on `roleType` from the
 * last loaded detail. A toggle records the role it is asking for in `clickRoleType`, and
 * showUpAdmin copies that value into `roleType` once the presenter confirms it.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MemberDetailDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberDetailContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberDetailPresenter;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogMemberDeleteNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CompanyManagerMemberDetailActivity extends BaseActivity implements CompanyManagerMemberDetailContract.CompanyManagerMemberDetailView{


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.member_detail_top_img)
    RoundedImageView memberDetailTopImg;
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
    RoundedImageView memberDetailPapersImg;
    @BindView(R.id.add_team_rl)
    RelativeLayout addTeamRl;
    @BindView(R.id.root)
    LinearLayout root;
    private String userId;
    private CompanyManagerMemberDetailPresenter detailPresenter;
    private UserDto userDto;
    private List<String> roleList;
    /**
     * Starts empty, so a popup opened before the detail arrives falls into the default branch and
     * offers both "set" actions.
     */
    private String roleType ="";
    private String clickRoleType ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_detail_layout);
        ButterKnife.bind(this);
        detailPresenter = new CompanyManagerMemberDetailPresenter(this);
        initView();
    }

    private void initView() {
        userDto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
        // These roles decide whether the popup offers role toggles at all. They belong to the
        // stored user, not to the member being viewed.
        roleList = userDto.getUserRoleList();
        // The same extra key is passed on to the edit screen from the popup.
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also performs the first load, since onResume follows onCreate.
        detailPresenter.getMemberInfo(userId);
    }

    @OnClick({R.id.back, R.id.add_team_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_team_rl:
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_DETAIL_CHANGE );
                initPop();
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

    /**
     * After a presenter success message the screen closes.
     */
    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        finish();
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showDetail(MemberDetailDto detailDto) {
        // A null detail changes nothing. Each text field is set only when its value is non-empty,
        // so missing values keep whatever the layout or an earlier load showed.
        if (detailDto != null) {
            if (!StringUtil.isNullOrEmpty(detailDto.getName())) {
                memberDetailNameTv.setText(detailDto.getName());
            }
            // Taken as is, even when null; a null or unknown value later selects the default
            // branch of the popup.
            roleType = detailDto.getRoleType();
            // Only "1" shows male; any other value, null included, shows female.
            if ("1".equals(detailDto.getSex())) {
                memberDetailSexTv.setText("男");
            } else {
                memberDetailSexTv.setText("女");
            }
            if (!StringUtil.isNullOrEmpty(detailDto.getMobile())) {
                memberDetailPhoneTv.setText(detailDto.getMobile());
            }
            //证件类型
            if (!StringUtil.isNullOrEmpty(detailDto.getCertificateTypeName())) {
                memberDetailPapersTv.setText(detailDto.getCertificateTypeName());
            }
            //证件号码
            if (!StringUtil.isNullOrEmpty(detailDto.getIdNo())) {
                memberDetailPapersNumTv.setText(detailDto.getIdNo());
            }
            if (!StringUtil.isNullOrEmpty(detailDto.getSpaceName())) {
                memberDetailSocialTv.setText(detailDto.getSpaceName());
            }
            //电子账号
            if (!StringUtil.isNullOrEmpty(detailDto.getAcNo())) {
                memberDetailECardTv.setText(detailDto.getAcNo());
            }
            //所在公司
            if (!StringUtil.isNullOrEmpty(detailDto.getCompanyName())) {
                memberDetailCompanyNameTv.setText(detailDto.getCompanyName());
            }
            //所属部门
            if (!StringUtil.isNullOrEmpty(detailDto.getDeptName())) {
                memberDetailDepartTv.setText(detailDto.getDeptName());
            }
            //职位
            if (!StringUtil.isNullOrEmpty(detailDto.getSkill())) {
                memberDetailPositionTv.setText(detailDto.getSkill());
            }
            //邮箱
            if (!StringUtil.isNullOrEmpty(detailDto.getEmail())) {
                memberDetailEmailTv.setText(detailDto.getEmail());
            }
            //头像
            if (!StringUtil.isNullOrEmpty(detailDto.getAvatar())) {
                // Glide loads the image URL asynchronously into the view, and only when a value is
                // present.
                Glide.with(context).load(detailDto.getAvatar()).into(memberDetailTopImg);
            }
            //证件照
            if (!StringUtil.isNullOrEmpty(detailDto.getIdCardPhoto())) {
                Glide.with(context).load(detailDto.getIdCardPhoto()).into(memberDetailPapersImg);
            }
        }
    }

    @Override
    public void showUpAdmin(String message) {
        ToastUtils.showToast(context, message);
        roleType = clickRoleType;
    }

    private void initPop() {
        // The layout is inflated without a parent and shown by PopupUtils, attached to the root at
        // the bottom, full width and as tall as its content.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_company_manager_member_detail, null);
        TextView managerTv = view.findViewById(R.id.manager_member_tv);
        managerTv.setText("修改");
        TextView deleteTv = view.findViewById(R.id.history_worker_tv);
        deleteTv.setText("减员");
        RelativeLayout dismissLayout = view.findViewById(R.id.dissmiss);
        View line = view.findViewById(R.id.line);
        View line1 = view.findViewById(R.id.line1);
        TextView addManagerChildTv = view.findViewById(R.id.add_manager_child_tv);
        TextView addWorkerTv = view.findViewById(R.id.add_worker_tv);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view,root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The toggles and their divider lines are shown only when the role list is non-empty and
        // contains "2"; otherwise all four are hidden in the else branch.
        if (roleList != null && roleList.size() > 0 && roleList.contains("2")) {
            line.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            addManagerChildTv.setVisibility(View.VISIBLE);
            addWorkerTv.setVisibility(View.VISIBLE);
            // Label mapping: "1" and any unrecognised value offer both "set" actions. "2" hides
            // the toggles entirely. "3" offers to cancel sub-admin, and "4" offers to cancel
            // enterprise manager, while the other toggle still offers to set.
            if ("1".equals(roleType)) {
                addManagerChildTv.setText("设置为子管理员");
                addWorkerTv.setText("设置为企业管理者");
            } else if ("2".equals(roleType)) {
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                addManagerChildTv.setVisibility(View.GONE);
                addWorkerTv.setVisibility(View.GONE);
            } else if ("3".equals(roleType)) {
                addManagerChildTv.setText("取消子管理员");
                addWorkerTv.setText("设置为企业管理者");
            } else if ("4".equals(roleType)) {
                addManagerChildTv.setText("设置为子管理员");
                addWorkerTv.setText("取消企业管理者");
            } else {
                addManagerChildTv.setText("设置为子管理员");
                addWorkerTv.setText("设置为企业管理者");
            }
            addManagerChildTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Role "3" goes back to "1" through a false request. Every other role asks for
                    // "3" with a true request. For example, with roleType "4", tapping here sends
                    // setUpAdmin(true, "1", userId) and sets clickRoleType to "3"; on success
                    // roleType becomes "3".
                    if ("3".equals(roleType)) {
                        //子管理员-》员工
                        clickRoleType = "1";
                        detailPresenter.setUpAdmin(false,"1", userId);
                    } else {
                        //员工-》子管理员
                        clickRoleType = "3";
                        detailPresenter.setUpAdmin(true,"1", userId);
                    }
                    popupWindow.dismiss();;
                }
            });
            addWorkerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the row above with second argument "2": role "4" goes back to "1",
                    // and any other role asks for "4".
                    if ("4".equals(roleType)) {
                        clickRoleType = "1";
                        detailPresenter.setUpAdmin(false,"2", userId);
                    } else {
                        clickRoleType = "4";
                        detailPresenter.setUpAdmin(true,"2", userId);
                    }
                    popupWindow.dismiss();;
                }
            });
        } else {
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            addManagerChildTv.setVisibility(View.GONE);
            addWorkerTv.setVisibility(View.GONE);
        }

        managerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit screen for this member; when it returns, onResume reloads the
                // detail.
                Intent intent = new Intent(context, CompanyManagerAddMemberActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                popupWindow.dismiss();;
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the confirmation dialog opens, so only one of them is on
                // screen at a time.
                popupWindow.dismiss();;
                DialogMemberDeleteNotify dialogMemberDeleteNotify = new DialogMemberDeleteNotify(context,"确定对该员工进行减员操作？", "(减员后，相关的会员权限将被移除)");
                dialogMemberDeleteNotify.setOnClickButton(new DialogMemberDeleteNotify.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        // The request only starts if the user confirms; cancelling just closes the
                        // dialog.
                        detailPresenter.deleteMember(userId);
                        dialogMemberDeleteNotify.dismiss();
                    }
                    @Override
                    public void onCancel() {
                        dialogMemberDeleteNotify.dismiss();
                    }
                });
                dialogMemberDeleteNotify.show();

            }
        });
        // Tapping the popup's dismiss area closes it without any action.
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();;
            }
        });
    }
}
