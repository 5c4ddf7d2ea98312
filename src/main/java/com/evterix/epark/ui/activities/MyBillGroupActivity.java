/*
 * Fetches bill groups through MyBillPresenter and shows them in a RecyclerView inside a
 * pull-to-refresh frame. A refresh and a bill-type pick both clear the list, reset page to 1 and
 * call load, while load-more calls load with the current page. showList moves page forward only
 * when a non-empty reply arrives, so an empty reply leaves the same page to ask for next time. The
 * bill types come back once through showPop into the popup's adapter, and hideProgress ends
 * whichever refresh or load-more animation is running.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.bean.BillPopDto;
import com.evterix.epark.mvp.contracts.MyBillContract;
import com.evterix.epark.mvp.presenters.MyBillPresenter;
import com.evterix.epark.ui.adapters.BillPopAdapter;
import com.evterix.epark.ui.adapters.MyBillGroupAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账单 by month: each month a header with its sums (personal, company balance, company E-coin)
 * and its records; ten months a page, filtered by the bill type picked in the popup.
 */
public class MyBillGroupActivity extends BaseActivity implements MyBillContract.MyBillView {
    /**
     * Its callbacks land in showPop, showList, showErrorMsg and hideProgress of this activity.
     */
    private MyBillPresenter myBillPresenter;
    private final List<BillGroupBean> list = new ArrayList<>();
    private final List<BillPopDto> listPop = new ArrayList<>();
    private MyBillGroupAdapter adapter;
    private BillPopAdapter popAdapter;
    private PtrClassicFrameLayout investPtr;
    /**
     * The next page to request, starting at 1; only showList increments it.
     */
    private int page = 1;
    /** Empty while no bill type is chosen. */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_layout);
        // Created before autoRefresh below, because the refresh handler calls load, which needs
        // the presenter.
        myBillPresenter = new MyBillPresenter(this);
        popAdapter = new BillPopAdapter(context, listPop);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBillGroupAdapter(context, list);
        recycler.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.print_time_ll).setOnClickListener(v -> initTypePop());
        investPtr = findViewById(R.id.invest_ptr);
        CommonUtil.setPtrStyle(context, investPtr);
        // The handler is set before autoRefresh, so the first refresh already runs through
        // onRefreshBegin.
        investPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                load();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared before page goes back to 1; otherwise the refreshed first
                // page would be appended after the old rows.
                list.clear();
                adapter.notifyDataChanged();
                page = 1;
                load();
            }
        });
        // Requested only here; showPop appends, so asking again would list each type twice.
        myBillPresenter.getCountBillType();
        // onCreate never calls load itself, so the first bills come only through this refresh,
        // with type still empty.
        investPtr.autoRefresh();
    }

    private void load() {
        // For the first page with no type picked this sends {"page":1,"rows":10,"type":""}, though
        // HashMap does not fix the key order.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", 10);
        map.put("type", type);
        myBillPresenter.listFundRecord(new Gson().toJson(map));
    }

    /** The bill types; a pick reloads from the first page. */
    private void initTypePop() {
        // A new popup is built on each tap, but it reuses popAdapter and listPop, so selections
        // carry over between openings.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow window = PopupUtils.showWindow(context, view, findViewById(R.id.root), Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView listView = view.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener((parent, v, i, id) -> {
            // Single choice: every flag is cleared before the tapped item's flag is set.
            for (BillPopDto dto : listPop) dto.setSelected(false);
            listPop.get(i).setSelected(true);
            // The type's id becomes the filter, and the list restarts from page 1 exactly as a
            // refresh does.
            type = listPop.get(i).getId();
            list.clear();
            adapter.notifyDataChanged();
            page = 1;
            load();
            window.dismiss();
        });
        view.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(v -> window.dismiss());
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // investPtr is set in onCreate, so this works even for presenter calls that come before
        // any refresh has run.
        investPtr.refreshComplete();
    }

    @Override
    public void showInfo(String result) {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showPop(List<BillPopDto> list) {
        // Appends rather than replaces; a null reply only refreshes the adapter.
        if (list != null) listPop.addAll(list);
        popAdapter.notifyDataSetChanged();
    }

    @Override
    public void showList(List<BillGroupBean> list) {
        // Example: the first reply holds ten groups, page goes from 1 to 2, and the next load-more
        // asks for page 2; an empty reply with rows already shown only shows the toast.
        if (list != null && list.size() > 0) {
            page++;
            this.list.addAll(list);
        } else if (!this.list.isEmpty()) {
            ToastUtils.showToast(context, "没有更多了");
        }
        // The empty view follows the whole list, not the reply, so an empty later page keeps the
        // existing rows visible.
        adapter.showEmptyView(this.list.isEmpty());
        adapter.notifyDataChanged();
    }
}
