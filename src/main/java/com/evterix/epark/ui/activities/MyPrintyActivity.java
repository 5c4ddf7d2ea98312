/*
 * Shows one month's print records as a paged, pull-to-refresh list with monthly totals, and lets
 * the user pick another month from year and month wheels in a bottom popup. initView seeds the
 * year and month state from the calendar and starts an automatic refresh. The PTR handler writes
 * rows, page and time into the shared map, serializes it to JSON and hands it to MyPrintPresenter,
 * which answers through showProgress, hideProgress and showList. Confirming the popup copies the
 * wheel choice into intYear/intMonth, rebuilds printDate and refreshes again.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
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
import com.evterix.epark.bean.MyPrintDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyPrintContract;
import com.evterix.epark.mvp.presenters.MyPrintPresenter;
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
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：我的打印页面
 */
public class MyPrintyActivity extends BaseActivity implements MyPrintContract.MyPrintView {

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
    @BindView(R.id.a4_black_num)
    TextView a4BlackNum;
    @BindView(R.id.a4_cai_num)
    TextView a4CaiNum;
    @BindView(R.id.a3_black_num)
    TextView a3BlackNum;
    @BindView(R.id.a3_cai_num)
    TextView a3CaiNum;
    @BindView(R.id.print_lv)
    MyListView printLv;
    @BindView(R.id.print_time)
    TextView printTime;
    @BindView(R.id.print_size)
    TextView printSize;
    @BindView(R.id.print_price)
    TextView printPrice;

    /**
     * Backing rows of the adapter; a refresh clears it and showList appends each batch to it.
     */
    private List<MyPrintDto> list;
    /**
     * Next page to request: onRefreshBegin sets it to 1, and showList advances it only after a
     * non-empty batch, so load-more asks for the page after the last one that returned rows.
     */
    private int page;
    private MyPrintAdapter adapter;
    /**
     * Frame whose callback started the last request, kept so hideProgress can end its animation;
     * it stays null until the first PTR callback runs.
     */
    private PtrFrameLayout frameLayout;
    private MyPrintPresenter myPrintPresenter;

    /**
     * Real current year and month, fixed at startup; they build the year list and decide when the
     * label reads "本月".
     */
    private int curYear;
    private int curMonth;

    /**
     * 弹窗
     */
    WheelView wvYear;
    WheelView wvMonth;

    /**
     * 时间
     */
    private Calendar calendar;
    /**
     * Confirmed year and month (month 1-12) that printDate is built from.
     */
    private int intYear;
    private int intMonth;
    /**
     * Month sent as "time" in year-dash-two-digit-month form, e.g. year Y and month 3 give "Y-03".
     */
    private String printDate;

    /**
     * Request body shared by both PTR callbacks; each call overwrites all three keys before
     * serializing, so no value from an earlier request survives.
     */
    Map map = new HashMap();

    /**
     * 设置的时间
     */
    int mYear;
    int mMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_printy_activity_layout);
        ButterKnife.bind(this);
        myPrintPresenter = new MyPrintPresenter(this);
        initView();
    }

    private void initView() {
        emptyMsg.setText("暂无记录");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.noprint));

        calendar = Calendar.getInstance();

        curYear = calendar.get(Calendar.YEAR);
        intYear = calendar.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, so adding 1 gives 1-12 to match the wheel labels and
        // printDate.
        intMonth = calendar.get(Calendar.MONTH) + 1;

        mYear = intYear;
        mMonth = intMonth;

        curMonth = intMonth;
        printTime.setText("（" + curMonth + "月）");
        // Zero-pads single-digit months, e.g. 7 becomes "-07" while 11 stays "-11".
        if (intMonth < 10) {
            printDate = intYear + "-0" + intMonth;
        } else {
            printDate = intYear + "-" + intMonth;
        }

        list = new ArrayList<>();
        adapter = new MyPrintAdapter(context, list);
        printLv.setAdapter(adapter);

        //PTR
        CommonUtil.setPtrStyle(context, printPtr);
        // Both directions send the same request; refresh differs only by clearing the list and
        // resetting page first.
        printPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                map.put("rows", 10);
                map.put("page", page);
                map.put("time", printDate);
                String json = new Gson().toJson(map);
                LogUtil.logI(json);
                myPrintPresenter.printList(json);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Cleared before requesting so results for a newly chosen month are not appended
                // to the old month's rows.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("rows", 10);
                map.put("page", page);
                map.put("time", printDate);
                String json = new Gson().toJson(map);
                LogUtil.logI(json);
                myPrintPresenter.printList(json);
            }
        });

        // Triggers onRefreshBegin for the first load, which also sets frameLayout before the
        // presenter calls back.
        printPtr.autoRefresh();

    }

    @OnClick({R.id.back, R.id.print_time_ll, R.id.print_notify_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print_time_ll:
                MobclickAgent.onEvent(context, Constans.MY_PRINT_TIME_SCREEN);
                //选择时间
                View popupView = LayoutInflater.from(context).inflate(R.layout.print_pop_layout, null);
                PopupWindow popupWindow = PopupUtils.showWindow(context, popupView, root, Gravity.BOTTOM,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Resets the pending choice to the confirmed one, so wheel moves in an earlier
                // dismissed popup do not carry over; initWheelView then positions both wheels on
                // it.
                mYear = intYear;
                mMonth = intMonth;
                initWheelView(popupView);

                popupView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });


                popupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        intYear = mYear;
                        intMonth = mMonth;

                        printTime.setText("（" + intMonth + "月）");
                        if (intMonth < 10) {
                            printDate = intYear + "-0" + intMonth;
                        } else {
                            printDate = intYear + "-" + intMonth;
                        }

                        // The label reads "本月" only when the confirmed month equals the real
                        // current one; otherwise it shows printDate.
                        if (intYear == curYear && intMonth == curMonth) {
                            printyTimeTv.setText("本月");
                        } else {
                            printyTimeTv.setText(printDate);
                        }
                        // The refresh clears the list, resets page and reads the new printDate.
                        printPtr.autoRefresh();
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.print_notify_img:
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("url", Constans.YUN_PRINT);
                startActivity(intent);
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
        // Ends the refresh or load-more animation on the frame saved by the last PTR callback.
        frameLayout.refreshComplete();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String errError) {
        ToastUtils.showToast(context, errError);
    }


    /**
     * A batch with rows is appended and advances page; an empty batch shows "没有更多了" when rows are
     * already listed, or else swaps the list for the empty view. The count, money and the four
     * per-size figures (suffixed with "面") are rewritten on every response, whether or not it had
     * rows.
     */
    @Override
    public void showList(List<MyPrintDto> mylist, String cai3, String black3, String cai4, String black4, String total, String money) {
        if (mylist != null && mylist.size() > 0) {
            list.addAll(mylist);
            page++;
            // Switches back from the empty view only when it is showing, e.g. after an earlier
            // month returned nothing.
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                printLv.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            }
        } else {
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                printLv.setVisibility(View.GONE);
                emptyRoot.setVisibility(View.VISIBLE);
            }
        }
        printSize.setText("（" + total + "条）");
        printPrice.setText(money);
        adapter.notifyDataSetChanged();
        a4BlackNum.setText(black4 + "面");
        a3BlackNum.setText(black3 + "面");
        a4CaiNum.setText(cai4 + "面");
        a3CaiNum.setText(cai3 + "面");

    }


    private void initWheelView(View view) {
        // Three entries, newest first, so index i holds curYear - i: curYear Y gives "Y年", "Y-1年",
        // "Y-2年".
        String[] years = new String[3];
        for (int i = 0; i < 3; i++) {
            int year;
            year = curYear - i;
            years[i] = year + "年";
        }
        String[] month = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);

        wvYear.setEntries(years);
        // years are listed from the current year backwards
        wvYear.setCurrentIndex(curYear - intYear);

        wvMonth.setEntries(month);
        // Wheel indexes are zero-based, so month 1 is index 0.
        wvMonth.setCurrentIndex(intMonth - 1);

        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String year = (String) wvYear.getItem(newIndex);
                LogUtil.logI("year =" + year);
                // Drops the one-character "年" suffix and parses the rest, so the label "Y年" yields
                // Y.
                mYear = Integer.parseInt(year.substring(0, year.length() - 1));
            }
        });


        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String month = (String) wvMonth.getItem(newIndex);
                LogUtil.logI("month =" + month);
                // Same parsing for months: "10月" loses its last character and yields 10.
                mMonth = Integer.parseInt(month.substring(0, month.length() - 1));
            }
        });

    }
}
