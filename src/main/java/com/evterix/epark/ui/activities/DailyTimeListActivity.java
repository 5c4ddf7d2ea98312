/*
 * Shows one month of records from presenter.getDoorPunchList: four summary counters at the top and
 * a paged list below. The month arrives as the "time" intent extra. initTime turns it into a
 * yyyy-MM string, and that string is the key for every request. Loads start from the
 * pull-to-refresh handler (first page, cleared list), from its load-more side (next page), or from
 * picking a month in the TimePicker. Results come back through showResult, which appends rows and
 * advances page, and through hideProgress, which ends the refresh animation.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.DailyDto;
import com.evterix.epark.bean.DailyListDto;
import com.evterix.epark.mvp.contracts.DailyTimeListContract;
import com.evterix.epark.mvp.presenters.DailyTimeListPresenter;
import com.evterix.epark.ui.adapters.DailyTimeListAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.NotifyDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.util.DateUtil;
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration;
import com.evterix.epark.widget.pickerview.widget.PickerView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyTimeListActivity extends BaseActivity
        implements DailyTimeListContract.DailyTimeListView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.notify_img)
    ImageView notifyImg;
    @BindView(R.id.attendance_num_tv)
    TextView attendanceNumTv;
    @BindView(R.id.absence_num_tv)
    TextView absenceNumTv;
    @BindView(R.id.late_num_tv)
    TextView lateNumTv;
    @BindView(R.id.leave_early_num_tv)
    TextView leaveEarlyNumTv;
    @BindView(R.id.my_lv)
    MyListView myLv;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Title pattern showing year and month. monthFormat parses the full-date intent value, and
     * yearFormat produces the yyyy-MM key sent to the presenter.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM");
    private DailyTimeListPresenter presenter;
    private TimePicker mTimePicker; // 时间选择器
    private Calendar calendar;
    private Calendar calPicker; // 日历
    private String yearMonth = "";
    /**
     * page is the next page to request; it starts at 1 and advances only when a load returns rows.
     * rows is the page size sent with every request.
     */
    private int page = 1, rows = 13; // 页码，页数量
    /**
     * Backing list shared with the adapter. It is cleared and appended in place, never replaced,
     * so notifyDataSetChanged sees the changes.
     */
    private List<DailyListDto> list;
    private DailyTimeListAdapter adapter;
    /**
     * Set by whichever refresh or load-more callback started the current load, so hideProgress can
     * end that animation.
     */
    PtrFrameLayout frame; // 刷新控件，用以手动停止

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_time_list_activity);
        ButterKnife.bind(this);
        presenter = new DailyTimeListPresenter(this);
        // Read before initView, because initTime parses it and the automatic refresh in initPtr
        // sends it.
        yearMonth = getIntent().getStringExtra("time");
        initView();
    }

    @OnClick({R.id.back, R.id.title_ll, R.id.notify_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.notify_img:
                NotifyDialog notifyDialog = new NotifyDialog(context, "数据来源于员工在社区门禁进出记录，不包括员工请假、外勤等考勤数据！");
                notifyDialog.show();
                break;
            case R.id.title_ll:
                // A new picker is built on each tap and then preset to the month currently shown.
                // If yearMonth does not parse, the picker keeps its own default selection.
                initStartPicker();
                LogUtil.logI(yearMonth);
                Date date;
                try {
                    date = yearFormat.parse(yearMonth);
                    mTimePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTimePicker.show();
                break;
        }
    }

    /**
     * Order matters here. yearMonth must be reduced to a month before any load, and list and
     * adapter must exist before initPtr's autoRefresh runs onRefreshBegin, which clears them.
     */
    private void initView() {
        initTime();
        initList();
        initPtr();
    }

    private void initPtr() {
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Requests the page after the last one that returned rows, for the same month. The
                // list is kept, so new rows are appended to it.
                DailyTimeListActivity.this.frame = frame;
                presenter.getDoorPunchList(yearMonth, page, rows);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                DailyTimeListActivity.this.frame = frame;
                // Empties the list and rewinds to page 1 before asking for the month again, so new
                // results are not appended onto stale rows.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getDoorPunchList(yearMonth, page, rows);
            }
        });
        // Fires onRefreshBegin at once, which performs the first load.
        ptr.autoRefresh();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new DailyTimeListAdapter(context, list);
        myLv.setAdapter(adapter);
    }

    private void initTime() {
        // Both start at the current time. If the extra cannot be parsed, calendar keeps that time,
        // so the screen falls back to the current month.
        calendar = Calendar.getInstance();
        calPicker = Calendar.getInstance();
        try {
            calendar.setTime(monthFormat.parse(yearMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String nowTime = simpleDateFormat.format(calendar.getTime());
        // Reduces the parsed day to its month, so any day within a month yields the same yyyy-MM
        // key. That key replaces the raw extra in yearMonth.
        yearMonth = yearFormat.format(calendar.getTime());
        title.setText(nowTime);
    }

    private void initStartPicker() {
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8))
                .setLineWidth(1.0F);
        // The listener replaces the month key and the title, then reloads from page 1 with an
        // emptied list, the same reset a pull-to-refresh performs.
        mTimePicker = new TimePicker.Builder(context, 3, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                yearMonth = yearFormat.format(date);
                title.setText(simpleDateFormat.format(date));
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getDoorPunchList(yearMonth, page, rows);
            }
        }).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F), CommonUtil.getColor(R.color.color_a3a3a3));
                pickerView.setTextSize(14, 17);
                pickerView.setCenterDecoration(decoration);
                pickerView.setItemSize(40);
            }
        })
                .setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(1451577600000L, calPicker.getTimeInMillis()) // 2016-01-01 until now
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int unit, int value, long timeValue) {
                        if (unit == 32) {
                            DateUtil.getDayOffset(timeValue, System.currentTimeMillis());
                        }
                        return super.format(picker, unit, value, timeValue);
                    }
                }).create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择时间");
    }

    @Override
    public void showErrorMsg(String error) {
        ToastUtils.showToast(context, error);
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // frame is set only once a refresh or load-more callback has run; the first such callback
        // comes from autoRefresh in initPtr.
        frame.refreshComplete();
    }

    @Override
    public void showResult(DailyDto dailyDto, List<DailyListDto> listDtos) {
        // A null summary leaves the four counters showing their previous values.
        if (dailyDto != null) {
            attendanceNumTv.setText(dailyDto.getAttendanceDay());
            leaveEarlyNumTv.setText(dailyDto.getLeaveEarlyCount());
            absenceNumTv.setText(dailyDto.getNoAttendanceDay());
            lateNumTv.setText(dailyDto.getLateCount());
        }
        // Rows are appended and page advanced only for a non-empty result. An empty result after
        // earlier rows shows a no-more toast, while an empty first page shows nothing. With rows
        // 13, a first load of 13 rows and a second of 4 leave 17 rows and page 3. A third, empty
        // load leaves page at 3 and shows the toast.
        if (listDtos != null && listDtos.size() > 0) {
            list.addAll(listDtos);
            page++;
            adapter.notifyDataSetChanged();
        } else if (list.size() > 0){
            ToastUtils.showToast(context, "没有更多了");
        }
    }
}
