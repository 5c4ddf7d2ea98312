/*
 * Shows a paged list of feedback records with pull-to-refresh and load-more. Each pull asks
 * presenter.getFeedBackList for the current page with a page size of 10. The presenter answers
 * through the MyFeedBackView methods, and showList appends rows to the list the adapter shares,
 * moving the page forward only when rows arrive. A FeedBackEvent from RxBusX changes one row's
 * status in place. The right header button opens FeedBackActivity only when a stored preference
 * flag is true.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.FeedBackEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.presenters.MyFeedBackPresenter;
import com.evterix.epark.ui.adapters.MyFeedBackAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackActivity extends BaseActivity implements MyFeedBackContract.MyFeedBackView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    /**
     * Backing list handed to the adapter in initView; rows are cleared or appended here and the
     * adapter is notified after each change.
     */
    private List<FeedBackListDto> list;
    private MyFeedBackAdapter adapter;
    /**
     * Frame from the latest refresh or load-more callback. hideProgress calls refreshComplete on
     * it, so a load has to start through the handler before the presenter hides progress.
     */
    private PtrFrameLayout frame;
    /**
     * Next page to ask for. It starts at 1, goes back to 1 on refresh, and only rises in showList
     * when a page comes back non-empty.
     */
    private int page = 1;
    private MyFeedBackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback_layout);
        ButterKnife.bind(this);
        presenter = new MyFeedBackPresenter(this);

        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无反馈");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList();
        adapter = new MyFeedBackAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);

        CommonUtil.setPtrStyle(context, ptr);
        // Both callbacks send the same size and third argument. A refresh first empties the list
        // and rewinds to page 1, so the new rows replace the old ones instead of following them.
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                MyFeedBackActivity.this.frame = frame;
                presenter.getFeedBackList(page, 10, "0");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MyFeedBackActivity.this.frame = frame;
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getFeedBackList(page, 10, "0");
            }
        });
        // Runs the refresh path, so the first load comes from onRefreshBegin, which also sets
        // frame.
        ptr.autoRefresh();
        // The event's position indexes into list, so it must point at a row still shown. That row
        // gets a new status text and status code "5", and the whole list is redrawn.
        RxBusX.getInstance().toObservable(this,FeedBackEvent.class)
                .subscribe(new Consumer<FeedBackEvent>() {
                    @Override
                    public void accept(FeedBackEvent feedBackEvent) throws Exception {
                        int position = feedBackEvent.getPosition();
                        list.get(position).setStatus("已评价");
                        list.get(position).setStatusCode("5");
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @OnClick({R.id.back, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_rl:
                // The flag is read with false as default, so a missing value blocks the form.
                if (SharePrefUtil.getBoolean(context, Constans.ISCOMPANYUSER, false)) {
                    startActivity(new Intent(context, FeedBackActivity.class));
                } else {
                    ToastUtils.showToast(context, "只有入驻会员才可以使用哦！");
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
        frame.refreshComplete();
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<FeedBackListDto> list) {
        // Worked case: a refresh returns 10 rows and page goes from 1 to 2, so the next load-more
        // asks for page 2. If that comes back empty, page stays 2, the rows stay and a no-more
        // toast shows. An empty first page swaps the recycler for the empty view instead.
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (this.list != null && this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showIsBindWeChat(Boolean aBoolean, String msg, Boolean result) {

    }

}
