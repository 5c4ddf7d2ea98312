/*
 * Shows the feedback list in a RecyclerView whose adapter also carries an inflated header and
 * footer. Pull-to-refresh and load-more ask the presenter for 5 rows per page. Page tracking is
 * split in two: the handler records the page it requests, and showList copies that into page when
 * the answer comes. A refresh clears the list and shows the footer text, while tapping an item
 * toasts its type and number and hides that text.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.presenters.MyFeedBackPresenter;
import com.evterix.epark.ui.adapters.MyFeedBackNewAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackHeaderFooterActivity extends BaseActivity implements MyFeedBackContract.MyFeedBackView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.myfeed_back_headerfooter)
    RecyclerView myfeedBackHeaderfooter;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Page last loaded. It rises when a load-more answer arrives and goes back to 1 on refresh.
     * showList sets it from requestedPage.
     */
    private int page = 1;
    /**
     * Page asked for by the load in progress.
     */
    private int requestedPage = 1;
    /**
     * Row list shared with the adapter; it is cleared on refresh and appended to in showList.
     */
    private ArrayList<FeedBackListDto> list;
    private MyFeedBackNewAdapter adapter;
    private MyFeedBackPresenter presenter;
    private View header;
    private View footer;
    private PtrFrameLayout ptrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback_headerfooter);
        ButterKnife.bind(this);
        presenter = new MyFeedBackPresenter(this);
        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无记录");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.no_sheet));
        list = new ArrayList();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        // The adapter has to exist before setHeaderView and setFooterView run, since both hand
        // their inflated views to it.
        adapter = new MyFeedBackNewAdapter(context,list);
        myfeedBackHeaderfooter.setAdapter(adapter);
        myfeedBackHeaderfooter.setLayoutManager(layoutmanager);
        myfeedBackHeaderfooter.setNestedScrollingEnabled(false);
        //创建头部
        setHeaderView(myfeedBackHeaderfooter);
        //创建尾部
        setFooterView(myfeedBackHeaderfooter);

        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                ptrFrameLayout = frame;
                // Advanced when the answer arrives, so a load-more that returns nothing still moves on.
                // For example, after a refresh page is 1, the first load-more asks for 2, and if
                // that is empty the next asks for 3.
                requestedPage = page + 1;
                presenter.getFeedBackList(requestedPage,5, "0");
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrFrameLayout = frame;
                // Both counters return to 1 together, so the next load-more asks for page 2
                // however far earlier load-mores went.
                page = requestedPage = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getFeedBackList(page,5, "0");
                // Shows the footer text again on each refresh, undoing the hide done by an item
                // click.
                footer.findViewById(R.id.footerText).setVisibility(View.VISIBLE);
            }
        });
        // Runs the refresh path for the first load; footer was already inflated above, so
        // onRefreshBegin has a view to search.
        ptr.autoRefresh();

        //反馈id回调
        adapter.setItemClickListener(new MyFeedBackNewAdapter.ItemClickListener() {
            @Override
            public void pushFeedbackId(String typeName,String data) {
                // typeName and data come from the adapter's callback and are only displayed,
                // joined around a fixed label.
                ToastUtils.showToast(context,typeName+"编号"+data);
                footer.findViewById(R.id.footerText).setVisibility(View.GONE);
            }
        });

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
        // Ends the pull animation on ptr directly, so it does not depend on a frame captured in a
        // callback.
        ptr.refreshComplete();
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
        // Same empty and non-empty rules as the other list; page takes the page that was asked for.
        page = requestedPage;
        // With rows, the empty view is hidden if shown and the rows are appended. An empty answer
        // gives a no-more toast when rows are already listed, or the empty view when none are.
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                myfeedBackHeaderfooter.setVisibility(View.VISIBLE);
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (this.list != null && this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                myfeedBackHeaderfooter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showIsBindWeChat(Boolean aBoolean, String msg, Boolean result) {

    }

    /**
     * 添加头部
     */
    private void setHeaderView(RecyclerView rv) {
        // attachToRoot is false, so the RecyclerView gets no direct child; rv only supplies layout
        // params and the view goes to the adapter.
        header = LayoutInflater.from(this).inflate(R.layout.header, rv, false);
        adapter.setHeaderView(header);
    }

    /**
     * 添加尾部
     */
    private void setFooterView(RecyclerView rv) {
        // Kept in the footer field so the refresh handler and item clicks can toggle its
        // footerText child.
        footer = LayoutInflater.from(this).inflate(R.layout.footer, rv, false);
        adapter.setFooterView(footer);
    }

}
