/*
 * Shows a paged, pull-to-refresh list of invoice history records. initEvent binds the views and
 * creates the presenter with this fragment as its view, and initView (run from onLazyLoad) depends
 * on both being ready. Every refresh, load-more or resume sends one of three presenter queries,
 * chosen from isCarPark and meterId, for pages of 6. Results come back through showHisList,
 * showErrorMsg and the progress callbacks, which share list, page and frame with the pull handler.
 */
package com.evterix.epark.ui.fragments.invoicefragments;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.InvoiceHistoryListDto;
import com.evterix.epark.mvp.contracts.InvoiceListContract;
import com.evterix.epark.mvp.presenters.InvoiceListPresenter;
import com.evterix.epark.ui.adapters.invoiceadapter.HistoryInvoiceListAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryInvoicelistFragment extends BaseFragment implements InvoiceListContract.InvoiceListView {
    /**
     * Activity taken in initEvent and used for the adapter, toasts and the loading dialog.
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
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;
    /**
     * Rows handed to the adapter; the fragment changes this list and then calls
     * notifyDataSetChanged rather than giving the adapter new data.
     */
    private List<InvoiceHistoryListDto> list;// 用来存数据的数组
    /**
     * 1-based number of the page most recently requested; refresh and resume reset it to 1,
     * load-more raises it.
     */
    private int page = 1;

    private InvoiceListPresenter orderPresenter;

    private List<String> staus;

    private Map map = new HashMap();

    private HistoryInvoiceListAdapter adapter;

    /**
     * The pull layout that began the current refresh or load-more, kept so hideProgress can end
     * its indicator.
     */
    private PtrFrameLayout frame;

    /**
     * Read on every request, so setIsCarPark and setMeterId take effect from the next refresh,
     * load-more or resume.
     */
    private boolean isCarPark = false;

    private String meterId = "";

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.history_invoice_fragment_layout, null);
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

    private void initView() {
        memberEmptyBtn.setText("暂无订单");
        emptyImg_member.setBackground(CommonUtil.getDrawable(R.mipmap.noorder));
        staus = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new HistoryInvoiceListAdapter(context, list);
        oderAllLv_member.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, oderAllPtr);
        // Both callbacks pick the query the same way: car-park mode sends type "2" with no meter,
        // otherwise a non-empty meterId sends type "3" with that id, and an empty or null meterId
        // uses the plain history query.
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                HistoryInvoicelistFragment.this.frame = frame;
                // Raised before the request; if it fails, showErrorMsg lowers it again so the next
                // pull asks for the same page.
                page++;
                if (isCarPark) {
                    orderPresenter.CarlistInvoiceOrderInfo(page, 6, "2", null);
                } else {
                    if (meterId != null && !meterId.isEmpty()) {
                        orderPresenter.CarlistInvoiceOrderInfo(page, 6, "3", meterId);
                    } else {
                        orderPresenter.listInvoiceOrderInfo(page, 6, null);
                    }
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                HistoryInvoicelistFragment.this.frame = frame;
                // Clearing before the request lets showHisList append page 1 to an empty list, and
                // an empty reply then shows the empty layout instead of the no-more toast.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                if (isCarPark) {
                    orderPresenter.CarlistInvoiceOrderInfo(page, 6, "2", null);
                } else {
                    if (meterId != null && !meterId.isEmpty()) {
                        orderPresenter.CarlistInvoiceOrderInfo(page, 6, "3", meterId);
                    } else {
                        orderPresenter.listInvoiceOrderInfo(page, 6, null);
                    }
                }
            }
        });
        // Starts the first page-1 load through the refresh path, which also records frame.
        oderAllPtr.autoRefresh();
    }


    public void setMeterId(String meterId) {
        this.meterId = meterId;

    }

    public void setIsCarPark(Boolean isCarPark) {
        this.isCarPark = isCarPark;

    }

    private void getInitDate() {
        // Reloads only when rows are already shown, so a resume before any data has loaded sends
        // no request.
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            if (isCarPark) {
                orderPresenter.CarlistInvoiceOrderInfo(page, 6, "2", null);
            } else {
                if (meterId != null && !meterId.isEmpty()) {
                    orderPresenter.CarlistInvoiceOrderInfo(page, 6, "3", meterId);
                } else {
                    orderPresenter.listInvoiceOrderInfo(page, 6, null);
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
        LoadingDialog.dissmiss();
        // The indicator is ended 20 ms after the dialog closes; the null check covers the case
        // where no pull has started yet.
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
        // Undoes a failed load-more, e.g. a failure at page 3 leaves page 2. A failed refresh
        // stays at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showHisList(List<InvoiceHistoryListDto> data) {
        // A non-empty page is appended and hides the empty layout if it was showing. An empty
        // reply with rows already present only shows a no-more toast, and with no rows it swaps
        // the list for the empty layout.
        if (data != null && data.size() > 0) {
            if (memberEmptyLayout.getVisibility() == View.VISIBLE) {
                memberEmptyLayout.setVisibility(View.GONE);
                oderAllLv_member.setVisibility(View.VISIBLE);
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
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
