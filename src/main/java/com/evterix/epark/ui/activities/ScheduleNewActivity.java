/*
 * Shows a month calendar with marked days above a single-day timeline of schedules, loading both
 * through SchePresenter and receiving the results through the ScheContract.ScheView callbacks.
 * Changing the calendar month sends that month's first and last day to getMark, and showMarks
 * turns the returned date strings into day markers. Selecting a day sends that day to
 * getScheduleList. showMarksInfo then refills the shared list, updates the count header and sets
 * isFirst so the WeekView rebuilds its events from the list once. Coming back to the screen
 * repeats both requests with the last selected day and month range.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.ScheContract;
import com.evterix.epark.mvp.presenters.SchePresenter;
import com.evterix.epark.ui.adapters.ScheAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.evterix.epark.widget.weekdayview.DateTimeInterpreter;
import com.evterix.epark.widget.weekdayview.MonthLoader;
import com.evterix.epark.widget.weekdayview.WeekView;
import com.evterix.epark.widget.weekdayview.WeekViewEvent;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;

public class ScheduleNewActivity extends BaseActivity implements ScheContract.ScheView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView titlel;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.currunt_day)
    ImageView curruntDay;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.schedule_add_img)
    ImageView scheduleAddImg;
    /**
     * Month currently shown by the calendar, set to its first day on each month change and
     * compared against calTime to choose the header wording.
     */
    Calendar calMonth;
    private String curMonth;
    private String today = "";
    /**
     * Last month query sent to getMark, holding queryStartTime and queryEndTime; onResume reuses
     * it unchanged.
     */
    private Map map = new HashMap();
    private Map mapDay = new HashMap();
    /**
     * Request body for getScheduleList with date, page and rows; each day request overwrites all
     * three keys.
     */
    private Map mapMonth = new HashMap();
    /**
     * Parses the yyyy-MM-dd strings that come back as calendar marks in showMarks.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Gson gson = new Gson();
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixed when the activity is constructed; showMarksInfo compares it with calMonth to word the
     * month header.
     */
    private Calendar calTime = Calendar.getInstance();
    private String fisrtDay;
    private String lastDay;
    private SchePresenter schedulePresenter;
    private PtrFrameLayout frameLayout;
    /**
     * Shared by the adapter and the WeekView month loader; showMarksInfo refills it in place, so
     * both read the same items.
     */
    private List<HomeWaitDto> list;
    private ScheAdapter adapter;
    /**
     * 0 words the count header for a whole month, 1 for a single day; initRequestDay sets 1.
     */
    private int requestType = 0;
    private int page = 1;
    private String monthDay = "";
    @BindView(R.id.weekView)
    WeekView mWeekView;
    /**
     * Lets onResume skip its reload on the first resume right after onCreate.
     */
    private boolean first = true;
    /**
     * Gate for the WeekView loader: true means the list holds fresh data that has not yet been
     * turned into events.
     */
    private boolean isFirst = true;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    /**
     * Day most recently chosen on the calendar, reused by onResume and handed to the add-schedule
     * screen; null until a selection is reported.
     */
    private String selectedDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_new_activity);
        ButterKnife.bind(this);
        schedulePresenter = new SchePresenter(this);
        initView();
    }

    private void initView() {
        calMonth = Calendar.getInstance();
        //今天日期
        today = LocalDate.now().toString();
        LogUtil.logI("today = " + today);
        //本月第一天
        fisrtDay = format.format(DateUtil.firstDayOfMonth());
        //本月的最后一天
        lastDay = format.format(DateUtil.lastDayOfMonth());
        // The list must exist before the WeekView loader and the result callbacks read it, so it
        // is created first.
        initRecyclerView();
        initCalendar();
        initWeekView();
    }

    private void initWeekView() {
        mWeekView.setNumberOfVisibleDays(1);
        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                MobclickAgent.onEvent(context, Constans.SCHEDULE_DETAIL_CLICK);
                Intent intent = new Intent(context, ScheduleDetailActivity.class);
                intent.putExtra("id", event.getId() + "");
                startActivity(intent);
            }
        });
        // Returns events built from the list only on the first call after isFirst is set; every
        // later call returns an empty list until the next result arrives.
        mWeekView.setMonthChangeListener(new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                List<WeekViewEvent> mEvents = new ArrayList<>();  // 事件集合
                LogUtil.logI("走一遍");
                // 只在数据刷新后构建一次事件
                if (isFirst) {
                    for (int i = 0; i < list.size(); i++) {
                        LogUtil.logI(" i = " + i);
                        Date mCalendarStartTime = DateUtil.str2Date(list.get(i).getStartTime());
                        Date mCalendarEndTime = DateUtil.str2Date(list.get(i).getEndTime());
                        Calendar startTime1 = Calendar.getInstance();
                        Calendar endTime1 = Calendar.getInstance();
                        startTime1.setTime(mCalendarStartTime);
                        // The end-time objects start as the current moment and take only the hour
                        // and minute from the schedule, so a start at 09:30 on any day is placed
                        // today at 09:30, with seconds taken from now.
                        endTime1.set(Calendar.HOUR_OF_DAY, startTime1.get(Calendar.HOUR_OF_DAY));
                        endTime1.set(Calendar.MINUTE, startTime1.get(Calendar.MINUTE));
                        Calendar startTime2 = Calendar.getInstance();
                        Calendar endTime2 = Calendar.getInstance();
                        startTime2.setTime(mCalendarEndTime);
                        endTime2.set(Calendar.HOUR_OF_DAY, startTime2.get(Calendar.HOUR_OF_DAY));
                        endTime2.set(Calendar.MINUTE, startTime2.get(Calendar.MINUTE));
                        LogUtil.logI("getScheduleName = " + list.get(i).getScheduleName());
                        // The id must parse as an int or Integer.parseInt throws; the label puts
                        // the title in full-width parentheses before the schedule name, e.g. title
                        // A and name B give （A）B.
                        WeekViewEvent event = new WeekViewEvent(Integer.parseInt(list.get(i).getId()), "（" + list.get(i).getTitle() + "）" + list.get(i).getScheduleName(), endTime1, endTime2);
                        event.setColor(getResources().getColor(R.color.color_F0F9FF));
                        mEvents.add(event);
                    }
                }
                isFirst = false;
                return mEvents;
            }
        });
        mWeekView.setScrollListener(new WeekView.ScrollListener() {
            @Override
            public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
            }
        });
        mWeekView.setDateTimeInterpreter(new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar calendar) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());  // 周格式
                String weekday = weekdayNameFormat.format(calendar.getTime());
                SimpleDateFormat format = new SimpleDateFormat(" M/d", Locale.getDefault());   // M月d号格式
                // Upper-case weekday abbreviation followed by month/day, e.g. MON 3/5 in an
                // English locale.
                return weekday.toUpperCase() + format.format(calendar.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are unpadded, e.g. 9 gives 9:00 and 14 gives 14:00.
                return hour + ":00";
            }
        });
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        mWeekView.goToHour(hour);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        adapter = new ScheAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        // Item taps send the schedule id from the shared list to the detail screen; the WeekView
        // click sends the event's numeric id as a string under the same key.
        adapter.setOnClick(new ScheAdapter.OnScheItemClick() {
            @Override
            public void onItemClick(int position) {
                MobclickAgent.onEvent(context, Constans.SCHEDULE_DETAIL_CLICK);
                Intent intent = new Intent(context, ScheduleDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initCalendar() {
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // month arrives 1-based from the calendar widget, which is why java.util.Calendar
                // is given month - 1 below.
                titlel.setText(year + "年" + month + "月");
                LogUtil.logI("nian" + year + "年" + month + "月");
                // Day is set to 1 so the date cannot roll over; for example, the 31st moved into a
                // 30-day month would otherwise become the 1st of the following month.
                calMonth.set(Calendar.DAY_OF_MONTH, 1);
                calMonth.set(Calendar.YEAR, year);
                calMonth.set(Calendar.MONTH, month - 1);
                int days = calMonth
                        .getActualMaximum(Calendar.DAY_OF_MONTH);
                fisrtDay = DateUtil.int2Day(year, month, 1);
                lastDay = DateUtil.int2Day(year, month, days);
                map.put("queryEndTime", lastDay);
                map.put("queryStartTime", fisrtDay);
                String marks = gson.toJson(map);
                LogUtil.logI(marks);
                // Asks for the marked days between the first and last day; the answer arrives in
                // showMarks.
                schedulePresenter.getMark(marks);
                curMonth = DateUtil.StringMonth(year, month);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                LogUtil.logI("dianji jintian");
                    // Label such as 3月5日, used by showMarksInfo for the single-day header.
                    monthDay = calendar.getMonth() + "月" + calendar.getDay() + "日";
                    selectedDay = DateUtil.int2Day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                    // Every selection, whether tapped or not, reloads the list for that day.
                    initRequestDay(selectedDay);
            }
        });
    }


    // 月
    private void initRequestMonth(String dealTime) {
        list.clear();
        requestType = 0;
        page = 1;
        mapMonth.put("date", dealTime);
        mapMonth.put("page", page);
        mapMonth.put("rows", 40);
        schedulePresenter.getScheduleList(gson.toJson(mapMonth));
    }

    // 天
    private void initRequestDay(String day) {
        // The page restarts at 1 and up to 40 rows are requested; the shared list stays empty
        // until showMarksInfo refills it.
        list.clear();
        requestType = 1;
        page = 1;
        mapMonth.put("date", day);
        mapMonth.put("page", page);
        mapMonth.put("rows", 40);
        schedulePresenter.getScheduleList(gson.toJson(mapMonth));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because onCreate has just set up the screen; later resumes,
        // such as after a screen started from here closes, repeat the day and marks requests.
        if (!first) {
            initRequestDay(selectedDay);
            String marks = gson.toJson(map);
            schedulePresenter.getMark(marks);
        }
        first = false;
    }

    @OnClick({R.id.back, R.id.currunt_day, R.id.schedule_add_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.currunt_day:
                calendarView.scrollToCurrent();
                break;
            case R.id.schedule_add_img:
                MobclickAgent.onEvent(context, Constans.SCHEDULE_ADD_CLICK);
                Intent intent = new Intent(context, AddScheNewActivity.class);
                // Passes the selected day, which is still null if the calendar has not reported a
                // selection.
                intent.putExtra("day", selectedDay);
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
    }

    @Override
    public void showInfo(String str) {
        ToastUtils.showToast(context, str);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showMarks(List<String> markList, String msg) {
        // A null or empty result leaves the markers already on the calendar as they are.
        if (markList != null && markList.size() > 0) {
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            Calendar instance = Calendar.getInstance();
            for (int i = 0; i < markList.size(); i++) {
                try {
                    // Entries that do not parse as yyyy-MM-dd are printed and skipped; the
                    // remaining entries are still marked.
                    instance.setTime(format.parse(markList.get(i)));
                    // The key is the string form of the same scheme calendar stored as the value;
                    // Calendar.MONTH is 0-based, hence the + 1.
                    map.put(getSchemeCalendar(instance.get(Calendar.YEAR),
                            instance.get(Calendar.MONTH) + 1,
                            instance.get(Calendar.DAY_OF_MONTH),
                            0, "").toString(),
                            getSchemeCalendar(instance.get(Calendar.YEAR),
                                    instance.get(Calendar.MONTH) + 1,
                                    instance.get(Calendar.DAY_OF_MONTH),
                                    0, ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendarView.setSchemeDate(map);

        }
    }

    @Override
    public void showMarksInfo(List<HomeWaitDto> marksInfoDto, int count) {
        if (requestType == 0) {
            // The month header reads 本月全部日程 or 本月待办日程 depending on DateUtil.isMonthBigger(calTime,
            // calMonth); a day header reads, for example, 3月5日全部日程(4) for four schedules.
            if (DateUtil.isMonthBigger(calTime, calMonth)) {
                numTv.setText("本月全部日程" + "(" + count + ")");
            } else {
                numTv.setText("本月待办日程" + "(" + count + ")");
            }
        } else {
            numTv.setText(monthDay + "全部日程" + "(" + count + ")");
        }
        // The list is emptied before the check below, so a null or empty result always shows the
        // empty view.
        list.clear();
        if (marksInfoDto != null && marksInfoDto.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
            }
            // page advances after each non-empty result, while every new request resets it to 1.
            page++;
            list.addAll(marksInfoDto);
            adapter.notifyDataSetChanged();
        } else {
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
            }
        }
        // Sets the gate so that the WeekView, once told the data changed, builds events from the
        // new list a single time.
        isFirst = true;
        mWeekView.notifyDatasetChanged();
    }

    /**
     * Builds a calendar-widget day for the marker map; month is 1-based, and showMarks passes
     * color 0 and empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                                               String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
