/*
 * Lets the user pick company members from a grouped, expandable list and sends the picked set back
 * through RxBusX. onCreate binds the views and creates the presenter. initView seeds listGrid from
 * an optional "list" intent extra, sets up the adapter and asks the presenter for the company
 * tree, and showList then fills the groups while initListData ticks members already in listGrid.
 * Group and child clicks keep each child's showDelete flag, each group's selected flag and
 * listGrid in step, and save_tv posts listGrid in a CompanyPerssionBatchChangeEvent and finishes.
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
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.CompanyPerssionBatchChangeEvent;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberPresenter;
import com.evterix.epark.ui.adapters.MyWorkerAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyPerssionSelectMemberActivity extends BaseActivity implements CompanyManagerMemberContract.CompanyManagerMemberView{

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.total_num_tv)
    TextView totalNumTv;

    @BindView(R.id.cancel_tv)
    TextView cancelTv;


    @BindView(R.id.save_tv)
    TextView saveTv;

    /**
     * Groups shown by the adapter; this same instance is handed to MyWorkerAdapter, so showList
     * refills it in place instead of replacing it.
     */
    private List<WorkerGroupBean> list;

    private MyWorkerAdapter adapter;

    private CompanyManagerMemberPresenter memberPresenter;

    /**
     * Current selection that save_tv posts; entries are matched to children by getUserId, and the
     * count label is set from its size after each change.
     */
    private List<WorkerChildBean> listGrid;

    /**
     * Raw list read from the intent extra; its entries are copied into listGrid and it is not read
     * again afterwards.
     */
    private List<WorkerChildBean> listGrid1;
    /**
     * A single event instance whose list is set just before each post.
     */
    private CompanyPerssionBatchChangeEvent event = new CompanyPerssionBatchChangeEvent();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_perssion_select_member_layout);
        ButterKnife.bind(this);
        // The presenter has to exist before initView, which calls getCompanyTree on it.
        memberPresenter = new CompanyManagerMemberPresenter(this);

        initView();
    }

    @OnClick({R.id.back, R.id.cancel_tv,R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back :
            case R.id.cancel_tv :
                finish();
                break;
            case R.id.save_tv :
                // The event receives the listGrid reference itself; no copy is made here.
                event.setList(listGrid);
                RxBusX.getInstance().post(event);
                finish();
                break;
        }
    }

    private void initView() {
        listGrid = new ArrayList<>();
        Intent intent = getIntent();
        // Without a "list" extra the selection starts empty and the count label keeps its layout
        // text.
        if(intent.getExtras() != null && intent.getExtras().containsKey("list")) {
            listGrid1 = (List<WorkerChildBean>) intent.getSerializableExtra("list");
            if(listGrid1 != null && listGrid1.size() >0 ) {
                listGrid.addAll(listGrid1);
            }
            totalNumTv.setText("共选择"+ listGrid.size() + "人" );
        }
        // The adapter is set up before the tree request so that showList has a list and adapter to
        // fill.
        initRycler();
        memberPresenter.getCompanyTree();
    }

    private void initRycler() {
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyWorkerAdapter(list, context);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnWorkerClickerListener(new MyWorkerAdapter.OnWorkerClickerListener() {
            @Override
            public void onClickGroupListener(WorkerGroupBean group) {

                // A group that is already ticked gets unticked, but only for children whose
                // getOldSelected is false; those children stay ticked and in listGrid.
                if(group.isSelected()) {
                    //全部选中，都还是 删除
                    for (int i = 0; i < group.getCellData().size(); i++) {
                        if (!group.getCellData().get(i).getOldSelected()) {
                            group.getCellData().get(i).setShowDelete(false);
                        }
                    }
                    // Both lists are walked from the end so remove(i) does not shift entries still
                    // to be checked, and the break stops the inner loop once listGrid index i has
                    // been removed.
                    int size = listGrid.size() - 1;
                    int size1  = group.getCellData().size() - 1;
                    //删除集合中重复的user数据
                    for( int i = size ;i >= 0; i --) {
                        for(int j = size1; j >= 0 ; j --) {
                            if(listGrid.get(i).getUserId().equals(group.getCellData().get(j).getUserId())) {
                                if (!group.getCellData().get(j).getOldSelected()) {
                                    listGrid.remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    group.setSelected(false);
                } else {
                    //全部不选中，都变成选中
                    for (int i = 0; i < group.getCellData().size(); i++) {
                        if(!group.getCellData().get(i).getShowDelete()) {
                            if (!group.getCellData().get(i).getOldSelected()) {
                                listGrid.add(group.getCellData().get(i));
                            }
                        }
                    }
                    // Ticking comes after the add loop, because that loop relies on showDelete
                    // still being false for the children it adds.
                    for (int i = 0; i < group.getCellData().size(); i++) {
                        if (!group.getCellData().get(i).getOldSelected()) {
                            group.getCellData().get(i).setShowDelete(true);
                        }
                    }
                    group.setSelected(true);
                }

                LogUtil.logI("listGrid sizeGroup = " + listGrid.size());
                totalNumTv.setText("共选择"+ listGrid.size() + "人" );

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onGroupStatusListener(WorkerGroupBean group, boolean isScroll) {
                // Only one group stays open: clicking the open group folds everything, and
                // clicking another one folds all groups before expanding it.
                if (adapter.isGroupExpanding(group)) {
                    adapter.foldAll();
                    group.setExpended(false);
                } else {
                    // Every group's expended flag is cleared first so that only the chosen group's
                    // flag ends up true.
                    initExpend();
                    adapter.foldAll();
                    adapter.expandGroup(group);
                    group.setExpended(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickChildListener(WorkerGroupBean group, WorkerChildBean child) {
                // Unticking removes every listGrid entry with that userId, duplicates included;
                // ticking appends the child bean itself.
                if(child.getShowDelete()) {
                    child.setShowDelete(false);
                    for(int i = listGrid.size() - 1; i >= 0; i -- ) {
                        if(child.getUserId().equals(listGrid.get(i).getUserId())) {
                            listGrid.remove(i);
                        }
                    }
                } else {
                    child.setShowDelete(true);
                    listGrid.add(child);
                }

                // Recomputed on each child click so the group tick follows its children.
                if (isAll(group)) {
                    group.setSelected(true);
                } else {
                    group.setSelected(false);
                }

                LogUtil.logI("listGrid size = " + listGrid.size());
                totalNumTv.setText("共选择"+ listGrid.size() + "人" );
                adapter.notifyDataSetChanged();
            }
        });
    }


    // A group counts as fully selected when every member is either selected now or was already selected before
    private boolean isAll(WorkerGroupBean group) {
        // An empty cell list leaves the loop at once and returns true, so a group with no members
        // counts as fully selected.
        for (int i = 0; i< group.getCellData().size(); i++) {
            if(!group.getCellData().get(i).getShowDelete()) {
                if(!group.getCellData().get(i).getOldSelected()){
                    return false;
                }
            }
        }
        return true;
    }
    private void initExpend() {
        if(list != null && list.size() > 0) {
            for(int i = 0; i< list.size(); i ++ ) {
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
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showList(List<WorkerGroupBean> list, UserCount uc, boolean isNeedCheck, boolean isShowExpand) {
        // A null or empty result leaves the current list and adapter unchanged.
        if(list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            // This runs after the refill because it marks the newly received child beans.
            initListData();

            adapter.notifyDataSetChanged();
        }

    }

    private void initListData() {
        // With an empty selection no flags are set here, so children and groups keep the state
        // they arrived with.
        if(listGrid != null && listGrid.size() > 0) {
            for(int i = 0; i < list.size(); i ++ ) {
                for(int j = 0; j < list.get(i).getCellData().size(); j++) {
                    for(int k = 0; k < listGrid.size(); k++) {
                        // Matching by userId lets a bean that came in through the intent tick the
                        // tree's own child bean with the same id.
                        if(list.get(i).getCellData().get(j).getUserId().equals(listGrid.get(k).getUserId())) {
                            list.get(i).getCellData().get(j).setShowDelete(true);
                        }
                    }
                }
            }

            // Group ticks are set only after every child flag is in place, because isAll reads
            // those flags.
            for(int i = 0; i< list.size(); i ++) {
                if (isAll(list.get(i))) {
                    list.get(i).setSelected(true);
                } else {
                    list.get(i).setSelected(false);
                }
            }
        }
    }
}
