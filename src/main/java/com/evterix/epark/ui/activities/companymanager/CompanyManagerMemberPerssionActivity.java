/*
 * Shows the company's worker groups as an expandable list for managing member permissions, and
 * opens search or batch-change screens from the title bar. onResume asks
 * CompanyManagerMemberPresenter for the company tree, and the presenter answers through showList,
 * which replaces the shared list and opens the first group. The list instance is shared with the
 * adapter, so it is changed in place and then followed by notifyDataSetChanged. Group taps keep at
 * most one group open at a time.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.UserCount;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberPerssionsAdapter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 成员权限界面
 */
public class CompanyManagerMemberPerssionActivity extends BaseActivity implements CompanyManagerMemberContract.CompanyManagerMemberView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Holds the same list object as the field below, so clear and addAll on that list change what
     * the adapter shows.
     */
    private CompanyManagerMemberPerssionsAdapter adapter;
    List<WorkerGroupBean> list;
    private CompanyManagerMemberPresenter memberPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_perssion_layout);
        ButterKnife.bind(this);

        // The presenter must exist before onResume runs, because onResume uses it to load the
        // tree.
        memberPresenter = new CompanyManagerMemberPresenter(this);
        initView();
    }

    @OnClick({R.id.back, R.id.title_right_rl, R.id.search_ll})
    public void onClick(View view) {
        // Both other targets are started as new screens without a result, so any changes made
        // there show up here through the reload in onResume.
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.search_ll: {
                startActivity(new Intent(context, CompanyManagerPerssionSearchActivity.class));
            }
            break;
            case R.id.title_right_rl:
                startActivity(new Intent(context, CompanyPerssionBatchChangeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, refreshes the groups after returning
        // from search or batch change.
        memberPresenter.getCompanyTree();
    }

    private void initView() {
        initRycler();
    }

    private void initRycler() {
        // A fresh empty list is given to the adapter before any data arrives; showList later fills
        // this same instance.
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyManagerMemberPerssionsAdapter(list, context);
        recycler.setAdapter(adapter);
        // Nested scrolling is turned off on the RecyclerView.
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnWorkerClickerListener(new CompanyManagerMemberPerssionsAdapter.OnWorkerClickerListener() {

            @Override
            public void onGroupStatusListener(WorkerGroupBean group, boolean isChecked) {
                if (adapter.isGroupExpanding(group)) {
                    adapter.foldAll();
                    group.setExpended(false);
                } else {
                    initExpend();
                    adapter.foldAll();
                    adapter.expandGroup(group);
                    group.setExpended(true);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Clears the expanded flag on every group; a null or empty list is left as it is.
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
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<WorkerGroupBean> resultList, UserCount count, boolean isRefresh, boolean hasMore) {
        if (resultList != null && resultList.size() > 0) {
            list.clear();
            list.addAll(resultList);
            adapter.notifyDataSetChanged();
            adapter.expandGroup(list.get(0));
            list.get(0).setExpended(true);
        }
    }


}
