/*
 * Shows the member permissions of one community. It reads the stored community id and name, asks
 * MemberPerPresenter for the permission groups, and fills the adapter's list with the children of
 * the group whose id matches. A MemberEvent arriving on the RxBus switches the current community
 * and rebuilds the list from the groups already loaded, without a new request. Tapping the switch
 * row opens CommunityChangePermissionActivity with the current id and name.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.evterix.epark.bean.MemberPerDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.MemberEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MemberPerContract;
import com.evterix.epark.mvp.presenters.MemberPerPresenter;
import com.evterix.epark.ui.adapters.CompanyMemberPermAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员  切换成员 资源  权限
 */
public class MemberPerssionActivity extends BaseActivity implements MemberPerContract.MemberPerView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.book_title)
    TextView bookTitle;
    CompanyMemberPermAdapter adapter;
    private MemberPerPresenter memberPerPresenter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Every group returned by the presenter, kept so that a community switch can be served
     * locally.
     */
    private List<MemberPerDto> listParent;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same object.
     */
    private List<MemberChildDto> list;
    private String communityId;
    private String communityName;
    private Disposable memberEventDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_perssion_activity_layout);
        ButterKnife.bind(this);
        // A missing stored id gives -1, turning communityId into the string "-1", which
        // showPerList treats as no community chosen.
        communityId = "" + SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1);
        communityName = SharePrefUtil.getString(context, Constans.COMMUNITY_NAME, "-1");
        memberPerPresenter = new MemberPerPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops MemberEvent delivery to an activity whose views are being destroyed.
        if (memberEventDisposable != null && !memberEventDisposable.isDisposed()) {
            memberEventDisposable.dispose();
        }
        super.onDestroy();
    }


    private void initView() {
        listParent = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new CompanyMemberPermAdapter(context, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The request starts before the RxBus subscription; an event that arrives before
        // showPerList runs finds listParent empty and leaves the list empty.
        memberPerPresenter.getPer();
        memberEventDisposable = RxBus.getInstance().register(MemberEvent.class).subscribe(new Consumer<MemberEvent>() {
            @Override
            public void accept(MemberEvent event) throws Exception {
                communityId = event.getId();
                communityName = event.getCommunityName();
                bookTitle.setText(communityName);
                // Because the list is cleared first, a community id with no matching group leaves
                // an empty list while the title already shows the new name.
                list.clear();
                for(int i=0;i<listParent.size();i++){
                    if(communityId.equals(listParent.get(i).getId())){
                        list.addAll(listParent.get(i).getChildren());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.back, R.id.member_change_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.member_change_ll:
                // A blank id or name ends the tap silently; before any data loads, communityId may
                // still be "-1", which passes this check and is sent as -1.
                if (StringUtil.isNullOrEmpty(communityId) || StringUtil.isNullOrEmpty(communityName)) {
                    return;
                } else {
                    Intent intent = new Intent(context, CommunityChangePermissionActivity.class);
                    intent.putExtra("id", Integer.parseInt(communityId));
                    intent.putExtra("community", communityName);
                    intent.putExtra("from", 3);
                    startActivity(intent);
                    context.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
                }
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
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showPerList(List<MemberPerDto> list) {
        if (list != null && list.size() > 0) {
            listParent.addAll(list);
            // listParent grows with each delivery and is never cleared here.
            LogUtil.logI("567+" + communityId + "  " + communityName);
            // With no stored community the first group becomes current, e.g. groups [A, B] show
            // A's title and A's children.
            if ("-1".equals(communityId)) {
                bookTitle.setText(list.get(0).getTitle());
                communityId = list.get(0).getId();
                communityName = list.get(0).getTitle();
                this.list.addAll(list.get(0).getChildren());
                adapter.notifyDataSetChanged();
            } else {
                // A stored id is matched against the groups instead.
                getNowCommunity(list);
            }

        }
    }

    /**
     * Scans every group and, for each one whose id equals communityId, sets the title and appends
     * its children; if none matches, the list and title stay as they were.
     */
    private void getNowCommunity(List<MemberPerDto> lisPerm) {
        for (int i = 0; i < lisPerm.size(); i++) {
            if (communityId.equals(lisPerm.get(i).getId())) {
                bookTitle.setText(lisPerm.get(i).getTitle());
                communityId = lisPerm.get(i).getId();
                communityName = lisPerm.get(i).getTitle();
                this.list.addAll(lisPerm.get(i).getChildren());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
