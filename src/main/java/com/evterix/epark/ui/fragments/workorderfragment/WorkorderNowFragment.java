/*
 * Shows the user's feedback work orders in a pull-to-refresh, load-more RecyclerView and handles
 * the actions on each row. Pages of 10 are requested through MyFeedBackPresenter, and the results
 * come back through the MyFeedBackView callbacks (showList, showInfo, showErrorMsg, showGetResult,
 * showIsBindWeChat). The fragment keeps `list` and `page` as shared state: a refresh clears the
 * list and restarts at page 1, and load-more appends the next page. Row clicks open a close-reason
 * dialog, send a reminder reply, or start the reward flow. The reward flow checks WeChat binding
 * first, then either pushes the reward or opens a WeChat mini program. A reward result is posted
 * as a FeedBackEvent on RxBusX, and the fragment's own subscription flags the matching row.
 */
package com.evterix.epark.ui.fragments.workorderfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.FeedBackEvent;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.presenters.MyFeedBackPresenter;
import com.evterix.epark.ui.adapters.MyFeedBackAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.InputCloseReasonDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkorderNowFragment extends Fragment implements MyFeedBackContract.MyFeedBackView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private PtrFrameLayout frame;

    @BindView(R.id.ptr)
    SmartRefreshLayout ptr;

    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Rows given to the adapter. Each reload clears it, and each non-empty page is appended, so it
     * holds pages 1 to `page` in order.
     */
    private List<FeedBackListDto> list = new ArrayList<>();

    private MyFeedBackAdapter adapter;
    private MyFeedBackPresenter presenter;


    private boolean isFirstLoad = true;
    /**
     * Last page requested, counting from 1. Refresh sets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int page = 1;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;

    /**
     * The hosting activity, captured in onViewCreated. showGetResult and the mini-program dialog
     * use it, so it is null until the view exists.
     */
    Activity context;
    /**
     * Id of the order whose reward was last requested; showGetResult reads it.
     */
    private String clickWorkId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_all_frg_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because initView uses recycler, ptr, emptyMsg and
        // emptyImg right away.
        ButterKnife.bind(this, view);
        context=getActivity();
        // The presenter and the adapter (built in initView) are both ready before onResume, which
        // uses them on every visit.
        presenter = new MyFeedBackPresenter(this);
        initView();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared first because showList appends. Otherwise each return to this screen
        // would duplicate the rows already shown.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10, "1");
    }

    private void initView() {
        adapter = new MyFeedBackAdapter(requireContext(), list);
        adapter.setListener(new MyFeedBackAdapter.OnFeedClickListener() {
            @Override
            public void closeOrder(FeedBackListDto item, int position) {
                showCloseOrderDialog(item);
            }

            @Override
            public void cuiOrder(FeedBackListDto item, int position) {
                sendReminder(item);
            }

            @Override
            public void getRewardsOrder(FeedBackListDto item, int position) {
                // Kept because the id reaches showGetResult only through this field.
                clickWorkId = item.getId();
                // The presenter's answer comes back through showIsBindWeChat with this id as
                // workId.
                presenter.getIsBindWeChat(item.getId(), false);
            }
            @Override
            public void getEvalMoneyOrder(FeedBackListDto item, int position) {

            }
        });
        recycler.setAdapter(adapter);
        setupRecyclerView();
        setupPtrHandler();
        setupEmptyView();
        // Handles events from showGetResult, including those this fragment posts itself. It sets
        // holdLottery on the row whose id equals the event's id and redraws the list.
        RxBusX.getInstance().toObservable(this, FeedBackEvent.class)
                .subscribe(item -> {
                    String wordId = item.getWordId();
                    if (list != null && !list.isEmpty()) {
                        for (FeedBackListDto dto : list) {
                            if (dto.getId().equals(wordId)) {
                                dto.setHoldLottery(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
    }

    private void setupPtrHandler() {
        // Pull-down reloads from page 1, and pull-up asks for the page after `page`. The response
        // callbacks end both indicators.
        ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void setupEmptyView() {
        // The empty-state content is set once here; updateEmptyView only switches visibility.
        emptyMsg.setText("暂无工单");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
    }

    private void refreshData() {
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.getFeedBackList(1, 10, "1");
        }
    }

    private void loadMoreData() {
        if (list != null) {
            // Pre-increment both advances `page` and sends the new value. For example, after a
            // refresh page is 1, so this requests page 2 and leaves page at 2.
            int nextPage = ++page;
            presenter.getFeedBackList(nextPage, 10, "1");
        }
    }

    private void showCloseOrderDialog(FeedBackListDto item) {
        InputCloseReasonDialog dialog = new InputCloseReasonDialog(requireContext(), "确定关闭吗？");
        dialog.feed_id = item.getId();
        dialog.leftText = "取消";
        dialog.rightBtnText = "确定";
        // An empty remark shows a toast and returns without dismissing, so the user can type a
        // reason. Otherwise the body sent is JSON such as {"id":…, "remark":…, "code":"7"}.
        dialog.setOnClickApplyListener((id, remark) -> {
            if (StringUtil.isNullOrEmpty(remark)) {
                ToastUtils.showToast(requireContext(), "请输入关闭原因");
                return;
            }
            dialog.dismiss();
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("remark", remark);
            map.put("code", "7");
            presenter.closeWorkOrder(new Gson().toJson(map));
        });
        dialog.show();
    }

    private void sendReminder(FeedBackListDto item) {
        // The reminder is sent as a reply with a fixed remark and type "reminder"; no dialog is
        // shown first.
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("remark", "催办");
        map.put("type", "reminder");
        presenter.createWorkOrderReply(new Gson().toJson(map));

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(requireContext());
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String data) {
        ToastUtils.showToast(requireContext(), data);
        // After any informational result the list is reloaded from page 1, so row state reflects
        // the change.
        refreshData();
    }

    @Override
    public void showGetResult(String data) {
        // Uses the activity captured in onViewCreated. The event carries clickWorkId, so the
        // subscription in initView flags the row whose reward was requested.
        SnackBarUtil.show(context, context.getWindow().getDecorView(), "领取提示", data);
        FeedBackEvent event = new FeedBackEvent();
        event.setWordId(clickWorkId);
        RxBusX.getInstance().post(event);
    }

    @Override
    public void showErrorMsg(String data) {
        ToastUtils.showToast(requireContext(), data);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (ptr.isLoading() && page > 1) {
            page--;
        }
        // Both indicators are finished whichever gesture started the request, so neither keeps
        // spinning after an error.
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showList(List<FeedBackListDto> data) {
        // Non-empty data is appended. Empty data with rows already shown means the end of the list
        // was passed, so only a toast appears. Empty data with no rows (for example page 1
        // returning nothing) shows the empty view.
        if (data != null && !data.isEmpty()) {
            updateEmptyView(false);
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if (list != null && !list.isEmpty()) {
                ToastUtils.showToast(requireContext(), "没有更多了");
            } else {
                updateEmptyView(true);
            }
        }
        ptr.finishRefresh();
        ptr.finishLoadMore();

    }

    private void updateEmptyView(boolean isEmpty) {
        // Exactly one of the empty panel and the list is visible at a time.
        emptyRoot.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }



    @Override
    public void showIsBindWeChat(Boolean isBindWeChat,String workId ,Boolean execFlag) {
        // If the account is bound, confirming pushes the reward for workId through the presenter.
        // If not, confirming opens a WeChat mini program through the open SDK so the user can
        // authorise there first.
        if (isBindWeChat){
            DialogNotify dialogNotify = new DialogNotify(getContext(),"确认领取奖励","您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。","取消","确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    //领取奖励
                    presenter.pushRewardsToWechat(workId);
                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                }
            });
        }else{
            DialogNotify dialogNotify1 = new DialogNotify(context,"确认领取奖励","您确定领取奖励吗？\n\n您将跳转至“epark官方”小程序进行授权，小程序授权成功后可继续回epark APP进行领取，请确保您的 epark APP手机号与微信手机号一致。\n","取消","确定");
            dialogNotify1.show();
            dialogNotify1.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始ID
                    // 小程序的页面地址，注意不要写成index.html, 打开入口路径
                    req.path = "pages/workLogin/index";
                    // In the WeChat open SDK, type 0 selects the released version of the mini
                    // program.
                    req.miniprogramType = 0;
                    api.sendReq(req);
                    dialogNotify1.dismiss();

                }

                @Override
                public void onCancel() {
                    dialogNotify1.dismiss();
                }
            });

        }
    }
}
