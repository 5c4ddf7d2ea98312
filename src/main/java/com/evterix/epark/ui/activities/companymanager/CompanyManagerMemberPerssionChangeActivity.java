/*
 * Edits one member's door access for a chosen community and saves the checked devices. initView
 * reads userId and the community from the intent and asks CompanyManagerPerssionPreviewPresenter
 * for the member's device groups, which come back through showPerList. A PermissionChangeEvent on
 * RxBus switches the community, empties the list and fetches again. Saving gathers the ids of all
 * checked children into a JSON body for presenter.changePermission, and the success callback
 * showInfo closes the screen.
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

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.PermissionChangeEvent;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionPreviewContract;
import com.evterix.epark.mvp.presenters.CompanyManagerPerssionPreviewPresenter;
import com.evterix.epark.ui.activities.CommunityChangePermissionActivity;
import com.evterix.epark.ui.adapters.CompanyManagerMemberPerssionChangeAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.CircleImageView;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:成员权限变更
 */
public class CompanyManagerMemberPerssionChangeActivity extends BaseActivity implements CompanyManagerPerssionPreviewContract.CompanyManagerPerssionPreviewView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.member_change_ll)
    LinearLayout memberChangeLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.avarter)
    CircleImageView avarter;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.save_tv)
    TextView saveTv;

    private CompanyManagerMemberPerssionChangeAdapter adapter;
    /**
     * Groups of devices, each holding child items with a checked flag; the adapter shows this same
     * instance.
     */
    private List<MemberChildDto> list;
    /**
     * userId
     */
    String userId;
    /**
     * 路由传递的通行名称
     */
    String communityName;
    /**
     * 路由传递的通行id
     */
    int communityId;
    private CompanyManagerPerssionPreviewPresenter presenter;
    /**
     * Subscription to community changes; it is disposed in onDestroy.
     */
    private Disposable permissionChangeDisposable;
    /**
     * 选择的子项 子项的ID集合
     */
    private List<String> listSelected = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_perssion_change);
        ButterKnife.bind(this);
        presenter = new CompanyManagerPerssionPreviewPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        communityName = intent.getStringExtra("communityName");
        // If the intent has no communityId, 89 is used.
        communityId = intent.getIntExtra("communityId", 89);
        bookTitle.setText(communityName);
        list = new ArrayList<>();
        adapter = new CompanyManagerMemberPerssionChangeAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The presenter takes the community id as a string, hence the concatenation with "".
        presenter.getUserDoorAuth(communityId + "", userId);
        permissionChangeDisposable = RxBus.getInstance().register(PermissionChangeEvent.class).subscribe(new Consumer<PermissionChangeEvent>() {
            @Override
            public void accept(PermissionChangeEvent permissionChangeEvent) throws Exception {
                communityId = permissionChangeEvent.getId();
                communityName = permissionChangeEvent.getCommunityName();
                bookTitle.setText(communityName);
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getUserDoorAuth(communityId + "", userId);
            }
        });
    }


    @OnClick({R.id.back, R.id.member_change_ll, R.id.cancel_tv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            // The picker is started without a result callback; a new choice reaches this screen
            // only through the PermissionChangeEvent subscription in initView.
            case R.id.member_change_ll: {
                Intent intent = new Intent(context, CommunityChangePermissionActivity.class);
                intent.putExtra("id", communityId);
                intent.putExtra("from", 2);
                intent.putExtra("community", communityName);
                startActivity(intent);
                context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
            }
            break;
            case R.id.cancel_tv: {
                finish();
            }
            break;
            case R.id.save_tv: {
                //保存选中的设备
                final DialogNotify dialogNotify = new DialogNotify(context, ""
                        , "确认保存该权限？", "再看看", "确定修改");
                dialogNotify.show();
                dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                    @Override
                    public void onConfirm() {
                        collectSelected();
                        LogUtil.logI(listSelected.size() + "--->size");
                        // Gson turns the map into the request body. For community 12 with checked
                        // ids "3" and "5" the body is {"projectId":12,"deviceIdList":["3","5"]}.
                        // If nothing is checked, deviceIdList is [].
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put("projectId",communityId);
                        objectMap.put("deviceIdList", listSelected);
                        Gson gson = new Gson();
                        String body = gson.toJson(objectMap);
                        LogUtil.logI("body --->"+body);
                        presenter.changePermission(userId, body);
                        dialogNotify.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialogNotify.dismiss();
                    }
                });
            }
            break;
            default:
                break;

        }
    }

    /**
     * Walks every group and every child in order and keeps the ids of checked children. The list
     * is cleared first, so a second save does not repeat ids.
     */
    private void collectSelected() {
        listSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                if (list.get(i).getChildren().get(j).getChecked()) {
                    listSelected.add(list.get(i).getChildren().get(j).getId());
                }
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
        ToastUtils.showToast(context, msg);
        finish();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showPerList(String userName, String avarterUrl, List<MemberChildDto> childList) {
        if (childList != null && childList.size() > 0) {
            list.addAll(childList);
            adapter.notifyDataSetChanged();
        }
        Glide.with(context).load(avarterUrl).into(avarter);
        this.userName.setText(userName + "的门禁权限");
    }

    @Override
    protected void onDestroy() {
        // Disposing stops later events from touching views and the presenter after the activity is
        // gone.
        if (permissionChangeDisposable != null) {
            permissionChangeDisposable.dispose();
        }
        super.onDestroy();
    }

}
