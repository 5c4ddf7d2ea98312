/*
 * Lists the user's bill records in pages with pull-to-refresh and load-more, and lets the user
 * filter by bill type from a bottom popup. On create it asks MyBillPresenter for the bill types,
 * which arrive in showPop, and starts an automatic refresh. Every request sends the shared map,
 * holding page, a row count of 10 and the current type, as JSON to listFundRecord. Results arrive
 * in showList, which appends them and advances page. A refresh or a new type clears the list and
 * restarts at page 1.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BillGroupBean;
import com.evterix.epark.bean.BillPopDto;
import com.evterix.epark.mvp.contracts.MyBillContract;
import com.evterix.epark.mvp.presenters.MyBillPresenter;
import com.evterix.epark.ui.adapters.BillPopAdapter;
import com.evterix.epark.ui.adapters.MyBillAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账单
 */
public class MyBillActivity extends BaseActivity implements MyBillContract.MyBillView {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.invest_ptr)
    PtrClassicFrameLayout investPtr;
    @BindView(R.id.printy_time_tv)
    TextView printyTimeTv;
    @BindView(R.id.print_time_ll)
    LinearLayout printTimeLl;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.root)
    LinearLayout root;
    private MyBillPresenter myBillPresenter;
    private MyBillAdapter adapter;
    private List<BillGroupBean> list;


    /**
     * Reused across requests; each call overwrites all three keys before serializing, e.g. page 1,
     * rows 10 and an empty type on the first refresh with no type chosen.
     */
    Map map = new HashMap<>();
    /**
     * Next page to request; showList raises it only when a page returns rows, so an empty page is
     * asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * Last frame given to the pull handler, used by hideProgress to end the refresh or load-more
     * animation.
     */
    private PtrFrameLayout frame;
    /**
     * Empty means no type filter; otherwise it holds the chosen popup item's id.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_layout);
        ButterKnife.bind(this);
        myBillPresenter = new MyBillPresenter(this);
        initView();
        myBillPresenter.getCountBillType();
    }


    @OnClick({R.id.back, R.id.print_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print_time_ll:
                // With no type chosen yet, the first popup entry is shown as selected.
                if (StringUtil.isNullOrEmpty(type)) {
                    if (listPop.size() > 0) {
                        if (listPop != null) {
                            listPop.get(0).setSelected(true);
                        }
                    }
                }
                initTypePop();

                break;
        }
    }

    private void initView() {


        listPop = new ArrayList<>();
        popAdapter = new BillPopAdapter(context, listPop);
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBillAdapter(context, list);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnWorkerClickerListener(new MyBillAdapter.OnBillClickerListener() {
            @Override
            public void onGroupStatusListener(BillGroupBean groupBean, boolean isExpanded) {


            }
        });
        CommonUtil.setPtrStyle(context, investPtr);
        investPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frames) {
                frame = frames;
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                myBillPresenter.listFundRecord(new Gson().toJson(map));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frames) {
                frame = frames;
                // The list is emptied and page reset to 1 before the request, so the first page
                // replaces what was shown.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                myBillPresenter.listFundRecord(new Gson().toJson(map));
            }
        });
        investPtr.autoRefresh();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);

    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // frame is set only by the pull handler callbacks; popup-driven requests reuse the last
        // one.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<BillGroupBean> list) {
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {//如果有数据先展示数据
                emptyRoot.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            // page advances once per non-empty response, e.g. a first refresh that returns rows
            // moves it from 1 to 2, so the next load-more requests page 2.
            page++;
            this.list.addAll(list);

            // expandGroup is called for each new group before a single notifyDataSetChanged covers
            // them all.
            for (int i = 0; i < list.size(); i++) {
                adapter.expandGroup(list.get(i));
            }
            adapter.notifyDataSetChanged();

        } else {
            // An empty response on top of existing rows means paging has run past the last page,
            // so a toast says there is no more; with nothing shown, the empty view replaces the
            // recycler.
            if (this.list != null && this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        }
    }

    private List<BillPopDto> listPop;
    private BillPopAdapter popAdapter;

    @Override
    public void showPop(List<BillPopDto> list) {
        if (list != null && list.size() > 0) {
            // Types are appended to the same list the popup adapter holds, so the popup shows them
            // without a new adapter.
            listPop.addAll(list);
        }
    }


    /**
     * 选择账单类型
     */
    private void initTypePop() {
        // A new popup view is inflated on each opening, but it reuses popAdapter, so the selection
        // flags persist between openings.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow remindWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView listView = view.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the tapped entry stays selected, and its id becomes the filter.
                for (int j = 0; j < listPop.size(); j++) {
                    listPop.get(j).setSelected(false);
                }
                listPop.get(i).setSelected(true);
                type = listPop.get(i).getId();

                // The type change restarts paging at 1 and requests directly, without going
                // through the pull handler.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;

                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                myBillPresenter.listFundRecord(new Gson().toJson(map));
                popAdapter.notifyDataSetChanged();
                remindWindow.dismiss();
            }
        });
        view.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View view) {
                remindWindow.dismiss();
            }
        });
    }
}
