/*
 * Collects a new schedule entry's name, place, note, start and end time, all-day flag and reminder
 * choice, then sends them as one JSON string to AddSchedulePresenter. The screen closes when the
 * presenter reports success through showInfo. Each of the three wheel pickers (start date and
 * time, end date and time, all-day date) writes scrolled values into m-prefixed fields, and only
 * its confirm button copies them into the int-prefixed fields that the labels and the add button
 * read. initView seeds both sets from the intent's day and the adjusted clock, and confirming a
 * start re-derives the end. The all-day toggle switches which set is shown and saved, and the
 * reminder list is one shared listPop, built once and edited in place by the notify popup.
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
import com.evterix.epark.mvp.contracts.AddScheduleContract;
import com.evterix.epark.mvp.presenters.AddSchedulePresenter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.wheelview.OnWheelChangedListener;
import com.evterix.epark.widget.wheelview.WheelView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Implements the view side of AddScheduleContract: the presenter calls showProgress and
 * hideProgress around the insert call, then showInfo or showErrorMsg.
 */
public class AddScheduleActivity extends BaseActivity implements AddScheduleContract.AddScheduleView{


    /**
     * Free-text note, read as it stands when the add button is pressed, so an empty field is sent
     * as an empty string.
     */
    @BindView(R.id.schedule_beizhu_edit)
    EditText scheduleBeizhuEdit;
    @BindView(R.id.schedule_location_edit)
    EditText scheduleLocationEdit;
    /**
     * Checked means all-day: saving then uses the intAll fields and ignores the committed start
     * and end times.
     */
    @BindView(R.id.schedule_togglebtn)
    ToggleButton scheduleTogglebtn;
    @BindView(R.id.schedule_start_tv)
    TextView scheduleStartTv;
    /**
     * The start row stays clickable in both modes; with all-day on it opens a date-only picker
     * instead of the timed one.
     */
    @BindView(R.id.schedule_start_rl)
    RelativeLayout scheduleStartRl;
    @BindView(R.id.schedule_end_tv)
    TextView scheduleEndTv;
    /**
     * Its clickable flag is switched by the toggle, off while all-day is on.
     */
    @BindView(R.id.schedule_end_rl)
    RelativeLayout scheduleEndRl;
    @BindView(R.id.setting_trade_password_rl)
    RelativeLayout settingTradePasswordRl;
    @BindView(R.id.schedule_notify_tv)
    TextView scheduleNotifyTv;
    @BindView(R.id.schedule_notify_rl)
    RelativeLayout scheduleNotifyRl;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.add_schedule_employ)
    RelativeLayout addScheduleEmploy;
    @BindView(R.id.right_title)
    RelativeLayout right;
    @BindView(R.id.schedule_name_edit)
    EditText scheduleNameEdit;
    @BindView(R.id.schedule_repeat_tv)
    TextView scheduleRepeatTv;
    @BindView(R.id.schedule_repeat_rl)
    RelativeLayout scheduleRepeatRl;
    /**
     * Anchor that every popup is shown against, at the bottom of the screen.
     */
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Year when the screen opened; each year wheel lists it and the next seven years, so a wheel
     * index is year minus curYear, e.g. the following year sits at index 1.
     */
    private int curYear;
    /**
     * Committed start values, month as 1 to 12; labels and the add button read these, and only
     * initView or the start confirm button writes them.
     */
    private int intMinutes;
    private int intHour;
    private int intDay;
    private int intMonth;
    private int intYear;

    /**
     * Scrolled start values, written by the wheel listeners and reset from the committed ones each
     * time the picker is built, so a cancelled scroll never reaches the int fields.
     */
    int mDay;
    int mHour;
    int mMinutes;
    int mMonth;
    int mYear;

    /**
     * Committed end values, set from start plus DateUtil.nextFiveMinutes in initView and after
     * each confirmed start, or by the end picker's own confirm.
     */
    int intEndYear;
    int intEndMonth;
    int intEndDay;
    int intEndMinutes;
    int intEndHour;
    /**
     * Scrolled end values, playing the same role for the end picker as mYear and its siblings do
     * for the start picker.
     */
    int mEndYear;
    int mEndMonth;
    int mEndDay;
    int mEndMinutes;
    int mEndHour;
    /**
     * Scratch Calendar used only while initView derives the start fields.
     */
    private Calendar calendar;
    /**
     * Day passed in the intent extra "day"; initView parses it with format, so it is expected as
     * yyyy-MM-dd, and compares it with today's LocalDate string.
     */
    private String selectDay;
    private AddSchedulePresenter presenter;
    /**
     * Built on each add press, both in yyyy-MM-dd HH:mm:ss.
     */
    private String startTime;
    private String endTime;
    private String tomorrow;
    /**
     * Shared by initView and the start confirm handler to split a default end string into its
     * fields.
     */
    private Calendar endCalendar;
    int lastEndDay;
    private int lastDay;
    /**
     * Committed all-day date, shown on both labels and sent as 00:00:00 to 23:59:00 of that day
     * when the toggle is on.
     */
    int intAllYear;
    int intAllMonth;
    int intAllDay;
    /**
     * Scrolled all-day date, copied to the intAll fields only by the date-only confirm button.
     */
    int mAllYear;
    int mAllMonth;
    int mAllDay;


    /**
     * Wheel fields are reassigned each time a popup is inflated; the listeners read items through
     * these fields, so they refer to the newest popup's wheels.
     */
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    WheelView wvHour;
    WheelView wvMinutes;
    WheelView wvEndYear;
    WheelView wvEndMonth;
    WheelView wvEndDay;
    WheelView wvEndHour;
    WheelView wvEndMinutes;
    WheelView wvAllYear;
    WheelView wvAllMonth;
    WheelView wvAllDay;
    /**
     * Parses selectDay and all-day strings; it is also the pattern LocalDate.toString produces for
     * four-digit years, which the today checks rely on.
     */
    SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Formats and re-parses the current time in initView.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Parses default end strings; it needs at least date, hour and minute.
     */
    SimpleDateFormat dayformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The adapter and the item click handler share listPop, so marking items changes what the
     * adapter draws after notifyDataSetChanged.
     */
    private SchedulePopAdapter adapter;
    private List<SchedulePopBean> listPop;
    /**
     * Reminder code of the last item whose status is true, set when the add button loops over
     * listPop.
     */
    int remindWay;
    /**
     * 1 for all-day and 0 otherwise, sent as isAllDay.
     */
    int isAllDay;
    /**
     * Label format for all-day dates, year, month and day with their unit marks.
     */
    SimpleDateFormat formatString=new SimpleDateFormat("yyyy年MM月dd日");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_schedule_activity_layout);
        // Views must be bound before initView, which writes to scheduleStartTv and scheduleEndTv.
        ButterKnife.bind(this);
        // The presenter is created before any click can reach presenter.getInsertSchedule.
        presenter=new AddSchedulePresenter(this);
        // A ParseException stops initView at the failing step, leaving every field it would have
        // set afterwards at its default; the exception is only printed.
        try {
            initView();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        right.setVisibility(View.GONE);

    }


    /**
     * Derives start, end and all-day defaults in that order: the time comes from the adjusted
     * clock, the date from selectDay, and the end from the start through DateUtil.nextFiveMinutes;
     * then it sets both labels and the reminder list.
     */
    private void initView() throws ParseException {
        tomorrow = DateUtil.tomorrow();
        LogUtil.logI("tomorrow" + tomorrow);
        selectDay = getIntent().getStringExtra("day");
        calendar = Calendar.getInstance();
        // Current time as yyyy-MM-dd HH:mm:ss goes through DateUtil.nextFiveMis and is parsed
        // back, so that result must match dateformat or ParseException ends initView on the
        // setTime line.
        String now =dateformat.format(calendar.getTime());
        now = DateUtil.nextFiveMis(now);
        LogUtil.logI("now" + DateUtil.nextFiveMis(now));
        // curYear is read before setTime, so it is the real current year even if the adjusted time
        // falls in another one.
        curYear = calendar.get(Calendar.YEAR);
        calendar.setTime(dateformat.parse(now));
        // Hour and minute come from the adjusted now, before selectDay can replace the date below.
        intHour = calendar.get(Calendar.HOUR_OF_DAY);
        intMinutes = calendar.get(Calendar.MINUTE);
        mHour = intHour;
        mMinutes = intMinutes;
        endCalendar = Calendar.getInstance();
        // When the intent's day is not today, only the date is replaced; the hour and minute read
        // above stay.
        if (!selectDay.equals(LocalDate.now().toString())) {
            try {
                calendar.setTime(format.parse(selectDay));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar months are 0-based; the +1 gives 1 to 12, as the wheels and strings use.
        intMonth = calendar.get(Calendar.MONTH) + 1;
        intDay = calendar.get(Calendar.DAY_OF_MONTH);
        intYear = calendar.get(Calendar.YEAR);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = intMonth;
        mDay = intDay;
        // The all-day date starts on the same day as the start.
        intAllYear=mYear;
        intAllMonth=intMonth;
        intAllDay=intDay;
        mAllYear=mYear;
        mAllMonth=mMonth;
        mAllDay=mDay;
        // End default: the start string, e.g. "Y-03-07 09:05:00", goes through
        // DateUtil.nextFiveMinutes and is parsed with dayformat into endCalendar.
        String endDefault = DateUtil.nextFiveMinutes(intToDate(intYear, intMonth, intDay, intHour, intMinutes));
        endCalendar.setTime(dayformat.parse(endDefault));
        intEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        mEndHour = intEndHour;
        intEndMinutes = endCalendar.get(Calendar.MINUTE);
        mEndMinutes = intEndMinutes;
        intEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        mEndDay = intEndDay;
        intEndYear = endCalendar.get(Calendar.YEAR);
        mEndYear = intEndYear;
        intEndMonth = endCalendar.get(Calendar.MONTH) + 1;
        mEndMonth = intEndMonth;
        // The start label tests selectDay for its today or tomorrow mark, while the end label
        // tests the date part of endDefault, so an end that falls on the next day gets its own
        // mark.
        String start = intToDay(selectDay, mYear, mMonth, mDay, mHour, mMinutes);
        scheduleStartTv.setText(start);
        String endTtime = intToDay(endDefault.split(" ")[0], mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
        scheduleEndTv.setText(endTtime);
        // listPop must be filled before the adapter is built, since the adapter is given this same
        // list.
        listPop=new ArrayList<>();
        initPopData();
        adapter=new SchedulePopAdapter(context,listPop);
    }

    /**
     * One handler for all tappable rows; each popup case inflates a fresh view and fresh wheels
     * every time it is opened.
     */
    @OnClick({R.id.add_btn,  R.id.schedule_end_rl, R.id.schedule_notify_rl, R.id.schedule_start_rl,R.id.schedule_togglebtn, R.id.back,R.id.schedule_repeat_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_btn:
                // All-day saves the whole committed all-day date and ignores the committed timed
                // start and end fields.
                if(scheduleTogglebtn.isChecked()){
                    startTime = int2Day(intAllYear, intAllMonth, intAllDay)+" 00:00:00";
                    endTime = int2Day(intAllYear, intAllMonth, intAllDay)+" 23:59:00";
                    isAllDay = 1;
                }else {
                    // Otherwise both times come from committed int fields, never from unconfirmed
                    // scrolls.
                    startTime = intToDate(intYear, intMonth, intDay, intHour, intMinutes);
                    LogUtil.logI("时间1："+startTime);
                    endTime = intToDate(intEndYear, intEndMonth, intEndDay, intEndHour, intEndMinutes);
                    LogUtil.logI("时间2："+endTime);
                    isAllDay = 0;
                }
                String name =scheduleNameEdit.getText().toString();
                String site =scheduleLocationEdit.getText().toString();
                String remark = scheduleBeizhuEdit.getText().toString();
                // If several items were true the last one would win; the notify popup and
                // initPopData leave exactly one true.
                for(int i=0;i<listPop.size();i++){
                    if(listPop.get(i).isRemindStatus()==true){
                        remindWay=listPop.get(i).getRemindWay();
                    }
                }
                // The name is checked first, then the order: a start later than the end per
                // DateUtil.isDateOneBigger gets a toast and nothing is sent.
                if(!StringUtil.isNullOrEmpty(name)) {
                    LogUtil.logI("bigger" + DateUtil.isDateOneBigger(startTime, endTime));
                    if (!DateUtil.isDateOneBigger(startTime, endTime)) {
                        // Keys are sent to the presenter as one JSON string; type is always 1 here
                        // and remindWay is a code from 0 to 7.
                        Map<String,Object> map=new HashMap<>();
                        map.put("endTime",endTime);
                        map.put("startTime",startTime);
                        map.put("scheduleName",name);
                        map.put("site",site);
                        map.put("remark",remark);
                        map.put("remindWay",remindWay);
                        map.put("type",1);
                        map.put("isAllDay",isAllDay);
                        Gson gson=new Gson();
                        String json = gson.toJson(map);
                        LogUtil.logI(json);
                        // Success comes back through showInfo, which closes the screen.
                        presenter.getInsertSchedule(json);
                    } else {
                        ToastUtils.showToast(context, "请选择正确的结束时间");
                    }
                }else{
                    ToastUtils.showToast(context, "请输入日程名称");
                }
                break;
            case R.id.schedule_end_rl:
                // The keyboard is hidden first so the bottom popup is not covered by it.
                hintKbTwo();
                final View endView = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_layout, null);
                // initEndWheelView resets the scrolled end values from the committed ones before
                // the popup shows, so an earlier cancelled scroll is not carried over.
                initEndWheelView(endView);
                final PopupWindow endPopup = PopupUtils.showWindow(context, endView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                endView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing drops the scrolled end values; the committed end fields keep
                        // their last confirmed values.
                        endPopup.dismiss();
                    }
                });
                endView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm commits the scrolled end values; the label's today or tomorrow
                        // check uses the end date itself.
                        intEndYear = mEndYear;
                        intEndMonth = mEndMonth;
                        intEndDay = mEndDay;
                        intEndMinutes=mEndMinutes;
                        intEndHour=mEndHour;
                        String endDay = int2Day(mEndYear, mEndMonth, mEndDay);
                        String end = intToDay(endDay, mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
                        scheduleEndTv.setText(end);
                        endPopup.dismiss();
                    }
                });
                break;

            case R.id.schedule_notify_rl:
                initNotifyPop();
                break;

            case R.id.schedule_start_rl:
                hintKbTwo();
                // With all-day on, the start row opens the date-only picker.
                if(scheduleTogglebtn.isChecked()){
                    final View popview = View.inflate(context, R.layout.edit_popup_birthday_layout, null);
                    initAllWheelView(popview);
                    final PopupWindow popupWindow = PopupUtils.showWindow(context, popview, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popview.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView viewById = popview.findViewById(R.id.pop_title);
                    viewById.setText("选择日期和时间");
                    popview.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String day = DateUtil.int2Day(mYear,mMonth,mDay);
                            DateUtil.isOneBigger(day, LocalDate.now().toString());
                            // Commits the all-day date and shows it on both labels, since an
                            // all-day entry starts and ends on that day.
                            intAllDay=mAllDay;
                            intAllMonth=mAllMonth;
                            intAllYear=mAllYear;
                            String allDay = DateUtil.String2Day(intAllYear, intAllMonth, intAllDay);
                            scheduleStartTv.setText(allDay);
                            scheduleEndTv.setText(allDay);
                            popupWindow.dismiss();
                        }
                    });

                }else {
                    // Timed start picker, using the same layout and view ids as the end picker.
                    View startView= LayoutInflater.from(context).inflate(R.layout.invist_pop_time_layout, null);
                    initWheelView(startView);
                    final PopupWindow setApplyRangePop = PopupUtils.showWindow(context, startView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    startView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setApplyRangePop.dismiss();
                        }
                    });
                    startView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming a start commits it and then overwrites the end with start
                            // plus DateUtil.nextFiveMinutes, discarding any end chosen before;
                            // both scrolled and committed end fields are set, so the next end
                            // picker opens on the new value.
                            intYear = mYear;
                            intMonth = mMonth;
                            intDay = mDay;
                            intMinutes=mMinutes;
                            intHour=mHour;
                            String day = int2Day(mYear, mMonth, mDay);
                            String start = intToDay(day, mYear, mMonth, mDay, mHour, mMinutes);
                            scheduleStartTv.setText(start);
                            String startDefault = intToDate(intYear, intMonth, intDay, intHour, intMinutes);
                            String endDefault = DateUtil.nextFiveMinutes(startDefault);

                            // A parse failure leaves endCalendar at its previous time, and the end
                            // fields below are read from that.
                            try {
                                endCalendar.setTime(dayformat.parse(endDefault));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
                            intEndHour = mEndHour;
                            mEndMinutes = endCalendar.get(Calendar.MINUTE);
                            intEndMinutes = mEndMinutes;
                            intEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                            mEndDay = intEndDay;
                            intEndYear = endCalendar.get(Calendar.YEAR);
                            mEndYear = intEndYear;
                            mEndMonth = endCalendar.get(Calendar.MONTH) + 1;
                            intEndMonth = mEndMonth;
                            String endday = intToDay(endDefault.split(" ")[0], mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinutes);
                            scheduleEndTv.setText(endday);
                            setApplyRangePop.dismiss();
                        }
                    });
                }
                break;
            case R.id.schedule_togglebtn:
                // Turning all-day on makes the end row unclickable, and both labels show the
                // all-day date in intAll*, the one that is saved.
                if (scheduleTogglebtn.isChecked()) {
                    scheduleEndRl.setClickable(false);
                    String allDay = int2Day(intAllYear, intAllMonth, intAllDay);
                    try {
                        scheduleStartTv.setText(formatString.format(format.parse(allDay)));
                        scheduleEndTv.setText(formatString.format(format.parse(allDay)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unchecking makes both rows clickable again and redraws the labels from the
                    // committed timed fields, which all-day mode never changes.
                    scheduleStartRl.setClickable(true);
                    scheduleEndRl.setClickable(true);
                    String day = int2Day(intYear, intMonth, intDay);
                    String start = intToDay(day, intYear, intMonth, intDay, intHour, intMinutes);
                    scheduleStartTv.setText(start);
                    String endDay = int2Day(intEndYear, intEndMonth, intEndDay);
                    String endTtime = intToDay(endDay, intEndYear, intEndMonth, intEndDay, intEndHour, intEndMinutes);
                    scheduleEndTv.setText(endTtime);

                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the reminder choices through the shared adapter; a tap makes the tapped item the only
     * selected one, puts its title on the notify label and closes the popup.
     */
    private void initNotifyPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        final PopupWindow setApplyRangePop = PopupUtils.showWindow(context, contentView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView scheduleRemindPopLv = contentView.findViewById(R.id.schedule_remind_pop_lv);
        scheduleRemindPopLv.setAdapter(adapter);
        scheduleRemindPopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every item first keeps a single selection, which the add button's loop
                // relies on.
                for(int i=0;i<listPop.size();i++){
                    listPop.get(i).setRemindStatus(false);
                }
                listPop.get(position).setRemindStatus(true);
                scheduleNotifyTv.setText(listPop.get(position).getTitle());
                // The adapter holds listPop itself, so this redraw shows the new selection the
                // next time the popup opens.
                adapter.notifyDataSetChanged();
                setApplyRangePop.dismiss();
            }
        });
        contentView.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setApplyRangePop.dismiss();
            }
        });
    }


    /**
     * Hides the soft keyboard for the focused view; with no focused view or no window token
     * nothing is done.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fills the start wheels with years from curYear to curYear plus 7, months 01 to 12, hours 00
     * to 23 and minutes in five-minute steps, then selects the committed start.
     */
    private void initWheelView(View view) {
      // 设置界面上wv弹出滚动窗口，所需的数据
        String years[] = new String[8];
        for (int i = 0; i < years.length; i++) {
            years[i] = (curYear + i) + "年";
        }

        String months[] = new String[]{"01月", "02月", "03月", "04月", "05月", "06月",  "07月", "08月", "09月", "10月", "11月", "12月"};

        String hours[] = new String[24];
        for (int i = 0; i < hours.length; i++) {
            if (i < 10){
                hours[i] = "0" + i + "时";
            }else{
                hours[i] = i + "时";
            }
        }

        // Twelve five-minute steps; a committed minute maps to index minutes / 5, e.g. 35 gives
        // index 7, "35分", and 23 gives index 4, "20分".
        String minutes[] = new String[]{"00分", "05分", "10分", "15分", "20分", "25分", "30分", "35分", "40分", "45分", "50分", "55分"};


        //通过findviewbyid,找到wv控件
        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);
        wvDay = view.findViewById(R.id.wv_day);
        wvHour = view.findViewById(R.id.wv_hour);
        wvMinutes = view.findViewById(R.id.wv_minutes);

        wvYear.setEntries(years);
        // The index is the offset from curYear; committed years come from this wheel or from the
        // clock.
        wvYear.setCurrentIndex(intYear - curYear);
        wvMonth.setEntries(months);
        wvMonth.setCurrentIndex(intMonth - 1);

        wvHour.setEntries(hours);
        wvMinutes.setEntries(minutes);
        wvHour.setCurrentIndex(intHour);
        wvMinutes.setCurrentIndex(intMinutes / 5);
        // The scrolled values start from the committed ones that the wheels show, so a scroll
        // dismissed before is not confirmed later.
        mYear = intYear;
        mMonth = intMonth;
        mDay = intDay;
        mHour = intHour;
        mMinutes = intMinutes;

        // Needs wvDay assigned and mYear and mMonth set, so it runs after the reset above.
        updateDayEntries();

        // Year and month changes rebuild the day wheel, since they can change the month's length.
        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemYear = (String) wvYear.getItem(newValue);
                LogUtil.logI("year =" + itemYear);
                // Each item ends in one unit mark; cutting the last character leaves the number,
                // e.g. "05分" gives 5.
                mYear = Integer.parseInt(itemYear.substring(0, itemYear.length() - 1));
                updateDayEntries();
            }
        });

        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemMonth = (String) wvMonth.getItem(newValue);
                LogUtil.logI("month =" + itemMonth);
                mMonth = Integer.parseInt(itemMonth.substring(0, itemMonth.length() - 1));
                updateDayEntries();
            }
        });

        wvDay.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemDay = (String) wvDay.getItem(newValue);
                mDay = Integer.parseInt(itemDay.substring(0, itemDay.length() - 1));
                lastDay = oldValue;
            }
        });

        wvHour.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemHour = (String) wvHour.getItem(newValue);
                mHour = Integer.parseInt(itemHour.substring(0, itemHour.length() - 1));
            }
        });
        wvMinutes.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemMinutes = (String) wvMinutes.getItem(newValue);
                mMinutes = Integer.parseInt(itemMinutes.substring(0, itemMinutes.length() - 1));
            }
        });
        // Selects the committed day once the rows fit its month.
        wvDay.setCurrentIndex(intDay - 1);
    }

    /**
     * Rebuilds the start day wheel with 28, 29, 30 or 31 rows, following Calendar's month length
     * for the scrolled mYear and mMonth. Any other length falls to the 31-row default. mDay is
     * kept within the month and selected.
     */
    private void updateDayEntries() {
        // Day is set to 1 before month and year so that a current day such as 31 cannot roll a
        // short month into the next when fields are computed; e.g. February of a leap year then
        // reports 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);
        int maxDayofMoth = calendar.getActualMaximum(Calendar.DATE);
        // The clamp keeps the selection inside the new month: day 31 moved to April becomes 30,
        // index 29.
        mDay = Math.min(mDay, maxDayofMoth);

        switch (maxDayofMoth) {
            case 28:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日"});
                wvDay.setCurrentIndex(mDay - 1);
                break;
            case 29:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日"});
                wvDay.setCurrentIndex(mDay - 1);
                break;
            case 30:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日",});
                wvDay.setCurrentIndex(mDay - 1);

                break;
            // The default covers 31 and any other length.
            default:
                wvDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日", "31日"});
                wvDay.setCurrentIndex(mDay - 1);
                break;
        }
    }



    /**
     * Same steps as initWheelView for the end wheels, starting from the committed end values.
     */
    private void initEndWheelView(View view) {
        // 设置界面上wv弹出滚动窗口，所需的数据
        String years[] = new String[8];
        for (int i = 0; i < years.length; i++) {
            years[i] = (curYear + i) + "年";
        }
        String months[] = new String[]{"01月", "02月", "03月", "04月", "05月", "06月",  "07月", "08月", "09月", "10月", "11月", "12月"};

        String hours[] = new String[24];
        for (int i = 0; i < hours.length; i++) {
            if (i < 10){
                hours[i] = "0" + i + "时";
            }else{
                hours[i] = i + "时";
            }
        }

        String minutes[] = new String[]{"00分", "05分", "10分", "15分", "20分", "25分", "30分", "35分", "40分", "45分", "50分", "55分"};

        //通过findviewbyid,找到wv控件
        wvEndYear = view.findViewById(R.id.wv_year);
        wvEndMonth = view.findViewById(R.id.wv_month);

        wvEndDay = view.findViewById(R.id.wv_day);
        wvEndHour = view.findViewById(R.id.wv_hour);
        wvEndMinutes = view.findViewById(R.id.wv_minutes);

        wvEndYear.setEntries(years);
        wvEndYear.setCurrentIndex(intEndYear - curYear);
        wvEndMonth.setEntries(months);
        wvEndMonth.setCurrentIndex(intEndMonth - 1);
        wvEndHour.setEntries(hours);
        wvEndMinutes.setEntries(minutes);
        wvEndHour.setCurrentIndex(intEndHour);
        wvEndMinutes.setCurrentIndex(intEndMinutes / 5);
        // Resets the scrolled end values so a cancelled scroll is dropped.
        mEndYear = intEndYear;
        mEndMonth = intEndMonth;
        mEndDay = intEndDay;
        mEndHour = intEndHour;
        mEndMinutes = intEndMinutes;

        updateEndDayEntries();

        wvEndYear.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemYear = (String) wvEndYear.getItem(newValue);
                LogUtil.logI("year =" + itemYear);
                mEndYear = Integer.parseInt(itemYear.substring(0, itemYear.length() - 1));
                // Year and month changes rebuild the end day wheel, since they can change the
                // month's length.
                updateEndDayEntries();
            }
        });

        wvEndMonth.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemMonth = (String) wvEndMonth.getItem(newValue);
                LogUtil.logI("month =" + itemMonth);
                mEndMonth = Integer.parseInt(itemMonth.substring(0, itemMonth.length() - 1));
                updateEndDayEntries();

            }
        });

        wvEndDay.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemDay = (String) wvEndDay.getItem(newValue);
                mEndDay = Integer.parseInt(itemDay.substring(0, itemDay.length() - 1));
                lastEndDay = oldValue;
            }
        });

        wvEndHour.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemHour = (String) wvEndHour.getItem(newValue);
                mEndHour = Integer.parseInt(itemHour.substring(0, itemHour.length() - 1));
            }
        });
        wvEndMinutes.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemMinutes = (String) wvEndMinutes.getItem(newValue);
                mEndMinutes = Integer.parseInt(itemMinutes.substring(0, itemMinutes.length() - 1));
            }
        });
        // Selects the committed end day once the rows fit its month.
        wvEndDay.setCurrentIndex(intEndDay - 1);
    }

    /**
     * End-picker twin of updateDayEntries, sized from mEndYear and mEndMonth on a fresh Calendar.
     */
    private void updateEndDayEntries() {
        // Day is set to 1 first, for the same reason as in updateDayEntries.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, mEndYear);
        calendar.set(Calendar.MONTH, mEndMonth - 1);
        int maxDayofMoth = calendar.getActualMaximum(Calendar.DATE);
        // Clamp: an end day of 31 moved to a 30-day month becomes 30.
        mEndDay = Math.min(mEndDay, maxDayofMoth);

        switch (maxDayofMoth) {
            case 28:
                wvEndDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日"});
                wvEndDay.setCurrentIndex(mEndDay - 1);
                break;
            case 29:
                wvEndDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日"});
                wvEndDay.setCurrentIndex(mEndDay - 1);
                break;
            case 30:
                wvEndDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日",});
                wvEndDay.setCurrentIndex(mEndDay - 1);
                break;
            default:
                wvEndDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日", "31日"});
                wvEndDay.setCurrentIndex(mEndDay - 1);

                break;
        }
    }

    /**
     * Called by the presenter around the insert request.
     */
    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * The presenter's text is not shown; a fixed success toast appears and the screen closes, so
     * each successful insert ends this activity.
     */
    @Override
    public void showInfo(String infor) {
        ToastUtils.showToast(context,"添加成功");
        finish();
    }

    /**
     * Shows the presenter's error text and keeps the screen open with every picked value, so the
     * user can retry.
     */
    @Override
    public void showErrorMsg(String error) {
        ToastUtils.showToast(context,error);
    }

    @Override
    public void showDetailDto(ScheduleDetailDto detailDto) {

    }

    /**
     * Builds eight reminder options with remindWay 0 to 7 in list order, so an item's position in
     * listPop equals its code; the first is selected from the start, so remindWay 0 is sent if the
     * popup is never used.
     */
    private void initPopData(){
        SchedulePopBean popBean1=new SchedulePopBean();
        popBean1.setTitle("不重复");
        popBean1.setRemindWay(0);
        popBean1.setRemindStatus(true);
        SchedulePopBean popBean2=new SchedulePopBean();
        popBean2.setTitle("发生时");
        popBean2.setRemindWay(1);
        SchedulePopBean popBean3=new SchedulePopBean();
        popBean3.setTitle("5分钟前");
        popBean3.setRemindWay(2);
        SchedulePopBean popBean4=new SchedulePopBean();
        popBean4.setTitle("15分钟前");
        popBean4.setRemindWay(3);
        SchedulePopBean popBean5=new SchedulePopBean();
        popBean5.setTitle("30分钟前");
        popBean5.setRemindWay(4);
        SchedulePopBean popBean6=new SchedulePopBean();
        popBean6.setTitle("1小时前");
        popBean6.setRemindWay(5);
        SchedulePopBean popBean7=new SchedulePopBean();
        popBean7.setTitle("两天前");
        popBean7.setRemindWay(6);
        SchedulePopBean popBean8=new SchedulePopBean();
        popBean8.setTitle("一周前");
        popBean8.setRemindWay(7);
        listPop.add(popBean1);
        listPop.add(popBean2);
        listPop.add(popBean3);
        listPop.add(popBean4);
        listPop.add(popBean5);
        listPop.add(popBean6);
        listPop.add(popBean7);
        listPop.add(popBean8);
    }

    /**
     * Builds yyyy-MM-dd HH:mm:ss with two-digit month, day, hour and minute and seconds fixed at
     * 00, e.g. (Y, 3, 7, 9, 5) gives "Y-03-07 09:05:00"; the add button sends this and
     * DateUtil.nextFiveMinutes receives it.
     */
    private String  intToDate(int year, int month, int day, int hour, int minutes){
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-")
                .append(month < 10 ? "0" + month : month + "").append("-")
                .append(day < 10 ? "0" + day : day + "").append(" ")
                .append(hour < 10 ? "0" + hour : hour + "").append(":")
                .append(minutes < 10 ? "0" + minutes : minutes + "").append(":")
                .append("00");
        return sb.toString();
    }

    /**
     * Date part only, padded the same way, e.g. (Y, 3, 7) gives "Y-03-07"; for four-digit years it
     * matches LocalDate.toString, which intToDay compares against.
     */
    private String int2Day(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-")
                .append(month < 10 ? "0" + month : month + "").append("-")
                .append(day < 10 ? "0" + day : day + "");
        return sb.toString();
    }

    /**
     * Builds the display label from the numbers; day only chooses the mark, today when it equals
     * LocalDate.now(), tomorrow when it equals DateUtil.tomorrow(), else none, e.g. today with 3,
     * 7, 9, 5 gives "Y年03月07日（今天） 09:05".
     */
    private String intToDay(String day, int year, int month, int mDay, int mHour, int mMinutes){
        String hour = mHour < 10 ? "0" + mHour : mHour + "";
        String minutes = mMinutes < 10 ? "0" + mMinutes : mMinutes + "";
        return day.equals(LocalDate.now().toString()) ? year + "年" + (month < 10 ? "0" + month : month + "") + "月" + (mDay < 10 ? "0" + mDay : mDay + "") + "日（今天） " + hour + ":" + minutes
                : day.equals(DateUtil.tomorrow()) ? year + "年" + (month < 10 ? "0" + month : month + "") + "月" + (mDay < 10 ? "0" + mDay : mDay + "") + "日（明天） " + hour + ":" + minutes
                : year + "年" + (month < 10 ? "0" + month : month + "") + "月" + (mDay < 10 ? "0" + mDay : mDay + "") + "日 " + hour + ":" + minutes;
    }

    /**
     * Date-only wheels for the all-day picker; months carry no leading zero, which parseInt reads
     * the same once the unit mark is cut, e.g. "3月" gives 3.
     */
    private void initAllWheelView(View view) {
        // 设置界面上wv弹出滚动窗口，所需的数据
        String years[] = new String[8];
        for (int i = 0; i < years.length; i++) {
            years[i] = (curYear + i) + "年";
        }
        String months[] = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",  "7月", "8月", "9月", "10月", "11月", "12月"};

        //通过findviewbyid,找到wv控件
        wvAllYear = view.findViewById(R.id.wv_year);
        wvAllMonth = view.findViewById(R.id.wv_month);
        wvAllDay = view.findViewById(R.id.wv_day);

        wvAllYear.setEntries(years);
        wvAllYear.setCurrentIndex(intAllYear - curYear);
        wvAllMonth.setEntries(months);
        wvAllMonth.setCurrentIndex(intAllMonth - 1);
        // Resets the scrolled values from the committed ones before updateAllDayEntries, which
        // reads them.
        mAllYear = intAllYear;
        mAllMonth = intAllMonth;
        mAllDay = intAllDay;


        updateAllDayEntries();

        wvAllYear.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemYear = (String) wvAllYear.getItem(newValue);
                LogUtil.logI("year =" + itemYear);
                mAllYear = Integer.parseInt(itemYear.substring(0, itemYear.length() - 1));
                // Year and month changes rebuild the all-day day wheel, since they can change the
                // month's length.
                updateAllDayEntries();
            }
        });

        wvAllMonth.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemMonth = (String) wvAllMonth.getItem(newValue);
                LogUtil.logI("month =" + itemMonth);
                mAllMonth = Integer.parseInt(itemMonth.substring(0, itemMonth.length() - 1));
                updateAllDayEntries();
            }
        });

        wvAllDay.setOnWheelChangedListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String itemDay = (String) wvAllDay.getItem(newValue);
                mAllDay = Integer.parseInt(itemDay.substring(0, itemDay.length() - 1));
            }
        });

        // Selects the committed all-day day once the rows fit its month.
        wvAllDay.setCurrentIndex(intAllDay - 1);
    }

    /**
     * Rebuilds the all-day day wheel with 28 to 31 rows, sized from mAllYear and mAllMonth.
     */
    private void updateAllDayEntries() {
        // Same first-day and clamp steps as updateDayEntries, applied to the all-day fields.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, mAllYear);
        calendar.set(Calendar.MONTH, mAllMonth - 1);
        int maxDayofMoth = calendar.getActualMaximum(Calendar.DATE);
        mAllDay = Math.min(mAllDay, maxDayofMoth);

        switch (maxDayofMoth) {
            case 28:
                wvAllDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日"});
                wvAllDay.setCurrentIndex(mAllDay - 1);
                break;
            case 29:
                wvAllDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日"});
                wvAllDay.setCurrentIndex(mAllDay - 1);
                break;
            case 30:
                wvAllDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日",});
                wvAllDay.setCurrentIndex(mAllDay - 1);

                break;
            default:
                wvAllDay.setEntries(new String[]{"1日", "2日", "3日", "4日", "5日", "6日", "7日",
                        "8日", "9日", "10日", "11日", "12日",
                        "13日", "14日", "15日", "16日", "17日",
                        "18日", "19日", "20日", "21日", "22日",
                        "23日", "24日", "25日", "26日", "27日",
                        "28日", "29日", "30日", "31日"});
                wvAllDay.setCurrentIndex(mAllDay - 1);
                break;
        }
    }
}
