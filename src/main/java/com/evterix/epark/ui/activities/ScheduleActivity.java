/*
 * Shows a month calendar with marked days, lists the schedules of the selected day, and opens an
 * editable bottom sheet for one schedule. Queries go to SchedulePresenter as small JSON bodies
 * built from the map and mapDay fields, and the presenter's answers come back through the
 * ScheduleView callbacks, which refresh the calendar marks, the RecyclerView rows or the open
 * sheet. The sheet views, the start and end strings, remindWay and the tapped row position are
 * fields shared by the three sheet builders, the time and reminder popups and those callbacks, and
 * each newly opened sheet overwrites them. Closing a sheet serializes its HomePopDto with Gson and
 * sends it through getInsertSchedule, except for a custom schedule whose name was left empty.
 */
package com.evterix.epark.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.HomePopDto;
import com.evterix.epark.bean.HomeScheduleBean;
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.mvp.contracts.ScheduleContract;
import com.evterix.epark.mvp.presenters.SchedulePresenter;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.ui.adapters.ScheduleAdapter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.DeleteDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalDate;

import top.defaults.view.DateTimePickerView;

public class ScheduleActivity extends BaseActivity implements ScheduleContract.ScheduleView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.currunt_day)
    ImageView curruntDay;
    @BindView(R.id.title)
    TextView titlel;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.schedule_add_img)
    ImageView scheduleAddImg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Scratch calendar used only to work out how many days the month shown by the calendar widget
     * has.
     */
    Calendar calMonth;
    private SchedulePresenter schedulePresenter;
    private String today = "";
    private String selectedDay;
    private String fisrtDay;
    private String lastDay;
    /**
     * Month query body with the keys queryStartTime and queryEndTime. The same map is reused, and
     * each month change or resume overwrites both keys before it is serialized.
     */
    private Map map = new HashMap();
    /**
     * Day query body holding only queryDate. It is reused for every getMarkInfo call.
     */
    private Map mapDay = new HashMap();
    /**
     * Date-only pattern. It parses the "select" extra and the day strings the presenter returns
     * for calendar marks.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Gson gson = new Gson();
    /**
     * These views belong to whichever sheet was opened last, because each builder reassigns the
     * ones its layout contains. setRemind, showUpDateSchedule and the listeners therefore act on
     * the newest sheet, and any field a layout lacks keeps the view from an earlier sheet.
     */
    TextView homePopTimeTv;
    TextView homePopHourTv;
    TextView homePopnotifyTv;
    EditText title;
    EditText homePopLocationEdit;
    EditText homePopBeizhu;
    RelativeLayout homeLocationEdit;
    RelativeLayout homePopVisitorRl;
    RelativeLayout homePopOderDetailRl;
    RelativeLayout homePopYqhRl;
    RelativeLayout delete;
    RelativeLayout editTitle;
    RelativeLayout homePopNotifyRl;
    RelativeLayout homePopTimeRl;
    LinearLayout popRoot;
    /**
     * Rows for the selected day, used by ScheduleAdapter. showMarksInfo clears and refills this
     * same list object and never replaces it.
     */
    private List<HomeScheduleBean> list;
    private ScheduleAdapter adapter;
    /**
     * Status requested by the last toggle tap, 1 when the row was 0 and 0 otherwise.
     * showScheduleStatus writes it into the row once the presenter confirms.
     */
    private int status;
    /**
     * Index of the list row last tapped. It is -1 when the detail was opened from the intent's id,
     * so showRemind's bounds check then leaves the list untouched.
     */
    private int position;
    /**
     * Reminder entry picked in the last reminder popup. showRemind reads it to move the check
     * mark, and does nothing while it is still null.
     */
    private SchedulePopBean schedulePopSelect;
    /**
     * Eight reminder choices, rebuilt by initPopData each time a reminder row is tapped. An
     * entry's index equals its remindWay value, so remindWay can be used directly as an index into
     * this list.
     */
    private List<SchedulePopBean> listPop;
    private SchedulePopAdapter schedulePopAdapter;
    /**
     * Full date-time pattern used by getDateString to parse back into calTime, which is shared
     * across calls and so keeps its last value if a parse fails.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Calendar calTime = Calendar.getInstance();
    /**
     * Start and end of the custom schedule being edited, both as yyyy-MM-dd HH:mm:ss strings. They
     * are reset each time a custom sheet opens and are only written into the DTO if isChangeTime
     * is true.
     */
    private String start;
    private String end;
    /**
     * Last value picked in the time picker. It is used instead of start and end when the all-day
     * toggle is on.
     */
    private String allDayTime;
    private int timeStatus = 0;//开始时间的点击还是结束时间的点击
    private boolean isAllDay = false;
    /**
     * Set only by the time popup's confirm button. Without it, closing the sheet keeps the DTO's
     * original start, end and all-day flag, even if the picker was scrolled and then cancelled.
     */
    private boolean isChangeTime = false;
    /**
     * Reminder choice of the open sheet, 0 to 7. It starts from the DTO, changes on a reminder
     * list tap, and is written back into the DTO when the sheet closes.
     */
    int remindWay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_activity);
        ButterKnife.bind(this);
        // The presenter must exist before initView, because initView can already call query for an
        // id passed in the intent.
        schedulePresenter = new SchedulePresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        listPop = new ArrayList<>();
        schedulePopAdapter = new SchedulePopAdapter(context,listPop);
        calMonth = Calendar.getInstance();
        today = LocalDate.now().toString();
        // The "select" extra is the day to open on. initCalendar parses it to scroll the calendar,
        // so it has to be read before initCalendar runs.
        selectedDay = intent.getStringExtra("select");
        // Seeds the range with the current month so that the first onResume can request marks
        // before any month-change callback has fired.
        fisrtDay = format.format(DateUtil.firstDayOfMonth());
        lastDay = format.format(DateUtil.lastDayOfMonth());
        initCalendar();
        initRecyclerView();
        // An "id" extra opens that schedule's detail straight away. The string must be numeric,
        // otherwise Integer.parseInt throws NumberFormatException.
        if (intent!=null){
            Bundle bundle = intent.getExtras();
            String noticeId;
            if (bundle != null) {
                if (bundle.containsKey("id")) {
                    noticeId = intent.getStringExtra("id");
                    int id = Integer.parseInt(noticeId);
                    // Marks the detail as not tied to a list row, so a later reminder change
                    // updates only the popup and not a row.
                    position = -1;
                    schedulePresenter.query(id);
                }
            }
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        adapter = new ScheduleAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        // Both callbacks pass the tapped row's index in their int argument, despite the parameter
        // being named status.
        adapter.setOnScheduleListener(new ScheduleAdapter.OnScheduleListener() {
            @Override
            public void onScheduleStatus(View view, int status) {
                position = status;
                // Flips the row between 0 and 1 by asking the presenter for the opposite value.
                // The wanted value is also kept in the status field, so showScheduleStatus can
                // apply it once the request is answered.
                if (list.get(status).getStatus() == 0) {
                    schedulePresenter.getScheduleStatus(list.get(status).getId(), 1);
                    ScheduleActivity.this.status = 1;
                } else {
                    schedulePresenter.getScheduleStatus(list.get(status).getId(), 0);
                    ScheduleActivity.this.status = 0;
                }
            }

            @Override
            public void onScheduleRoot(View view, int status) {
                // Remembers the row so that a reminder change made in the detail sheet can be
                // copied into it by showRemind. The size check keeps an empty list from being
                // indexed.
                position = status;
                if (list != null && list.size() > 0) {
                    list.get(status).getType();
                    int id = list.get(status).getId();
                    schedulePresenter.query(id);
                }
            }
        });
    }

    /**
     * Wires the calendar widget's week, month and day listeners, then scrolls to selectedDay. The
     * listeners are installed before the scroll so that the move it triggers reaches them.
     */
    private void initCalendar() {
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<com.haibin.calendarview.Calendar> weekCalendars) {
                LogUtil.logI(weekCalendars.size() + "size");
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                titlel.setText(year + "年" + month + "月");
                LogUtil.logI("nian" + year + "年" + month + "月");
                // Moving to day 1 first keeps a lenient roll-over from happening. Without it, a
                // calMonth still on day 31 that is then set to a 30-day month would spill into the
                // following month, and the day count would come out wrong.
                calMonth.set(Calendar.DAY_OF_MONTH, 1);
                calMonth.set(Calendar.YEAR, year);
                calMonth.set(Calendar.MONTH, month - 1);
                // Number of days in the shown month. For example, month 4 becomes Calendar.MONTH
                // 3, last is 30, and lastDay is built from day 30.
                int last = calMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
                fisrtDay = DateUtil.int2Day(year, month, 1);
                lastDay = DateUtil.int2Day(year, month, last);
                // Both range keys are overwritten on the shared map before serializing, so the
                // body always carries exactly this month's first and last day.
                map.put("queryEndTime", lastDay);
                map.put("queryStartTime", fisrtDay);
                String body = gson.toJson(map);
                LogUtil.logI(body);
                schedulePresenter.getMark(body);

            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Each tap or programmatic selection turns the widget's year, month and day into a
                // day string and asks the presenter for that day's schedules.
                selectedDay = DateUtil.int2Day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                mapDay.put("queryDate", selectedDay);
                schedulePresenter.getMarkInfo(gson.toJson(mapDay));
            }
        });

        // Shows the requested day at launch. If the parse fails, the stack trace is printed and
        // the calendar stays where the widget placed it.
        try {
            Calendar selected = Calendar.getInstance();
            selected.setTime(format.parse(selectedDay));
            calendarView.scrollToCalendar(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.put("queryEndTime", lastDay);
        map.put("queryStartTime", fisrtDay);
        String body = gson.toJson(map);
        schedulePresenter.getMark(body);
        mapDay.put("queryDate", selectedDay);
        String bodyDay = gson.toJson(mapDay);
        schedulePresenter.getMarkInfo(bodyDay);
    }

    @OnClick({R.id.back, R.id.currunt_day, R.id.schedule_add_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.currunt_day:
                calendarView.scrollToCurrent();
                break;
            case R.id.schedule_add_img:
                MobclickAgent.onEvent(context, "schedule_add_click");
                Intent intent = new Intent(context, AddScheActivity.class);
                intent.putExtra("day", selectedDay);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showPopDto(HomePopDto homePopDto) {
        MobclickAgent.onEvent(context, "schedule_detail_click");
        if (homePopDto != null) {
            int type = homePopDto.getType();
            if (type == 1) {//自定义日程
                initPopZdy(homePopDto);
            } else if (type == 2) {//面谈
                initPopMeet(homePopDto);
            } else if (type == 3) {//复勘
                initPopFk(homePopDto);
            }
        }
    }

    @Override
    public void showUpDateSchedule() {
        homePopTimeTv.setText(start + "~" + end);
    }

    @Override
    public void showRemind(String msg) {
        if (schedulePopSelect != null) {
            for (int i = 0;i<listPop.size();i++){
                listPop.get(i).setRemindStatus(false);
            }
            schedulePopSelect.setRemindStatus(true);
            schedulePopAdapter.notifyDataSetChanged();
            if (position >= 0 && position < list.size() && list.get(position)!=null){
                list.get(position).setRemindWay(schedulePopSelect.getRemindWay());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the editable sheet for a custom schedule. Title, location, remark, time and reminder
     * can all be changed here. Every edit stays local until the sheet is dismissed, and the
     * dismiss listener then writes the values into the DTO and sends it.
     */
    private void initPopZdy(HomePopDto homePopDto) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_pop_schedule1_layout, null);
        popRoot = view.findViewById(R.id.pop_root);
        editTitle = view.findViewById(R.id.home_pop_theme);
        title = view.findViewById(R.id.home_pop_title);
        homePopnotifyTv = view.findViewById(R.id.home_pop_notify_tv);
        homePopNotifyRl = view.findViewById(R.id.home_pop_notify_rl);
        homePopLocationEdit = view.findViewById(R.id.home_pop_location_edit);
        homeLocationEdit = view.findViewById(R.id.home_pop_edit_location);
        delete = view.findViewById(R.id.delete);
        homePopBeizhu = view.findViewById(R.id.home_pop_beizhu);
        homePopTimeTv = view.findViewById(R.id.home_pop_time);
        homePopHourTv = view.findViewById(R.id.home_pop_hour);
        homePopTimeRl = view.findViewById(R.id.home_pop_time_rl);
        // Time defaults are reset for each sheet, and isChangeTime is cleared, so a picker session
        // from an earlier sheet cannot leak into this one.
        String nextFiveMis = DateUtil.nextFiveMis(LocalDate.now().toString());//初始化当前时间五分钟后的时间
        start = nextFiveMis;
        end = DateUtil.nextFiveMinutes(nextFiveMis);//初始化开始时间五分钟之后的时间
        allDayTime = start;
        isChangeTime = false;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        // setContentView places the inflated view inside the dialog's sheet container.
        // BottomSheetBehavior.from needs that parent, not the view itself.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with UNSPECIFIED gives the content's full natural height. Using it as the peek
        // height opens the sheet fully expanded instead of partly shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        // With skipCollapsed set, dragging the sheet down dismisses it instead of stopping at the
        // collapsed state, so dismissal and the save in the dismiss listener happen in one step.
        behavior.setSkipCollapsed(true);
        bottomSheetDialog.show();
        title.setText(homePopDto.getScheduleName());
        editTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditTextEditable(title, true);
                showKeyBoard();
            }
        });
        // Opens the start and end picker over the sheet. A new popup and new listeners are created
        // on every tap, and they all write into the activity's start, end, allDayTime, isAllDay
        // and timeStatus fields.
        homePopTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = LayoutInflater.from(context).inflate(R.layout.home_pop_schedule_time_layout, null);
                Calendar instance = Calendar.getInstance();
                PopupWindow popupWindow = PopupUtils.showWindow(context, view1, popRoot,
                        Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                DateTimePickerView dateTimePicker = view1.findViewById(R.id.home_pop_date_picker);
                // The picker allows 20 years back from January 1 of the current year up to
                // December 31 23:30 twenty years ahead, and it opens on the current moment.
                dateTimePicker.setStartDate(new GregorianCalendar(instance.get(Calendar.YEAR) - 20, Calendar.JANUARY, 01, 0, 0));
                dateTimePicker.setSelectedDate(Calendar.getInstance());
                dateTimePicker.setEndDate(new GregorianCalendar(instance.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 30));
                ToggleButton toggleButton = view1.findViewById(R.id.schedule_togglebtn);
                TextView cancel = view1.findViewById(R.id.cancel);
                TextView confirm = view1.findViewById(R.id.confirm);
                RelativeLayout startRl = view1.findViewById(R.id.home_pop_time_start_rl);
                TextView time_start = view1.findViewById(R.id.home_pop_time_start_tv);
                View start_line = view1.findViewById(R.id.home_pop_time_start_line);
                RelativeLayout endRl = view1.findViewById(R.id.home_pop_time_end_rl);
                TextView time_end = view1.findViewById(R.id.home_pop_time_end_tv);
                View end_line = view1.findViewById(R.id.home_pop_time_end_line);
                view1.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The toggle starts from the DTO's saved all-day flag, where 0 means off. The
                // block at the end of this listener then applies it to the picker and rows.
                if (homePopDto.getIsAllDay() == 0) {
                    toggleButton.setChecked(false);
                } else {
                    toggleButton.setChecked(true);
                }
                // Fires on every scroll of the picker. With timeStatus 0 it writes start and
                // pushes end five minutes later; with 1 it writes only end. Both take the picked
                // value as is, like allDayTime.
                dateTimePicker.setOnSelectedDateChangedListener((date) -> {
                    String day = getDayString(date);
                    allDayTime = getDayString(date);
                    if (timeStatus == 0) {
                        start = day;
                        end = DateUtil.nextFiveMinutes(start);
                    } else if (timeStatus == 1) {//结束时间的点击
                        end = day;
                    }
                    LogUtil.logI(day);
                });

                // Cancel drops the popup and resets editing back to the start time, but leaves
                // isChangeTime as it was. Values scrolled into start and end are therefore not
                // saved unless confirm is pressed later.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeStatus = 0;
                        popupWindow.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    // Confirm resets editing back to the start time for the next session and sets
                    // isChangeTime, so the dismiss listener saves the picked times.
                    @Override
                    public void onClick(View v) {
                        timeStatus = 0;//初始状态设置为开始时间的点击
                        isChangeTime = true;
                        if (!isAllDay) {
                            // Cuts MM-dd and HH:mm out of each yyyy-MM-dd HH:mm:ss string:
                            // characters 5 to 10 are the month and day, and the first five
                            // characters after the space are the hour and minute. For example,
                            // "2030-03-07 09:05:00" shows as "03-07 09:05".
                            homePopTimeTv.setText(start.substring(5, 10) + " " + start.split(" ")[1].substring(0, 5) + " ～ " + end.substring(5, 10) + " " + end.split(" ")[1].substring(0, 5));
                        } else {
                            // In all-day mode only the yyyy-MM-dd part of the last picked value is
                            // shown.
                            homePopTimeTv.setText(allDayTime.substring(0, 10));
                        }
                        popupWindow.dismiss();
                    }
                });
                startRl.setOnClickListener(new View.OnClickListener() {
                    // Switching back to the start tab acts only while the end tab is active. It
                    // swaps the underline and the colours, then moves the picker to the current
                    // start value.
                    @Override
                    public void onClick(View v) {
                        if (timeStatus == 1) {
                            timeStatus = 0;
                            end_line.setVisibility(View.GONE);
                            time_end.setTextColor(CommonUtil.getColor(R.color.text_black));
                            start_line.setVisibility(View.VISIBLE);
                            time_start.setTextColor(CommonUtil.getColor(R.color.text_blue));
                            Calendar calendar = Calendar.getInstance();
                            try {
                                // If start cannot be parsed, the calendar keeps the current time,
                                // and the picker is moved there instead.
                                calendar.setTime(DateUtil.parseDatetime(start));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            dateTimePicker.setSelectedDate(calendar);
                        }
                    }
                });
                endRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirror of the start tab: it acts only while the start tab is active, and
                        // loads end into the picker so that further scrolling edits end alone.
                        if (timeStatus == 0) {
                            timeStatus = 1;
                            end_line.setVisibility(View.VISIBLE);
                            time_end.setTextColor(CommonUtil.getColor(R.color.text_blue));
                            start_line.setVisibility(View.GONE);
                            time_start.setTextColor(CommonUtil.getColor(R.color.text_black));
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(DateUtil.parseDatetime(end));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            dateTimePicker.setSelectedDate(calendar);
                        }
                    }
                });
                // Checking the toggle hides both tab rows, switches the picker to type 3 and sets
                // isAllDay. Unchecking shows them again and uses type 1.
                toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toggleButton.isChecked()) {
                            startRl.setVisibility(View.GONE);
                            endRl.setVisibility(View.GONE);
                            isAllDay = true;//判断是全天状态
                            dateTimePicker.setType(3);
                        } else {
                            startRl.setVisibility(View.VISIBLE);
                            endRl.setVisibility(View.VISIBLE);
                            isAllDay = false;
                            dateTimePicker.setType(1);
                        }

                    }
                });
                // Applies the toggle state chosen above at popup creation, because setChecked does
                // not run the click listener.
                if (toggleButton.isChecked()) {
                    startRl.setVisibility(View.GONE);
                    endRl.setVisibility(View.GONE);
                    isAllDay = true;
                    dateTimePicker.setType(3);
                } else {
                    startRl.setVisibility(View.VISIBLE);
                    endRl.setVisibility(View.VISIBLE);
                    isAllDay = false;
                    dateTimePicker.setType(1);
                }
            }
        });
        homePopLocationEdit.setText(homePopDto.getSite());
        // Tapping the location row unlocks the location field, focuses it with a visible cursor
        // and toggles the soft keyboard.
        homeLocationEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logI("llll");
                setEditTextEditable(homePopLocationEdit, true);
                homePopLocationEdit.setFocusable(true);
                homePopLocationEdit.setFocusableInTouchMode(true);
                homePopLocationEdit.requestFocus();
                homePopLocationEdit.setCursorVisible(true);
                showKeyBoard();
            }
        });
        homePopBeizhu.setText(homePopDto.getRemark());
        // The sheet starts from the DTO's reminder choice. setRemind fills the label, and
        // initNotifyPop uses this value to pre-check the matching list entry.
        remindWay = homePopDto.getRemindWay();
        setRemind(remindWay);
        // listPop is cleared before initPopData refills it. Without the clear, each tap would
        // append another eight entries, and the indexes would no longer match the remindWay
        // values.
        homePopNotifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPop.clear();
                initPopData();
                initNotifyPop(homePopDto, popRoot);
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Saves on every dismissal, whether by dragging, tapping outside, or calling dismiss
            // from the delete or other handlers. timeStatus is reset so the next time popup starts
            // on the start tab.
            @Override
            public void onDismiss(DialogInterface dialog) {
                timeStatus = 0;
                String name = title.getText().toString().trim();
                LogUtil.logI("name="+name);
                // A blank trimmed name only shows a toast. No request is sent, so every edit made
                // in the sheet is discarded.
                if (StringUtil.isNullOrEmpty(name)){
                    ToastUtils.showToast(context,"请输入日程名称");
                }else{
                    // Times are written only when the picker was confirmed. In all-day mode, the
                    // day of allDayTime is stored as 00:00:00 to 23:59:00, and otherwise the
                    // picked start and end are stored as they are.
                    if (isChangeTime){
                        if (isAllDay){
                            homePopDto.setIsAllDay(1);
                            String day = DateUtil.formatToDay(allDayTime);
                            homePopDto.setStartTime(day+" 00:00:00");
                            homePopDto.setEndTime(day + " 23:59:00");
                        }else {
                            homePopDto.setIsAllDay(0);
                            homePopDto.setStartTime(start);
                            homePopDto.setEndTime(end);
                        }
                    }

                    // Name, location and remark are trimmed before being stored. remindWay holds
                    // either the DTO's value or the last reminder tapped.
                    homePopDto.setScheduleName(name);
                    String locatin = homePopLocationEdit.getText().toString().trim();
                    homePopDto.setSite(locatin);
                    String beizhu = homePopBeizhu.getText().toString().trim();
                    homePopDto.setRemark(beizhu);
                    homePopDto.setRemindWay(remindWay);//提醒方式
                    final String body = new Gson().toJson(homePopDto);
                    LogUtil.logI("body="+body);
                    schedulePresenter.getInsertSchedule(body);
                }

            }
        });
        homePopBeizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePopBeizhu.setFocusable(true);
                homePopBeizhu.setFocusableInTouchMode(true);
                homePopBeizhu.requestFocus();
                homePopBeizhu.setCursorVisible(true);
            }
        });
        // Tapping the sheet background locks all three text fields, clears their focus and hides
        // the keyboard.
        popRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditTextEditable(title, false);
                setEditTextEditable(homePopLocationEdit, false);
                setEditTextEditable(homePopBeizhu, false);
                CommonUtil.hidenKeyBoard(context);
            }
        });
        // Shows the stored times. Timed schedules show MM-dd plus the full time part after the
        // space, including the seconds. All-day schedules show only the yyyy-MM-dd of the start.
        String startTime = homePopDto.getStartTime();
        String endTime = homePopDto.getEndTime();
        if (homePopDto.getIsAllDay() == 0) {
            homePopTimeTv.setText(startTime.substring(5, 10) + " " + startTime.split(" ")[1] + " ～ " + endTime.substring(5, 10) + " " + endTime.split(" ")[1]);
        }else {
            homePopTimeTv.setText(startTime.substring(0,10));
        }
        homePopHourTv.setText("");
        // Delete asks for confirmation first. On confirm it closes the sheet, which also fires the
        // dismiss listener's save, sends the delete request for the DTO's id and closes the
        // dialog.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DeleteDialog dialog = new DeleteDialog(context, "确定删除吗");
                dialog.show();
                dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        MobclickAgent.onEvent(context, "schedule_detail_delete");
                        bottomSheetDialog.dismiss();
                        schedulePresenter.getScheduleDelete(homePopDto.getId());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Builds the meeting sheet. Only the remark and the reminder are saved back on dismiss. Title
     * and location are shown but never read back, and two rows lead to the visitor and order
     * screens of the linked business id.
     */
    private void initPopMeet(HomePopDto homePopDto) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_pop_schedule2_layout, null);
        popRoot = view.findViewById(R.id.pop_root);
        title = view.findViewById(R.id.home_pop_title);
        homePopnotifyTv = view.findViewById(R.id.home_pop_notify_tv);
        homePopNotifyRl = view.findViewById(R.id.home_pop_notify_rl);
        homePopLocationEdit = view.findViewById(R.id.home_pop_location_edit);
        delete = view.findViewById(R.id.delete);
        homePopBeizhu = view.findViewById(R.id.home_pop_beizhu);
        homePopTimeTv = view.findViewById(R.id.home_pop_time);
        homePopHourTv = view.findViewById(R.id.home_pop_hour);
        homePopVisitorRl = view.findViewById(R.id.home_pop_visitor_rl);
        homePopOderDetailRl = view.findViewById(R.id.home_pop_oder_detail_rl);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        behavior.setSkipCollapsed(true);
        bottomSheetDialog.show();
        // Unlike the custom sheet, this save has no name check and keeps the remark untrimmed. It
        // runs on every dismissal, including those started by the navigation rows and the delete
        // button.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String beizhu = homePopBeizhu.getText().toString();
                homePopDto.setRemark(beizhu);
                homePopDto.setRemindWay(remindWay);//提醒方式
                final String body = new Gson().toJson(homePopDto);
                schedulePresenter.getInsertSchedule(body);
            }
        });
        homePopBeizhu.setText(homePopDto.getRemark());
        title.setText(homePopDto.getScheduleName());
        homePopLocationEdit.setText(homePopDto.getSite());
        remindWay = homePopDto.getRemindWay();
        setRemind(remindWay);
        homePopNotifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPop.clear();
                initPopData();
                initNotifyPop(homePopDto, popRoot);
            }
        });
        homePopBeizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePopBeizhu.setFocusable(true);
                homePopBeizhu.setFocusableInTouchMode(true);
                homePopBeizhu.requestFocus();
                homePopBeizhu.setCursorVisible(true);
            }
        });
        popRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditTextEditable(title, false);
                setEditTextEditable(homePopLocationEdit, false);
                setEditTextEditable(homePopBeizhu, false);
                CommonUtil.hidenKeyBoard(context);
            }
        });
        // Opens MyWorkerSuccessActivity for the linked order, with type 0 when the order status is
        // the string "1" and type 1 for any other status, including null. The sheet is then
        // dismissed, which also saves it.
        homePopVisitorRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWorkerSuccessActivity.class);
                intent.putExtra("oderId", homePopDto.getBusinessId());
                if ("1".equals(homePopDto.getOrderStatus())) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        // businessId must be a numeric string, because it is parsed to an int for the "orderId"
        // extra. The raw order status is passed on as "status".
        homePopOderDetailRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyBookDetailActivity.class);
                intent.putExtra("orderId", Integer.parseInt(homePopDto.getBusinessId()));
                intent.putExtra("status", homePopDto.getOrderStatus());
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        String startTime = homePopDto.getStartTime();
        String endTime = homePopDto.getEndTime();
        // Same MM-dd HH:mm:ss display as the timed case of the custom sheet. There is no all-day
        // branch here.
        homePopTimeTv.setText(startTime.substring(5, 10) + " " + startTime.split(" ")[1] + " ～ " + endTime.substring(5, 10) + " " + endTime.split(" ")[1]);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DeleteDialog dialog = new DeleteDialog(context, "确定删除吗");
                dialog.show();
                dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        bottomSheetDialog.dismiss();
                        schedulePresenter.getScheduleDelete(homePopDto.getId());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Builds the third sheet. It shows the schedule and opens an invitation page from the DTO's
     * invitesUrl, and on dismiss it saves only the remark and reminder. Its views are looked up
     * after show(), which works because setContentView has already attached the inflated layout.
     */
    private void initPopFk(HomePopDto homePopDto) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_pop_schedule3_layout, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        behavior.setSkipCollapsed(true);
        bottomSheetDialog.show();
        LogUtil.logI("behavior" + behavior.getState());
        popRoot = view.findViewById(R.id.pop_root);
        title = view.findViewById(R.id.home_pop_title);
        homePopnotifyTv = view.findViewById(R.id.home_pop_notify_tv);
        homePopNotifyRl = view.findViewById(R.id.home_pop_notify_rl);
        homePopLocationEdit = view.findViewById(R.id.home_pop_location_edit);
        delete = view.findViewById(R.id.delete);
        homePopBeizhu = view.findViewById(R.id.home_pop_beizhu);
        homePopTimeTv = view.findViewById(R.id.home_pop_time);
        homePopHourTv = view.findViewById(R.id.home_pop_hour);
        homePopYqhRl = view.findViewById(R.id.home_pop_yqh_rl);
        title.setText(homePopDto.getScheduleName());
        remindWay = homePopDto.getRemindWay();
        setRemind(remindWay);
        homePopNotifyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPop.clear();
                initPopData();
                initNotifyPop(homePopDto, popRoot);
            }
        });
        homePopYqhRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the DTO's invitation URL in WebAllActivity using its TOKEN_FUNCTION mode,
                // then dismisses the sheet, which triggers the save.
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("tokenMode", WebAllActivity.TOKEN_FUNCTION);
                intent.putExtra("url", homePopDto.getInvitesUrl());
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });
        homePopBeizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePopBeizhu.setFocusable(true);
                homePopBeizhu.setFocusableInTouchMode(true);
                homePopBeizhu.requestFocus();
                homePopBeizhu.setCursorVisible(true);
            }
        });
        popRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditTextEditable(title, false);
                setEditTextEditable(homePopLocationEdit, false);
                setEditTextEditable(homePopBeizhu, false);
                CommonUtil.hidenKeyBoard(context);
            }
        });
        // Same remark and reminder save as the meeting sheet, run on any dismissal.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String beizhu = homePopBeizhu.getText().toString();
                homePopDto.setRemark(beizhu);
                homePopDto.setRemindWay(remindWay);//提醒方式
                final String body = new Gson().toJson(homePopDto);
                schedulePresenter.getInsertSchedule(body);
            }
        });
        homePopLocationEdit.setText(homePopDto.getSite());
        String startTime = homePopDto.getStartTime();
        String endTime = homePopDto.getEndTime();
        homePopTimeTv.setText(startTime.substring(5, 10) + " " + startTime.split(" ")[1] + " ～ " + endTime.substring(5, 10) + " " + endTime.split(" ")[1]);
        homePopBeizhu.setText(homePopDto.getRemark());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DeleteDialog dialog = new DeleteDialog(context, "确定删除吗");
                dialog.show();
                dialog.setListener(new DeleteDialog.DeleteClickLisenter() {
                    @Override
                    public void click() {
                        bottomSheetDialog.dismiss();
                        schedulePresenter.getScheduleDelete(homePopDto.getId());
                        dialog.dismiss();
                    }
                });
            }
        });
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
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showMarks(List<String> list, String openCalendarTitle) {
        if (list != null && list.size() > 0) {
            Map<String, com.haibin.calendarview.Calendar> calendarMap = new HashMap();
            Calendar calendar = Calendar.getInstance();
            for (int i = 0; i < list.size(); i++) {
                try {
                    calendar.setTime(format.parse(list.get(i)));
                    // Two equal scheme calendars are built for each day: one supplies the map key
                    // and the other is stored as the value.
                    calendarMap.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                            0, "").toString(), getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, ""));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            calendarView.setSchemeDate(calendarMap);
        }
    }

    @Override
    public void showMarksInfo(List<HomeScheduleBean> list) {
        // Clearing first means that a null or empty answer leaves no rows from the previous day
        // behind.
        this.list.clear();
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyRoot.setVisibility(View.GONE);
            }
            this.list.addAll(list);
        } else {
            calendarLayout.expand();
            recyclerView.setVisibility(View.GONE);
            emptyRoot.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showScheduleStatus(String msg) {
        MobclickAgent.onEvent(context, "schedule_end_click");
        ToastUtils.showToast(context, msg);
        if (list.get(position) != null) {
            list.get(position).setStatus(status);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a widget calendar for one day. The month is 1-based, as the widget reports it. Colour
     * and text are set as the marker's scheme values.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 设置EditText可编辑
     */
    private void setEditTextEditable(EditText etEdit, boolean isFocusable) {
        // true lets the field take focus by touch and requests focus. false removes touch
        // focusability and clears focus, so later taps no longer start editing.
        if (isFocusable) {
            etEdit.setFocusableInTouchMode(true);
            etEdit.requestFocus();
        } else {
            etEdit.setFocusableInTouchMode(false);
            etEdit.clearFocus();
        }
    }

    private void showKeyBoard() {
        // toggleSoftInput flips the keyboard: it shows the keyboard when it is hidden and hides it
        // when it is shown.
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 将选中的时间加一天后格式化
     *
     * @param date 日期
     */
    private String getDateString(Calendar date) {
        // Formats the date to minute precision with intToDate, parses it back into the shared
        // calTime, adds one day, and re-formats the result with seconds fixed at 00. For example,
        // the last day of a month at 09:05 becomes day 1 of the next month at 09:05:00.
        String day = intToDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE));
        try {
            calTime.setTime(dateformat.parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add carries the extra day into the month and year, so the 31st of a 31-day
        // month rolls to the 1st of the following month.
        calTime.add(Calendar.DATE, 1);
        int year = calTime.get(Calendar.YEAR);
        int month = calTime.get(Calendar.MONTH);
        int dayOfMonth = calTime.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calTime.get(Calendar.HOUR_OF_DAY);
        int minute = calTime.get(Calendar.MINUTE);
        String dateString = String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:%02d", year, month + 1,
                dayOfMonth, hourOfDay, minute, 0);
        return dateString;

    }


    /**
     * Formats a picked time as yyyy-MM-dd HH:mm:ss. One is added because Calendar.MONTH is
     * 0-based, and seconds are always 00. For example, MONTH 2, day 7, 9:05 gives "-03-07
     * 09:05:00" after the year.
     */
    private String getDayString(Calendar date) {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int dayOfMonth = date.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        String dateString = String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:%02d", year, month + 1,
                dayOfMonth, hourOfDay, minute, 0);
        return dateString;

    }

    /**
     * 设置提醒
     *
     * @param index
     */
    private void setRemind(int index) {
        // Sets the reminder label for the values 0 to 7, in the same order initPopData builds its
        // list. Any other value leaves the label's text unchanged.
        switch (index) {
            case 0:
                homePopnotifyTv.setText("不提醒");
                break;
            case 1:
                homePopnotifyTv.setText("发生时");
                break;
            case 2:
                homePopnotifyTv.setText("提前5分钟");
                break;
            case 3:
                homePopnotifyTv.setText("提前15分钟");
                break;
            case 4:
                homePopnotifyTv.setText("提前30分钟");
                break;
            case 5:
                homePopnotifyTv.setText("提前1小时");
                break;
            case 6:
                homePopnotifyTv.setText("提前两天");
                break;
            case 7:
                homePopnotifyTv.setText("提前一周");
                break;
        }
    }

    /**
     * Creates the eight reminder choices with remindWay 0 to 7, in the same order as setRemind's
     * labels. The caller must clear listPop first.
     */
    private void initPopData() {
        SchedulePopBean schedulePopBean = new SchedulePopBean();
        schedulePopBean.setTitle("不提醒");
        schedulePopBean.setRemindWay(0);
        SchedulePopBean schedulePopBean1 = new SchedulePopBean();
        schedulePopBean1.setTitle("发生时");
        schedulePopBean1.setRemindWay(1);
        SchedulePopBean schedulePopBean2 = new SchedulePopBean();
        schedulePopBean2.setTitle("提前5分钟");
        schedulePopBean2.setRemindWay(2);
        SchedulePopBean schedulePopBean3 = new SchedulePopBean();
        schedulePopBean3.setTitle("提前15分钟");
        schedulePopBean3.setRemindWay(3);
        SchedulePopBean schedulePopBean4 = new SchedulePopBean();
        schedulePopBean4.setTitle("提前30分钟");
        schedulePopBean4.setRemindWay(4);
        SchedulePopBean schedulePopBean5 = new SchedulePopBean();
        schedulePopBean5.setTitle("提前1小时");
        schedulePopBean5.setRemindWay(5);
        SchedulePopBean schedulePopBean6 = new SchedulePopBean();
        schedulePopBean6.setTitle("提前两天");
        schedulePopBean6.setRemindWay(6);
        SchedulePopBean schedulePopBean7 = new SchedulePopBean();
        schedulePopBean7.setTitle("提前一周");
        schedulePopBean7.setRemindWay(7);
        // The order of these adds is what makes a list index equal to its remindWay, and both
        // initNotifyPop and onItemClick rely on that.
        listPop.add(schedulePopBean);
        listPop.add(schedulePopBean1);
        listPop.add(schedulePopBean2);
        listPop.add(schedulePopBean3);
        listPop.add(schedulePopBean4);
        listPop.add(schedulePopBean5);
        listPop.add(schedulePopBean6);
        listPop.add(schedulePopBean7);

    }

    /**
     * Opens the reminder list over the given sheet root with the current remindWay pre-checked. A
     * tap sets the new choice locally, then asks the presenter to store it for the DTO's id. The
     * check marks are redrawn later by showRemind.
     */
    private void initNotifyPop(HomePopDto homePopDto, View popRoot) {
        MobclickAgent.onEvent(context, "schedule_detail_remind");
        View view1 = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view1, popRoot,
                Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = view1.findViewById(R.id.schedule_remind_pop_lv);
        // Unchecks every entry before marking one, so the list never shows two checked reminders.
        for (int i = 0;i<listPop.size();i++){
            listPop.get(i).setRemindStatus(false);
        }
        view1.findViewById(R.id.notify_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // remindWay must lie between 0 and 7. Any other value would index past the eight entries
        // and throw IndexOutOfBoundsException.
        listPop.get(remindWay).setRemindStatus(true);
        listView.setAdapter(schedulePopAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as the remindWay, which holds because entry
                // i carries remindWay i. The label changes before the request is answered, and
                // schedulePopSelect is kept for showRemind.
                remindWay = position;
                setRemind(remindWay);
                schedulePopSelect = listPop.get(position);
                schedulePresenter.getScheduleRemind(homePopDto.getId(), listPop.get(position).getRemindWay());
                popupWindow.dismiss();
            }
        });
        view1.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * int型整型转成date
     */
    private String intToDate(int year, int month, int day, int hourOfDay, int minute) {
        // Zero-pads month, day, hour and minute to two digits and adds ":00" seconds. For example,
        // year y with 3, 7, 9 and 5 gives "y-03-07 09:05:00". The year is written as given, with
        // no padding.
        return year + "-" + (month < 10 ? "0" + month : month + "") + "-"
                + (day < 10 ? "0" + day : day + "") + " " + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") +
                ":" + (minute < 10 ? "0" + minute : minute + "") + ":00";
    }
}
