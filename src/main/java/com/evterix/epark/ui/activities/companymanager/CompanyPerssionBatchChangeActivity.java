/*
 * Changes door-device permissions for several staff members at once in the current community. On
 * creation it reads the user id, community id and name from shared preferences and asks the
 * presenter for the device list, which comes back through showPerList into the list shared with
 * the adapter. Two bus subscriptions keep state current: a community switch clears and reloads the
 * device list, and a staff-selection event replaces listGrid and rewrites the summary text. Saving
 * builds a JSON body from the selected devices and chosen staff ids, which is sent only after the
 * user confirms in a dialog; showInfo then closes the screen.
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
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.CompanyPerssionBatchChangeEvent;
import com.evterix.epark.framwork.event.PermissionChangeEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionPreviewContract;
import com.evterix.epark.mvp.presenters.CompanyManagerPerssionPreviewPresenter;
import com.evterix.epark.ui.activities.CommunityChangePermissionActivity;
import com.evterix.epark.ui.adapters.CompanyPerssionBatchChangeAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyPerssionBatchChangeActivity extends BaseActivity implements
        CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.member_change_ll)
    LinearLayout memberChangeLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.select_person_tv)
    TextView selectPersonTv;
    private CompanyPerssionBatchChangeAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and the adapter
     * notified, never reassigned.
     */
    private List<MemberChildDto> list;
    String communityName, userId;//社区名称
    /**
     * Falls back to -1 when no community id is stored.
     */
    int communityId;//当前管理的小区id
    private CompanyManagerPerssionPreviewPresenter presenter;
    /**
     * Both id lists are cleared and rebuilt on every save, so values from a previous attempt never
     * carry over.
     */
    private List<String> listSelected = new ArrayList<>();
    private List<String> listUserIds = new ArrayList<>();
    /**
     * Staff chosen in the selection screen; it is replaced on each selection event and read by
     * save and the picker launch.
     */
    private List<WorkerChildBean> listGrid;
    private Disposable permissionDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_perssion_batch_change);
        ButterKnife.bind(this);
        presenter = new CompanyManagerPerssionPreviewPresenter(this);
        initView();
    }

    /**
     * The list and adapter must exist before the first request, because showPerList appends to
     * this same list.
     */
    private void initView() {
        listGrid = new ArrayList<>();
        userId = SharePrefUtil.getString(context, Constans.USERID, "");
        communityName = SharePrefUtil.getString(context, Constans.COMMUNITY_NAME, "");
        communityId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1);
        bookTitle.setText(communityName);
        list = new ArrayList<>();
        adapter = new CompanyPerssionBatchChangeAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // First load uses the community stored in preferences, which is -1 if none was saved.
        presenter.getUserDoorAuth(communityId + "", userId);
        //切换社区
        permissionDisposable = RxBus.getInstance().register(PermissionChangeEvent.class).subscribe(new Consumer<PermissionChangeEvent>() {
            @Override
            public void accept(PermissionChangeEvent o) throws Exception {
                // The list is cleared before the new request because showPerList only appends;
                // without that, devices from both communities would mix.
                communityId = o.getId();
                communityName = o.getCommunityName();
                bookTitle.setText(communityName);
                //请求新数据
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getUserDoorAuth(communityId + "", userId);
            }
        });
        // Receives the staff picked in the selection screen and shows a short summary of them.
        RxBusX.getInstance().toObservable(this, CompanyPerssionBatchChangeEvent.class).subscribe(new Consumer<CompanyPerssionBatchChangeEvent>() {
            @Override
            public void accept(CompanyPerssionBatchChangeEvent event) throws Exception {
                //选人界面点击确定后，展示已选择的人
                if (event == null || event.getList() == null || event.getList().size() <= 0)
                    return;
                // A null or empty event returns above and keeps the previous selection; otherwise
                // listGrid is replaced, not merged.
                listGrid.clear();
                listGrid.addAll(event.getList());
                String names = "";
                // With more than three people only the first three names are shown, e.g. A,B,C,D,E
                // becomes "A、B、C等" and the loop stops at i == 3; with three or fewer all names are
                // joined, e.g. A,B becomes "A、B".
                for (int i = 0; i < listGrid.size(); i++) {
                    if (listGrid.size() > 3) {
                        if (i == 3) break;
                        if (i == 2) {
                            names = names + listGrid.get(i).getName() + "等";
                        } else {
                            names = names + listGrid.get(i).getName() + "、";
                        }

                    } else {
                        if (i == listGrid.size() - 1) {
                            names = names + listGrid.get(i).getName();
                        } else {
                            names = names + listGrid.get(i).getName() + "、";
                        }
                    }
                }
                // The count is the full selection size, so five people give "A、B、C等5人" even though
                // three names are shown.
                selectPersonTv.setText(names + listGrid.size() + "人");
            }
        });
    }


    /**
     * One handler for every click bound in the view binding; permission_select_member_rl has no
     * field and is bound only for clicks.
     */
    @OnClick({R.id.back, R.id.cancel_tv, R.id.member_change_ll, R.id.save_tv,
            R.id.permission_select_member_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.member_change_ll:
                // Passes the current community id and name, plus a from value of 2, to the
                // community change screen.
                Intent intent = new Intent(context, CommunityChangePermissionActivity.class);
                intent.putExtra("id", communityId);
                intent.putExtra("from", 2);//进入来源
                intent.putExtra("community", communityName);
                startActivity(intent);
                context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                break;
            case R.id.save_tv:
                // Saving needs at least one chosen staff member; otherwise a toast is shown and
                // nothing is sent.
                if (listGrid == null || listGrid.size() == 0) {
                    ToastUtils.showToast(context, "请选择员工");
                    return;
                }
                listUserIds.clear();
                for (int i = 0; i < listGrid.size(); i++) {
                    listUserIds.add(listGrid.get(i).getUserId());
                }
                // Nothing is sent until the user confirms; cancel only closes the dialog.
                final DialogNotify dialogNotify = new DialogNotify(context, "", "确认保存该权限？", "再看看", "确定修改");
                dialogNotify.show();
                dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        //保存调用
                        collectSelected();
                        LogUtil.logI(listSelected.size() + "--->size");
                        // Body keys are projectId, deviceIdList and userIds; the device list is
                        // sent as collected.
                        Map<String, Object> map = new HashMap<>();
                        map.put("projectId", communityId);
                        map.put("deviceIdList", listSelected);
                        map.put("userIds", listUserIds);
                        String json = new Gson().toJson(map);
                        LogUtil.logI("body --->" + json);
                        presenter.batchChangePermission(json);
                        dialogNotify.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialogNotify.dismiss();
                    }
                });
                break;
            case R.id.permission_select_member_rl:
                // The ArrayList behind listGrid is Serializable, so the current selection can be
                // passed as an extra.
                Intent intent1 = new Intent(context, CompanyPerssionSelectMemberActivity.class);
                intent1.putExtra("list", (Serializable) listGrid);
                startActivity(intent1);
                break;
        }
    }

    //拿到数据源里面选择的设备id
    private void collectSelected() {
        // Walks every group and each of its children, collecting ids of children flagged selected;
        // each group's children list must be non-null.
        listSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                if (list.get(i).getChildren().get(j).isSelected()) {
                    listSelected.add(list.get(i).getChildren().get(j).getId());
                }
            }
        }
    }


    @Override
    public void showProgress() {
        // Progress display is driven by the presenter around its requests.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    protected void onDestroy() {
        // Only the community-switch subscription is disposed here, before the base class teardown.
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showInfo(String info) {
        // Any info message closes the screen after the toast.
        ToastUtils.showToast(context, info);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showPerList(String projectId, String userId, List<MemberChildDto> list) {
        // A null or empty result leaves the current list unchanged; otherwise items are appended,
        // relying on the clear done before each community reload.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
