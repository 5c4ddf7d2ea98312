/*
 * Shows a paged list of sign-ups for the event whose id comes in the "id" intent extra, with four
 * summary figures above it. The pull-to-refresh layout drives all loading: a refresh clears the
 * list and resets page to 1, a load-more asks for the current page, and both go through the
 * presenter, which answers through showList and the progress callbacks. showList appends rows and
 * advances page only when a batch has rows, so page always holds the next page to fetch.
 * hideProgress ends the animation on the layout stored by the latest pull, so a pull must begin
 * before the presenter first hides progress; the autoRefresh at startup makes sure of that.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartyApplyListDto;
import com.evterix.epark.mvp.contracts.PartyApplyListContract;
import com.evterix.epark.mvp.presenters.PartyApplyListPresenter;
import com.evterix.epark.ui.adapters.PartyApplyListAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：活动报名列表
 */
public class PartyApplyListActivity extends BaseActivity implements PartyApplyListContract.PartyApplyListView {
    @BindView(R.id.back)
    RelativeLayout back;
    PartyApplyListPresenter presenter;
    @BindView(R.id.apply_list_has_tv)
    TextView applyListHasTv;
    @BindView(R.id.apply_list_limit_tv)
    TextView applyListLimitTv;
    @BindView(R.id.apply_list_slot_tv)
    TextView applyListSlotTv;
    @BindView(R.id.apply_list_money_tv)
    TextView applyListMoneyTv;
    @BindView(R.id.apply_list_lv)
    MyListView applyListLv;

    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    //分页
    private int page = 1;
    /**
     * Page size sent with every request. The page field above starts at 1 and is raised only in
     * showList after a batch with rows.
     */
    private int rows = 10;
    /**
     * Backing list shared with the adapter. Rows are added and cleared in place, so the adapter,
     * built over this same instance, sees them after notifyDataSetChanged.
     */
    private List<PartyApplyListDto> list;
    private PartyApplyListAdapter adapter;
    private String id;
    /**
     * Layout handed to the most recent pull callback. hideProgress calls refreshComplete on it.
     */
    private PtrFrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_apply_list_activity);
        ButterKnife.bind(this);
        // Created before initView because the autoRefresh there starts a request through the
        // presenter right away.
        presenter = new PartyApplyListPresenter(this);
        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无报名");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.empty_apply_list));
        list = new ArrayList<>();
        adapter = new PartyApplyListAdapter(context, list);
        applyListLv.setAdapter(adapter);
        // Event id, passed unchanged to every getApplyList call.
        id = getIntent().getStringExtra("id");
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                presenter.getApplyList(id, page, rows);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // Clears the old rows before page is reset, so stale entries disappear while the
                // first page loads.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getApplyList(id, page, rows);
            }
        });
        // The first load goes through onRefreshBegin like any later pull, which also sets frame
        // before any response arrives.
        ptr.autoRefresh();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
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
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(String totalNum, String recordNum, String goodRadio, String hasFeeTotal, List<PartyApplyListDto> list) {
        // The summary texts are replaced on every response, even when the batch is empty.
        applyListHasTv.setText(recordNum);
        applyListLimitTv.setText(totalNum);
        applyListSlotTv.setText(goodRadio);
        applyListMoneyTv.setText(hasFeeTotal);
        // Example with rows = 10: page 2 returns 10 rows, so they are appended and page becomes 3.
        // Page 3 then returns none while 20 rows are shown, so the "no more" toast appears and
        // page stays 3. A first refresh that returns none shows the empty view instead.
        if (list != null && list.size() > 0) {//有数据
            this.list.addAll(list);
            page++;
            // The list is swapped back in only when the empty view is showing, as after an earlier
            // empty refresh.
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                applyListLv.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else if (this.list.size() > 0) {//加载完毕
            ToastUtils.showToast(context, "没有更多了");
        } else {//第一次请求数据为空
            applyListLv.setVisibility(View.GONE);
            emptyRoot.setVisibility(View.VISIBLE);
        }
    }
}
