/*
 * Shows a paged list of meeting orders for one month, together with that month's summary figures.
 * Pull-to-refresh sets page back to 1, clears list and reloads; load-more requests the current
 * page. Both go through meetPresenter.getMeetingOrderList(page, rows, date). The presenter answers
 * through the view callbacks: List appends rows, advances page and fills the summary, and
 * hideProgress finishes the pull gesture on the stored frame. Choosing a month in the TimePicker
 * replaces date, resets list and page and reloads directly. Handlers and callbacks all share page,
 * list, date and frame.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyManagerMeetDto;
import com.evterix.epark.bean.MeetingOrder;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyManagerMeetContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMeetPresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.adapters.CompanyManagerMeetAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.util.DateUtil;
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration;
import com.evterix.epark.widget.pickerview.widget.PickerView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompanyManagerMeetActivity extends BaseActivity implements CompanyManagerMeetContract.CompanyManagerMeetView {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.meet_month_num_tv)
    TextView meetMonthNumTv;
    @BindView(R.id.meet_all_time_tv)
    TextView meetAllTimeTv;
    @BindView(R.id.meet_money_tv)
    TextView meetMoneyTv;
    @BindView(R.id.meet_e_tv)
    TextView meetETv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.meet_time_change_tv)
    TextView meetTimeChangeTv;
    @BindView(R.id.meet_time_change_ll)
    LinearLayout meetTimeChangeLl;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Receives this activity as its view, so results come back through List, showProgress,
     * hideProgress and showErrorMsg.
     */
    private CompanyManagerMeetPresenter meetPresenter;
    /**
     * Next page to request, starting at 1. Only List advances it, and only when a non-empty page
     * arrives, so an empty response makes the next load-more ask for the same page again. Example:
     * two full pages loaded means page is 3.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    /**
     * Read once, in initPtr, to set the starting month.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Fixed at construction time. It is the picker's latest selectable moment and the reference
     * used to decide when the label shows the fixed current-month text.
     */
    private Calendar calPicker = Calendar.getInstance();
    private TimePicker mTimePicker;
    /**
     * Month filter in the "yyyy-MM" form produced by simpleDateFormat, and sent with every
     * request.
     */
    private String date;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Shared with the adapter and changed in place before each notifyDataSetChanged, so it must
     * never be replaced by a new list.
     */
    private List<CompanyManagerMeetDto> list;
    private CompanyManagerMeetAdapter adapter;
    /**
     * Pull frame handed over by the latest refresh or load-more callback. hideProgress calls
     * refreshComplete on it.
     */
    private PtrFrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_meet_layout);
        // Binding must come before initView, which uses recycler and ptr.
        ButterKnife.bind(this);
        meetPresenter = new CompanyManagerMeetPresenter(this);
        initView();
    }

    private void initView() {
        initRycler();
        initPtr();
    }

    private void initRycler() {
        list = new ArrayList<>();
        adapter = new CompanyManagerMeetAdapter(context, list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        adapter.setOnClick(new CompanyManagerMeetAdapter.ManagerMeetOnClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, MyBookDetailActivity.class);
                // The DTO carries the order id as a string. Integer.parseInt turns it into the int
                // extra and throws NumberFormatException if it is not numeric.
                intent.putExtra("orderId", Integer.parseInt(list.get(position).getOrderId()));
                intent.putExtra("from", "meetmanager");
                startActivity(intent);
            }
        });
    }

    private void initPtr() {
        // date must be set before autoRefresh below, so the first request uses the current month.
        date = simpleDateFormat.format(calendar.getTime());
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more leaves page alone, because List already advanced it after the previous
                // successful page.
                CompanyManagerMeetActivity.this.frame = frame;
                meetPresenter.getMeetingOrderList(page, rows, date);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CompanyManagerMeetActivity.this.frame = frame;
                // The reset comes before the request so the incoming first page is not appended
                // after stale rows.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                meetPresenter.getMeetingOrderList(page, rows, date);
            }
        });
        // Starts the first load through the same refresh path as a manual pull.
        ptr.autoRefresh();
    }

    @OnClick({R.id.back, R.id.meet_time_change_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.meet_time_change_ll:
                MobclickAgent.onEvent(context, Constans.MINE_TEAM_MEETING_ORDER_LIST_TIME_SCREEN);
                // A new picker is built on every tap, so its range upper bound and styling come
                // from initStartPicker each time.
                initStartPicker();
                try {
                    // The "yyyy-MM" string parses to the first day of that month, so the picker
                    // opens on the month being shown. On ParseException the trace is printed and
                    // the picker opens with its own default selection.
                    Date da = simpleDateFormat.parse(date);
                    mTimePicker.setSelectedDate(da.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTimePicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Non-empty data is appended and page is advanced. Example: page 2 returning 10 rows grows
     * list by 10 and makes page 3. Empty data shows a toast only if rows are already listed, so an
     * empty first page gives no message. The summary fields are refreshed whenever meetingOrder is
     * non-null, whether or not data is empty.
     */
    @Override
    public void List(List<CompanyManagerMeetDto> data, MeetingOrder meetingOrder) {
        if (data != null && data.size() > 0) {
            list.addAll(data);
            page++;
            adapter.notifyDataSetChanged();
        } else {
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            }
        }
        if(meetingOrder!=null){
            meetMonthNumTv.setText(meetingOrder.getNowMonthCount());
            meetAllTimeTv.setText(meetingOrder.getTimeCount());
            meetMoneyTv.setText(meetingOrder.getMoneyCount());
            meetETv.setText(meetingOrder.getNowMonthCion());
        }
    }

    /**
     * Builds the month picker. A selection writes the new month into date, sets the label, clears
     * list, sets page to 1 and requests again without going through the pull layout.
     */
    private void initStartPicker() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(context);
        centerDecoration
                .setLineColor(CommonUtil.getColor(R.color.color_e8e8e8))
                .setLineWidth(1.0f);
        mTimePicker = new TimePicker.Builder(context, 3, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker timePicker, Date date) {
                // The field is qualified with the activity because the callback's date parameter
                // shadows it.
                CompanyManagerMeetActivity.this.date = simpleDateFormat.format(date);
                // Equal strings mean the picked month is the month of calPicker, so the label
                // shows fixed text instead of the formatted month.
                if (CompanyManagerMeetActivity.this.date.equals(simpleDateFormat.format(calPicker.getTime()))) {
                    meetTimeChangeTv.setText("本月");
                } else {
                    meetTimeChangeTv.setText(simpleDateFormat.format(date));
                }
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                meetPresenter.getMeetingOrderList(page, rows, CompanyManagerMeetActivity.this.date);
            }
        })
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F), CommonUtil.getColor(R.color.color_a3a3a3));
                        pickerView.setTextSize(14, 17);
                        // centerDecoration is captured from the enclosing method, which Java
                        // allows because it is never reassigned.
                        pickerView.setCenterDecoration(centerDecoration);
                        pickerView.setItemSize(40);
                    }
                })
                .setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(1451577600000L, calPicker.getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter(){
                    @Override
                    public CharSequence format(TimePicker formatter, int unit, int val, long date) {
                        // The day-offset call's result is not used, so every unit is returned with
                        // the default formatting.
                        if (unit == 32) {
                            DateUtil.getDayOffset(date, System.currentTimeMillis());
                        }
                        return super.format(formatter, unit, val, date);
                    }
                })
                .create();
        // A tap outside the dialog dismisses it without calling onTimeSelect.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择时间");

    }
}
