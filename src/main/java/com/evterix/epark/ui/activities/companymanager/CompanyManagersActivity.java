/*
 * Lists community managers in a vertical RecyclerView. initView sets up an empty list shared with
 * the adapter, then picks one of three presenter requests from the launching Intent. An order id
 * takes precedence, then a space id, and otherwise the general list is requested. The presenter
 * calls showList with the data, which is appended to the shared list before the adapter is told to
 * redraw. The same call passes a flag that hides or shows a notice bar, which the close button
 * also hides.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CommunityManagerDto;
import com.evterix.epark.mvp.contracts.CompanyManagersContract;
import com.evterix.epark.mvp.presenters.CompanyManagersPresenter;
import com.evterix.epark.ui.adapters.CompanyManagersAdapter;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagersActivity extends BaseActivity implements CompanyManagersContract.CompanyManagersView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.close_rl)
    RelativeLayout closeRl;
    @BindView(R.id.notify_rl)
    RelativeLayout notifyRl;
    private CompanyManagersPresenter presenter;
    /**
     * This is the same list instance the adapter reads. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old contents.
     */
    private List<CommunityManagerDto> list;
    private CompanyManagersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_managers);
        ButterKnife.bind(this);
        presenter = new CompanyManagersPresenter(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new CompanyManagersAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        Intent intent = getIntent();
        // The order-id extra is read as an int with default 0 and sent as its decimal string, e.g.
        // 42 becomes "42". When both extras are present, the space id is never looked at.
        if (intent != null && intent.hasExtra("orderId")) {
            LogUtil.logI("orderId = ");
            int orderId = intent.getIntExtra("orderId", 0);
            presenter.getOrderCommunityManger(orderId + "");
        } else if (intent != null && intent.hasExtra("spaceId")) {
            LogUtil.logI("spaceId = ");
            String spaceId = intent.getStringExtra("spaceId");
            presenter.getCommunityMangerSpaceId(spaceId, spaceId);
        } else {
            LogUtil.logI("--- = ");
            // Fallback when the Intent carries neither extra.
            presenter.getCommunityManger();
        }
    }

    @OnClick({R.id.back, R.id.close_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.close_rl:
                // Closing hides the notice only until the next showList call, which sets its
                // visibility again from the flag.
                notifyRl.setVisibility(View.GONE);
                break;
            default:
                break;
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
    public void showList(boolean isNullLable, List<CommunityManagerDto> data) {
        // true hides the notice bar and false shows it. This is applied even when the data turns
        // out to be empty.
        if (isNullLable) {
            notifyRl.setVisibility(View.GONE);
        } else {
            notifyRl.setVisibility(View.VISIBLE);
        }
        // New entries are appended after whatever the list already holds. A null or empty batch
        // leaves both the list and the adapter untouched, so earlier rows stay on screen.
        if (data != null && data.size() > 0) {
            this.list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

}
