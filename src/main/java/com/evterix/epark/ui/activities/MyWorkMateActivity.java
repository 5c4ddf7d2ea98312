/*
 * Lists the company's colleagues for an order and submits the selected ones as meeting invitees.
 * On creation it starts an automatic refresh, which calls the presenter's listCompanyUser with the
 * parsed order id, and showList replaces the list contents with each result. The right header
 * button collects selections from the adapter's position-keyed map, serialises them with Gson as
 * orderId plus invitedUserList, and sends the JSON to addMeetingInvite. showInfo shows a toast and
 * closes the screen; when this screen was opened from MyVisitorActivity, that activity's onResume
 * then reloads its list.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.AddInvitorDto;
import com.evterix.epark.mvp.contracts.MyWorkMateContract;
import com.evterix.epark.mvp.presenters.MyWorkMatePresenter;
import com.evterix.epark.ui.adapters.AddInvitorAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorkMateActivity extends BaseActivity implements MyWorkMateContract.MyWorkMateView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.my_visitor_recycler)
    MyListView myVisitorRecycler;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    private List<AddInvitorDto> list;
    private AddInvitorAdapter adapter;
    private MyWorkMatePresenter myWorkMatePresenter;
    private String oderId;
    @BindView(R.id.my_visitor_ptr)
    PtrClassicFrameLayout myVisitorPtr;
    @BindView(R.id.root)
    LinearLayout root;
    private PtrFrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_workmate_activity);
        ButterKnife.bind(this);
        // Read under the same "oderId" key that MyVisitorActivity uses when it starts this screen.
        oderId = getIntent().getStringExtra("oderId");
        myWorkMatePresenter = new MyWorkMatePresenter(this);
        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无同事");
        list = new ArrayList<>();
        adapter = new AddInvitorAdapter(context, list);
        myVisitorRecycler.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, myVisitorPtr);
        myVisitorPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more only records the layout and sends no request; the REFRESH mode set
                // below keeps the list a single page.
                frame = ptrFrameLayout;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                myWorkMatePresenter.listCompanyUser(Integer.parseInt(oderId));
            }
        });
        myVisitorPtr.setMode(PtrFrameLayout.Mode.REFRESH);
        // Refreshes once on creation, unlike the visitor list, which refreshes on every resume.
        myVisitorPtr.autoRefresh();
    }

    @OnClick({R.id.back, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_rl:
                Map<String, Object> data = new HashMap<>();
                // The order id goes into the JSON as the string received, not the parsed int.
                data.put("orderId", oderId);
                List<String> ids = new ArrayList<>();
                // Selections are keyed by row position, and a row with no entry counts as
                // unselected. For example, with 4 rows and entries at 0 and 2, ids holds those two
                // users' ids, in row order.
                HashMap<Integer, AddInvitorDto> map = adapter.getMap();
                for (int i = 0; i < list.size(); i++) {
                    if (null != map.get(i)) {
                        // Appending "" turns the id into a string, so invitedUserList is
                        // serialised as a JSON array of strings.
                        ids.add(map.get(i).getId() + "");
                    }
                }
                data.put("invitedUserList", ids);
                String dataJson = new Gson().toJson(data);
                LogUtil.logI(dataJson);
                myWorkMatePresenter.addMeetingInvite(dataJson);
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // The refresh animation is ended before the loading dialog is dismissed.
        frame.refreshComplete();
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        // Any info message closes the screen after the toast, so the screen does not stay open
        // once the presenter reports through showInfo.
        finish();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<AddInvitorDto> list) {
        if (null != list && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                myVisitorRecycler.setVisibility(View.VISIBLE);
            }
            // Replaces rather than appends, so a repeated refresh never duplicates colleagues and
            // the adapter's position keys refer to fresh rows.
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result with rows already present only raises a toast; otherwise the empty
            // view replaces the list.
            if (null != this.list && this.list.size() > 0 && null != this.list) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                myVisitorRecycler.setVisibility(View.GONE);
            }
        }
    }
}
