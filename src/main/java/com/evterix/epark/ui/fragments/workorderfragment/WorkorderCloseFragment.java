/*
 * Shows a paged list of work orders in the same layout as the apply list, asking the presenter for
 * pages of 10 with the status argument "3". reloadFirstData serves both onResume and
 * pull-to-refresh: it clears list and asks for page 1. Load-more raises page and asks for the next
 * page. The presenter answers through showList, which appends rows or shows the empty view, and
 * through showErrorMsg, which can give a failed load-more page back.
 */
package com.evterix.epark.ui.fragments.workorderfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.presenters.MyFeedBackPresenter;
import com.evterix.epark.ui.adapters.MyFeedBackAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view; requests started here finish in the callbacks below.
 */
public class WorkorderCloseFragment extends Fragment implements MyFeedBackContract.MyFeedBackView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    SmartRefreshLayout ptr;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    Activity context;
    private MyFeedBackPresenter presenter;
    private PtrFrameLayout frame;
    private MyFeedBackAdapter adapter;
    /**
     * Rows shown by the adapter; reloadFirstData empties it and showList appends to it, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<FeedBackListDto> list = new ArrayList<>();
    private boolean isFirstLoad = true;
    /**
     * Last page requested, counting from 1; showErrorMsg lowers it again after a failed load-more.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_all_frg_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before initView, which sets text and listeners on these views.
        ButterKnife.bind(this, view);
        context = getActivity();
        presenter = new MyFeedBackPresenter(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen drops the shown rows and starts again from page 1.
        reloadFirstData();
    }

    private void initView() {
        Context context = requireContext();
        emptyMsg.setText("暂无工单");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));

        adapter = new MyFeedBackAdapter(context, list);
        adapter.setListener(new MyFeedBackAdapter.OnFeedClickListener() {
            @Override
            public void closeOrder(FeedBackListDto dto, int position) {

                LogUtil.logI("关闭");
            }

            @Override
            public void cuiOrder(FeedBackListDto dto, int position) {

            }

            @Override
            public void getEvalMoneyOrder(FeedBackListDto dto, int position) {

            }

            @Override
            public void getRewardsOrder(FeedBackListDto dto, int position) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 1 shown this asks for page 2; if it fails, showErrorMsg finds page 2 >
                // 1 and sets it back to 1.
                page++;
                presenter.getFeedBackList(page, 10, "3");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               reloadFirstData();
            }
        });

    }

    /**
     * Shared by onResume and onRefresh. Clearing must come before the request because showList
     * only appends, and the adapter is notified at once so it stops drawing the removed rows.
     */
    private void reloadFirstData() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10, "3");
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
    public void showInfo(String str) {
        ToastUtils.showToast(context, str);
    }

    @Override
    public void showErrorMsg(String str) {
        ToastUtils.showToast(context, str);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (ptr.isLoading() && page > 1) {
            page--;
        }
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showList(List<FeedBackListDto> feedBackListDtos) {
        // An empty page with no rows shown brings up the empty view. With rows already shown it
        // marks the end and only shows a toast, for example an empty page 2 after 10 rows.
        if (null == feedBackListDtos || feedBackListDtos.isEmpty()) {
            if (null == list || list.isEmpty()) {
                emptyRoot.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            } else {
                ToastUtils.showToast(requireContext(), "没有更多了");
            }

        } else {
            // Brings the list back if an earlier empty load left the empty view up.
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            list.addAll(feedBackListDtos);
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so whichever indicator is active stops.
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showIsBindWeChat(Boolean isBind, String wordId, Boolean isThirdLottery) {
    }
}
