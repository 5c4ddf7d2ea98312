/*
 * Shows one company's profile, fetched by the id passed in the launching intent.
 * CompanyDetailPresenter loads the data and calls back into showDetail, which fills the views and
 * caches the result in companyDetailDto for the click handlers. The "from" extra and the role list
 * of the user saved in shared preferences decide two things: whether the top-right action shares
 * the page or opens a management menu, and whether the open-status rows appear. The profile is
 * fetched again on every resume after the first, so edits made on screens started from here show
 * up on return.
 */
package com.evterix.epark.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyDetailDto;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyDetailContract;
import com.evterix.epark.mvp.presenters.CompanyDetailPresenter;
import com.evterix.epark.ui.activities.companymanager.CompanyDetailChangeActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagerMemberActivity;
import com.evterix.epark.ui.activities.companymanager.CompanyManagersActivity;
import com.evterix.epark.ui.adapters.CompanyDetailImgAdapter;
import com.evterix.epark.ui.adapters.CompanyTagAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.SpacesItemDecoration;
import com.evterix.epark.widget.dialogs.DialogCompanyOpen;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.flow.TagFlowLayout;
import com.evterix.epark.widget.pilelayout.PileAvertView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyDetailActivity extends BaseActivity implements CompanyDetailContract.CompanyDetailView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.company_icon_img)
    ImageView companyIconImg;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_des_sim_tv)
    TextView companyDesSimTv;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.top_img)
    RelativeLayout topImg;
    @BindView(R.id.company_destory_tv)
    TextView companyDestoryTv;
    @BindView(R.id.pileview)
    PileAvertView pileview;
    @BindView(R.id.company_team_img)
    ImageView companyTeamImg;
    @BindView(R.id.company_team_ll)
    LinearLayout companyTeamLl;
    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.company_social_tv)
    TextView companySocialTv;
    @BindView(R.id.company_web_tv)
    TextView companyWebTv;
    @BindView(R.id.company_web_rl)
    RelativeLayout companyWebRl;
    @BindView(R.id.company_phone_tv)
    TextView companyPhoneTv;
    @BindView(R.id.company_phone_rl)
    RelativeLayout companyPhoneRl;
    @BindView(R.id.company_mail_tv)
    TextView companyMailTv;
    @BindView(R.id.company_mail_rl)
    RelativeLayout companyMailRl;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.company_open_rl)
    RelativeLayout companyOpenRl;
    @BindView(R.id.company_open_status_tv)
    TextView companyOpenStatusTv;
    @BindView(R.id.company_open_status_rl)
    RelativeLayout companyOpenStatusRl;
    @BindView(R.id.company_open_status_line)
    View companyOpenStatusLine;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.company_open_ll)
    LinearLayout companyOpenLl;
    private CompanyDetailPresenter presenter;
    /**
     * Company id from the "id" intent extra; it is used for fetching, for the share link and as
     * the extra passed to the team and edit screens.
     */
    private String id;
    private ArrayList<String> listImg;
    private CompanyDetailImgAdapter imgAdapter;
    /**
     * Makes onResume skip its reload on the first resume, because initView has already requested
     * the data; without it the company would be fetched twice on launch.
     */
    private boolean isFirst = true;
    // 0 时显示分享，其他值显示管理
    private int from = 0;
    /**
     * Stays null until the first non-null showDetail call, so the click handlers that need it do
     * nothing (or show a toast) until data arrives.
     */
    private CompanyDetailDto companyDetailDto;

    /**
     * Read once in onCreate, so role changes saved later are not seen until the activity is
     * recreated.
     */
    private UserDto userDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_detail_activity);
        // Binding has to happen before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        userDto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
        initView();

    }

    private void initView() {
        listImg = new ArrayList<String>();
        imgAdapter = new CompanyDetailImgAdapter(context, listImg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerImg.setLayoutManager(linearLayoutManager);
        // Lays the image list out horizontally; the orientation is set on the manager already
        // attached to the RecyclerView.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerImg.addItemDecoration(new SpacesItemDecoration(context, 10, 10, 10));
        recyclerImg.setAdapter(imgAdapter);
        presenter = new CompanyDetailPresenter(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // When the extra is absent, "from" defaults to 0, which gives the share mode.
        from = intent.getIntExtra("from", 0);
        if (from == 0) {
            shareTv.setText("分享");
        } else {
            shareTv.setText("管理");
        }
        // The result arrives asynchronously through showDetail; errors arrive through
        // showErrorMsg.
        presenter.getCompanyInfo(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Runs on every later resume, for example after returning from the edit screen, and
            // refreshes all views through showDetail.
            presenter.getCompanyInfo(id);
        }

    }

    @OnClick({R.id.back, R.id.company_web_rl, R.id.share, R.id.company_team_ll, R.id.company_phone_rl, R.id.company_open_ll, R.id.company_mail_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_web_rl:
                // The website row does nothing until details have loaded.
                if (companyDetailDto != null) {
                    Intent intent = new Intent(context, WebAllActivity.class);
                    intent.putExtra("url", companyDetailDto.getWebsite());
                    startActivity(intent);
                }
                break;
            case R.id.share:
                if (from == 0) {
                    initShare();
                } else {
                    // In management mode, a user with no saved info or an empty role list gets no
                    // response from this button at all. Holding role "2", "3" or "4" opens the
                    // management menu; any other role opens the share sheet.
                    if (userDto != null && userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") ||
                                userDto.getUserRoleList().contains("3") ||
                                userDto.getUserRoleList().contains("4")) {
// 管理员
                            initPop();
                        } else {
                            initShare();
                        }

                    }
                }
                break;
            case R.id.company_team_ll:
                if (from == 0) {
                    // In share mode the team screen opens only when the loaded team list has at
                    // least one entry.
                    if (companyDetailDto != null && companyDetailDto.getTeam() != null && companyDetailDto.getTeam().size() > 0) {
                        Intent intent = new Intent(context, CompanyTeamActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                } else {
                    if (userDto != null && userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                        if (userDto.getUserRoleList().contains("2") ||
                                userDto.getUserRoleList().contains("3") ||
                                userDto.getUserRoleList().contains("4")) {
                            // Role holders always go to member management, whether or not the team
                            // list is empty, and no id extra is passed.
                            Intent intent1 = new Intent(context, CompanyManagerMemberActivity.class);
                            startActivity(intent1);
                        } else {
                            if (companyDetailDto != null && companyDetailDto.getTeam() != null && companyDetailDto.getTeam().size() > 0) {
                                Intent intent = new Intent(context, CompanyTeamActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            }
                        }

                    }
                }

                break;
            case R.id.company_phone_rl:
                // Dials only when the shown phone text is non-empty after trimming.
                if (!StringUtil.isNullOrEmpty(companyPhoneTv.getText().toString().trim())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // For example, a shown text of " 12345 " becomes "tel:12345". ACTION_DIAL only
                    // opens the dialer with the number filled in; it does not place the call.
                    intent.setData(Uri.parse("tel:" + companyPhoneTv.getText().toString().trim()));
                    context.startActivity(intent);
                }

                break;
            case R.id.company_mail_rl:
                if (!StringUtil.isNullOrEmpty(companyMailTv.getText().toString().trim())) {
                    // The email address is copied rather than opened in a mail app.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData. newPlainText("text", companyMailTv.getText().toString().trim()));
                    ToastUtils.showToast(context,"复制成功");
                }
                break;

            case R.id.company_open_ll:
                // Asks for confirmation first. Only onConfirm sends the request, and both buttons
                // close the dialog.
                final DialogCompanyOpen dialogCompanyOpen = new DialogCompanyOpen(context);
                dialogCompanyOpen.setOnClickButton(new DialogCompanyOpen.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        presenter.sendShowApply(id);
                        dialogCompanyOpen.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialogCompanyOpen.dismiss();
                    }
                });
                dialogCompanyOpen.show();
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

    /**
     * A null dto is ignored, and the views keep whatever they showed before.
     */
    @Override
    public void showDetail(CompanyDetailDto dto) {
        if (dto != null) {
            this.companyDetailDto = dto;
            Glide.with(context).load(dto.getLogo()).into(companyIconImg);
            companyNameTv.setText(dto.getName());
            companyDesSimTv.setText(dto.getShortName());
            companyDestoryTv.setText(dto.getDescription());
            if (dto.getTeam() != null && dto.getTeam().size() > 0) {
                // When the team is empty, the arrow image is hidden but the avatar pile is not
                // cleared, so a stale pile from an earlier load can remain.
                pileview.setWhiteAvertImages(dto.getTeam(), 10);
                companyTeamImg.setVisibility(View.VISIBLE);
            } else {
                companyTeamImg.setVisibility(View.GONE);
            }
            // With no tags, the earlier adapter is left on the flow layout.
            if (dto.getBusinessTags() != null && dto.getBusinessTags().size() > 0) {
                flow.setAdapter(new CompanyTagAdapter(dto.getBusinessTags(), context));
            }
            companySocialTv.setText(dto.getSpaceName());
            companyWebTv.setText(dto.getWebsite());
            // setFlags replaces every paint flag, including anti-aliasing, which is why the next
            // line turns anti-aliasing back on.
            companyWebTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            companyWebTv.getPaint().setAntiAlias(true);
            companyPhoneTv.setText(dto.getPhone());
            companyMailTv.setText(dto.getEmail());

            // Only from == 1 can show the open-status rows. Every other value, including 0, hides
            // them in the else branch.
            if (from == 1) {
                // If the user has no roles, this block changes nothing, and the visibility set by
                // the layout stays.
                if (userDto != null && userDto.getUserRoleList() != null && userDto.getUserRoleList().size() > 0) {
                    if (userDto.getUserRoleList().contains("2") ||
                            userDto.getUserRoleList().contains("3") ||
                            userDto.getUserRoleList().contains("4")) {
                        shareTv.setText("管理");
                        share.setVisibility(View.VISIBLE);
                        companyOpenStatusTv.setText(dto.getShowFlag());
                        companyOpenStatusLine.setVisibility(View.VISIBLE);
                        companyOpenStatusRl.setVisibility(View.VISIBLE);
                        // When the show flag equals "已开启", the row for requesting it is hidden.
                        // Any other value, including null, shows that row.
                        if ("已开启".equals(dto.getShowFlag())) {
                            companyOpenRl.setVisibility(View.GONE);
                        } else {
                            companyOpenRl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        shareTv.setText("分享");
                        companyOpenRl.setVisibility(View.GONE);
                        companyOpenStatusLine.setVisibility(View.GONE);
                        companyOpenStatusRl.setVisibility(View.GONE);
                    }
                }
            } else {
                companyOpenRl.setVisibility(View.GONE);
                companyOpenStatusLine.setVisibility(View.GONE);
                companyOpenStatusRl.setVisibility(View.GONE);
            }
            // An empty or null image list leaves the previously shown images in place.
            if (dto.getImageUrl() != null && dto.getImageUrl().size() > 0) {
                listImg.clear();
                listImg.addAll(dto.getImageUrl());
                imgAdapter.notifyDataSetChanged();
            }

        }

    }

    // 管理菜单
    private void initPop() {
        // Builds the bottom management menu on each tap. Its three actions are editing details,
        // requesting the company be shown, and listing managers, plus a close area.
        View infate = LayoutInflater.from(context).inflate(R.layout.pop_company_member_detail, null);
        TextView changeDetailTv = infate.findViewById(R.id.change_detail_tv);
        TextView managerMemberTv = infate.findViewById(R.id.manager_member_tv);
        TextView callManagersTv = infate.findViewById(R.id.call_managers_tv);
        View line = infate.findViewById(R.id.line);
        RelativeLayout disssmiss = infate.findViewById(R.id.dissmiss);
        if (companyDetailDto != null) {
            // The show-request item and its divider line are hidden once the flag is "已开启". If
            // details have not loaded yet, both keep their layout visibility.
            if ("已开启".equals(companyDetailDto.getShowFlag())) {
                managerMemberTv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                managerMemberTv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }

        // Anchored to the root layout at the bottom, at full width and content height. The popup
        // reference is final so the listeners below can dismiss it.
        final PopupWindow popupWindow = PopupUtils.showWindow(context, infate, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        changeDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event before opening the edit screen.
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_COMPANY_DETAIL_CHANGE);
                Intent intent = new Intent(context, CompanyDetailChangeActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        managerMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the view's name, this item opens the same confirm-and-send dialog as the
                // open row on the page. The menu is dismissed right after the dialog is shown.
                final DialogCompanyOpen dialogCompanyOpen = new DialogCompanyOpen(context);
                dialogCompanyOpen.setOnClickButton(new DialogCompanyOpen.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        presenter.sendShowApply(id);
                        dialogCompanyOpen.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialogCompanyOpen.dismiss();
                    }
                });
                dialogCompanyOpen.show();
                popupWindow.dismiss();

            }
        });
        callManagersTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The managers screen opens only once details are loaded, but the menu closes in
                // either case.
                if (companyDetailDto != null) {
                    Intent intent = new Intent(context, CompanyManagersActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
            }
        });
        disssmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }


    // 分享
    private void showShare(String platform) {
        // Needs loaded details, because the title, text and image all come from companyDetailDto.
        // Without them the user only sees the "data error, retry later" toast.
        if (companyDetailDto != null) {
            OnekeyShare oks = new OnekeyShare();
            // A non-null name is passed to setPlatform; with null, no platform is set.
            if (platform != null) {
                oks.setPlatform(platform);
            }

//关闭sso授权
            oks.disableSSOWhenAuthorize();

// title标题
            oks.setTitle(companyDetailDto.getName());
// text是分享文本
            oks.setText(companyDetailDto.getNote());
//分享网络图片
            oks.setImageUrl(companyDetailDto.getLogo());
//分享的链接
            oks.setUrl(Constans.APIWEB + "member?id=" + id + "&noHeader=1");
            // The callback only logs the outcome. The user gets no message for success, error or
            // cancel.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    LogUtil.logI("success");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    LogUtil.logI("error");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    LogUtil.logI("cancel");
                }
            });
// 启动分享GUI
            oks.show(context);
        } else {
            ToastUtils.showToast(context, "数据错误，请稍后重试");
        }
    }

    // 分享
    private void initShare() {
        // Reuses an existing bottom-sheet layout that offers WeChat friends, Moments, copy link
        // and close. Every action dismisses the sheet after it runs.
        View infate = LayoutInflater.from(context).inflate(R.layout.oder_detail_paied_popup_layout, null);
        final PopupWindow popupWindow = PopupUtils.showWindow(context, infate, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infate.findViewById(R.id.oder_detail_pop_wx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs loaded details, but showShare checks for that itself, so the sheet
                // can be opened before data arrives.
                showShare(Wechat.NAME);
                popupWindow.dismiss();
            }
        });
        infate.findViewById(R.id.oder_detail_pop_pyq_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
                popupWindow.dismiss();
            }
        });
        infate.findViewById(R.id.clipboard_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", Constans.APIWEB + "member?id=" + id + "&noHeader=1"));
                ToastUtils.showToast(context, "复制成功");
                popupWindow.dismiss();
            }
        });
        infate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


}
