/*
 * Shows a member's orders in a pull-to-refresh list that is filled six at a time through
 * MemberOrderPresenter, and turns row actions into paying, viewing, cancelling or deleting. The
 * fragment is the presenter's view: it calls listMemberOrderInfo, getMemberOrderCancle and
 * getMemberOrderDelete, and gets answers back through showListDto, showErrorMsg, showInfo and the
 * progress callbacks. These callbacks share page, list, listQuick, count, frame and loadingMore.
 * initView needs the views bound and the presenter created in initEvent before it runs.
 */
package com.evterix.epark.ui.fragments.memberfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.mvp.contracts.MemberOrderContract;
import com.evterix.epark.mvp.presenters.MemberOrderPresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailPayActivity;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.ui.adapters.memberorderadapter.MemberOrderAllAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberOrderAllFragment extends BaseFragment implements MemberOrderContract.MemberOrderView {
    /**
     * Taken from getActivity in initEvent and used for intents, dialogs and toasts.
     */
    Activity context;
    @BindView(R.id.oder_all_lv)
    MyListView oderAllLv_member;
    @BindView(R.id.empty_msg)
    TextView memberEmptyBtn;
    @BindView(R.id.empty_root)
    LinearLayout memberEmptyLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg_member;
    @BindView(R.id.member_order_quick_pay_rl)
    RelativeLayout orderQuickPayrl_member;
    private MemberOrderAllAdapter adapter;
    private MemberOrderPresenter orderPresenter;
    /**
     * Only created, never filled here, and passed only by getInitDate, while the pull handlers
     * pass null.
     */
    private List<String> staus;
    /**
     * Backing list of the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<MemberOrderListDto> list;
    /**
     * Orders with status "0" from the latest non-empty page; the quick-pay row opens the first
     * one.
     */
    private List<MemberOrderListDto> listQuick;
    /**
     * One-based page number; load-more raises it before the request and gives it back if the page
     * fails or comes back empty.
     */
    private int page = 1;
    /**
     * Row chosen by the last pay or cancel action; showInfo removes the row at this index.
     */
    private int count;
    /**
     * Frame from the latest pull handler call, completed in hideProgress.
     */
    private PtrFrameLayout frame;
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;
    private boolean first = true;
    /** Set while a load-more runs; a failed or empty one gives its page back. */
    private boolean loadingMore;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.member_order_all_fragment_layout, null);
        return view;
    }

    @Override
    public void initEvent(View view) {
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this, view);
        context = getActivity();
        orderPresenter = new MemberOrderPresenter(this);

    }

    @OnClick({R.id.member_order_quick_pay_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_order_quick_pay_rl:
                // Does nothing until an unpaid order has been loaded, including before initView
                // has created listQuick.
                if (listQuick != null && listQuick.size() > 0) {
                    Intent intent = new Intent(context, MoblieMemberOrderDetialsActivity.class);
                    intent.putExtra("orderId", listQuick.get(0).getOrderId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // getInitDate reloads only when rows already exist, so the first load comes from
        // autoRefresh rather than from here.
        super.onResume();
        LogUtil.logI("resume-all");
        getInitDate();
    }

    private void initView() {
        memberEmptyBtn.setText("暂无订单");    //暂无订单界面的提示文字
        emptyImg_member.setBackground(CommonUtil.getDrawable(R.mipmap.noorder));
        staus = new ArrayList<>();
        list = new ArrayList<>();
        listQuick = new ArrayList<>();
        adapter = new MemberOrderAllAdapter(context, list);
        oderAllLv_member.setAdapter(adapter);

        CommonUtil.setPtrStyle(context, oderAllPtr);

        //设置下拉刷新
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                MemberOrderAllFragment.this.frame = frame;
                loadingMore = true;
                page++;
                orderPresenter.listMemberOrderInfo(page, 6, null);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MemberOrderAllFragment.this.frame = frame;
                list.clear();
                adapter.notifyDataSetChanged();
                loadingMore = false;
                page = 1;
                orderPresenter.listMemberOrderInfo(page, 6, null);
            }
        });
        // This is the only initial load request in this fragment.
        oderAllPtr.autoRefresh();

        adapter.setOnOrderListener(new MemberOrderAllAdapter.OnOrderListener() {
            @Override
            public void onPay(final int position) {
                count = position;//记录操作的条目位置，操作成功后从列表中移除
                // Status "0" opens payment with orderType 1, "1", "6", "8" and "9" open details
                // with the status and position, and any other value, null included, offers
                // deletion.
                String orderStatus = list.get(position).getOrderStatus();
                if ("0".equals(orderStatus)) {//处理订单支付--member
                    Intent intent = new Intent(context, MyBookDetailPayActivity.class);
                    // The pay screen gets the id under the key "oderId", while both detail intents
                    // use "orderId".
                    intent.putExtra("oderId", list.get(position).getOrderId());
                    intent.putExtra("orderType", 1);
                    startActivity(intent);

                } else if ("1".equals(orderStatus) ||"6".equals(orderStatus) || "8".equals(orderStatus) || "9".equals(orderStatus)) {//查看订单
                    Intent intent = new Intent(context, MoblieMemberOrderDetialsActivity.class);
                    intent.putExtra("orderId", list.get(position).getOrderId());
                    intent.putExtra("status",list.get(position).getOrderStatus());
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                } else {//删除订单
                    DeleteDialog dialog = new DeleteDialog(context, "确定删除吗");
                    dialog.show();
                    dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            // The row is read again when confirmed, so it must still sit at
                            // position when the dialog is accepted.
                            orderPresenter.getMemberOrderDelete(list.get(position).getOrderId());
                        }
                    });
                }

            }

            @Override
            public void onCancleOrder(final int position) {
                //取消订单
                count = position;//记录操作的条目位置，操作成功后从列表中移除
                String orderStatus = list.get(position).getOrderStatus();
                // Only statuses "-1" and "0" lead to a cancel dialog; for any other status the
                // action does nothing.
                if ("-1".equals(orderStatus) || "0".equals(orderStatus)) {
                    DeleteDialog dialog = new DeleteDialog(context, "确定取消吗");
                    dialog.show();
                    dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            orderPresenter.getMemberOrderCancle(list.get(position).getOrderId());
                        }
                    });
                }

            }
        });
    }

    private void getInitDate() {
        // Restarts from page 1 only when the list has rows, and sends staus where the pull
        // handlers send null.
        if (list !=null &&list.size()>0){
            list.clear();
            adapter.notifyDataSetChanged();
            loadingMore = false;
            page=1;
            orderPresenter.listMemberOrderInfo(page, 6, staus);
        }
    }



    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // The frame is completed 20 ms after the dialog closes and is the one stored by the last
        // pull handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
            }
        }, 20);
    }

    @Override
    public void showInfo(String info) {
        // A message here counts as a successful cancel or delete: cancelling row 3 sets count to
        // 3, and row 3 is then removed.
        ToastUtils.showToast(context, info);
        list.remove(count);
        adapter.notifyDataSetChanged();//删除后更新
    }

    @Override
    public void showErrorMsg(String error) {
        // Only a failed load-more gives its page back; after a failed refresh page stays at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        ToastUtils.showToast(context, error);
    }

    @Override
    public void showListDto(List<MemberOrderListDto> listdto) {
        // For example, if page 3 comes back empty during load-more, page returns to 2 before the
        // flag is cleared.
        if (loadingMore && (listdto == null || listdto.isEmpty())) page--;
        loadingMore = false;
        if (listdto != null && listdto.size() > 0) {
            // The empty view is swapped for the list only when it was showing.
            if (memberEmptyLayout.getVisibility() == View.VISIBLE) {
                memberEmptyLayout.setVisibility(View.GONE);
                oderAllLv_member.setVisibility(View.VISIBLE);
            }
            list.addAll(listdto);
            adapter.notifyDataSetChanged();

            // Rebuilt from this page alone, so if page 2 has no unpaid orders the quick-pay row
            // hides even when page 1 had some.
            listQuick.clear();
            for (int i=0;i<listdto.size();i++){
                if ("0".equals(listdto.get(i).getOrderStatus())){
                    listQuick.add(listdto.get(i));
                }
            }

            if (listQuick.size()>0){
                orderQuickPayrl_member.setVisibility(View.VISIBLE);
            }else {
                orderQuickPayrl_member.setVisibility(View.GONE);
            }
        } else {
            // An empty page shows a no-more toast when rows already exist, and otherwise shows the
            // empty state and hides quick pay.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                listQuick.clear();
                orderQuickPayrl_member.setVisibility(View.GONE);
                memberEmptyLayout.setVisibility(View.VISIBLE);
                oderAllLv_member.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
