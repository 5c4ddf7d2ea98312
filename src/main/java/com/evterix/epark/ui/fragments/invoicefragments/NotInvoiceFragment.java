/*
 * Lists orders that have no invoice yet, lets the user tick single orders or select all, keeps a
 * running count and amount, and opens AddInvoiceActivity with the chosen orders. Loading follows
 * the same page, refresh and load-more flow as the history list, but uses the uninvoiced queries
 * and showList. Selection is held in three places that must agree: each DTO's checked flag,
 * listSelect and order_totalMoney. The adapter callback, the select-all toggle and showList each
 * bring these back in line, then update the count, amount, select-all icon and submit button.
 */
package com.evterix.epark.ui.fragments.invoicefragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.InvoiceListDto;
import com.evterix.epark.mvp.contracts.InvoiceListContract;
import com.evterix.epark.mvp.presenters.InvoiceListPresenter;
import com.evterix.epark.ui.activities.invoices.AddInvoiceActivity;
import com.evterix.epark.ui.adapters.invoiceadapter.NoInvoiceListAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotInvoiceFragment extends BaseFragment implements InvoiceListContract.InvoiceListView {
    Activity context;
    @BindView(R.id.oder_all_lv)
    MyListView oderAllLv_member;
    @BindView(R.id.empty_msg)
    TextView memberEmptyBtn;
    @BindView(R.id.empty_root)
    LinearLayout memberEmptyLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg_member;
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;
    @BindView(R.id.noinvoice_orders_count_tv)
    TextView orders_Count_tv;
    @BindView(R.id.noinvoice_orders_money_tv)
    TextView orders_Money_tv;
    @BindView(R.id.noinvoice_selectall_img)
    ImageView select_AllOrder_img;
    @BindView(R.id.noinvoice_commit_tv)
    TextView commit_Invoice_tv;
    /**
     * Rows handed to the adapter; cleared on refresh and extended page by page.
     */
    private List<InvoiceListDto> list;// 用来存数据的数组
    /**
     * Orders currently ticked and later passed to AddInvoiceActivity. Refresh does not clear it,
     * so showList can carry ticks over to the reloaded rows by orderId.
     */
    private List<InvoiceListDto> listSelect;// 用来存数据的数组
    private List<InvoiceListDto> olderlistSelect;// 用来存数据的数组
    private int page = 1;

    private InvoiceListPresenter orderPresenter;

    private List<String> staus;

    private Map map = new HashMap();

    /**
     * Sum of payAmount over listSelect. The adapter callback adds or subtracts one order at a
     * time, while select-all and page-1 results recompute it from scratch.
     */
    private double order_totalMoney = 0f;

    private NoInvoiceListAdapter adapter;

    private PtrFrameLayout frame;
    /**
     * Mirrors whether every loaded row is ticked and drives the select-all icon.
     */
    private boolean isSelectAll = false;

    private boolean isCarPark = false;

    private String meterId = "";

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.noinvoice_list_fragment_layout, null);
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        context = getActivity();
        orderPresenter = new InvoiceListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logI("resume-all");
        getInitDate();
    }

    @OnClick({R.id.noinvoice_all_selected_rl, R.id.noinvoice_commit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noinvoice_all_selected_rl:
                // Flips the flag and empties listSelect so that checkCurrentIsSelectAll either
                // rebuilds it from every row or leaves it empty when unselecting.
                isSelectAll = !isSelectAll;
                listSelect.clear();
                checkCurrentIsSelectAll();
                break;
            case R.id.noinvoice_commit_tv:
                // The selection and total are sent as extras; changeBottomBtnStatus makes this
                // button unclickable while nothing is selected.
                Intent intent = new Intent(context, AddInvoiceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listSelect", (Serializable) listSelect);
                // Two decimals, e.g. 20.0 becomes "20.00".
                bundle.putString("totalMoney", String.format("%.2f", order_totalMoney));
                bundle.putString("meterId", meterId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }

    private void initView() {
        memberEmptyBtn.setText("暂无订单");
        emptyImg_member.setBackground(CommonUtil.getDrawable(R.mipmap.noorder));
        staus = new ArrayList<>();
        list = new ArrayList<>();
        listSelect = new ArrayList<>();
        adapter = new NoInvoiceListAdapter(context, list);
        oderAllLv_member.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, oderAllPtr);
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Same query choice as in the history list: type "2" for car parks, type "3" with
                // a non-empty meterId, otherwise the plain uninvoiced query.
                NotInvoiceFragment.this.frame = frame;
                page++;
                if (isCarPark) {
                    orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "2", null);
                } else {
                    if (meterId != null && !meterId.isEmpty()) {
                        orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "3", meterId);
                    } else {
                        orderPresenter.listUnInvoiceOrderInfo(page, 6, null);
                    }
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NotInvoiceFragment.this.frame = frame;
                // list is cleared but listSelect is kept, because showList uses it to restore
                // ticks when page 1 arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                if (isCarPark) {
                    orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "2", null);
                } else {
                    if (meterId != null && !meterId.isEmpty()) {
                        orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "3", meterId);
                    } else {
                        orderPresenter.listUnInvoiceOrderInfo(page, 6, null);
                    }
                }
            }
        });
        oderAllPtr.autoRefresh();
        // Called by the adapter when a row's tick changes. The DTO's current checked flag decides
        // whether it is added to or removed from the selection, and its amount is added or
        // subtracted to match.
        adapter.setProtocol(new NoInvoiceListAdapter.SelectedInvoiceProtocol() {
            @Override
            public void selectInvoiceDto(InvoiceListDto invoiceDto) {
                if (invoiceDto.isChecked()) {
                    listSelect.add(invoiceDto);
                    order_totalMoney += invoiceDto.getPayAmount();
                } else {
                    listSelect.remove(invoiceDto);
                    order_totalMoney -= invoiceDto.getPayAmount();
                }
                // Re-evaluates select-all after each toggle, so ticking the last unticked row
                // turns the select-all icon on.
                checkCurrentSelectCount();
                orders_Money_tv.setText(CommonUtil.formatDoubleUp(order_totalMoney));
                orders_Count_tv.setText(String.format("%d", listSelect.size()));
                changeBottomBtnStatus();
            }
        });
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;

    }

    public void setIsCarPark(Boolean isCarPark) {
        this.isCarPark = isCarPark;

    }

    /**
     * Select-all counts as on when the selection is as large as the loaded list. With both lists
     * empty the sizes match, so the icon shows as selected.
     */
    private void checkCurrentSelectCount() {
        if (listSelect.size() == list.size()) {
            isSelectAll = true;
            select_AllOrder_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select));
        } else {
            isSelectAll = false;
            select_AllOrder_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        }
    }

    /**
     * Selecting all ticks every row, adds it to listSelect and totals the amounts, e.g. rows of
     * 10.00, 5.50 and 4.50 give count 3 and "20.00". Unselecting unticks every row and zeroes the
     * total but does not touch listSelect, so callers clear it beforehand.
     */
    private void checkCurrentIsSelectAll() {
        if (isSelectAll) {
            order_totalMoney = 0f;
            for (InvoiceListDto dto : list) {
                dto.setChecked(true);
                listSelect.add(dto);
                order_totalMoney += dto.getPayAmount();
                adapter.notifyDataSetChanged();
            }
            select_AllOrder_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_select));
        } else {
            order_totalMoney = 0f;
            for (InvoiceListDto dto : list) {
                dto.setChecked(false);
                adapter.notifyDataSetChanged();
            }
            select_AllOrder_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
        }
        orders_Count_tv.setText(String.format("%d", listSelect.size()));
        orders_Money_tv.setText(String.format("%.2f", order_totalMoney));
        changeBottomBtnStatus();
    }

    /**
     * An empty selection greys the button and turns off clicks; any selection restores the dark
     * style and clickability.
     */
    private void changeBottomBtnStatus() {
        if (listSelect.size() == 0) {
            commit_Invoice_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_gray_radius20_shape));
            commit_Invoice_tv.setClickable(false);
        } else {
            commit_Invoice_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius20_shape));
            commit_Invoice_tv.setClickable(true);
        }
    }

    /**
     * Reloads page 1 on resume only if rows are already shown. It keeps listSelect so that the
     * page-1 merge in showList can reapply the ticks.
     */
    private void getInitDate() {
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            if (isCarPark) {
                orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "2", null);
            } else {
                if (meterId != null && !meterId.isEmpty()) {
                    orderPresenter.CarlistUnInvoiceOrderInfo(page, 6, "3", meterId);
                } else {
                    orderPresenter.listUnInvoiceOrderInfo(page, 6, null);
                }
            }
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // The dialog closes at once, and the pull indicator is ended 20 ms later if a pull has
        // started.
        LoadingDialog.dissmiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (frame != null) {
                    frame.refreshComplete();
                }
            }
        }, 20);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Steps back after a failed load-more so the next pull retries the same page.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<InvoiceListDto> data) {
        if (data != null && data.size() > 0) {
            if (memberEmptyLayout.getVisibility() == View.VISIBLE) {
                memberEmptyLayout.setVisibility(View.GONE);
                oderAllLv_member.setVisibility(View.VISIBLE);
            }
            list.addAll(data);
            // On the first page the selection kept from before the refresh is mapped onto the new
            // rows by orderId. For example, with A and B ticked and a reply of A and C, A is
            // ticked again and B drops out.
            if (page == 1) {
                //刷新时原数据要和之前选中的数据合并
                for (InvoiceListDto dto: list) {
                    for (InvoiceListDto dto1: listSelect) {
                        if (dto.getOrderId().equals(dto1.getOrderId())) {
                            dto.setChecked(dto1.isChecked());
                        }
                    }
                }
                // The selection and total are rebuilt only from the rows still present and ticked,
                // so orders missing from the new page no longer count.
                listSelect.clear();
                order_totalMoney = 0f;
                for (InvoiceListDto dto : list
                        ) {
                    if (dto.isChecked()) {
                        order_totalMoney += dto.getPayAmount();
                        listSelect.add(dto);
                    }
                }
                checkCurrentSelectCount();
                orders_Money_tv.setText(CommonUtil.formatDoubleUp(order_totalMoney));
                orders_Count_tv.setText(String.format("%d", listSelect.size()));
                changeBottomBtnStatus();
            } else {
                if (list.size() > 0) {
                    isSelectAll = false;
                    select_AllOrder_img.setImageDrawable(CommonUtil.getDrawable(R.mipmap.book_pay_normal));
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply with rows loaded only reports that there are no more. With nothing
            // loaded it resets the selection, total, count and button, then shows the empty
            // layout.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                isSelectAll = false;
                listSelect.clear();
                checkCurrentIsSelectAll();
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
