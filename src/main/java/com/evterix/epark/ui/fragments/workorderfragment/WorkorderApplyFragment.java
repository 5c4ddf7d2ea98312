/*
 * Shows a paged list of work orders, asking the presenter for pages of 10 with the status argument
 * "2" and appending each page it returns to list through showList. Every resume and every
 * pull-to-refresh start again from page 1, while load-more asks for the next page and showErrorMsg
 * can give that page back on failure. Tapping a reward stores the order id and asks the presenter
 * whether WeChat is bound, and showIsBindWeChat then either pushes the reward or opens a WeChat
 * mini program. After a reward result, showGetResult posts a FeedBackEvent on RxBusX, and the
 * subscription set up in initView marks the matching row.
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
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.FeedBackEvent;
import com.evterix.epark.mvp.contracts.MyFeedBackContract;
import com.evterix.epark.mvp.presenters.MyFeedBackPresenter;
import com.evterix.epark.ui.adapters.MyFeedBackAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SnackBarUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DialogNotify;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter holds this fragment as its view and answers through the MyFeedBackView callbacks
 * below, so requests started here finish in those callbacks.
 */
public class WorkorderApplyFragment extends Fragment implements MyFeedBackContract.MyFeedBackView {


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
    /**
     * Host activity, set in onViewCreated; the dialogs, toasts and snackbar below use it, so it is
     * null if they run before the view exists.
     */
    Activity context;
    private MyFeedBackPresenter presenter;
    private PtrFrameLayout frame;
    private MyFeedBackAdapter adapter;
    /**
     * Rows shown by the adapter, which is given this list at construction; each change here is
     * followed by notifyDataSetChanged, and pages are appended in the order they arrive.
     */
    private List<FeedBackListDto> list = new ArrayList<>();
    /**
     * Number of the last page requested, counting from 1: onResume and onRefresh reset it,
     * onLoadMore raises it before asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Id of the work order whose reward was last tapped, and null until a tap. showGetResult reads
     * it to find which work order to mark.
     */
    private String clickWordId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_order_all_frg_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because initView and every callback below use the bound views.
        ButterKnife.bind(this, view);
        context = getActivity();
        // The presenter must exist before onResume, which asks it for page 1 straight away.
        presenter = new MyFeedBackPresenter(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied before asking for page 1 because showList only appends; without this
        // a resume would show the old rows followed by the same rows again.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        presenter.getFeedBackList(1, 10, "2");
        // Posted so the one-pixel scroll runs after the current main-thread work rather than
        // inside onResume.
        recycler.post(() -> recycler.scrollBy(0, 1));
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

            // The id is stored before asking about the WeChat binding, because the answer
            // arrives later in showIsBindWeChat.
            @Override
            public void getRewardsOrder(FeedBackListDto dto, int position) {
                clickWordId = dto.getId();
                // The answer comes back through showIsBindWeChat, which receives this id again as
                // wordId.
                presenter.getIsBindWeChat(dto.getId(), false);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        ptr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so page names the page in flight; with 2 pages shown
                // this asks for page 3, and a failure brings page back to 2.
                page++;
                presenter.getFeedBackList(page, 10, "2");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same reset as onResume: clear, notify, then ask for page 1.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getFeedBackList(page, 10, "2");
            }
        });

        // 奖励领取后标记对应工单
        RxBusX.getInstance().toObservable(this, FeedBackEvent.class).subscribe(feedBackEvent -> {
            // Every row whose id equals the posted id gets its hold-lottery flag set, and the
            // adapter is redrawn for each match; an id that matches no row changes nothing.
            String wordId = feedBackEvent.getWordId();
            if (list == null || list.isEmpty()) {
                return;
            }
            for (FeedBackListDto dto : list) {
                if(dto.getId().equals(wordId))
                {
                    dto.setHoldLottery(true);
                    adapter.notifyDataSetChanged();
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

    @Override
    public void showInfo(String str) {
        ToastUtils.showToast(context, str);
    }

    @Override
    public void showGetResult(String data) {
        // The result only reports success. The work order id is the one stored at the tap, so a
        // reload in between doesn't change which order is marked.
        SnackBarUtil.show(context, context.getWindow().getDecorView(), "领取提示", data);
        // The event goes out on the shared bus, and this fragment's own subscription in initView
        // receives it and sets the flag on the row with clickWordId.
        FeedBackEvent event = new FeedBackEvent();
        event.setWordId(clickWordId);
        RxBusX.getInstance().post(event);
    }

    @Override
    public void showErrorMsg(String str) {
        ToastUtils.showToast(context, str);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (ptr.isLoading() && page > 1) {
            page--;
        }
        // Both finish calls run because this method cannot tell whether a refresh or a load-more
        // failed.
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showList(List<FeedBackListDto> feedBackListDtos) {

        // An empty page means one of two things. With no rows shown, the empty view replaces the
        // list. With rows already shown, the last page was passed and only a toast appears; for
        // example, page 3 coming back empty after 20 rows keeps those rows and shows the toast.
        if (null == feedBackListDtos || feedBackListDtos.isEmpty()) {
            if (null == list || list.isEmpty()) {
                emptyRoot.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            } else {
                ToastUtils.showToast(requireContext(), "没有更多了");
            }

        } else {
            // An earlier empty load may have left the empty view showing, so it is swapped back
            // for the list before rows are added.
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
            list.addAll(feedBackListDtos);
            adapter.notifyDataSetChanged();
        }
        // Reached on both branches, so the refresh or load-more indicator stops whether or not
        // rows came back.
        ptr.finishRefresh();
        ptr.finishLoadMore();
    }

    @Override
    public void showIsBindWeChat(Boolean isBind, String wordId, Boolean isThirdLottery) {
        if (isBind) {
            final DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励",
                    "您确定领取奖励吗？\n\n奖励将直接通过微信零钱发放。", "取消", "确定"
            );
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {

                    // Uses the wordId passed with this answer rather than clickWordId.
                    presenter.pushRewardsToWechat(wordId);
                    dialogNotify.dismiss();
                }

                @Override
                public void onCancel() {
                    dialogNotify.dismiss();
                }
            });
        } else {
            final DialogNotify dialogNotify = new DialogNotify(context, "确认领取奖励",
                    "您确定领取奖励吗？\n\n您将跳转至“Citylot官方”小程序进行授权，小程序授权成功后可继续回Citylot APP进行领取，请确保您的 Citylot APP手机号与微信手机号一致。\n", "取消", "确定"
            );
            dialogNotify.show();
            dialogNotify.setOnClickButton(new DialogNotify.OnClickButton() {
                @Override
                public void onConfirm() {

                    // When WeChat is not bound, confirm opens the release build of the mini
                    // program at req.path. The reward is not claimed in this branch, and when the
                    // user returns, onResume reloads the list.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";  // 小程序原始id
                    req.path = "pages/workLogin/index";                  // 拉起小程序页面的路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                    api.sendReq(req);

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
