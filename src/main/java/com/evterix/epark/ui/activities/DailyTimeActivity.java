/*
 * Shows a month calendar with days marked by category (abnormal, punch, holiday, workRestDay and
 * their overlaps), plus a detail panel for one selected day. The presenter is created before
 * initView because initView asks it at once for today's detail. Its answers come back through
 * showDaily, which rebuilds the calendar marks, and showDailyInfo, which fills the early and late
 * time fields. A month change calls doorDate for that month's marks and stores the month in
 * yearMonth, which the list icon and the month picker then use; selecting a day calls doorInfo for
 * that day.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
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
import com.evterix.epark.bean.DailyInfoDto;
import com.evterix.epark.bean.DailyTimeDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.DailyTimeContract;
import com.evterix.epark.mvp.presenters.DailyTimePresenter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration;
import com.evterix.epark.widget.pickerview.widget.PickerView;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyTimeActivity extends BaseActivity implements DailyTimeContract.DailyTimeView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Header label for the selected day: month, day and full weekday name.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 EEEE");
    /**
     * Parses each day string in a DailyTimeDto list; a string that does not match yyyy-MM-dd
     * throws ParseException, which is printed and that day is skipped.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats full dates, not just a month: yearMonth built by getMonth ends in -01, while
     * yearMonth set from the picker carries the picked date.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.date_time_two_tv)
    TextView dateTimeTwoTv;
    @BindView(R.id.list_icon)
    ImageView listIcon;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.name_textview)
    TextView name_textview;
    @BindView(R.id.company_textview)
    TextView company_textview;
    /**
     * Rebuilt by initStartPicker on every title tap.
     */
    private TimePicker mTimePicker;
    private Calendar calendar;
    private DailyTimePresenter dailyTimePresenter;
    /**
     * These four lists copy the latest DailyTimeDto categories and are cleared at the start of
     * each showDaily, so they only hold one response at a time.
     */
    private List<String> punch;
    private List<String> holiday;
    private List<String> workRestDay;
    private List<String> abnormal;
    /**
     * Day key passed to doorInfo; set to today in initView and replaced on each calendar
     * selection.
     */
    private String selectedDay;
    /**
     * Dates found in two categories at once, rebuilt in each showDaily: punch with holiday,
     * abnormal with holiday, punch with workRestDay, abnormal with workRestDay.
     */
    List<String> sameList = new ArrayList<>();
    List<String> sameErrorList = new ArrayList<>();
    List<String> sameWorkList = new ArrayList<>();
    List<String> sameWorkErrorList = new ArrayList<>();
    @BindView(R.id.today)
    ImageView today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_time_activity);
        ButterKnife.bind(this);
        dailyTimePresenter = new DailyTimePresenter(this);
        initView();
    }


    @OnClick({R.id.back, R.id.list_icon, R.id.title_ll,R.id.today})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.list_icon:
                // yearMonth stays empty until the first month change or picker choice, so the list
                // screen opens only once a month is known.
                if (!StringUtil.isNullOrEmpty(yearMonth)) {
                    Intent intent = new Intent(context, DailyTimeListActivity.class);
                    intent.putExtra("time",yearMonth);
                    startActivity(intent);
                }
                break;
            case R.id.title_ll:
                initStartPicker();
                LogUtil.logI(yearMonth);
                try {
                    // Preselects the month in view; if yearMonth is still empty, parse throws, the
                    // trace is printed and the picker opens at its own default.
                    Date date = monthFormat.parse(yearMonth);
                    mTimePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTimePicker.show();
                break;
            case R.id.today:
                calendarView.scrollToCurrent();
                break;
        }
    }

    /**
     * Fills the name and company header from shared preferences, shows today's date, requests
     * today's detail, bounds the calendar and installs the month and day listeners.
     */
    private void initView() {
        punch = new ArrayList<>();
        holiday = new ArrayList<>();
        workRestDay = new ArrayList<>(); // 公休
        abnormal = new ArrayList<>();
        String personName = SharePrefUtil.getString(context, Constans.PERSONNAME, "");
        String pNum = SharePrefUtil.getString(context, Constans.PHONENUM, "");
        // Falls back to the stored phone number when no person name is stored.
        if (StringUtil.isNullOrEmpty(personName)){
            name_textview.setText(pNum);
        }else {
            name_textview.setText(personName);
        }
        String companyname = SharePrefUtil.getString(context, Constans.COMPANYNAME, "");
        // With no person name a non-empty company is shown; with no company the view is hidden;
        // when the company contains the name, visibility is left as the layout sets it.
        if (!StringUtil.isNullOrEmpty(companyname)){
            if (!StringUtil.isNullOrEmpty(personName)){
                // The company name is only shown when it does not already contain the person's name
                if (!companyname.contains(personName)){
                    company_textview.setVisibility(View.VISIBLE);
                    company_textview.setText(companyname);
                }
            }else {
                company_textview.setVisibility(View.VISIBLE);
                company_textview.setText(companyname);
            }
        }else {
            company_textview.setVisibility(View.GONE);
        }
        calendar = Calendar.getInstance();
        String time = simpleDateFormat.format(calendar.getTime());
        dateTimeTv.setText(time);
        dateTimeTwoTv.setText(time);

        // Today's detail is requested right away so the panel is filled before any day is tapped.
        selectedDay = DateUtil.getDay(calendar.getTimeInMillis());
        dailyTimePresenter.doorInfo(selectedDay);
        LogUtil.logI(selectedDay);
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        // The range runs from the first day of 2016 to the last day of the current month;
        // getActualMaximum gives that month's length, such as 30 for a 30-day month, so later
        // months cannot be reached.
        calendarView.setRange(2016, 1, 1, year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                title.setText(year + "年" + month + "月");
                // getMonth turns the 1-based year and month into that month's first day, used both
                // as yearMonth and as the doorDate argument.
                yearMonth = getMonth(year,month);
                dailyTimePresenter.doorDate(getMonth(year, month));

            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The today shortcut is hidden only while today itself is selected.
                if (calendar.isCurrentDay()){
                    today.setVisibility(View.GONE);
                }else {
                    today.setVisibility(View.VISIBLE);
                }
                // The library Calendar holds a 1-based month, which is why showDaily adds 1 to
                // java.util.Calendar.MONTH before building one.
                selectedDay = DateUtil.int2Day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                dateTimeTv.setText(simpleDateFormat.format( calendar.getTimeInMillis()));
                dateTimeTwoTv.setText(simpleDateFormat.format( calendar.getTimeInMillis()));
                dailyTimePresenter.doorInfo(selectedDay);
            }
        });
    }

    /**
     * Zero-pads single-digit months: year Y with month 3 gives Y-03-01, with month 11 gives
     * Y-11-01. The month must be 1-based, as the calendar listener passes it.
     */
    private String getMonth(int year, int month) {
        if (month < 10) {
            return year + "-0" + month + "-01";
        }
        return year + "-" + month + "-01";
    }

    /**
     * Builds a library calendar day with the given colour and scheme text. Every day it builds
     * also gets an empty Scheme and two fixed-colour schemes appended, including the ones that are
     * used only to make map keys.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Rebuilds every calendar mark from one month's response. Each category's day strings are
     * parsed and put into one map keyed by the day's calendar string, and the whole map is handed
     * to the calendar in a single setSchemeDate call at the end.
     */
    @Override
    public void showDaily(DailyTimeDto dto) {
        // Clearing first keeps marks and overlaps from an earlier response out of this one.
        punch.clear();
        holiday.clear();
        workRestDay.clear();
        abnormal.clear();
        sameList.clear();
        sameErrorList.clear();
        sameWorkList.clear();
        sameWorkErrorList.clear();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // A single java.util.Calendar is reused to split each parsed date into year, month and
        // day.
        Calendar calendar = Calendar.getInstance();
        if (dto.getAbnormal() != null && dto.getAbnormal().size() > 0) {
            abnormal.addAll(dto.getAbnormal());
            for (int i = 0; i < dto.getAbnormal().size(); i++) {
                try {
                    Date parse = format.parse(dto.getAbnormal().get(i));
                    calendar.setTime(parse);
                    // Key and value come from the same date, and the key always uses colour 0 and
                    // scheme "1". Every later block that sees this date therefore writes under the
                    // same key, and its put replaces this one.
                    map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                            getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_FF4961, "1"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (dto.getPunch() != null && dto.getPunch().size() > 0) {
            punch.addAll(dto.getPunch());
            for (int i = 0; i < dto.getPunch().size(); i++) {
                try {
                    Date parse = format.parse(dto.getPunch().get(i));
                    calendar.setTime(parse);
                    // Punch runs after abnormal, so a date in both lists ends with the blue punch
                    // mark.
                    map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                            getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_blue, "1"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (dto.getHoliday() != null && dto.getHoliday().size() > 0) {
            holiday.addAll(dto.getHoliday());
            for (int i = 0; i < dto.getHoliday().size(); i++) {
                try {
                    Date parse = format.parse(dto.getHoliday().get(i));
                    calendar.setTime(parse);
                    // Holiday runs after punch, so a holiday date replaces any punch mark with
                    // colour 0 and scheme "3"; the overlap pass below restores punched holidays.
                    map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                            getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "3"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (dto.getWorkRestDay() != null && dto.getWorkRestDay().size() > 0) {
            workRestDay.addAll(dto.getWorkRestDay());
            for (int i = 0; i < dto.getWorkRestDay().size(); i++) {
                try {
                    Date parse = format.parse(dto.getWorkRestDay().get(i));
                    calendar.setTime(parse);
                    // Rest days run last among the single categories, so colour 0 and scheme "4"
                    // replace any earlier mark for that date.
                    map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                            getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "4"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Overlap passes run after every single-category pass so they win. For example, a date in
        // both punch and holiday is put as blue "1", replaced by 0 "3" in the holiday pass, and
        // finally by blue "2" here.
        if (punch != null && punch.size() > 0)
            if (holiday != null && holiday.size() > 0) {
                // Matching is exact string equality, so overlaps are found only when both lists
                // write a day the same way; a date repeated in a list is added more than once,
                // which only rewrites the same key.
                for (int i = 0; i < punch.size(); i++) {
                    for (int j = 0; j < holiday.size(); j++) {
                        if (punch.get(i).equals(holiday.get(j))) {
                            sameList.add(punch.get(i));
                        }
                    }
                }
                if (sameList.size() > 0) {
                    for (int i = 0; i < sameList.size(); i++) {
                        try {
                            Date same = format.parse(sameList.get(i));
                            calendar.setTime(same);

                            map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                                    getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_blue, "2"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Abnormal holidays get the abnormal colour with scheme "6"; this runs after the
        // punch-holiday pass, so a date in all three lists ends as "6".
        if (abnormal != null && abnormal.size() > 0)
            if (holiday != null && holiday.size() > 0) {
                for (int i = 0; i < abnormal.size(); i++) {
                    for (int j = 0; j < holiday.size(); j++) {
                        if (abnormal.get(i).equals(holiday.get(j))) {
                            sameErrorList.add(abnormal.get(i));
                        }
                    }
                }
                if (sameErrorList.size() > 0) {
                    for (int i = 0; i < sameErrorList.size(); i++) {
                        try {
                            Date same = format.parse(sameErrorList.get(i));
                            calendar.setTime(same);

                            map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                                    getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_FF4961, "6"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Punched rest days get blue with scheme "5".
        if (punch != null && punch.size() > 0)
            if (workRestDay != null && workRestDay.size() > 0) {
                for (int i = 0; i < punch.size(); i++) {
                    for (int j = 0; j < workRestDay.size(); j++) {
                        if (punch.get(i).equals(workRestDay.get(j))) {
                            sameWorkList.add(punch.get(i));
                        }
                    }
                }
                if (sameWorkList.size() > 0) {
                    for (int i = 0; i < sameWorkList.size(); i++) {
                        try {
                            Date same = format.parse(sameWorkList.get(i));
                            calendar.setTime(same);

                            map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                                    getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_blue, "5"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Abnormal rest days also use scheme "5" but with the abnormal colour; running after the
        // punch pass, this mark wins when a rest day is in both punch and abnormal.
        if (abnormal != null && abnormal.size() > 0)
            if (workRestDay != null && workRestDay.size() > 0) {
                for (int i = 0; i < abnormal.size(); i++) {
                    for (int j = 0; j < workRestDay.size(); j++) {
                        if (abnormal.get(i).equals(workRestDay.get(j))) {
                            sameWorkErrorList.add(abnormal.get(i));
                        }
                    }
                }
                if (sameWorkErrorList.size() > 0) {
                    for (int i = 0; i < sameWorkErrorList.size(); i++) {
                        try {
                            Date same = format.parse(sameWorkErrorList.get(i));
                            calendar.setTime(same);
                            map.put(getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, "1").toString(),
                                    getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), R.color.color_FF4961, "5"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Called even when every list is empty, so each response replaces the calendar's map,
        // empty or not.
        calendarView.setSchemeDate(map);
    }

    @Override
    public void showDailyInfo(DailyInfoDto dailyInfoDto) {
        // A null DTO leaves the panel and the empty view as they were.
        if (dailyInfoDto != null) {
            // The empty view replaces the time panel only when both times are missing.
            if (StringUtil.isNullOrEmpty(dailyInfoDto.getEarlyTime()) && StringUtil.isNullOrEmpty(dailyInfoDto.getLateTime())) {
                timeRl.setVisibility(View.GONE);
                emptyLl.setVisibility(View.VISIBLE);
            } else {
                timeRl.setVisibility(View.VISIBLE);
                emptyLl.setVisibility(View.GONE);
                // A single missing time shows "--" so the other time can still be displayed.
                if (StringUtil.isNullOrEmpty(dailyInfoDto.getEarlyTime())) {
                    startTimeTv.setText("--");
                } else {
                    startTimeTv.setText(dailyInfoDto.getEarlyTime());
                }
                if (StringUtil.isNullOrEmpty(dailyInfoDto.getLateTime())) {
                    endTimeTv.setText("--");
                } else {
                    endTimeTv.setText(dailyInfoDto.getLateTime());
                }
            }
        }
    }
    /**
     * Holds the first day of the month in view as yyyy-MM-dd, or the date picked in the month
     * picker; empty until either happens.
     */
    private String yearMonth = "";
    /**
     * Builds a fresh picker dialog each time it is called. It is type 3, leaves out the end date,
     * and its range runs from a fixed start instant up to calendar, the time captured in initView.
     */
    private void initStartPicker() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8)).setLineWidth(1);
        mTimePicker = new TimePicker.Builder(context, 3, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                // The picked date becomes yearMonth and is sent to doorInfo as the day to show.
                yearMonth = monthFormat.format(date);
                dailyTimePresenter.doorInfo(yearMonth);
                LogUtil.logI("selected = " + yearMonth);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // java.util.Calendar months are 0-based, so 1 is added before scrolling the
                // 1-based library calendar to day 1 of the picked month.
                int month = calendar.get(Calendar.MONTH) + 1;
                calendarView.scrollToCalendar(year, month, 1, true);
            }
        }).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                // Styles each wheel: dark text with a grey second colour, text sizes 14 and 17,
                // thin grey divider lines and an item size of 40.
                pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F), CommonUtil.getColor(R.color.color_a3a3a3));
                pickerView.setTextSize(14, 17);
                pickerView.setCenterDecoration(decoration);
                pickerView.setItemSize(40);
            }
        }).setContainsEndDate(false).setTimeMinuteOffset(5).setRangDate(1451577600000L, calendar.getTimeInMillis()).setFormatter(new TimePicker.DefaultFormatter() {
            @Override
            public CharSequence format(final TimePicker picker, final int type, final int index, final long millis) {
                switch (type) {
                    case 32:
                        final long now = System.currentTimeMillis();
                        long offset = com.evterix.epark.widget.pickerview.util.DateUtil.getDayOffset(millis, now);
                    default:
                        return super.format(picker, type, index, millis);
                }
            }
        }).create();
        // A tap outside the dialog closes it without choosing a date.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        // The title is set after create, once the top bar exists.
        mTimePicker.getTopBar().getTitleView().setText("请选择时间");
    }
}
