/*
 * Lets the user create or edit a personal schedule entry with a name, remark, start and end time
 * and reminder option, then submits it as JSON through AddSchedulePresenter. Each time is held
 * twice. The int* fields hold the confirmed values that the add button sends. The m* fields
 * collect what a wheel picker currently shows and are copied into the int* fields only when that
 * picker's confirm button is pressed. initView seeds both sets from the current time, or from a
 * passed "day", and with an "id" extra it queries the presenter, while showDetailDto refills the
 * form and both field sets from a ScheduleDetailDto. The reminder choice lives in listPop and
 * remindWay, which initNotifyPop and the add button keep in step.
 */
package com.evterix.epark.ui.activities;

import android.content.Context;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.defaults.view.DateTimePickerView;

/**
 * 用途：添加个人日程的界面
 */
public class AddScheNewActivity extends BaseActivity implements AddScheduleContract.AddScheduleView {


  @BindView(R.id.back)
  RelativeLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.schedule_name_edit)
  EditText scheduleNameEdit;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.schedule_beizhu_edit)
  EditText scheduleBeizhuEdit;
  @BindView(R.id.root)
  LinearLayout root;
  @BindView(R.id.schedule_start_tv)
  TextView scheduleStartTv;
  @BindView(R.id.schedule_start_rl)
  RelativeLayout scheduleStartRl;
  @BindView(R.id.schedule_end_tv)
  TextView scheduleEndTv;
  @BindView(R.id.schedule_end_rl)
  RelativeLayout scheduleEndRl;
  @BindView(R.id.setting_trade_password_rl)
  RelativeLayout settingTradePasswordRl;
  @BindView(R.id.add_schedule_employ)
  RelativeLayout addScheduleEmploy;
  @BindView(R.id.schedule_notify_tv)
  TextView scheduleNotifyTv;
  @BindView(R.id.schedule_notify_rl)
  RelativeLayout scheduleNotifyRl;
  private AddSchedulePresenter presenter;
  private Calendar calendar;
  private String startTime;
  private String endTime;
  private String id;
  /**
   * Confirmed start parts. intMonth is 1-based (January is 1), unlike Calendar.MONTH, so every
   * place that builds a Calendar from it subtracts 1.
   */
  private int intHour;
  private int intMinutes;
  private int intYear;
  private int intMonth;
  private int intDay;
  //结束时间
  int intEndHour;
  /**
   * Confirmed end parts, with the same 1-based month rule as the start parts.
   */
  int intEndMinutes;
  int intEndYear;
  int intEndMonth;
  int intEndDay;

  /**
   * Pending start parts written by the start picker's listener; they reach intYear..intMinutes
   * only when the start popup is confirmed.
   */
  int mHour;
  int mMinutes;
  int mYear;
  int mMonth;
  int mDay;

  /**
   * Pending end parts, the end-picker counterpart of mYear..mMinutes.
   */
  int mEndHour;
  int mEndMinutes;
  int mEndYear;
  int mEndMonth;
  int mEndDay;

  /**
   * Scratch calendars the picker listeners parse into, so picked values are re-read through a
   * Calendar rather than kept raw.
   */
  private Calendar startCalendar = Calendar.getInstance();
  private Calendar endTimeCalendar = Calendar.getInstance();
  private int lastDay;
  int lastEndDay;
  private int curYear;
  private Calendar endCalendar;
  /**
   * Reminder options shown by the popup; an option whose remindStatus is true is the current
   * choice.
   */
  private List<SchedulePopBean> listPop;
  /**
   * The patterns must match the strings the class handles: dateformat reads intToDate output,
   * dayformat reads DateUtil.nextFiveMinutes output, and formatString reads intToChinese-shaped
   * text such as "2024年03月05日 09:07".
   */
  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat dayformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  SimpleDateFormat formatString = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
  private SchedulePopAdapter adapter;
  /**
   * Reminder code sent as remindWay; 2 matches the option initPopData marks by default.
   */
  int remindWay =2;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.add_sche_new_activity);
    ButterKnife.bind(this);
    scheduleNameEdit.requestFocus();
    presenter = new AddSchedulePresenter(this);
    // A ParseException from initView is only printed, so the screen stays open with whatever
    // fields were set before the failure.
    try {
      initView();
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills both time displays with a default start and end, builds the reminder options and enters
   * edit mode when an "id" extra is present. The no-network toast is only a warning; setup
   * continues.
   */
  private void initView() throws ParseException {
    //检查网络
    if (!NetWorkManager.isConnection()) {
      ToastUtils.showToast(context,
          Constans.NET_ERROR);
    }
    calendar = Calendar.getInstance();
    String now = dateformat.format(calendar.getTime());
    // now is replaced by DateUtil.nextFiveMis of itself, and below only its hour and minute are
    // kept.
    now = DateUtil.nextFiveMis(now);
    LogUtil.logI("now" + DateUtil.nextFiveMis(now));
    //当前年份
    curYear = calendar.get(Calendar.YEAR);
    calendar.setTime(dateformat.parse(now));
    intHour = calendar.get(Calendar.HOUR_OF_DAY);
    intMinutes = calendar.get(Calendar.MINUTE);
    // A day picked in ScheduleNewActivity ("day", yyyy-MM-dd) takes the place of today's date.
    String day = getIntent().getStringExtra("day");
    if (!StringUtil.isNullOrEmpty(day)) {
      calendar.setTime(format.parse(day));
    }
    intYear = calendar.get(Calendar.YEAR);
    mHour = intHour;
    mMinutes = intMinutes;
    // format.parse(day) leaves the time at midnight, so the hour and minute taken from now are put
    // back; a passed "2024-03-05" thus keeps the adjusted current clock time.
    calendar.set(Calendar.HOUR_OF_DAY, mHour);
    calendar.set(Calendar.MINUTE, mMinutes);
    intMonth = calendar.get(Calendar.MONTH) + 1;
    intDay = calendar.get(Calendar.DAY_OF_MONTH);

    mYear = calendar.get(Calendar.YEAR);
    mMonth =intMonth;
    mDay = intDay;

    endCalendar = Calendar.getInstance();
    // The default end is derived from the confirmed start through intToDate and
    // DateUtil.nextFiveMinutes and parsed with dayformat; the int* and m* end fields are set
    // together so the end picker opens on it.
    String endTime =DateUtil.nextFiveMinutes(intToDate(intYear,intMonth,intDay,intHour,intMinutes));
    endCalendar.setTime(dayformat.parse(endTime));
    intEndHour = mEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
    intEndMinutes = mEndMinutes = endCalendar.get(Calendar.MINUTE);

    intEndDay =  mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
    intEndYear = mEndYear = endCalendar.get(Calendar.YEAR);
    intEndMonth = mEndMonth = (endCalendar.get(Calendar.MONTH) + 1);

    String startTimeStr = intToChinese(mYear, mMonth, mDay, mHour,
        mMinutes);
    scheduleStartTv.setText(startTimeStr);

    String endTimeStr = intToChinese(mEndYear, mEndMonth, mEndDay, mEndHour,
        mEndMinutes);
    scheduleEndTv.setText(endTimeStr);

    // initPopData must fill the list before the adapter is built from it.
    listPop = new ArrayList<>();
    initPopData();
    adapter = new SchedulePopAdapter(context,listPop);

    //如果是修改，就传过来一个id
    Intent intent = getIntent();
    if (intent != null && intent.getExtras() != null) {
      boolean hasId = intent.getExtras().containsKey("id");
      if (hasId) {
        id = intent.getStringExtra("id");
        // Integer.parseInt throws NumberFormatException if the id extra is not a decimal number;
        // the string id is kept for the submit map and for the success toast.
        presenter.query(Integer.parseInt(id));
        title.setText("修改日程");
      }
    }
  }

  @OnClick({R.id.back, R.id.add_btn, R.id.schedule_start_rl, R.id.schedule_notify_rl,
      R.id.schedule_end_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;

      case R.id.add_btn:
        // The sent times come from the confirmed int* fields, not from the text views, in the
        // intToChinese shape.
        startTime = intToChinese(intYear, intMonth, intDay, intHour,
            intMinutes);
        endTime = intToChinese(intEndYear, intEndMonth, intEndDay, intEndHour,
            intEndMinutes);
        String scheduleName = scheduleNameEdit.getText().toString();
        String remark = scheduleBeizhuEdit.getText().toString();
        // If several options are marked the last one wins; if none is marked, remindWay keeps its
        // previous value.
        for (int i = 0; i < listPop.size(); i++) {
          boolean status = listPop.get(i).isRemindStatus();
          if (status) {
            remindWay = listPop.get(i).getRemindWay();
          }
        }
        if (StringUtil.isNullOrEmpty(scheduleName)) {
          ToastUtils.showToast(context, "请输入日程名称");
        } else {

          LogUtil.logI("bigger"+ DateUtil.isDateChineseOneBigger(startTime, endTime));
          // Submits only when DateUtil.isDateChineseOneBigger(start, end) returns false; otherwise
          // the user is asked for a correct end time.
          if (!DateUtil.isDateChineseOneBigger(startTime, endTime)) {
            Map<String, Object> map = new HashMap<>();
            // id is added only in edit mode, so the same call serves both add and edit; type is
            // always 1.
            if (!StringUtil.isNullOrEmpty(id)) {
              map.put("id", id);
            }
            map.put("endTime", endTime);
            map.put("startTime", startTime);
            map.put("scheduleName", scheduleName);
            map.put("remark", remark);
            map.put("remindWay", remindWay);
            map.put("type", 1);
            Gson gson = new Gson();
            String json = gson.toJson(map);
            LogUtil.logI(json);
            presenter.getInsertSchedule(json);
          } else {
            ToastUtils.showToast(context, "请选择正确的结束时间");
          }

        }
        break;

      case R.id.schedule_notify_rl:
        //展示提醒选项
        initNotifyPop();
        break;

      case R.id.schedule_start_rl:

        //隐藏键盘
        hintKbTwo();
        // A fresh picker popup is inflated on every tap, and its selection is seeded from the
        // confirmed start.
        final View viewPop = LayoutInflater.from(context)
            .inflate(R.layout.invist_pop_time_picker_layout,
                null);
        initWheelView(viewPop);

        final PopupWindow pipupWindow = PopupUtils
            .showWindow(context, viewPop,
                root, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //关闭pop
        viewPop.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            pipupWindow.dismiss();
          }
        });
        //确认
        viewPop.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {

            // Confirming commits the pending start, then overwrites the confirmed and pending end
            // with DateUtil.nextFiveMinutes of the new start, discarding any end chosen earlier.
            intYear = mYear;
            intMonth = mMonth;
            intDay = mDay;
            intMinutes = mMinutes;
            intHour = mHour;
            String startTime = intToChinese(mYear, mMonth, mDay, mHour,
                mMinutes);
            scheduleStartTv.setText(startTime);

            //开始时间点发生改变，改变结束时间
            String endTimeGC = DateUtil.nextFiveMinutes(intToDate(intYear,intMonth,intDay,intHour,intMinutes));
            // If this parse fails, endCalendar keeps its previous time and the end fields below
            // are read from it unchanged.
            try {
              endCalendar.setTime(dayformat.parse(endTimeGC));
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
            mEndMonth = (endCalendar.get(Calendar.MONTH) + 1);
            intEndMonth = mEndMonth;
            String endTime = intToChinese(mEndYear, mEndMonth, mEndDay, mEndHour,
                mEndMinutes);
            scheduleEndTv.setText(endTime);

            pipupWindow.dismiss();
          }
        });
        break;

      case R.id.schedule_end_rl:
        //隐藏键盘
        hintKbTwo();
        // Same popup layout as the start picker, seeded from the confirmed end; confirming commits
        // only the end and leaves the start as it is.
        final View viewEndPop = LayoutInflater.from(context)
            .inflate(R.layout.invist_pop_time_picker_layout,
                null);
        initEndWheelView(viewEndPop);

        final PopupWindow pipupEndWindow = PopupUtils
            .showWindow(context, viewEndPop,
                root, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //关闭pop
        viewEndPop.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            pipupEndWindow.dismiss();
          }
        });
        //确认
        viewEndPop.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {

            intEndYear = mEndYear;
            intEndMonth = mEndMonth;
            intEndDay = mEndDay;
            intEndMinutes = mEndMinutes;
            intEndHour = mEndHour;
            String endTime = intToChinese(mEndYear, mEndMonth, mEndDay, mEndHour,
                mEndMinutes);
            scheduleEndTv.setText(endTime);

            pipupEndWindow.dismiss();
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * 设置提醒选项
   */
  private void initNotifyPop() {
     // Shows the reminder list in a bottom popup; picking an item commits it at once and closes
     // the popup, while cancel closes it without changes.
     final View viewPop = LayoutInflater.from(context)
             .inflate(R.layout.schedule_remind_pop_layout,
                     null);
    //弹出框
    final PopupWindow pipupWindow = PopupUtils
            .showWindow(context, viewPop,
                    root, Gravity.BOTTOM,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
    ListView lv = viewPop.findViewById(R.id.schedule_remind_pop_lv);
    lv.setAdapter(adapter);
    // Marks the options from remindWay before display, so the list reflects the current code even
    // after showDetailDto changed it.
    for (int i = 0; i < listPop.size(); i++) {
      if ( remindWay==listPop.get(i).getRemindWay()) {
        listPop.get(i).setRemindStatus(true);
      } else {
        listPop.get(i).setRemindStatus(false);
      }
    }
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Exactly one option ends up marked, and remindWay follows the picked option.
        for (int i = 0; i < listPop.size(); i++) {
            listPop.get(i).setRemindStatus(false);
        }
        listPop.get(position).setRemindStatus(true);
        remindWay = listPop.get(position).getRemindWay();
        scheduleNotifyTv.setText(listPop.get(position).getTitle());
        // Redraws the list so the new mark shows if the shared adapter is displayed again.
        adapter.notifyDataSetChanged();
        pipupWindow.dismiss();
      }
    });
    viewPop.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pipupWindow.dismiss();
      }
    });

  }


  /**
   * 关闭软键盘
   */
  private void hintKbTwo() {
    // Hides the keyboard only when the input method is active and a focused view with a window
    // token exists; otherwise it does nothing.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }


  /**
   * 初始化开始时间滚轮选择的pop
   */
  private void initWheelView(final View viewPop) {

    // The range runs from 1 January twenty years before to 31 December 23:30 twenty years after
    // the year in the calendar field; the selection is the confirmed start, with the month reduced
    // by 1 for GregorianCalendar.
    DateTimePickerView picker = viewPop.findViewById(R.id.date_time_picker);
    LogUtil.logI("calender=" + calendar.get(Calendar.MONTH)+calendar.get(Calendar.DATE));
    picker.setStartDate(new GregorianCalendar(calendar.get(Calendar.YEAR)-20, Calendar.JANUARY, 1, 00, 00));
    picker.setSelectedDate(new GregorianCalendar(intYear, intMonth - 1, intDay, intHour, intMinutes));
    picker.setEndDate(new GregorianCalendar(calendar.get(Calendar.YEAR)+20, Calendar.DECEMBER, 31, 23, 30));

    // The lambda's calendar parameter shadows the calendar field. Each change is formatted with
    // intToDate, parsed back into startCalendar and read out again; for example 2024, 3, 5, 9, 7
    // becomes "2024-03-05 09:07:00", giving mMonth 3 and mMinutes 7.
    picker.setOnSelectedDateChangedListener(calendar->{
      mYear = calendar.get(Calendar.YEAR);
      mMonth = (calendar.get(Calendar.MONTH) + 1);
      mDay = calendar.get(Calendar.DAY_OF_MONTH);
      mHour = calendar.get(Calendar.HOUR_OF_DAY);
      mMinutes = calendar.get(Calendar.MINUTE);
      String newStartTme = intToDate(mYear, mMonth, mDay, mHour,mMinutes);
      try {
        startCalendar.setTime(dateformat.parse(newStartTme));
      } catch (ParseException e) {
        e.printStackTrace();
      }
      mYear = startCalendar.get(Calendar.YEAR);
      mMonth = (startCalendar.get(Calendar.MONTH) + 1);
      mDay = startCalendar.get(Calendar.DAY_OF_MONTH);
      mHour = startCalendar.get(Calendar.HOUR_OF_DAY);
      mMinutes = startCalendar.get(Calendar.MINUTE);

      LogUtil.logI("改变后：" + mYear+"-"+mMonth+"-"+mDay+"-"+mHour+"-"+mMinutes);

    });

  }

  /**
   * 结束时间滚轮日期选择器
   */
  private void initEndWheelView(final View viewPop) {

    // Same range rule as the start picker, but the selection is the confirmed end.
    DateTimePickerView picker = viewPop.findViewById(R.id.date_time_picker);
    LogUtil.logI("calender=" + calendar.get(Calendar.MONTH)+calendar.get(Calendar.DATE));
    picker.setStartDate(new GregorianCalendar(calendar.get(Calendar.YEAR)-20, Calendar.JANUARY, 1, 00, 00));
    picker.setSelectedDate(new GregorianCalendar(intEndYear, intEndMonth - 1, intEndDay, intEndHour, intEndMinutes));
    picker.setEndDate(new GregorianCalendar(calendar.get(Calendar.YEAR)+20, Calendar.DECEMBER, 31, 23, 30));

    // Mirrors the start listener but writes only the pending end fields, through endTimeCalendar;
    // nothing is committed until the end popup is confirmed.
    picker.setOnSelectedDateChangedListener(calendar->{
      mEndYear = calendar.get(Calendar.YEAR);
      mEndMonth = (calendar.get(Calendar.MONTH) + 1);
      mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
      mEndHour = calendar.get(Calendar.HOUR_OF_DAY);
      mEndMinutes = calendar.get(Calendar.MINUTE);

      String newStartTme = intToDate(mEndYear, mEndMonth, mEndDay, mEndHour,mEndMinutes);
      try {
        endTimeCalendar.setTime(dateformat.parse(newStartTme));
      } catch (ParseException e) {
        e.printStackTrace();
      }
      mEndYear = endTimeCalendar.get(Calendar.YEAR);
      mEndMonth = (endTimeCalendar.get(Calendar.MONTH) + 1);
      mEndDay = endTimeCalendar.get(Calendar.DAY_OF_MONTH);
      mEndHour = endTimeCalendar.get(Calendar.HOUR_OF_DAY);
      mEndMinutes = endTimeCalendar.get(Calendar.MINUTE);

      LogUtil.logI("改变后：" + mEndYear+"-"+mEndMonth+"-"+mEndDay+"-"+mEndHour+"-"+mEndMinutes);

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
  public void showInfo(String info) {
    // The same analytics event is sent for both add and edit; the toast text depends on whether id
    // was set, and then the screen closes.
    MobclickAgent.onEvent(context, Constans.SCHEDULE_ADD_SUCCESS);
    if (StringUtil.isNullOrEmpty(id)) {
      ToastUtils.showToast(context,"添加成功");
    } else {
      ToastUtils.showToast(context,"修改成功");
    }
    finish();
  }

  @Override
  public void showErrorMsg(String msg) {
    ToastUtils.showToast(context,msg);
  }

  @Override
  public void showDetailDto(ScheduleDetailDto dto) {
    // A null dto leaves the form unchanged.
    if (dto != null) {
      // The text views take the dto strings as they are, while the fields below are parsed from
      // the same strings with formatString.
      scheduleStartTv.setText(dto.getStartTime());
      scheduleEndTv.setText(dto.getEndTime());
      // Integer.parseInt throws NumberFormatException on a non-numeric code; the list marks and
      // the notify text are then synced to this code.
      remindWay = Integer.parseInt(dto.getRemindWay());
      for (int i = 0; i < listPop.size(); i++) {
        listPop.get(i).setRemindStatus(remindWay == listPop.get(i).getRemindWay());
      }
      initRemind( dto.getRemindWay());
      scheduleNameEdit.setText(dto.getScheduleName());
      if (!StringUtil.isNullOrEmpty(dto.getRemark())) {
        scheduleBeizhuEdit.setText(dto.getRemark());
      }

      String startTime = dto.getStartTime();
      try {
        // Overwrites both the confirmed and pending start fields, so either picker opens on the
        // loaded time and the add button resends it unless changed. Re-setting the hour and minute
        // after setTime leaves them unchanged.
        calendar.setTime(formatString.parse(startTime));
        intHour = calendar.get(Calendar.HOUR_OF_DAY);
        intMinutes = calendar.get(Calendar.MINUTE);
        intYear = calendar.get(Calendar.YEAR);
        mHour = intHour;
        mMinutes = intMinutes;
        calendar.set(Calendar.HOUR_OF_DAY, mHour);
        calendar.set(Calendar.MINUTE, mMinutes);
        intMonth = calendar.get(Calendar.MONTH) + 1;
        intDay = calendar.get(Calendar.DAY_OF_MONTH);

        mYear = calendar.get(Calendar.YEAR);
        mMonth =intMonth;
        mDay = intDay;

        String endTime = dto.getEndTime();
        // If either parse fails, the fields not yet reached keep their initView defaults while the
        // text views already show the dto strings.
        endCalendar.setTime(formatString.parse(endTime));
        intEndHour = mEndHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        intEndMinutes = mEndMinutes = endCalendar.get(Calendar.MINUTE);

        intEndDay =  mEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        intEndYear = mEndYear = endCalendar.get(Calendar.YEAR);
        intEndMonth = mEndMonth = (endCalendar.get(Calendar.MONTH) + 1);

      } catch (ParseException e) {
        e.printStackTrace();
      }
      // Entries whose type is not "M4" keep their name and times fixed: the name field stops
      // taking focus and the start and end rows are made non-clickable, while the remark and
      // reminder stay changeable.
      if (!"M4".equals( dto.getType())) {
        setEditTextEditable(scheduleNameEdit,false);
        scheduleStartRl.setClickable(false);
        scheduleEndRl.setClickable(false);
      }
    }
  }


  /**
   * 设置提醒选项
   */
  private void initPopData() {
    // Builds the eight reminder options with codes 0 to 7 in display order; only the code-2 option
    // starts marked, matching remindWay's initial value.
    SchedulePopBean no = new  SchedulePopBean();
    no.setTitle("不提醒");
    no.setRemindWay(0);

    SchedulePopBean onTime = new  SchedulePopBean();
    onTime.setTitle("发生时");
    onTime.setRemindWay(1);

    SchedulePopBean fiveMinutes = new  SchedulePopBean();
    fiveMinutes.setTitle("提前5分钟");
    fiveMinutes.setRemindWay(2);
    fiveMinutes.setRemindStatus(true);

    SchedulePopBean fifteenMinutes = new  SchedulePopBean();
    fifteenMinutes.setTitle("提前15分钟");
    fifteenMinutes.setRemindWay(3);

    SchedulePopBean halfHour = new  SchedulePopBean();
    halfHour.setTitle("提前30分钟");
    halfHour.setRemindWay(4);

    SchedulePopBean anHour = new  SchedulePopBean();
    anHour.setTitle("提前1小时");
    anHour.setRemindWay(5);

    SchedulePopBean twoday = new  SchedulePopBean();
    twoday.setTitle("提前两天");
    twoday.setRemindWay(6);

    SchedulePopBean aweek = new  SchedulePopBean();
    aweek.setTitle("提前一周");
    aweek.setRemindWay(7);

    listPop.add(no);
    listPop.add(onTime);
    listPop.add(fiveMinutes);
    listPop.add(fifteenMinutes);
    listPop.add(halfHour);
    listPop.add(anHour);
    listPop.add(twoday);
    listPop.add(aweek);
  }

  /**
   * 把时间合成 yyyy-MM-dd HH:mm:ss 格式的字符串
   */
  private String intToDate(int year, int month, int day, int hour, int min) {
    // Zero-pads the month, day, hour and minute to two digits and fixes the seconds at ":00",
    // matching dateformat; for example (2024, 3, 5, 9, 7) gives "2024-03-05 09:07:00". The year is
    // not padded.
    String time = "";
    String mon, d, h, m;
    if (month < 10) {
      mon = "0" + month;
    } else {
      mon = "" + month;
    }
    if (day < 10) {
      d = "0" + day;
    } else {
      d = "" + day;
    }
    if (hour < 10) {
      h = "0" + hour;
    } else {
      h = "" + hour;
    }
    if (min < 10) {
      m = "0" + min;
    } else {
      m = "" + min;
    }
    time = year + "-" + mon + "-" + d + " " + h + ":" + m + ":00";

    return time;
  }

  /**
   * 把时间转换成中文格式
   */
  private String intToChinese(int year, int month, int day, int hour, int min) {
    // Same padding as intToDate but in the Chinese shape that formatString reads; for example
    // (2024, 3, 5, 9, 7) gives "2024年03月05日 09:07". This is the form sent as startTime and
    // endTime.
    StringBuffer startBuffer = new StringBuffer();
    String mon, d, h, m;
    if (month < 10) {
      mon = "0" + month;
    } else {
      mon = "" + month;
    }
    if (day < 10) {
      d = "0" + day;
    } else {
      d = "" + day;
    }
    if (hour < 10) {
      h = "0" + hour;
    } else {
      h = "" + hour;
    }
    if (min < 10) {
      m = "0" + min;
    } else {
      m = "" + min;
    }

    startBuffer.append(year).append("年").append(mon).append("月")
        .append(d).append("日 ").append(h).append(":").append(m);

    return startBuffer.toString();
  }

  /**
   * 初始化提醒时间
   */
  private void initRemind(String remindType) {
    // Maps a reminder code to the same titles initPopData uses; an unknown code leaves the text
    // unchanged.
    switch (remindType) {
      case "0":
        scheduleNotifyTv.setText("不提醒");
        break;
      case "1":
        scheduleNotifyTv.setText("发生时");
        break;
      case "2":
        scheduleNotifyTv.setText("提前5分钟");
        break;
      case "3":
        scheduleNotifyTv.setText("提前15分钟");
        break;
      case "4":
        scheduleNotifyTv.setText("提前30分钟");
        break;
      case "5":
        scheduleNotifyTv.setText("提前1小时");
        break;
      case "6":
        scheduleNotifyTv.setText("提前两天");
        break;
      case "7":
        scheduleNotifyTv.setText("提前一周");
        break;
      default:
        break;
    }
  }

  /**
   * 设置EditView的属性
   */
  private void setEditTextEditable(EditText editText, boolean editable) {
    // Only the false branch is used in this class: it stops the field taking focus from touch and
    // drops any current focus.
    if (editable) {
      editText.setFocusableInTouchMode(true);//设置输入框可聚集
      //若为true,则页面一加载时软键盘就弹出
      editText.requestFocus();//立刻获取焦点
    } else {
      editText.setFocusableInTouchMode(false);
      editText.clearFocus();
    }
  }

}
