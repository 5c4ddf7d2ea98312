/*
 * Shows one month of a company's print records as a pull-to-refresh list, fetched ten rows per
 * page, with the month's totals above it. initView selects the current month, formats it into
 * printDate as "yyyy-MM" and starts an automatic refresh. A refresh clears the rows and asks the
 * presenter for page 1, and load-more asks for the current page. The presenter answers through
 * showList, which appends rows, advances page, switches between the list and the empty view and
 * fills in the totals. Tapping the month row opens a bottom popup with year and month wheels.
 * Wheel moves change only the pending mYear/mMonth, and only confirming copies them into the
 * selection and reloads.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyTopDto;
import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.mvp.contracts.CompanyPrintyContract;
import com.evterix.epark.mvp.presenters.CompanyPrintyPresenter;
import com.evterix.epark.ui.adapters.MyPrintAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.wheelview.OnWheelChangedListener;
import com.evterix.epark.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyPrintyActivity extends BaseActivity implements CompanyPrintyContract.CompanyPrintyView {

    @BindView(R.id.a3_black_num)
    TextView a3BlackNum;
    @BindView(R.id.a3_cai_num)
    TextView a3CaiNum;
    @BindView(R.id.a3_page_tv)
    TextView a3PageTv;
    @BindView(R.id.a4_black_num)
    TextView a4BlackNum;
    @BindView(R.id.a4_cai_num)
    TextView a4CaiNum;
    @BindView(R.id.a4_page_tv)
    TextView a4PageTv;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.printy_time_tv)
    TextView printyTimeTv;
    @BindView(R.id.print_time_ll)
    LinearLayout printTimeLl;
    @BindView(R.id.print_ptr)
    PtrClassicFrameLayout printPtr;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.print_lv)
    MyListView printLv;
    @BindView(R.id.print_size)
    TextView printSize;
    @BindView(R.id.print_price)
    TextView printPrice;
    private CompanyPrintyPresenter companyPrintyPresenter;
    private List<MyPrintDto> list;
    /**
     * Next page number to request. It is set to 1 by each refresh and incremented by showList
     * after every non-empty response, so load-more asks for the page after the last one received.
     */
    private int page;
    private Calendar calendar;
    private MyPrintAdapter adapter;
    /**
     * Frame from the most recent refresh or load-more callback, kept so hideProgress can end that
     * indicator.
     */
    private PtrFrameLayout frameLayout;
    /**
     * Year when the screen opened. It sets the newest year on the wheel and, with curMonth,
     * decides when the label shows the current-month text.
     */
    private int curYear;
    /**
     * Month passed to the presenter as "yyyy-MM", rebuilt from intYear/intMonth whenever the
     * selection changes.
     */
    private String printDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_printy_layout);
        ButterKnife.bind(this);
        companyPrintyPresenter = new CompanyPrintyPresenter(this);
        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无记录");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.noprint));
        calendar = Calendar.getInstance();//获取Calendar对象
        curYear = calendar.get(calendar.YEAR); //获取Calendar对象中的年
        intYear = calendar.get(calendar.YEAR); //获取Calendar对象中的年
        // Calendar.MONTH counts from 0, hence the +1. intYear/intMonth hold the confirmed
        // selection, mYear/mMonth the pending wheel values, and curMonth the month at opening.
        intMonth = calendar.get(calendar.MONTH)+1; //获取Calendar对象中的月
        mYear = intYear; //获取Calendar对象中的年
        mMonth = intMonth; //获取Calendar对象中的月
        curMonth = intMonth; //获取Calendar对象中的月
        // Months are zero-padded to two digits, so month 3 gives "-03" and month 11 gives "-11".
        if(intMonth<10){
            printDate  = intYear+"-0"+intMonth;
        }else {
            printDate  = intYear+"-"+intMonth;
        }
        list = new ArrayList<>();
        // The adapter is given this same list instance, so clear/addAll followed by
        // notifyDataSetChanged is enough to redraw the ListView.
        adapter = new MyPrintAdapter(context, list);
        printLv.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, printPtr);
        printPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Fetches 10 rows of the selected month starting at page, which showList has
                // already advanced past the last page loaded.
                companyPrintyPresenter.getCompanyPrintInfo(printDate, page, 10);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Rows are cleared before the request so the page-1 response replaces the old
                // month's rows instead of being appended to them.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                companyPrintyPresenter.getCompanyPrintInfo(printDate, page, 10);
            }
        });
        // Fires onRefreshBegin, which makes the first request for the current month.
        printPtr.autoRefresh();
    }


    @OnClick({R.id.back, R.id.print_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.print_time_ll:
                // A new popup is inflated on every tap, and initWheelView positions its wheels
                // from the confirmed selection.
                View chargeServicePop = LayoutInflater.from(context).inflate(R.layout.print_pop_layout, null);
                PopupWindow chargeServicePopwindow = PopupUtils.showWindow(context, chargeServicePop, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                initWheelView(chargeServicePop);
                chargeServicePop.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing drops wheel changes, because initWheelView resets
                        // mYear/mMonth the next time the popup opens.
                        chargeServicePopwindow.dismiss();
                    }
                });

                chargeServicePop.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming commits the pending wheel values as the selection.
                        intYear = mYear;
                        intMonth = mMonth;
                        if(intMonth<10){
                            printDate  = intYear+"-0"+intMonth;
                        }else {
                            printDate  = intYear+"-"+intMonth;
                        }
                        // The current month shows a fixed label, and any other month shows its
                        // printDate text.
                        if(intYear==curYear&&intMonth==curMonth){
                            printyTimeTv.setText("本月");
                        }else {
                            printyTimeTv.setText(printDate);
                        }
                        // Reloads from page 1 with the new printDate through onRefreshBegin.
                        printPtr.autoRefresh();
                        chargeServicePopwindow.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Ends whichever pull indicator, refresh or load-more, started the request.
        frameLayout.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<MyPrintDto> list, CompanyTopDto companyTopDto, String size) {
        // Non-empty page: rows are appended, and page is advanced so the next load-more fetches
        // the following page.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            page++;
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                printLv.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            }
        } else {
            // Empty page: if rows are already shown, the data has simply run out and a toast says
            // so. Otherwise the month has no records and the empty view replaces the list.
            if(this.list.size()>0){
                ToastUtils.showToast(context,"没有更多了");
            }else {
                printLv.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        // The count and totals are updated on every response, empty ones included. If
        // companyTopDto is null, the previous totals stay on screen.
        printSize.setText("（"+size+"条）");
        if(companyTopDto != null){
            CompanyTopDto dto = companyTopDto;
            printPrice.setText(" (实际消费 "+dto.getMonthConsumeCount()+" 元)");
            a4BlackNum.setText(dto.getA4MonoCount());
            a3BlackNum.setText(dto.getA3MonoCount());
            a4CaiNum.setText(dto.getA4ColorCount());
            a3CaiNum.setText(dto.getA3ColorCount());

            a4PageTv.setText(dto.getA4PageCount());
            a3PageTv.setText(dto.getA3PageCount());
        }
    }

    /**
     * Wheels belong to the popup currently open and are looked up again each time it is inflated.
     */
    WheelView wvYear;
    WheelView wvMonth;

    private int intYear;
    private int intMonth;
    private int curMonth;
    int mYear;
    int mMonth;
    Map map = new HashMap<>();

    private void initWheelView(View chargeServicePop) {
        // Three years, newest first: curYear, curYear-1, curYear-2.
        final String[] arrYear = new String[3];
        for (int i = 0; i < arrYear.length; i++) {
            arrYear[i] = curYear - i + "年";
        }
        final String[] arrMonth = new String[] { "1月", "2月", "3月", "4月", "5月", "6月",
                "7月", "8月", "9月", "10月", "11月", "12月" };
        wvYear = chargeServicePop.findViewById(R.id.wv_year);
        wvMonth = chargeServicePop.findViewById(R.id.wv_month);
        wvYear.setEntries(arrYear);
        // years are listed newest first, so the index counts back from the current year
        wvYear.setCurrentIndex(curYear - intYear);
        wvMonth.setEntries(arrMonth);
        // Month wheel indices are zero-based, so month 1 is at index 0.
        wvMonth.setCurrentIndex(intMonth - 1);
        // Pending values start at the confirmed selection, so confirming without scrolling keeps
        // the same month.
        mYear = intYear;
        mMonth = intMonth;

        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String currentText = (String) wvYear.getItem(newValue);
                LogUtil.logI("year =" + currentText);
                // Drops the one-character suffix and parses what remains.
                mYear = Integer.parseInt(currentText.substring(0, currentText.length() - 1));
            }
        });
        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String currentText = (String) wvMonth.getItem(newValue);
                LogUtil.logI("month =" + currentText);
                // Same parsing as the year wheel: "12月" becomes 12.
                mMonth = Integer.parseInt(currentText.substring(0, currentText.length() - 1));
            }
        });
    }
}
