/*
 * Shows a paged list of work orders fetched through MyFeedBackPresenter, ten per page with list
 * type "0", supporting pull-to-refresh and load-more. The fragment owns the row list and page
 * counter, and the adapter reads that same list. Row buttons hand close, reminder and reward-claim
 * actions to the presenter, which answers through the view callbacks (showList, showInfo,
 * showGetResult and others). Reward claims first ask whether the user is bound to WeChat, then
 * either push the money there or launch a mini program for authorization.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evterix.epark.utils.LogUtil;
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

public class WorkorderAllFragment extends Fragment implements MyFeedBackContract.MyFeedBackView {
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
    private PtrFrameLayout frame;
    private MyFeedBackAdapter adapter;
    /**
     * Shared with the adapter, so rows are cleared and appended in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<FeedBackListDto> list = new ArrayList<>();
    private MyFeedBackPresenter presenter;
    /**
     * Page number of the last list request, starting at 1.
     */
    private int page = 1;
    /**
     * Id of the order in the last reward row that was tapped, null until then. showGetResult reads
     * it, so a reload in between doesn't change which order is marked.
     */
    private String clickWorkId;
    Activity context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_all_frg_layout,container,false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to precede initView, which writes to emptyMsg, emptyImg, recycler and ptr
        // right away.
        ButterKnife.bind(this,view);
        context = getActivity();
        presenter = new MyFeedBackPresenter(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, dropping rows from earlier pages.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10,"0");
        // Posted so the one-pixel scroll runs after the pending layout pass instead of during it.
        recycler.post(() -> recycler.scrollBy(0,1));
    }

    private void initView() {
        emptyMsg.setText("暂无工单");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        adapter = new MyFeedBackAdapter(context, list);
        adapter.setListener(new MyFeedBackAdapter.OnFeedClickListener() {
            @Override
            public void closeOrder(FeedBackListDto dto,int position) {
                // 关闭
                LogUtil.logI("关闭");
                InputCloseReasonDialog reasonDialog = new InputCloseReasonDialog(context, "确定关闭吗？");
                reasonDialog.feed_id = dto.getId();
                reasonDialog.leftText = "取消";
                reasonDialog.rightBtnText = "确定";
                reasonDialog.setOnClickApplyListener(new InputCloseReasonDialog.OnClickApplyListener() {
                    @Override
                    public void onApply(String id, String remark) {
                        // Returning before dismiss keeps the dialog open so the user can type a
                        // reason.
                        if (StringUtil.isNullOrEmpty(remark)) {
                            ToastUtils.showToast(context, "请输入关闭原因");
                            return;
                        }
                        reasonDialog.dismiss();

                        // Sent to the presenter as one JSON object with id, remark and code
                        // fields.
                        Map map = new HashMap<String, String>();
                        map.put("id", id);
                        map.put("remark", remark);
                        map.put("code", "7");
                        String data = new Gson().toJson(map);

                        presenter.closeWorkOrder(data);
                    }
                });
                reasonDialog.show();
            }

            /**
             * 催单
             * @param dto
             * @param position
             */
            @Override
            public void cuiOrder(FeedBackListDto dto,int position) {
                LogUtil.logI("催单");

                // Reminder request: a reply on the order with a fixed remark and type "reminder".
                Map map = new HashMap<String, String>();
                map.put("id", dto.getId());
                map.put("remark", "催办");
                map.put("type", "reminder");
                String data = new Gson().toJson(map);

                presenter.createWorkOrderReply(data);
            }

            @Override
            public void getRewardsOrder(FeedBackListDto dto,int position) {
                LogUtil.logI("领取奖励");
                // Stored because the claim result arrives later, in showGetResult, without the
                // order id.
                clickWorkId = dto.getId();
                // false marks a reward claim; showIsBindWeChat receives it as isEval and picks
                // pushRewardsToWechat.
                presenter.getIsBindWeChat(dto.getId(),false);
            }

            @Override
            public void getEvalMoneyOrder(FeedBackListDto dto, int position) {
                // true routes the later confirmation to pushEvaMoneyToWechat; its result reloads
                // the list in showEvaMoneyResult rather than marking a row.
                presenter.getIsBindWeChat(dto.getId(),true);

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);


        ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; showErrorMsg steps it back if this load fails.
                page++;
                presenter.getFeedBackList(page, 10,"0");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh discards all rows and restarts at page 1.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getFeedBackList(page, 10,"0");
            }
        });


        // Marks matching rows as claimed without reloading; showGetResult posts this event after a
        // reward claim.
        RxBusX.getInstance().toObservable(this,FeedBackEvent.class).subscribe(c->{
            String wordId = c.getWordId();
            if(list != null && !list.isEmpty()){
                for(FeedBackListDto dto : list){
                    // The loop does not stop at the first match, so every row with this id is
                    // marked.
                    if(dto.getId().equals(wordId)){
                        dto.setHoldLottery(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }


    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * After a message from an action, reloads from page 1 so row states match the server.
     */
    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10,"0");
    }

    @Override
    public void showGetResult(String msg) {
        SnackBarUtil.show(context,context.getWindow().getDecorView(),"领取提示",msg);
        FeedBackEvent event = new FeedBackEvent();
        // Uses the id saved when the reward button was tapped, since msg carries no id.
        event.setWordId(clickWorkId);
        RxBusX.getInstance().post(event);
    }
    @Override
    public void showEvaMoneyResult(String msg){
        SnackBarUtil.show(context,context.getWindow().getDecorView(),"领取提示",msg);
        // Same reset as a pull-to-refresh, so the claimed row shows its new state.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10,"0");
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (ptr.isLoading() && page > 1) {
            page--;
        }
        // Both are ended because either a refresh or a load-more may be the request that failed.
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showList(List<FeedBackListDto> infos) {
        // An empty page means different things: with rows already shown it is the end of paging,
        // otherwise the list has no orders at all.
        if (infos == null || infos.isEmpty()) {

            if(list!=null&&!list.isEmpty()){
                ToastUtils.showToast(requireContext(),"没有更多了");
            }else{
                emptyRoot.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }

        } else {
            // Undoes the empty state when data arrives after an empty first load.
            if(emptyRoot.getVisibility() == View.VISIBLE){
                emptyRoot.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            this.list.addAll(infos);
            adapter.notifyDataSetChanged();
        }
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showIsBindWeChat(Boolean isBindWeChat,String workId,Boolean isEval) {
        // A bound user confirms and the money is pushed straight away; otherwise the confirm
        // button opens the mini program for authorization.
        if(isBindWeChat){
            DialogNotify dialogNotify = new DialogNotify(context,"确认领取奖励","" +
                        "您确定领取奖励吗？\n\n" +
                        "奖励将直接通过微信零钱发放。",
                "取消",
                "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // isEval carries the flag passed to getIsBindWeChat, choosing between the
                    // evaluation and reward payouts.
                    if(isEval){
                        presenter.pushEvaMoneyToWechat(workId);
                    }else {
                        presenter.pushRewardsToWechat(workId);
                    }
                    dialogNotify.dismiss();
                }
                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                }
            });
        }else{
            DialogNotify dialogNotify = new DialogNotify(context,"确认领取奖励","" +
                    "您确定领取奖励吗？\n\n" +
                    "您将跳转至“Parkly官方”小程序进行授权，小程序授权成功后可继续回Parkly APP进行领取，请确保您的 Parkly APP手机号与微信手机号一致。\n",
                "取消",
                "确定");
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {
                    // Uses the WeChat open SDK to open the release build of the mini program at
                    // the given page path.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/workLogin/index";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                    wxapi.sendReq(req);
                    dialogNotify.dismiss();
                }
                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                }
            });
        }
    }
}
