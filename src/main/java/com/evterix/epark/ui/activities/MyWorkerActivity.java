/*
 * Lets the user pick colleagues from a grouped employee tree and invite them to the order held in
 * the "oderId" extra. The presenter loads the tree, and showList merges it into list, marking
 * members already named in the "list" extra. The RecyclerView shows the groups while the GridView
 * shows the current picks in listGrid. Every selection path (group toggle, member toggle, grid
 * delete button, grid item tap) updates the members' ShowDelete flags and listGrid together, then
 * refreshes both adapters, changeHeight and initConfirmTv. Confirming sends the picked user ids
 * through addMeetingInvite, while going back posts listGrid on RxBus and finishes.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.ActivityStackMgr;
import com.evterix.epark.framwork.event.MyWorkerEvent;
import com.evterix.epark.mvp.contracts.MyWorkerContract;
import com.evterix.epark.mvp.presenters.MyWorkerPresenter;
import com.evterix.epark.ui.adapters.MyWorkerAdapter;
import com.evterix.epark.ui.adapters.MyWorkerGridAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.NotifyDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的员工页面
 */
public class MyWorkerActivity extends BaseActivity implements MyWorkerContract.MyWorkerView {

    /**
     * The view fields below stay null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.grid_content)
    RelativeLayout gridContent;
    @BindView(R.id.my_worker_person_num_tv)
    TextView myWorkerPersonNumTv;
    @BindView(R.id.my_worker_confirm_tv)
    TextView myWorkerConfirmTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.my_meet_visitor_notify_tv)
    TextView myMeetVisitorNotifyTv;
    @BindView(R.id.notify_img)
    ImageView notifyImg;
    @BindView(R.id.my_meet_visitor_notify_ll)
    LinearLayout myMeetVisitorNotifyLl;
    @BindView(R.id.my_meet_grid_ll)
    LinearLayout myMeetGridLl;
    @BindView(R.id.my_meet_empty_rl)
    RelativeLayout myMeetEmptyRl;
    /**
     * Current picks, shown in the grid and sent on confirm; every removal matches entries by user
     * id rather than by object.
     */
    private List<WorkerChildBean> listGrid;
    /**
     * Picks passed in with the "list" extra: copied into listGrid at start and used by
     * initListData to pre-mark tree members, never edited here.
     */
    private List<WorkerChildBean> listGridUp;
    private MyWorkerGridAdapter myWorkerGridAdapter;
    /**
     * Groups shown by MyWorkerAdapter, which holds this same list instance; it starts empty and is
     * filled only by showList.
     */
    List<WorkerGroupBean> list;
    private MyWorkerAdapter adapter;
    private MyWorkerPresenter myWorkerPresenter;
    private String oderId;
    /**
     * Single event instance; the back button loads it with listGrid and posts it to RxBus
     * subscribers.
     */
    MyWorkerEvent myWorkerEvent = new MyWorkerEvent();

    /**
     * initIntent must run first so oderId is set for the tree request and listGridUp is set for
     * initGrid; showList later needs the list and adapter that initRecycler creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_worker_activity);
        ButterKnife.bind(this);
        initIntent();
        myWorkerPresenter = new MyWorkerPresenter(this);
        myWorkerPresenter.getEmployeeTree(oderId);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        initGrid();
        initRecycler();
    }

    /**
     * 获取intent参数
     */
    private void initIntent() {
        Intent intent = getIntent();
        oderId = intent.getStringExtra("oderId");
        // The serializable extra is cast unchecked, so a list of another element type would only
        // fail once an element is read.
        listGridUp = (List<WorkerChildBean>) intent.getSerializableExtra("list");
    }

    /**
     * 确认邀请按钮上文字
     */
    private void initConfirmTv() {
        // The button shows the pick count and is clickable only with at least one pick; for
        // example, 3 picks give "确认邀请(3)" in dark text, and 0 picks give grey text with clicks
        // disabled.
        if (listGrid != null && listGrid.size() > 0) {
            confirmTv.setText("确认邀请(" + listGrid.size() + ")");
            confirmRl.setClickable(true);
            confirmTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
        } else {
            confirmTv.setText("确认邀请");
            confirmRl.setClickable(false);
            confirmTv.setTextColor(CommonUtil.getColor(R.color.color_a3a3a3));
        }
    }


    /**
     * Dispatches clicks from the four views wired in MyWorkerActivity_ViewBinding; back hands the
     * current picks to RxBus subscribers before finishing, so the caller can keep them.
     */
    @OnClick({R.id.back, R.id.confirm_rl, R.id.notify_img, R.id.my_worker_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                myWorkerEvent.setList(listGrid);
                RxBus.getInstance().post(myWorkerEvent);
                finish();
                break;
            case R.id.notify_img://通知弹出框

                new NotifyDialog(context,
                        "1、通过“邀请同事”方式邀请的人员，可在会议室开始前10分钟，扫码或刷卡进入会议室；\n2、微信、短信方式邀请的用户，暂不支持会议室门禁")
                        .show();
                break;
            case R.id.confirm_rl://邀请访客
                // An empty pick list sends nothing and only shows a toast.
                if (listGrid != null && listGrid.size() > 0) {
                    /**
                     * 邀请账户集合
                     */
                    Map<String, Object> map = new HashMap<>();
                    // The body is JSON with orderId and invitedUserList, a list of user ids as
                    // strings, e.g. two picks with ids 12 and 15 give ["12","15"].
                    map.put("orderId", oderId);
                    List<String> users = new ArrayList<>();
                    for (int i = 0; i < listGrid.size(); i++) {
                        users.add(listGrid.get(i).getUserId() + "");
                    }
                    map.put("invitedUserList", users);
                    String json = new Gson().toJson(map);
                    //发起邀请信息
                    myWorkerPresenter.addMeetingInvite(json);
                } else {
                    ToastUtils.showToast(context, "请添加参会人");
                }
                break;
            case R.id.my_worker_confirm_tv:

                break;
        }
    }


    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // The adapter keeps a reference to list, so showList can addAll into it and just notify,
        // without building a new adapter.
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyWorkerAdapter(list, context);
        recycler.setAdapter(adapter);
        adapter.setOnWorkerClickerListener(new MyWorkerAdapter.OnWorkerClickerListener() {
            @Override
            public void onClickGroupListener(WorkerGroupBean workerGroupBean) {
                // Unselecting a group clears the pick mark on its members, except OldSelected
                // ones, which stay marked and stay in the grid.
                if (workerGroupBean.isSelected()) {//如果现在是选中的
                    for (int j = 0; j < workerGroupBean.getCellData().size(); j++) {
                        if (!workerGroupBean.getCellData().get(j).getOldSelected())
                            workerGroupBean.getCellData().get(j).setShowDelete(false);
                    }
                    // Walks listGrid backwards so remove(i) never shifts an unvisited entry; e.g.
                    // grid [A,B,C] with group [B,C] and none OldSelected removes C at i=2, B at
                    // i=1, and keeps A. The break ends the inner search once a grid entry is
                    // removed.
                    for (int i = listGrid.size() - 1; i >= 0; i--) {
                        for (int j = workerGroupBean.getCellData().size() - 1; j >= 0; j--) {
                            if (listGrid.get(i).getUserId().equals(workerGroupBean.getCellData().get(j).getUserId())
                                    && !workerGroupBean.getCellData().get(j).getOldSelected()) {//删除的时候不是之前就勾选的才去掉
                                listGrid.remove(i);
                                break;
                            }
                        }
                    }
                    workerGroupBean.setSelected(false);
                } else {//如果现在没有选中就需要全选
                    // Selecting a group adds only members not yet marked and not OldSelected, so
                    // members picked one by one earlier are not added twice.
                    for (int j = 0; j < workerGroupBean.getCellData().size(); j++) {
                        if (!workerGroupBean.getCellData().get(j).getShowDelete() && !workerGroupBean.getCellData().get(j).getOldSelected()) {
                            listGrid.add(workerGroupBean.getCellData().get(j));
                        }
                    }
                    for (int j = 0; j < workerGroupBean.getCellData().size(); j++) {//如果以前没有选过，就进行添加已选中
                        if (!workerGroupBean.getCellData().get(j).getOldSelected())
                            workerGroupBean.getCellData().get(j).setShowDelete(true);
                    }
                    workerGroupBean.setSelected(true);
                }

                // Both adapters, the grid height and the confirm button are refreshed after every
                // change, because listGrid and the member flags feed all of them.
                myWorkerGridAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                changeHeight();
                initConfirmTv();
            }

            @Override
            public void onGroupStatusListener(WorkerGroupBean workerGroupBean, boolean expanded) {
                LogUtil.logI("group = " + adapter.isGroupExpanding(workerGroupBean));
                // Keeps at most one group open: collapsing folds everything, and expanding clears
                // every group's Expended flag and folds all before opening just this group.
                if (adapter.isGroupExpanding(workerGroupBean)) {//需要折叠
                    adapter.foldAll();
                    workerGroupBean.setExpended(false);
                } else {//需要展开点击项
                    initExpend();
                    adapter.foldAll();
                    adapter.expandGroup(workerGroupBean);
                    workerGroupBean.setExpended(true);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onClickChildListener(WorkerGroupBean workerGroupBean, WorkerChildBean workerChildBean) {
                // ShowDelete marks a member as picked; unpicking removes every listGrid entry with
                // that user id, walking backwards so adjacent matches are not skipped.
                if (workerChildBean.getShowDelete()) {//如果是选中的就需要删除
                    workerChildBean.setShowDelete(false);
                    for (int i = listGrid.size() - 1; i >= 0; i--) {
                        if (workerChildBean.getUserId().equals(listGrid.get(i).getUserId())) {
                            listGrid.remove(i);
                        }
                    }
                } else {//如果不是选中的就需要添加到gridview
                    workerChildBean.setShowDelete(true);
                    listGrid.add(workerChildBean);
                }

                // The group's selected flag follows its members: true once each member is picked
                // or OldSelected.
                if (isAll(workerGroupBean)) {
                    workerGroupBean.setSelected(true);
                } else {
                    workerGroupBean.setSelected(false);
                }

                myWorkerGridAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                changeHeight();
                initConfirmTv();
            }
        });

    }


    /**
     * Clears Expended on every group, so only the group expanded right after carries the flag.
     */
    private void initExpend() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setExpended(false);
            }
        }
    }

    /**
     * 初始化Grid
     */
    private void initGrid() {
        // listGrid is a new list seeded with the passed-in picks, so adding or removing here
        // leaves listGridUp unchanged.
        listGrid = new ArrayList<>();
        listGrid.addAll(listGridUp);
        initConfirmTv();
        myWorkerGridAdapter = new MyWorkerGridAdapter(context, listGrid);
        gridView.setAdapter(myWorkerGridAdapter);
        changeHeight();
        // The grid's delete button clears the pick mark on every tree member with that user id in
        // any group, unselects those groups, then removes all grid entries with the id.
        myWorkerGridAdapter.setOnDelete(new MyWorkerGridAdapter.OnGridDelete() {
            @Override
            public void onGridDelete(WorkerChildBean workerChildBean) {
                for (int i = 0; i < list.size(); i++) {//在所有数据中查找
                    for (int j = 0; j < list.get(i).getCellData().size(); j++) {
                        if (workerChildBean.getUserId().equals(list.get(i).getCellData().get(j).getUserId())) {//去掉所选项的标记
                            list.get(i).getCellData().get(j).setShowDelete(false);
                            list.get(i).setSelected(false);
                        }
                    }
                }

                // Backwards again, so removing one entry cannot skip the next match.
                for (int i = listGrid.size() - 1; i >= 0; i--) {//grid中的数据去掉
                    if (listGrid.get(i).getUserId().equals(workerChildBean.getUserId()))
                        listGrid.remove(i);
                }
                adapter.notifyDataSetChanged();
                myWorkerGridAdapter.notifyDataSetChanged();//刷新
                changeHeight();//改变高度
                initConfirmTv();
            }
        });
        // Tapping a grid item removes that pick the same way the delete button does, with the
        // entry found by the tapped position i.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //先找到数据源的数据
                for (int i1 = 0; i1 < list.size(); i1++) {//在所有数据中查找
                    for (int j = 0; j < list.get(i1).getCellData().size(); j++) {
                        if (listGrid.get(i).getUserId().equals(list.get(i1).getCellData().get(j).getUserId())) {//去掉所选项的标记
                            list.get(i1).getCellData().get(j).setShowDelete(false);
                            list.get(i1).setSelected(false);
                        }
                    }
                }
                // The tapped entry is saved before removal starts, because removing from listGrid
                // would shift position i onto a different entry.
                WorkerChildBean clicked = listGrid.get(i);
                for (int k = listGrid.size() - 1; k >= 0; k--) {
                    if (listGrid.get(k).getUserId().equals(clicked.getUserId())) {//删除所选项
                        listGrid.remove(k);
                    }
                }
                adapter.notifyDataSetChanged();
                myWorkerGridAdapter.notifyDataSetChanged();
                changeHeight();
                initConfirmTv();
            }
        });

    }

    /**
     * 判断是否全选了
     *
     * @return 组内所有成员都已选中或之前已选过时为true
     */
    private boolean isAll(WorkerGroupBean bean) {
        // An empty group returns true, since the loop never runs.
        for (int j = 0; j < bean.getCellData().size(); j++) {
            if (!bean.getCellData().get(j).getShowDelete() && !bean.getCellData().get(j).getOldSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 改变gridview的高度
     * 当数量大于5个的时候加高
     */
    private void changeHeight() {
        // Sizes the picks box by count: more than 5 picks gives 240dp, 1 to 5 gives 130dp, and
        // both show the grid; 0 keeps 130dp but shows the empty view instead. For example, 6 picks
        // give 240dp and 5 give 130dp.
        LogUtil.logI("listGrid.size=" + listGrid.size());
        myWorkerPersonNumTv.setText("已选择：" + listGrid.size() + "人");
        if (listGrid.size() > 5) {
            myMeetEmptyRl.setVisibility(View.GONE);
            myMeetGridLl.setVisibility(View.VISIBLE);
            // The cast holds only while gridContent's parent in the layout is a LinearLayout; any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context, 240);
            gridContent.setLayoutParams(layoutParams);
        } else if (listGrid.size() > 0 && listGrid.size() <= 5) {
            myMeetEmptyRl.setVisibility(View.GONE);
            myMeetGridLl.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context, 130);
            gridContent.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridContent.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context, 130);
            gridContent.setLayoutParams(layoutParams);
            myMeetEmptyRl.setVisibility(View.VISIBLE);
            myMeetGridLl.setVisibility(View.GONE);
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
     * Treats the message as the invite result: after the toast, it asks ActivityStackMgr to pop
     * MyMeetVisitorActivity and any earlier MyWorkerSuccessActivity, then opens a new success
     * screen for the same oderId and closes this one.
     */
    @Override
    public void showInfo(String s) {
        ToastUtils.showToast(context, s);
        ActivityStackMgr.getInstance().popActivity(MyMeetVisitorActivity.class);
        ActivityStackMgr.getInstance().popActivity(MyWorkerSuccessActivity.class);
        Intent intent = new Intent(context, MyWorkerSuccessActivity.class);
        intent.putExtra("oderId", oderId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String s) {
        ToastUtils.showToast(context, s);
    }

    @Override
    public void showListGrid(List<WorkerChildBean> list) {

    }

    @Override
    public void showList(List<WorkerGroupBean> list) {
        // A null or empty result leaves the tree empty; otherwise the groups are appended,
        // pre-marked from listGridUp, and then shown.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            initListData();
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 初始化数据中的数据是否是已经勾选了
     */
    private void initListData() {
        // Marks each tree member whose user id is in listGridUp, then sets each group's selected
        // flag through isAll. Example: group [A,B] with listGridUp [A] marks A and leaves the
        // group unselected, while listGridUp [A,B] selects it. It does not touch listGrid, which
        // initGrid already seeded with the same picks.
        if (listGridUp != null && listGridUp.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getCellData().size(); j++) {
                    for (int k = 0; k < listGridUp.size(); k++) {
                        if (list.get(i).getCellData().get(j).getUserId().equals(listGridUp.get(k).getUserId())) {
                            list.get(i).getCellData().get(j).setShowDelete(true);
                        }
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (isAll(list.get(i))) {
                    list.get(i).setSelected(true);
                } else {
                    list.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
