/*
 * Screen that lets the user choose when a party application starts: either the default or a
 * specific time picked from a wheel. The result is posted as a PartyCreateTimeEvent on RxBusX.
 * initView reads the current choice and the closing time from the launching intent, and the
 * closing time becomes the upper bound of the picker range. onClick toggles the two selection
 * images and records the new choice in startNewType, while startType keeps the original choice.
 * The picker callback and the back button use these two values to decide whether to post an event
 * before finishing.
 */
package com.evterix.epark.ui.activities;

import android.app.Dialog;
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
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.PartyCreateTimeEvent;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.util.DateUtil;
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration;
import com.evterix.epark.widget.pickerview.widget.PickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PartyApplyTimeActivity extends BaseActivity {
  @BindView(R.id.back)
  RelativeLayout back;
  @BindView(R.id.default_img)
  ImageView defaultImg;
  @BindView(R.id.select_time_tv)
  TextView selectTimeTv;
  @BindView(R.id.select_time_img)
  ImageView selectTimeImg;
  @BindView(R.id.select_time_rl)
  RelativeLayout selectTimeRl;
  @BindView(R.id.default_rl)
  RelativeLayout defaultRl;
  private int selectType = 1;
  /**
   * Display format for a chosen time: month, day, then 24-hour hour and minute.
   */
  private static final SimpleDateFormat mDateDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
  private static final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
  /**
   * Pattern shared by the intent extras and the posted event's start time, so values pass between
   * screens in the same text form.
   */
  private static final DateFormat sSimpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  private TimePicker mTimePicker;
  /**
   * Holds the picker's latest selectable time; it stays at the moment the screen was created if
   * the closing time fails to parse.
   */
  private Calendar calendar = Calendar.getInstance();
  private Date colseDate;
  private Date date;
  //1:是默认操作   2:指定时间
  private int startType = 1;
  /**
   * Current choice on this screen, starting equal to startType; comparing the two on back tells
   * whether the user switched from a specific time to default.
   */
  private int startNewType = 1;
  /**
   * One event instance is reused for every post, with its fields overwritten before each send.
   */
  private PartyCreateTimeEvent event = new PartyCreateTimeEvent();
  private String closeSelectDate;
  private String partyApplyStartTime;
  private String startSelectDate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_party_apply_time);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    Intent intent = getIntent();
    startType = intent.getIntExtra("startType",1);
    startNewType = startType;
    closeSelectDate = intent.getStringExtra("closeSelectDate");
    partyApplyStartTime = intent.getStringExtra("partyApplyStartTime");
    try {
      // On ParseException the stack trace is printed and calendar keeps its initial value, so the
      // picker's range then ends at the time the screen opened.
      colseDate = sSimpleDateTimeFormat.parse(closeSelectDate);
      calendar.setTime(colseDate);

    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (startType == 1) {
      defaultImg.setSelected(true);
      selectTimeImg.setSelected(false);
    } else {
      try {
        // With a specific time but no stored start time, the label keeps its layout text while the
        // specific option is still shown as selected.
        if(!StringUtil.isNullOrEmpty(partyApplyStartTime)){
          date = sSimpleDateTimeFormat.parse(partyApplyStartTime);
          selectTimeTv.setText(mDateDayTimeFormat.format(date));
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
      defaultImg.setSelected(false);
      selectTimeImg.setSelected(true);
    }
  }

  @OnClick({R.id.back,R.id.default_rl, R.id.select_time_rl})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        // Only a switch from a specific time back to default needs an event here. A new specific
        // time is posted by the picker itself, and the other combinations post nothing.
        if(startType == 2 && startNewType == 1){
          event.setStartType(1);
          RxBusX.getInstance().post(event);
        }
        finish();
        break;
      case R.id.default_rl:
        defaultImg.setSelected(true);
        selectTimeImg.setSelected(false);
        // Choosing default only records the choice; nothing is sent until back is pressed.
        startNewType = 1;
        break;
      case R.id.select_time_rl:
        defaultImg.setSelected(false);
        selectTimeImg.setSelected(true);
        startNewType = 2;
        // The picker is rebuilt on every tap, so each showing gets a fresh range and fresh
        // listeners.
        initStartPicker();
        mTimePicker.show();
        break;
    }
  }

  private void initStartPicker() {
    final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
    decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8)).setLineWidth(1);
    // The builder's range runs from DateUtil.nextFiveCalendar() up to the closing time held in
    // calendar, and the formatter below replaces the default day labels.
    mTimePicker = new TimePicker.Builder(context, 56, new TimePicker.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(TimePicker picker, Date date) {
        // The selected Date is formatted back into the intent's pattern and posted with start type
        // 2, and the screen then closes.
        startSelectDate = sSimpleDateTimeFormat.format(date);
        LogUtil.logI("startSelectDate = " + startSelectDate);
        event.setStartType(2);
        event.setPartyApplyStartTime(startSelectDate);
        RxBusX.getInstance().post(event);
        finish();
      }
    }).setInterceptor(new BasePicker.Interceptor() {
      @Override
      public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
        pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F), CommonUtil.getColor(R.color.color_a3a3a3));
        pickerView.setTextSize(14, 17);
        pickerView.setCenterDecoration(decoration);
        pickerView.setItemSize(40);
      }
    })//设置可选择的时间范围。
        .setContainsEndDate(false)
        .setTimeMinuteOffset(5)
        .setRangDate(com.evterix.epark.utils.DateUtil.nextFiveCalendar().getTimeInMillis(), calendar.getTimeInMillis())
        .setFormatter(new TimePicker.DefaultFormatter() {
          @Override
          public CharSequence format(TimePicker picker, int unit, int value, long timeMillis) {
            //返回显示时的内容。
            if (unit == 32) {
              // Items of unit 32 are labelled 今天 when their day offset from now is zero, otherwise
              // month, day and weekday; other units keep the default text.
              return DateUtil.getDayOffset(timeMillis, System.currentTimeMillis()) == 0 ? "今天" : mDateFormat.format(timeMillis);
            }
            return super.format(picker, unit, value, timeMillis);
          }

        }).create();
    // Tapping outside the dialog dismisses it without running the cancel-button listener below, so
    // the selection images are not reset in that case.
    final Dialog pickerDialog = mTimePicker.getPickerDialog();
    pickerDialog.setCanceledOnTouchOutside(true);
    mTimePicker.getTopBar().getTitleView().setText("请选择时间");
    mTimePicker.getTopBar().getBtnCancel().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancelling reverts to default only when default was the original choice. If the screen
        // opened with a specific time, the specific option stays selected and startNewType stays
        // 2, so back posts nothing.
        if (startType == 1) {
          LogUtil.logI("onCancel startType" + startType);
          defaultImg.setSelected(true);
          selectTimeImg.setSelected(false);
          startNewType = 1;
        }
        pickerDialog.dismiss();
      }
    });
  }
}
