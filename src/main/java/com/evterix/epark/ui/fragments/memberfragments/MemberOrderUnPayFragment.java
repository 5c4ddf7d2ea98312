/*
 * Shows the member's unpaid orders in a pull-to-refresh list, loading six per page through
 * MemberOrderPresenter, which reports back through the MemberOrderView callbacks below. initEvent
 * binds the views, and onLazyLoad sets up the list, adapter, status filter and pull handler, then
 * ends with autoRefresh loading page 1. A refresh clears the list and resets page to 1. A
 * load-more advances page, and showListDto or showErrorMsg step it back when that page fails or
 * comes back empty. Row actions record the tapped position in count, so showInfo can remove that
 * row once a delete or cancel reports success.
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

public class MemberOrderUnPayFragment extends BaseFragment implements MemberOrderContract.MemberOrderView {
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
  @BindView(R.id.oder_all_ptr)
  PtrClassicFrameLayout oderAllPtr;



  private MemberOrderPresenter orderPresenter;
  private MemberOrderAllAdapter adapter;
  private List<MemberOrderListDto> list;
  /**
   * Holds the status "0" orders from the latest non-empty response only, because showListDto
   * clears it on each one; the quick-pay row opens the first of them.
   */
  private List<MemberOrderListDto> listQuick;
  /**
   * Status filter sent with every list request; initView fills it with the single value "0".
   */
  private List<String> staus;
  /**
   * Number of the last page requested, starting at 1.
   */
  private int page = 1;
  /**
   * Position of the row last acted on in the adapter listener; showInfo removes the list entry at
   * this index.
   */
  private int count;
  private boolean first = true;
  /** Set while a load-more runs; a failed or empty one gives its page back. */
  private boolean loadingMore;
  /**
   * Set by each pull callback so hideProgress can end the pull that started the request.
   */
  private PtrFrameLayout frame;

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
    ButterKnife.bind(this, view);
    context = getActivity();
    // The presenter gets this fragment as its view, so its results come back through the callbacks
    // below.
    orderPresenter = new MemberOrderPresenter(this);
  }

  @OnClick({ R.id.member_order_quick_pay_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.member_order_quick_pay_rl:
        // Does nothing until a loaded page has held an unpaid order; otherwise it opens the
        // details of the first one.
        if (listQuick != null && listQuick.size() > 0) {
          Intent intent1 = new Intent(context, MoblieMemberOrderDetialsActivity.class);
          intent1.putExtra("orderId", listQuick.get(0).getOrderId());
          startActivity(intent1);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.logI("resume-all");
    // getInitDate reloads only when list already holds orders, so it does nothing before initView
    // has built and filled it.
    getInitDate();
  }


  private void initView() {
    memberEmptyBtn.setText("暂无订单");
    emptyImg_member.setBackground(CommonUtil.getDrawable(R.mipmap.noorder));
    staus = new ArrayList<>();
    list = new ArrayList<>();
    listQuick = new ArrayList<>();
    staus.add("0");
    adapter = new MemberOrderAllAdapter(context, list);
    oderAllLv_member.setAdapter(adapter);
    CommonUtil.setPtrStyle(context, oderAllPtr);
    oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        MemberOrderUnPayFragment.this.frame = frame;
        loadingMore = true;
        // Page is advanced before the request, and loadingMore lets the result callbacks undo it.
        // For example, with pages 1 and 2 loaded, a pull asks for page 3; if the reply is empty,
        // page drops back to 2 and the next pull asks for 3 again.
        page++;
        orderPresenter.listMemberOrderInfo(page, 6, staus);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        MemberOrderUnPayFragment.this.frame = frame;
        // Clearing before the request stops the new page 1 from being added after old rows, since
        // showListDto only appends.
        list.clear();
        adapter.notifyDataSetChanged();
        loadingMore = false;
        page = 1;
        orderPresenter.listMemberOrderInfo(page, 6, staus);
      }
    });
    // Starts the first load, which runs through onRefreshBegin above.
    oderAllPtr.autoRefresh();
    adapter.setOnOrderListener(new MemberOrderAllAdapter.OnOrderListener() {
      @Override
      public void onPay(int position) {
        count = position;
        // Status "0" goes to payment with orderType 1, statuses 1, 6, 8 and 9 open the details
        // screen, and any other status, null included, offers deletion.
        String status = list.get(position).getOrderStatus();
        if ("0".equals(status)) {
          Intent intent1 = new Intent(context, MyBookDetailPayActivity.class);
          intent1.putExtra("oderId", list.get(position).getOrderId());
          intent1.putExtra("orderType", 1);
          startActivity(intent1);
        } else if ("1".equals(status) || "6".equals(status) || "8".equals(status) || "9".equals(status)) {

          Intent intent1 = new Intent(context, MoblieMemberOrderDetialsActivity.class);
          intent1.putExtra("orderId", list.get(position).getOrderId());
          intent1.putExtra("status",list.get(position).getOrderStatus());
          intent1.putExtra("position",position);
          context.startActivity(intent1);
        } else {
          DeleteDialog dialog = new DeleteDialog(context, "确定删除吗");
          dialog.show();
          dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
            @Override
            public void click() {
              // count already holds this position, so a success reply removes this row in
              // showInfo.
              orderPresenter.getMemberOrderDelete(list.get(position).getOrderId());
            }
          });
        }
      }

      @Override public void onCancleOrder(int position) {
        count = position;
        String orderStatus = list.get(position).getOrderStatus();

         // Only statuses "-1" and "0" can be cancelled; for any other status the tap does nothing.
         if ("-1".equals(orderStatus) || "0".equals(orderStatus)) {
           DeleteDialog dilg = new DeleteDialog(context, "确定取消吗");
           dilg.show();
           dilg.setListener(new DeleteDialog.DeleteClickLisenter() {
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
    // Reloads only once orders are shown, repeating the refresh steps but requesting page 1
    // directly rather than through the pull frame.
    if (list != null && list.size() > 0) {
      list.clear();
      adapter.notifyDataSetChanged();
      loadingMore = false;
      page = 1;
      orderPresenter.listMemberOrderInfo(1, 6, staus);
    }
  }

  @Override
  public void showProgress() {
    LoadingDialog.show(context);
  }

  @Override
  public void hideProgress() {
    LoadingDialog.dissmiss();
    // The pull frame is completed 20 ms after the loading dialog closes, on the thread whose
    // looper this Handler uses.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        frame.refreshComplete();
      }
    }, 20);
  }

  @Override
  public void showInfo(String info) {
    ToastUtils.showToast(context,info);
    // Every success message is taken as a finished delete or cancel and drops the row at count.
    list.remove(count);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showErrorMsg(String msg) {
    // Only a failed load-more gives its page back; a failed refresh keeps page at 1.
    if (loadingMore) {
      loadingMore = false;
      page--;
    }
    ToastUtils.showToast(context,msg);
  }

  @Override
  public void showListDto(List<MemberOrderListDto> memberOrderListDtos) {
    // The rollback is checked before loadingMore is cleared, and a refresh that returns nothing
    // leaves page at 1.
    if (loadingMore && (memberOrderListDtos == null || memberOrderListDtos.isEmpty())) page--;
    loadingMore = false;
    if (memberOrderListDtos != null && memberOrderListDtos.size() > 0) {
      if (memberEmptyLayout.getVisibility() == View.VISIBLE) {
        memberEmptyLayout.setVisibility(View.GONE);
        oderAllLv_member.setVisibility(View.VISIBLE);
      }
      list.addAll(memberOrderListDtos);
      adapter.notifyDataSetChanged();
      // listQuick is rebuilt from this response only, not from earlier pages.
      listQuick.clear();
      for (int i = 0; i < memberOrderListDtos.size(); i++) {
        if ("0".equals(memberOrderListDtos.get(i).getOrderStatus())) {
          listQuick.add(memberOrderListDtos.get(i));
        }
      }
      // The quick-pay bar is shown here and hidden when a reload finds no orders.
      if (listQuick.size() > 0){
        orderQuickPayrl_member.setVisibility(View.VISIBLE);
      }
    } else {
      // An empty reply while rows are shown means there are no more pages. With no rows, the empty
      // view replaces the list and the quick-pay row is hidden.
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

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
