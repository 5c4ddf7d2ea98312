/*
 * Shows the company's member groups as an expandable list and links to the member-management
 * screens. onCreate binds the views, creates the presenter, and sets up the list and the
 * role-dependent sections. Each onResume asks the presenter for the company tree, which comes back
 * through showList to refill the rows and set two red-dot indicators. Tapping a group header
 * expands that group and collapses every other one. Most other click targets open a related screen
 * after logging an analytics event.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserCount;
import com.evterix.epark.bean.UserDto;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberAdapter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司管理者-成员列表
 */
public class CompanyManagerMemberActivity extends BaseActivity implements CompanyManagerMemberContract.CompanyManagerMemberView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.team_person_num_tv)
    TextView teamPersonNumTv;
    @BindView(R.id.team_man_num_tv)
    TextView teamManNumTv;
    @BindView(R.id.team_woman_num_tv)
    TextView teamWomanNumTv;
    @BindView(R.id.team_num_tv)
    TextView teamNumTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.add_team_rl)
    RelativeLayout addTeamRl;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.new_member_apply_rl)
    RelativeLayout newMemberApplyRl;
    @BindView(R.id.new_member_history_rl)
    RelativeLayout newMemberHistoryRl;
    @BindView(R.id.new_member_depart_rl)
    RelativeLayout newMemberDepartRl;
    /**
     * Group rows for the adapter. They are created empty in initRycler and refilled in place by
     * showList, and nothing else assigns this field.
     */
    List<WorkerGroupBean> list;
    @BindView(R.id.company_member_bottom_ll)
    LinearLayout companyMemberBottomLl;
    @BindView(R.id.application_entrance_ll)
    LinearLayout applicationEntranceLl;
    @BindView(R.id.application_list_spacing)
    View applicationListSpacing;
    @BindView(R.id.circle_view)
    View circleView;
    @BindView(R.id.parent_child_circle_view)
    View parentChildCircleView;
    private CompanyManagerMemberPresenter memberPresenter;
    private CompanyManagerMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_layout);
        // Must follow setContentView and come before initView, because initView reads bound views
        // such as recycler and the role-dependent layouts.
        ButterKnife.bind(this);
        // Created here so it exists before onResume, the first caller of getCompanyTree.
        memberPresenter = new CompanyManagerMemberPresenter(this);
        initView();
    }

    /**
     * One handler serves every clickable entry, including parent_child_apply_rl, which has no
     * bound field. Back only finishes. The group, search, history and add entries log an event
     * through MobclickAgent before starting their screen, while the apply and parent-child entries
     * start theirs without logging.
     */
    @OnClick({R.id.add_team_rl, R.id.new_member_history_rl, R.id.back, R.id.new_member_depart_rl, R.id.search_ll, R.id.new_member_apply_rl, R.id.parent_child_apply_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.new_member_depart_rl://团队分组
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_GROUP_CLICK);
                startActivity(new Intent(context, CompanyManagerMemberDepartActivity.class));
                break;
            case R.id.search_ll://团队搜索
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_SEARCH);
                startActivity(new Intent(context, CompanyManagerMemberSearchActivity.class));
                break;
            case R.id.new_member_history_rl:// --历史成员
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_HISTORY_MEMBER_CLICK);
                startActivity(new Intent(context, CompanyManagerMemberHistoryActivity.class));
                break;
            case R.id.add_team_rl: //团队添加
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEMBER_ADD_CLICK);
                startActivity(new Intent(context, CompanyManagerAddMemberActivity.class));
                break;
            case R.id.new_member_apply_rl:
                startActivity(new Intent(context, CompanyManagerMemberApplyActivity.class));
                break;
            case R.id.parent_child_apply_rl:
                startActivity(new Intent(context, ParentChildReportActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so whatever changed while a screen opened
        // from onClick was on top is picked up when the user comes back.
        memberPresenter.getCompanyTree();
    }

    private void initView() {
        initRycler();
        // The stored user profile decides whether the application entrance, its spacer and the
        // bottom section are shown.
        UserDto userDto = SharePrefUtil.getPrefObject(Constans.USERINFO, UserDto.class);
        // When the profile is missing or its role list is null or empty, no visibility is set and
        // the three sections keep what the layout declares.
        if (userDto!=null&&userDto.getUserRoleList()!=null && userDto.getUserRoleList().size() > 0) {
            // Any one of the role strings "2", "3" or "4" shows all three sections. A non-empty
            // list with none of them hides all three.
            if (userDto.getUserRoleList().contains("2") || userDto.getUserRoleList().contains("3")
                    ||userDto.getUserRoleList().contains("4")) {
                applicationEntranceLl.setVisibility(View.VISIBLE);
                applicationListSpacing.setVisibility(View.VISIBLE);
                companyMemberBottomLl.setVisibility(View.VISIBLE);
            } else {
                applicationEntranceLl.setVisibility(View.GONE);
                applicationListSpacing.setVisibility(View.GONE);
                companyMemberBottomLl.setVisibility(View.GONE);
            }
        }
    }


    private void initRycler() {
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyManagerMemberAdapter(list, context);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnWorkerClickerListener(new CompanyManagerMemberAdapter.OnWorkerClickerListener() {
            @Override
            public void onGroupStatusListener(WorkerGroupBean group, boolean isExpende) {
                // The choice rests on the adapter's isGroupExpanding state, not on the isExpende
                // argument. Tapping an open group folds everything. Tapping a closed one clears
                // every group's flag, folds all, then expands only the tapped group. Example: with
                // A open, a tap on B leaves B as the only group expanded and flagged.
                if (adapter.isGroupExpanding(group)) {  //分组已展开则折叠
                    adapter.foldAll();
                    group.setExpended(false);
                } else {
                    initExpend();
                    adapter.foldAll();
                    adapter.expandGroup(group);
                    group.setExpended(true);
                }
                // One full redraw, after both the adapter state and the group flags are updated.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Clears the expanded flag on every group and leaves a null or empty list alone. It runs
     * before expanding a group so no earlier group still carries a true flag.
     */
    private void initExpend() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setExpended(false);
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<WorkerGroupBean> list, UserCount userCount,boolean isRed,boolean isShowParentChildRed) {
        // Only a non-null, non-empty result replaces the rows; otherwise the previous rows stay.
        // Both red-dot views are set on every call: isRed drives circleView and
        // isShowParentChildRed drives parentChildCircleView.
        if (null != list && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }

        if (isRed){
            circleView.setVisibility(View.VISIBLE);
        }else {
            circleView.setVisibility(View.GONE);
        }

        parentChildCircleView.setVisibility(isShowParentChildRed?View.VISIBLE:View.GONE);
    }
}
