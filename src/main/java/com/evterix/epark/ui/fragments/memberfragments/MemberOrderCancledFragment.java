/*
 * Shows a paged, pull-to-refresh list of member orders whose status is "2", "3", "4" or "5", fed
 * by MemberOrderPresenter through the MemberOrderView callbacks. initView sets up the lists,
 * adapter and refresh handler. A refresh resets page to 1 and clears the list, and a load-more
 * raises page by one; each result reaches showListDto, which appends it. The loadingMore flag lets
 * a failed or empty load-more hand its page number back. The count field remembers which row a
 * pay, delete or cancel action targeted, so that showInfo can later remove that row.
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

public class MemberOrderCancledFragment extends BaseFragment implements MemberOrderContract.MemberOrderView {

    /**
     * Set in initEvent from getActivity and used for intents, dialogs, toasts and the adapter.
     */
    Activity context;
    /**
     * One-based page number sent with a page size of 6. Refresh and getInitDate reset it to 1,
     * load-more adds 1, and a failed or empty load-more takes the 1 back.
     */
    private int page =1;
    /**
     * The same instance is handed to the adapter, so clear, addAll and remove here change what the
     * list view shows once notifyDataSetChanged runs.
     */
    private List<MemberOrderListDto> list;
    /**
     * Holds only the status "0" orders from the most recent non-empty response, not from the whole
     * list. Its first entry is what the quick-pay bar opens.
     */
    private List<MemberOrderListDto> listQuick;
    /**
     * Status filter sent with every list request; it is filled once in initView.
     */
    private List<String> staus;
    private MemberOrderAllAdapter adapter;
    private MemberOrderPresenter orderPresenter;
    /**
     * The refresh layout from the latest refresh or load-more callback, which hideProgress uses to
     * end the pull animation.
     */
    private PtrFrameLayout frame;
    private boolean first = true;
    /** Set while a load-more runs; a failed or empty one gives its page back. */
    private boolean loadingMore;
    /**
     * Row position last passed to onPay or onCancleOrder; showInfo removes the row at this
     * position.
     */
    private int count;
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
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.member_order_all_fragment_layout, null);
    }

    @Override
    public void initEvent(View view) {
        // Fills the @BindView fields and the quick-pay click listener through the matching
        // _ViewBinding class. initView depends on these fields and on the presenter created below.
        ButterKnife.bind(this, view);
        context = getActivity();
        orderPresenter = new MemberOrderPresenter(this);
    }

    /**
     * Opens the details screen for the first status "0" order of the latest page. It does nothing
     * while listQuick is null or empty.
     */
    @OnClick({R.id.member_order_quick_pay_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_order_quick_pay_rl:
                if(listQuick!=null && listQuick.size()>0){
                    Intent intent=new Intent(context, MoblieMemberOrderDetialsActivity.class);
                    intent.putExtra("orderId",listQuick.get(0).getOrderId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logI("resume-all");
        // Reloads on every resume, but getInitDate acts only once rows exist, so the first load
        // comes from initView's autoRefresh.
        getInitDate();
    }

    /**
     * Runs from onLazyLoad and starts the first request through autoRefresh.
     */
    private void initView() {

        memberEmptyBtn.setText("暂无订单");
        emptyImg_member.setBackground(CommonUtil.getDrawable(R.mipmap.noorder));
        staus = new ArrayList<>();
        list = new ArrayList<>();
        listQuick=new ArrayList<>();
        adapter = new MemberOrderAllAdapter(context, list);
        staus.add("2");
        staus.add("3");
        staus.add("4");
        staus.add("5");
        oderAllLv_member.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, oderAllPtr);
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Kept so that hideProgress can call refreshComplete on the layout that started
                // this request.
                MemberOrderCancledFragment.this.frame = frame;
                // The flag is set before page is raised, so an error or empty reply can undo the
                // step. For example, page 2 becomes 3, and an empty reply sets it back to 2.
                loadingMore = true;
                page++;
                orderPresenter.listMemberOrderInfo(page, 6, staus);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MemberOrderCancledFragment.this.frame = frame;
                // Clearing first means showListDto's addAll fills an empty list with page 1.
                list.clear();
                adapter.notifyDataSetChanged();
                loadingMore = false;
                page = 1;
                orderPresenter.listMemberOrderInfo(page, 6, staus);
            }
        });
        oderAllPtr.autoRefresh();
        adapter.setOnOrderListener(new MemberOrderAllAdapter.OnOrderListener() {
            @Override
            public void onPay(int position) {
                // The position is stored first so that a later delete response removes the right
                // row.
                count=position;
                String status=list.get(position).getOrderStatus();
                // A status "0" order goes to the pay screen under the extra key "oderId" with
                // orderType 1. Statuses "1", "6", "8" and "9" open details with the status and
                // position. Any other status asks before deleting.
                if("0".equals(status)){// 未支付的订单
                    Intent intent=new Intent(context, MyBookDetailPayActivity.class);
                    intent.putExtra("oderId",list.get(position).getOrderId());
                    intent.putExtra("orderType",1);
                    startActivity(intent);
                }else if("1".equals(status) || "6".equals(status) || "8".equals(status) || "9".equals(status) ){
                    Intent intent=new Intent(context, MoblieMemberOrderDetialsActivity.class);
                    intent.putExtra("orderId",list.get(position).getOrderId());
                    intent.putExtra("status",list.get(position).getOrderStatus());
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }else {
                    final DeleteDialog dialog=new DeleteDialog(context,"确定删除吗");
                    dialog.show();
                    dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                        @Override
                        public void click() {
                            // The order id is read from the list when the dialog is confirmed, not
                            // when it opens.
                            orderPresenter.getMemberOrderDelete(list.get(position).getOrderId());
                        }
                    });
                }

            }

            @Override
            public void onCancleOrder(int position) {
                count=position;
                String status=list.get(position).getOrderStatus();
                // Only statuses "-1" and "0" offer cancellation; taps on any other status are
                // ignored.
                if("-1".equals(status) || "0".equals(status)){
                    final DeleteDialog dialog=new DeleteDialog(context,"确定取消吗");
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

    /**
     * Resets to page 1 and requests again only when the list already has rows. Before initView
     * runs, list is null, so nothing happens.
     */
    private void getInitDate() {
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
            loadingMore = false;
            page = 1;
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
        // refreshComplete runs 20 ms later on a new Handler, after the loading dialog is
        // dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();

            }
        }, 20);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context,msg);
        // Removes the row the last pay, delete or cancel action pointed at, through count.
        list.remove(count);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMsg(String msg) {
        // Only a failed load-more hands back its page; a failed refresh leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showListDto(List<MemberOrderListDto> listDto) {
        // An empty or null load-more result also gives back its page, so the next pull asks for
        // the same page again.
        if (loadingMore && (listDto == null || listDto.isEmpty())) page--;
        loadingMore = false;
        if (listDto != null && listDto.size() > 0) {
            if(memberEmptyLayout.getVisibility()==View.VISIBLE){
                memberEmptyLayout.setVisibility(View.GONE);
                oderAllLv_member.setVisibility(View.VISIBLE);
            }
            list.addAll(listDto);
            adapter.notifyDataSetChanged();
            // listQuick is rebuilt from this response alone. The quick-pay bar is only ever shown
            // here, never hidden.
            listQuick.clear();
            for(int i=0;i<listDto.size();i++){
                if("0".equals(listDto.get(i).getOrderStatus())){
                    listQuick.add(listDto.get(i));
                }
            }
            if(listQuick.size()>0){
                orderQuickPayrl_member.setVisibility(View.VISIBLE);
            }
        } else{
            // With earlier rows present, an empty reply means no further pages, so only a toast
            // appears. With no rows at all, the empty layout replaces the list.
            if(list.size()>0){
                ToastUtils.showToast(context,"没有更多了");
            }else{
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
