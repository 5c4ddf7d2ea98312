/*
 * Lists parent-child reports in a RecyclerView inside a SmartRefreshLayout, and opens
 * ParentChildReportDetailActivity with the tapped report. Every onResume and every pull-to-refresh
 * asks the presenter for page 1 with reset set. Load-more asks for page + 1 without reset.
 * showReports replaces or appends rows, advances page only when appending, and enables load-more
 * only while hasMore holds. The loading dialog appears only until the first hideProgress.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ParentChildReportDto;
import com.evterix.epark.mvp.contracts.ParentChildReportContract;
import com.evterix.epark.mvp.presenters.ParentChildReportPresenter;
import com.evterix.epark.ui.adapters.ParentChildReportAdapter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ParentChildReportActivity extends BaseActivity implements ParentChildReportContract.View {
    /**
     * Final list shared with the adapter, which is redrawn through notifyDataSetChanged after each
     * change.
     */
    private final List<ParentChildReportDto> reports = new ArrayList<>();
    private ParentChildReportPresenter presenter;
    private ParentChildReportAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Last page loaded so far.
     */
    private int page = 1;
    /**
     * Cleared by the first hideProgress, so later reloads rely on the pull indicators instead of
     * the dialog.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_child_report);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.empty_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParentChildReportAdapter(this, reports);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(report -> {
            Intent intent = new Intent(this, ParentChildReportDetailActivity.class);
            // The report object itself is put into the intent for the detail screen.
            intent.putExtra("parent_child_report", report);
            startActivity(intent);
        });
        presenter = new ParentChildReportPresenter(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is left unchanged here and advanced only when the appended result arrives.
                // For example, with pages 1–2 loaded, this asks for 3.
                presenter.getReports(page + 1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.getReports(page, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the one right after onCreate, refreshes the list
        // when returning from the detail screen.
        page = 1;
        presenter.getReports(page, true);
    }

    @Override
    public void showProgress() {
        if (firstLoad) {
            LoadingDialog.show(this);
        }
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        firstLoad = false;
        // Both calls are made so whichever indicator started the request stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showReports(List<ParentChildReportDto> list, boolean hasMore, boolean reset) {
        if (reset) {
            reports.clear();
        }
        reports.addAll(list);
        // A reset leaves page at 1, and each appended page raises it by one.
        if (!reset) {
            page++;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(reports.isEmpty() ? View.GONE : View.VISIBLE);
        // When the presenter reports no more data, load-more is turned off until a later response
        // sets hasMore again.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
