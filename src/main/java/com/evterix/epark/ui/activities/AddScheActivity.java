/*
 * Screen for creating a schedule entry: the user types a name, place and note, picks a start and
 * end time or a single all-day date, and picks a reminder, and the entry is sent to
 * AddSchedulePresenter as a JSON string. Each time part is kept twice: int-prefixed fields hold
 * the committed value shown on the labels and sent on submit, and m-prefixed fields hold what the
 * open picker wheel currently shows. A picker's confirm button copies the m values into the int
 * values, and its dismiss button leaves the int values unchanged. The presenter reports back
 * through the AddScheduleView callbacks at the end.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ScheduleDetailDto;
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.AddScheduleContract;
import com.evterix.epark.mvp.presenters.AddSchedulePresenter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.wheelview.WheelView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

import top.defaults.view.DateTimePickerView;

/**
 * 添加日程
 */

public class AddScheActivity extends BaseActivity implements AddScheduleContract.AddScheduleView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.right_title)
    RelativeLayout right;
    @BindView(R.id.schedule_notify_rl)
    RelativeLayout scheduleNotifyRl;
    @BindView(R.id.schedule_repeat_rl)
    RelativeLayout scheduleRepeatRl;
    @BindView(R.id.schedule_notify_tv)
    TextView scheduleNotifyTv;
    @BindView(R.id.schedule_repeat_tv)
    TextView scheduleRepeatTv;
    @BindView(R.id.schedule_start_rl)
    RelativeLayout scheduleStartRl;
    @BindView(R.id.schedule_end_rl)
    RelativeLayout scheduleEndRl;
    @BindView(R.id.schedule_start_tv)
    TextView scheduleStartTv;
    @BindView(R.id.schedule_end_tv)
    TextView scheduleEndTv;
    @BindView(R.id.schedule_name_edit)
    EditText scheduleNameEdit;
    @BindView(R.id.schedule_beizhu_edit)
    EditText scheduleBeizhuEdit;
    @BindView(R.id.schedule_location_edit)
    EditText scheduleLocationEdit;
    @BindView(R.id.schedule_togglebtn)
    ToggleButton scheduleTogglebtn;
    @BindView(R.id.add_schedule_employ)
    RelativeLayout addScheduleEmploy;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.setting_trade_password_rl)
    RelativeLayout settingTradePasswordRl;
    private AddSchedulePresenter presenter;
    /**
     * Date passed in the "day" intent extra and parsed with format, so it is expected as
     * "yyyy-MM-dd"; initView calls equals on it, so the extra must be present.
     */
    private String selectDay;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Scratch calendar the start picker listener uses to shift the picked date by one day.
     */
    private Calendar startCalendar = Calendar.getInstance();
    /**
     * Scratch calendar doing the same job for the end picker listener.
     */
    private Calendar endTimeCalendar = Calendar.getInstance();
    private SchedulePopAdapter adapter;
    private List<SchedulePopBean> listPop;
    private String tomorrow;
    /**
     * Calendar built in initView for the start date; its year also sets the picker bounds, twenty
     * years either side.
     */
    private Calendar calendar;
    /**
     * Committed start date and time; month is 1-based, unlike Calendar.MONTH.
     */
    private int intMonth, intDay, intHour, intMinutes, intYear;
    /**
     * Pending start values, written by the start picker listener and copied into the int fields on
     * confirm.
     */
    private int mDay, mMonth, mHour, mMinutes, mYear;
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    WheelView wvHour;
    WheelView wvMinutes;
    /**
     * Reminder code sent as "remindWay"; taken from the flagged entry of listPop on submit.
     */
    int remindWay;
    private int lastDay;
    private int curYear;
    private String startTime, endTime;
    /**
     * Sent as "isAllDay": 1 when the toggle is on, 0 otherwise.
     */
    int isAllDay;
    /**
     * Holds the default end time derived from the start, read back into the end fields.
     */
    private Calendar endCalendar;


    /**
     * Committed and pending date for all-day mode; no time is kept, since submit fixes the times
     * of day.
     */
    int intAllDay, intAllMonth, intAllYear;
    int mAllDay, mAllMonth, mAllYear;
    /**
     * Committed end date and time, and the pending end values from the end picker, in the same
     * pairing as the start fields.
     */
    int intEndYear, intEndMonth, intEndDay, intEndHour, intEndMinutes;
    int mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes;
    WheelView wvAllDay;
    WheelView wvAllYear;
    WheelView wvAllMonth;
    WheelView wvEndDay;
    WheelView wvEndHour;
    WheelView wvEndMinutes;
    WheelView wvEndYear;
    WheelView wvEndMonth;
    /**
     * format parses selectDay, dateformat carries full timestamps with seconds, and dayformat
     * reads the "yyyy-MM-dd HH:mm" default end time.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dayformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int lastEndDay;
    SimpleDateFormat formatString = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_schedule_activity_layout);
        // Binding must come before initView, which writes to the bound text views.
        ButterKnife.bind(this);
        //让name输入框获得焦点
        scheduleNameEdit.requestFocus();
        presenter = new AddSchedulePresenter(this);
        try {
            // If a ParseException leaves initView, the rest of its setup is skipped, including
            // building listPop and the adapter the reminder popup needs.
            initView();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        right.setVisibility(View.GONE);

    }


    private void initView() throws ParseException {
        //没网的话弹出提示
        if (!NetWorkManager.isConnection()) {
            // Only warns; the screen still opens without a connection.
            ToastUtils.showToast(context, Constans.NET_ERROR);
        }
        tomorrow = DateUtil.tomorrow();
        LogUtil.logI("tomorrow" + tomorrow);
        selectDay = getIntent().getStringExtra("day");
        calendar = Calendar.getInstance();
        String now = dateformat.format(calendar.getTime());
        // The default start is whatever DateUtil.nextFiveMis returns for the current time, not the
        // current time itself.
        now = DateUtil.nextFiveMis(now);
        LogUtil.logI("now" + DateUtil.nextFiveMis(now));
        curYear = calendar.get(Calendar.YEAR);
        // The calendar now holds the shifted time, so the hour and minute read next come from it.
        calendar.setTime(dateformat.parse(now));
        intHour = calendar.get(Calendar.HOUR_OF_DAY);
        intMinutes = calendar.get(Calendar.MINUTE);
        intYear = calendar.get(Calendar.YEAR);
        mHour = intHour;
        mMinutes = intMinutes;
        //以结束时间作为预留
        endCalendar = Calendar.getInstance();
        // If selectDay is today, the current date stays. Otherwise the calendar moves to selectDay
        // at midnight, and the next two lines restore the hour and minute. If selectDay fails to
        // parse, the current date is kept. intYear is read again below, so the year, month and
        // day all come from this calendar.
        if (selectDay.equals(LocalDate.now().toString())) {
        } else {
            try {
                calendar.setTime(format.parse(selectDay));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendar.set(Calendar.HOUR_OF_DAY, intHour);
        calendar.set(Calendar.MINUTE, intMinutes);
        // Calendar.MONTH counts from 0, so one is added to store months as 1 to 12.
        intMonth = calendar.get(Calendar.MONTH) + 1;
        intDay = calendar.get(Calendar.DAY_OF_MONTH);
        intYear = calendar.get(Calendar.YEAR);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = intMonth;
        mDay = intDay;

        // All-day mode starts on the same day as the timed start.
        intAllYear = mYear;
        intAllMonth = mMonth;
        intAllDay = mDay;
        mAllYear = mYear;
        mAllMonth = mMonth;
        mAllDay = mDay;

        String intToDate = intToDate(intYear, intMonth, intDay, intHour, intMinutes);
        // The default end is DateUtil.nextFiveMinutes applied to the start string; its date part
        // may differ from the start date if that call crosses midnight.
        String nextFiveMinutes = DateUtil.nextFiveMinutes(intToDate);
        endCalendar.setTime(dayformat.parse(nextFiveMinutes));
        intEndHour = mEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        intEndMinutes = mEndMinutes = endCalendar.get(Calendar.MINUTE);
        intEndDay = mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        intEndYear = mEndYear = endCalendar.get(Calendar.YEAR);
        intEndMonth = mEndMonth = endCalendar.get(Calendar.MONTH) + 1;
        // intToDay ignores its first argument, so the label is built only from the numeric fields.
        String day = intToDay(selectDay, mYear, mMonth, mDay, mHour, mMinutes);
        scheduleStartTv.setText(day);
        String end = intToDay(nextFiveMinutes.split(" ")[0], mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
        scheduleEndTv.setText(end);
        listPop = new ArrayList<>();
        initPopData();
        // One adapter over listPop is reused by every reminder popup, so the selection survives
        // closing and reopening it.
        adapter = new SchedulePopAdapter(context, listPop);

    }


    /**
     * One handler serves seven views; ButterKnife routes their clicks here by id.
     */
    @OnClick({R.id.back, R.id.schedule_notify_rl, R.id.schedule_start_rl, R.id.schedule_end_rl, R.id.schedule_togglebtn, R.id.add_schedule_employ, R.id.add_btn})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_btn:
                //全天与否
                if (scheduleTogglebtn.isChecked()) {
                    // In all-day mode the timed int fields are ignored, and the day is sent as
                    // running from midnight to 23:59.
                    startTime = int2Day(intAllYear, intAllMonth, intAllDay) + " 00:00:00";
                    endTime = int2Day(intAllYear, intAllMonth, intAllDay) + " 23:59:00";
                    isAllDay = 1;
                } else {
                    startTime = intToDate(intYear, intMonth, intDay, intHour, intMinutes);
                    LogUtil.logI("时间1：" + startTime);
                    endTime = intToDate(intEndYear, intEndMonth, intEndDay, intEndHour, intEndMinutes);
                    LogUtil.logI("时间2：" + endTime);
                    isAllDay = 0;
                }
                //获取日程名称
                String scheduleName = scheduleNameEdit.getText().toString();
                //获取日程地点
                String site = scheduleLocationEdit.getText().toString();
                //日程备注
                String remark = scheduleBeizhuEdit.getText().toString();

                // Takes the reminder code of the flagged entry; initNotifyPop keeps one flag set,
                // so this is the last one the user picked, or code 2 from the default set in
                // initPopData.
                for (int i = 0; i < listPop.size(); i++) {
                    if (listPop.get(i).isRemindStatus()) {
                        int remindWay = listPop.get(i).getRemindWay();
                        this.remindWay = remindWay;
                    }
                }
                // The name is checked first; an empty name gives a toast and the times are not
                // compared.
                if (!StringUtil.isNullOrEmpty(scheduleName)) {// 不为空
                    LogUtil.logI("bigger" + DateUtil.isDateOneBigger(startTime, endTime));
                    // Both strings are "yyyy-MM-dd HH:mm:ss"; when DateUtil.isDateOneBigger
                    // returns true the entry is refused with a toast and nothing is sent.
                    if (DateUtil.isDateOneBigger(startTime, endTime)) {
                        ToastUtils.showToast(context, "请选择正确的结束时间");

                    } else {
                        // Payload keys as the presenter receives them; "type" is always 1, and
                        // "remindWay" is boxed as an Integer.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("endTime", endTime);
                        map.put("startTime", startTime);
                        map.put("scheduleName", scheduleName);
                        map.put("site", site);
                        map.put("remark", remark);
                        map.put("remindWay", remindWay);
                        map.put("type", 1);
                        map.put("isAllDay", isAllDay);
                        Gson gson = new Gson();
                        String mapJson = gson.toJson(map);
                        LogUtil.logI(mapJson);
                        // The outcome comes back through the view callbacks below: showInfo on
                        // success, showErrorMsg on failure.
                        presenter.getInsertSchedule(mapJson);
                    }
                } else
                    ToastUtils.showToast(context, "请输入日程名称");
                break;
            case R.id.schedule_notify_rl:
                initNotifyPop();
                break;
            case R.id.schedule_start_rl:
                // Hides the keyboard first so the bottom popup is not covered by it.
                hintKbTwo();

                // The toggle decides the picker: a date-only wheel for all-day mode, or a date and
                // time wheel otherwise.
                if (scheduleTogglebtn.isChecked()) {
                    View allDayView = View.inflate(context, R.layout.invist_pop_time_picker_layout, null);
                    initAllWheelView(allDayView);
                    // Shows the popup at the bottom of root, full width and as tall as its
                    // content.
                    PopupWindow allDayWdind = PopupUtils.showWindow(context, allDayView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    allDayView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            allDayWdind.dismiss();
                        }
                    });
                    allDayView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean oneBigger = DateUtil.isOneBigger(DateUtil.int2Day(mYear, mMonth, mDay), LocalDate.now().toString());
                            if (oneBigger) {
                                // Both branches commit the pending all-day date in the same way
                                // and put the same day on both labels, since an all-day entry
                                // starts and ends on one day.
                                intAllDay = mAllDay;
                                intAllMonth = mAllMonth;
                                intAllYear = mAllYear;
                                String day = DateUtil.String2Day(intAllYear, intAllMonth, intAllDay);
                                scheduleStartTv.setText(day);
                                scheduleEndTv.setText(day);
                                allDayWdind.dismiss();
                            } else {
                                intAllDay = mAllDay;
                                intAllMonth = mAllMonth;
                                intAllYear = mAllYear;
                                String day = DateUtil.String2Day(intAllYear, intAllMonth, intAllDay);
                                scheduleStartTv.setText(day);
                                scheduleEndTv.setText(day);
                                allDayWdind.dismiss();
                            }
                        }
                    });
                } else {
                    View pickerView = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_picker_layout, null);
                    initWheelView(pickerView);
                    PopupWindow pickerWindow = PopupUtils.showWindow(context, pickerView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pickerView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerWindow.dismiss();
                        }
                    });
                    pickerView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm commits the pending start values, so values left on the
                            // wheel after a dismiss are never used.
                            intYear = mYear;
                            intMonth = mMonth;
                            intDay = mDay;
                            intMinutes = mMinutes;
                            intHour = mHour;
                            String str = int2Day(mYear, mMonth, mDay);
                            String day = intToDay(str, mYear, mMonth, mDay, mHour, mMinutes);
                            scheduleStartTv.setText(day);
                            // Choosing a new start resets the end to DateUtil.nextFiveMinutes of
                            // it, replacing any end time chosen before.
                            String intToDate = intToDate(intYear, intMonth, intDay, intHour, intMinutes);
                            String nextFiveMinutes = DateUtil.nextFiveMinutes(intToDate);
                            try {
                                endCalendar.setTime(dayformat.parse(nextFiveMinutes));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Both the committed and pending end values are reset, so the end
                            // picker opens on the new default.
                            intEndHour = mEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
                            intEndMinutes = mEndMinutes = endCalendar.get(Calendar.MINUTE);
                            intEndDay = mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                            intEndYear = mEndYear = endCalendar.get(Calendar.YEAR);
                            intEndMonth = mEndMonth = endCalendar.get(Calendar.MONTH) + 1;
                            String end = intToDay(nextFiveMinutes.split(" ")[0], mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
                            scheduleEndTv.setText(end);
                            pickerWindow.dismiss();
                        }
                    });

                }
                break;
            case R.id.schedule_end_rl:
                hintKbTwo();

                // There is no all-day branch here; in all-day mode the toggle makes this row
                // unclickable, so the click does not arrive.
                View pickerView = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_picker_layout, null);

                initEndWheelView(pickerView);
                PopupWindow popupWindow = PopupUtils.showWindow(context, pickerView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pickerView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();

                    }
                });
                pickerView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm commits the pending end values; the start is not touched, and
                        // the order is checked only on submit.
                        intEndYear = mEndYear;
                        intEndMonth = mEndMonth;
                        intEndDay = mEndDay;
                        intEndMinutes = mEndMinutes;
                        intEndHour = mEndHour;
                        String str = int2Day(mEndYear, mEndMonth, mEndDay);
                        String day = intToDay(str, mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
                        scheduleEndTv.setText(day);
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.schedule_togglebtn:
                // The isChecked state read here is the value after the tap.
                if (scheduleTogglebtn.isChecked()) {
                    // All-day mode locks only the end row; the start row stays clickable so the
                    // day can be picked. The labels show the committed all-day date; int2Day gives
                    // "yyyy-MM-dd", which the format round trip keeps.
                    scheduleEndRl.setClickable(false);
                    // The labels show the committed all-day date; int2Day gives "yyyy-MM-dd",
                    // which the format round trip keeps.
                    String today = int2Day(intAllYear, intAllMonth, intAllDay);
                    try {
                        scheduleStartTv.setText(format.format(format.parse(today)));
                        scheduleEndTv.setText(format.format(format.parse(today)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Turning all-day off makes both rows clickable again and puts the timed
                    // values back on the labels.
                    scheduleStartRl.setClickable(true);
                    scheduleEndRl.setClickable(true);
                    String int2Day = int2Day(intYear, intMonth, intDay);
                    String startTime = intToDay(int2Day, intYear, intMonth, intDay, intHour, intMinutes);
                    scheduleStartTv.setText(startTime);
                    // These locals hide the startTime and endTime fields; only the labels change
                    // here, and the fields are set on submit.
                    String endTime = int2Day(intEndYear, intEndMonth, intEndDay);
                    String end = intToDay(endTime, intEndYear, intEndMonth, intEndDay, intEndHour, intEndMinutes);
                    scheduleEndTv.setText(end);

                }
                break;
            default:
        }
    }

    /**
     * Shows the reminder list in a bottom popup; a tap selects one entry, and the cancel button
     * closes the popup without changing it.
     */
    private void initNotifyPop() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow window = PopupUtils.showWindow(context, inflate, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = inflate.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, so exactly one entry stays
                // selected for the submit loop.
                for (int i = 0; i < listPop.size(); i++) {
                    listPop.get(i).setRemindStatus(false);
                }
                listPop.get(position).setRemindStatus(true);
                scheduleNotifyTv.setText(listPop.get(position).getTitle());
                // Lets the shared adapter redraw the selection marks.
                adapter.notifyDataSetChanged();
                window.dismiss();
            }
        });
        inflate.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Hides the soft keyboard for the view that has focus, if any; HIDE_NOT_ALWAYS leaves it
     * showing when it was opened with a forced request.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view has focus, so it is checked before its window
        // token is read.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Sets up the start date-time picker: its range, the value it opens on, and a listener that
     * writes the pending start fields.
     */
    private void initWheelView(View picker) {
        DateTimePickerView dateTimePicker = picker.findViewById(R.id.date_time_picker);
        LogUtil.logI("calender=" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setStartDate(new GregorianCalendar(calendar.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1, 0, 0));
        // The wheel is given the committed day minus one, and the listener below adds one day to
        // whatever it reports, so the two offsets cancel. With intDay 1 the day argument is 0, and
        // GregorianCalendar rolls it back to the last day of the previous month.
        dateTimePicker.setSelectedDate(new GregorianCalendar(intYear, intMonth - 1, intDay - 1, intHour, intMinutes));
        dateTimePicker.setEndDate(new GregorianCalendar(calendar.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 30));
        // The lambda parameter hides the calendar field, so in this block calendar is the date the
        // picker reports.
        dateTimePicker.setOnSelectedDateChangedListener((calendar) -> {
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinutes = calendar.get(Calendar.MINUTE);

            String intToDate = intToDate(mYear, mMonth, mDay, mHour, mMinutes);
            try {
                startCalendar.setTime(dateformat.parse(intToDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Adding through Calendar carries into month and year, so a picked 31st of January is
            // stored as 1 February.
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);

            mYear = startCalendar.get(Calendar.YEAR);
            mMonth = startCalendar.get(Calendar.MONTH) + 1;
            mDay = startCalendar.get(Calendar.DAY_OF_MONTH);
            mHour = startCalendar.get(Calendar.HOUR_OF_DAY);
            mMinutes = startCalendar.get(Calendar.MINUTE);

            LogUtil.logI("改变后：" + mYear + "-" + mMonth + "-" + mDay + "-" + mHour + "-" + mMinutes);
        });
    }

    /**
     * Same as initWheelView, but for the end fields and endTimeCalendar: the wheel opens one day
     * before the committed end, and the listener adds that day back.
     */
    private void initEndWheelView(View picker) {
        DateTimePickerView dateTimePicker = picker.findViewById(R.id.date_time_picker);
        LogUtil.logI("calender=" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setStartDate(new GregorianCalendar(calendar.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1, 0, 0));
        dateTimePicker.setSelectedDate(new GregorianCalendar(intEndYear, intEndMonth - 1, intEndDay - 1, intEndHour, intEndMinutes));
        dateTimePicker.setEndDate(new GregorianCalendar(calendar.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 30));
        dateTimePicker.setOnSelectedDateChangedListener((calendar) -> {
            mEndYear = calendar.get(Calendar.YEAR);
            mEndMonth = calendar.get(Calendar.MONTH) + 1;
            mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
            mEndHour = calendar.get(Calendar.HOUR_OF_DAY);
            mEndMinutes = calendar.get(Calendar.MINUTE);

            String intToDate = intToDate(mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
            try {
                endTimeCalendar.setTime(dateformat.parse(intToDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            endTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);

            mEndYear = endTimeCalendar.get(Calendar.YEAR);
            mEndMonth = endTimeCalendar.get(Calendar.MONTH) + 1;
            mEndDay = endTimeCalendar.get(Calendar.DAY_OF_MONTH);
            mEndHour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
            mEndMinutes = endTimeCalendar.get(Calendar.MINUTE);

            LogUtil.logI("改变后：" + mEndYear + "-" + mEndMonth + "-" + mEndDay + "-" + mEndHour + "-" + mEndMinutes);
        });
    }

    /**
     * Sets up the all-day picker with dates only; these GregorianCalendar constructors take no
     * hour or minute.
     */
    private void initAllWheelView(View view) {
        DateTimePickerView dateTimePicker = view.findViewById(R.id.date_time_picker);
        dateTimePicker.setType(3);
        LogUtil.logI("calender=" + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH));
        dateTimePicker.setStartDate(new GregorianCalendar(calendar.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1));
        // Unlike the timed pickers, the day is passed unchanged and the listener stores it
        // unchanged.
        dateTimePicker.setSelectedDate(new GregorianCalendar(intAllYear, intAllMonth - 1, intAllDay));
        dateTimePicker.setEndDate(new GregorianCalendar(calendar.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31));
        // Writes only the pending all-day fields; the all-day confirm button commits them.
        dateTimePicker.setOnSelectedDateChangedListener((calendar) -> {
            mAllYear = calendar.get(Calendar.YEAR);
            mAllMonth = calendar.get(Calendar.MONTH) + 1;
            mAllDay = calendar.get(Calendar.DAY_OF_MONTH);

            LogUtil.logI(mYear + "-" + mMonth + mDay);
        });

    }

    @Override
    public void showProgress() {
        // Loading indicator shown while the presenter's request runs.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String data) {
        // Success records an analytics event, shows a toast and closes the screen.
        MobclickAgent.onEvent(context, Constans.SCHEDULE_ADD_SUCCESS);
        ToastUtils.showToast(context, "添加成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors only show a toast; the screen stays open with its inputs kept, so the user can
        // submit again.
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showDetailDto(ScheduleDetailDto body) {

    }

    /**
     * 初始化弹窗的数据
     */
    private void initPopData() {
        // Eight choices whose remindWay equals their place in listPop, from 0 to 7, so the list
        // order must not change without changing the codes too.
        SchedulePopBean remindBean = new SchedulePopBean();
        remindBean.setTitle("不提醒");
        remindBean.setRemindWay(0);
        SchedulePopBean remindBean1 = new SchedulePopBean();
        remindBean1.setTitle("发生时");
        remindBean1.setRemindWay(1);
        SchedulePopBean remindBean2 = new SchedulePopBean();
        remindBean2.setTitle("5分钟前");
        remindBean2.setRemindWay(2);
        //默认选择5分钟前
        remindBean2.setRemindStatus(true);

        SchedulePopBean remindBean3 = new SchedulePopBean();
        remindBean3.setTitle("15分钟前");
        remindBean3.setRemindWay(3);
        SchedulePopBean remindBean4 = new SchedulePopBean();
        remindBean4.setTitle("30分钟前");
        remindBean4.setRemindWay(4);
        SchedulePopBean remindBean5 = new SchedulePopBean();
        remindBean5.setTitle("1小时前");
        remindBean5.setRemindWay(5);
        SchedulePopBean remindBean6 = new SchedulePopBean();
        remindBean6.setTitle("两天前");
        remindBean6.setRemindWay(6);
        SchedulePopBean remindBean7 = new SchedulePopBean();
        remindBean7.setTitle("一周前");
        remindBean7.setRemindWay(7);

        listPop.add(remindBean);
        listPop.add(remindBean1);
        listPop.add(remindBean2);
        listPop.add(remindBean3);
        listPop.add(remindBean4);
        listPop.add(remindBean5);
        listPop.add(remindBean6);
        listPop.add(remindBean7);
    }

    /**
     * 将int类型的时间转变为"yyyy-MM-dd HH:mm:ss"格式的时间
     */
    private String intToDate(int year, int month, int day, int hour, int minutes) {
        // Pads month, day, hour and minute to two digits, so month 3 becomes "03" and 12 stays
        // "12"; the year is used as is and the seconds are always ":00".
        String yearStr = year + "";
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        return yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minutesStr + ":00";
    }

    /**
     * Gives "yyyy-MM-dd" with the same two-digit padding; used for the all-day strings and labels.
     */
    private String int2Day(int year, int month, int day) {
        String yearStr = year + "";
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        return yearStr + "-" + monthStr + "-" + dayStr;
    }

    /**
     * 将int类型的时间转变为"yyyy-MM-dd HH:mm"格式的时间，str未使用
     */
    private String intToDay(String str, int year, int month, int day, int hour, int minutes) {
        // Same padding as intToDate but without seconds; this is the text the start and end labels
        // show.
        String yearStr = year + "";
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        String hourStr = hour < 10 ? "0" + hour : hour + "";
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        return yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minutesStr;
    }

}
