/*
 * Runs the screen for inviting a visitor: it collects a name and mobile number, typed in or picked
 * from the device contacts, plus a start time, reason, duration, remark and an SMS switch, and
 * sends them as one JSON string to InvistGuidePresenter.getInvistGuide. onCreate pre-fills fields
 * from intent extras, and initView sets the default start time and builds the two option lists.
 * Popups started from onClick change the shared fields: the int* time fields, and the remindStatus
 * flags in listPop and listPopTime. The confirm branch then reads those fields. The presenter
 * reports back through showProgress, hideProgress, showInfo and showErrorMsg.
 */
package com.evterix.epark.ui.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.framwork.NetWorkManager;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.InvistGuideContract;
import com.evterix.epark.mvp.presenters.InvistGuidePresenter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.wheelview.WheelView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.joda.time.LocalDate;

import top.defaults.view.DateTimePickerView;

/**
 * @Description 邀访单引导页
 */
public class InvistGuideActivity extends BaseActivity implements InvistGuideContract.InvistGuideView {

    @BindView(R.id.invist_txl_img)
    ImageView invistTxlImg;
    @BindView(R.id.invist_name_edit)
    EditText invistNameEdit;
    @BindView(R.id.invist_phone_edit)
    EditText invistPhoneEdit;
    @BindView(R.id.invist_time_rl)
    RelativeLayout invistTimeRl;
    @BindView(R.id.invist_season_rl)
    RelativeLayout invistSeasonRl;
    @BindView(R.id.invist_send_msg_togglebtn)
    ToggleButton invistSendMsgTogglebtn;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.invist_remark_edit)
    EditText invistRemarkEdit;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.invist_season_tv)
    TextView invistSeasonTv;
    @BindView(R.id.invist_time_tv)
    TextView invistTimeTv;
    @BindView(R.id.invist_guide_time_long_rl)
    RelativeLayout invistGuideTimeLongRl;
    @BindView(R.id.invist_guide_time_long_tv)
    TextView invistGuideTimeLongTv;

    /**
     * Starts as the current time, then is moved to the default start time in initView;
     * initWheelView uses its year to bound the picker range.
     */
    private Calendar calendar;
    /**
     * The committed start time, which is what the form shows and submits; the month is 1-based,
     * because 1 is added to Calendar.MONTH.
     */
    private int intYear, intMonth, intDay, intHour, intMinutes;
    /**
     * Working copy of the start time that the picker listener edits while the time popup is open;
     * it is copied into the int* fields only when the popup's confirm button is tapped.
     */
    int mYear, mMonth, mDay, mHour, mMinutes;
    private int curYear;
    /**
     * Separate adapters for the reason list and the duration list, each wrapping the matching list
     * of SchedulePopBean.
     */
    private SchedulePopAdapter adapter;
    private SchedulePopAdapter adapterTime;
    /**
     * Option lists in which at most one bean has remindStatus true; its remindWay is the code sent
     * as "reasons" or "duration".
     */
    private List<SchedulePopBean> listPop;
    private List<SchedulePopBean> listPopTime;
    private InvistGuidePresenter invistGuidePresenter;
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    WheelView wvHour;
    WheelView wvMinutes;
    /**
     * Full-second pattern used both to format and to parse times, so a string made by intToDate
     * parses back into calTime.
     */
    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Scratch calendar reused by the picker listener to add one day back to each selected date.
     */
    private Calendar calTime = Calendar.getInstance();
    /**
     * Set from the "oderId" extra only when that extra is non-empty; it is added to the request as
     * "orderId" only when it is set.
     */
    private String oderId;
    int lastDay;
    /**
     * Empty unless the "from" extra is present; showInfo uses it to decide whether to open the
     * invitation history before closing.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invist_guide_activity);
        ButterKnife.bind(this);
        invistGuidePresenter = new InvistGuidePresenter(this);
        Intent intent = getIntent();
        // Name and mobile are pre-filled only when a non-empty "mobile" extra is present; the name
        // is taken as is and may be absent.
        if (intent.hasExtra("mobile") && !StringUtil.isNullOrEmpty(intent.getStringExtra("mobile"))) {
            invistNameEdit.setText(intent.getStringExtra("name"));
            invistPhoneEdit.setText(intent.getStringExtra("mobile"));
        }
        if (intent.hasExtra("oderId") && !StringUtil.isNullOrEmpty(intent.getStringExtra("oderId"))) {
            oderId = intent.getStringExtra("oderId");
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("from")) {
            from = intent.getStringExtra("from");
        }
        initView();
    }

    /**
     * Sets the default start time and the option lists; it must run after ButterKnife.bind,
     * because it writes to the bound invistTimeTv.
     */
    private void initView() {
        // A missing connection only shows a toast; the screen still sets itself up.
        if (!NetWorkManager.isConnection()) {
            ToastUtils.showToast(context, Constans.NET_ERROR);
        }
        this.calendar = Calendar.getInstance();
        // Formats now with dateformat, passes it to DateUtil.nextFiveMis and parses the result
        // back into calendar; if parsing fails, calendar keeps the current time.
        String nextTime = DateUtil.nextFiveMis(dateformat.format(calendar.getTime()));
        try {
            calendar.setTime(dateformat.parse(nextTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The committed fields and the working fields start with the same value, so opening and
        // confirming the picker without scrolling keeps this time.
        mHour = intHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinutes = intMinutes = calendar.get(Calendar.MINUTE);
        mYear = intYear = calendar.get(Calendar.YEAR);
        mMonth = intMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = intDay = calendar.get(Calendar.DAY_OF_MONTH);
        curYear = mYear;
        String time = LocalDate.now().toString();
        invistTimeTv.setText(DateUtil.intToDay(time,mYear,mMonth,mDay,mHour,mMinutes));
        // The lists must exist before initPopData and initPopTimeData fill them, and they must be
        // filled before the adapters are made around them.
        listPop = new ArrayList<>();
        listPopTime = new ArrayList<>();
        initPopData();
        initPopTimeData();
        adapterTime = new SchedulePopAdapter(context, listPopTime);
        adapter = new SchedulePopAdapter(context, listPop);

    }

    /**
     * A single handler for every tappable control; each case is chosen by view id.
     */
    @OnClick({R.id.invist_txl_img, R.id.invist_time_rl,
            R.id.invist_season_rl, R.id.invist_guide_time_long_rl, R.id.invist_history, R.id.back,R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invist_txl_img://跳转到通讯录
                //获取权限
                final RxPermissions rxPermissions = new RxPermissions(this);
                // Opens the contacts picker with request code 0 only if both permissions are
                // granted; otherwise it shows a toast asking the user to enable them. The result
                // arrives in onActivityResult.
                rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 0);
                        } else {
                            ToastUtils.showToast(context, "请开启权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
                break;
            // Each opening resets the working m* fields from the committed int* fields. Changes
            // made earlier and then dismissed are therefore dropped, and the picker always starts
            // at the committed time.
            case R.id.invist_time_rl://选择时间
                hintKbTwo();
                View view = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_picker_layout, null);
                mYear = intYear;
                mMonth = intMonth;
                mDay = intDay;
                mHour = intHour;
                mMinutes = intMinutes;
                initWheelView(view);

                // The popup is anchored to the bottom of root at full width; the same call is used
                // for the reason and duration popups.
                PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }
                });

                // Confirm commits the working values into the int* fields and shows them again.
                // Dismissing the popup leaves the committed time unchanged.
                view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intYear = mYear;
                        intMonth = mMonth;
                        intDay = mDay;
                        intMinutes = mMinutes;
                        intHour = mHour;
                        String str =  DateUtil.int2Day(intYear,intMonth,intDay);
                        invistTimeTv.setText(DateUtil.intToDay(str ,intYear,intMonth,intDay,intHour,intMinutes));
                        popupWindow.dismiss();
                    }
                });
                break;
            // Both list popups inflate the same layout and differ only in the adapter, the list
            // and the label they update.
            case R.id.invist_season_rl://选择来访事由
                hintKbTwo();
                View view2 = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
                initPopSeason(view2, PopupUtils.showWindow(context, view2, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case R.id.invist_guide_time_long_rl://选择时长
                hintKbTwo();
                View views = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
                initPopTimeLong(views, PopupUtils.showWindow(context, views, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case R.id.invist_history://邀请历史
                Intent intent = new Intent(context, MyGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.back://返回按钮
                finish();
                break;
            // Checks run in order: name, then mobile, then start time. Only the first problem
            // found is reported, and nothing is sent unless all three pass.
            case R.id.btn_confirm://邀请按钮
                String name = invistNameEdit.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(name)) {
                    ToastUtils.showToast(context, "请输入邀请人姓名");
                } else {
                    String num = invistPhoneEdit.getText().toString().trim();
                    if (StringUtil.isNullOrEmpty(num)) {
                        ToastUtils.showToast(context, "请输入手机号");
                    } else {

                        // startTime is built from the committed int* fields and compared with the
                        // current time, formatted to the minute as "yyyy-MM-dd HH:mm".
                        String startTime = DateUtil.intToMinutes(intYear, intMonth, intDay, intHour, intMinutes);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date date = new   Date(System.currentTimeMillis());
                        String currentTime = timeFormat.format(date);
                        LogUtil.logI(currentTime+"startTime"+startTime);
                        boolean isTimeRight = DateUtil.isDateOneBigger(startTime,currentTime);
                        if (isTimeRight) {
                            Map<String, Object> map = new HashMap<>();
                            int viewDuration = 0;
                            // Takes the remindWay of the last selected bean. The item handlers
                            // keep exactly one bean selected, so this is that bean's code; if none
                            // were selected, it would stay 0.
                            for (int i = 0; i < listPopTime.size(); i++) {
                                if (listPopTime.get(i).isRemindStatus()) {
                                    viewDuration = listPopTime.get(i).getRemindWay();
                                }
                            }
                            int resonsDuration = 0;

                            // Same selection rule for the reason list: the code is 0 to 3, in the
                            // order set by initPopData.
                            for (int i = 0; i < listPop.size(); i++) {
                                if (listPop.get(i).isRemindStatus()) {
                                    resonsDuration = listPop.get(i).getRemindWay();
                                }
                            }

                            String remark = invistRemarkEdit.getText().toString();
                            map.put("duration", viewDuration);
                            map.put("reasons", resonsDuration);
                            map.put("remark", remark);
                            // The toggle state is sent as the integer 1 or 0, not as a boolean.
                            if (invistSendMsgTogglebtn.isChecked()) {
                                map.put("shortNote", 1);//短信提醒客人开关
                            } else {
                                map.put("shortNote", 0);//短信提醒客人开关
                            }

                            if ( !StringUtil.isNullOrEmpty(oderId)) {
                                map.put("orderId", oderId);
                            }

                            map.put("startTime", startTime);
                            map.put("visitorMobile", num);
                            map.put("visitorName", name);
                            // Gson turns the map into a JSON object whose keys are the map's keys;
                            // the presenter receives this string, not the map.
                            String json = new Gson().toJson(map);
                            LogUtil.logI("json"+json);
                            invistGuidePresenter.getInvistGuide(json);
                        }else{
                            ToastUtils.showToast(context, "请选择正确时间");
                        }
                    }
                }

                break;
            default:
                break;
        }

    }


    /**
     * 初始化时间选择器
     *
     * @param view
     */
    private void initWheelView(View view) {
        // Range is 1 January twenty years before the default year through 31 December, 23:30,
        // twenty years after it.
        DateTimePickerView dateTimePickerView = view.findViewById(R.id.date_time_picker);
        LogUtil.logI("calender=" + calendar.get(Calendar.MONTH) + "" + calendar.get(Calendar.DAY_OF_MONTH));
        Calendar begincalender = new GregorianCalendar(calendar.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1, 0, 0);

        // The selected date is seeded one day before the committed day. GregorianCalendar is
        // lenient, so a committed day of 1 gives day 0, which rolls back to the last day of the
        // previous month.
        Calendar nowcCalendar = new GregorianCalendar(intYear, intMonth - 1, intDay - 1, intHour, intMinutes);

        Calendar endcalender = new GregorianCalendar(calendar.get(Calendar.YEAR) + 20, Calendar.DECEMBER, 31, 23, 30);
        dateTimePickerView.setStartDate(begincalender);
        dateTimePickerView.setSelectedDate(nowcCalendar);
        dateTimePickerView.setEndDate(endcalender);
        // Runs on every change of the picker; it fills the m* fields from the shown date and then
        // moves them one day forward.
        dateTimePickerView.setOnSelectedDateChangedListener(new Function1<Calendar, Unit>() {
            @Override
            public Unit invoke(Calendar calendar) {
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH) + 1;
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                mHour = calendar.get(Calendar.HOUR_OF_DAY);
                mMinutes = calendar.get(Calendar.MINUTE);
                // Round trip through intToDate and dateformat so that calTime.add can carry across
                // month and year ends. For example, a shown date on the last day of a month
                // becomes day 1 of the next month.
                String time = intToDate(mYear, mMonth, mDay, mHour, mMinutes);
                try {
                    calTime.setTime(dateformat.parse(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calTime.add(Calendar.DAY_OF_MONTH, 1); // 加回一天（选择器的初始日期减了一天）
                mYear = calTime.get(Calendar.YEAR);
                mMonth = calTime.get(Calendar.MONTH) + 1;
                mDay = calTime.get(Calendar.DAY_OF_MONTH);
                mHour = calTime.get(Calendar.HOUR_OF_DAY);
                mMinutes = calTime.get(Calendar.MINUTE);
                LogUtil.logI(mYear + "-" + mMonth + (mDay) + mHour + mMinutes);
                return null;
            }
        });
    }

    /**
     * 初始化来访事由选择
     */
    private void initPopSeason(View view, final PopupWindow popupWindow) {

        // The view with id schedule_repeat_pop_cancel only closes the popup; choosing an item both
        // selects it and closes the popup.
        TextView Tv_Sure = view.findViewById(R.id.schedule_repeat_pop_cancel);
        final ListView listView = view.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every flag before setting the tapped item, so exactly one reason stays
                // selected; the label and the adapter are then refreshed to match.
                for (int j = 0; j < listPop.size(); j++) {
                    listPop.get(j).setRemindStatus(false);
                }
                listPop.get(i).setRemindStatus(true);
                invistSeasonTv.setText(listPop.get(i).getTitle());
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        Tv_Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 时长选择
     */
    private void initPopTimeLong(View view, final PopupWindow popupWindow) {
        // Same single-choice handling as initPopSeason, applied to listPopTime, adapterTime and
        // the duration label.
        TextView Tv_Sure = view.findViewById(R.id.schedule_repeat_pop_cancel);
        final ListView listView = view.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(adapterTime);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Exactly one duration stays selected after a tap; its remindWay becomes the
                // "duration" code on confirm.
                for (int j = 0; j < listPopTime.size(); j++) {
                    listPopTime.get(j).setRemindStatus(false);
                }
                listPopTime.get(i).setRemindStatus(true);
                invistGuideTimeLongTv.setText(listPopTime.get(i).getTitle());
                adapterTime.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        Tv_Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used by the contacts pick intent; resultCode is not checked,
        // and only a null data intent ends the handling early.
        if (requestCode == 0) {
            if (data == null)
                return;
            // Slot 0 holds the display name and slot 1 holds the first phone number found; either
            // slot may be null.
            String[] phoneContact = getPhoneContacts(data.getData());
            if (!StringUtil.isNullOrEmpty(phoneContact[0])) {
                invistNameEdit.setText(phoneContact[0]);
                // Moves the cursor to the end of the inserted name.
                invistNameEdit.setSelection(phoneContact[0].length());
            }
            if (!StringUtil.isNullOrEmpty(phoneContact[1])) {
                String num = phoneContact[1];
                // Spaces are always removed. The other clean-up runs only when more than 11
                // characters remain: plus signs and dashes are removed, then the first two
                // characters are dropped. For example, "+8612345678901" becomes "8612345678901"
                // and then "12345678901".
                num = num.replace(" ", "");
                LogUtil.logI(num.substring(0, Math.min(2, num.length())));
                if (num.length() > 11){
                    if (num.contains("+")) {
                        num = num.replace("+", "");
                    }
                    if (num.contains("-")) {
                        num = num.replace("-", "");
                    }
                    num = num.substring(2, num.length());
                }

                invistPhoneEdit.setText(num);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard for the focused window, if there is one, so that a bottom popup
        // is not covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        // Looks up the display name and _ID of the picked contact, then queries the phone table
        // for rows whose CONTACT_ID equals that id and keeps the first number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {

            // The picked-contact URI refers to a single contact, so only the first row is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is joined straight into the selection string instead of being passed
            // as a bound argument.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null && phone.getCount() > 0) {
                phone.moveToFirst();
                // The number is stored only when its column index is above 0 and the value is
                // non-empty; otherwise slot 1 stays null.
                if (phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER) > 0
                        && !StringUtil.isNullOrEmpty(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
            }
            phone.close();
            cursor.close();
            return contact;
        } else {
            // Returned when the contact query gives no cursor.
            return null;
        }
    }

    /**
     * 初始化来访事由数据
     */
    private void initPopData() {
        // Reason options with codes 0 to 3 in list order; the first option is selected by default,
        // so "reasons" is 0 until the user chooses another one.
        SchedulePopBean bean = new SchedulePopBean();
        bean.setTitle("会议洽谈");
        bean.setRemindWay(0);
        bean.setRemindStatus(true);
        SchedulePopBean bean1 = new SchedulePopBean();
        bean1.setTitle("商务活动");
        bean1.setRemindWay(1);
        SchedulePopBean bean2 = new SchedulePopBean();
        bean2.setTitle("面试");
        bean2.setRemindWay(2);
        SchedulePopBean bean3 = new SchedulePopBean();
        bean3.setTitle("其他");
        bean3.setRemindWay(3);

        listPop.add(bean);
        listPop.add(bean1);
        listPop.add(bean2);
        listPop.add(bean3);
    }

    /**
     * 初始化时长数据
     */
    private void initPopTimeData() {
        // Duration options with codes 0 to 2, shown as one to three hours; the first is selected
        // by default, so "duration" starts at 0.
        SchedulePopBean bean = new SchedulePopBean();
        bean.setTitle("1小时");
        bean.setRemindWay(0);
        bean.setRemindStatus(true);
        SchedulePopBean bean1 = new SchedulePopBean();
        bean1.setTitle("2小时");
        bean1.setRemindWay(1);
        SchedulePopBean bean2 = new SchedulePopBean();
        bean2.setTitle("3小时");
        bean2.setRemindWay(2);
        listPopTime.add(bean);
        listPopTime.add(bean1);
        listPopTime.add(bean2);
    }

    @Override
    public void showProgress() {
        // Shows and hides the shared loading dialog while the presenter's request runs.
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    @Override
    public void showInfo(String msg) {
        // Records an analytics event and shows the message. It opens the invitation history only
        // when no "from" extra was given, and it always finishes this screen.
        MobclickAgent.onEvent(context, "visitor_invite_success_click");
        ToastUtils.showToast(context, msg);
        if (StringUtil.isNullOrEmpty(from)) {
            startActivity(new Intent(context, MyGuideActivity.class));
        }
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Zero-pads each part to two digits and adds ":00" seconds to match dateformat. For example,
     * month 3, day 7, hour 9 and minute 5 give "yyyy-03-07 09:05:00", with the year in place of
     * yyyy.
     */
    private String intToDate(int year, int month, int day, int hour, int minute) {
        return year + "-"
                + (month < 10 ? ("0" + month) : (month + "")) + "-"
                + (day < 10 ? ("0" + day) : (day + "")) + " "
                + (hour < 10 ? ("0" + hour) : (hour + "")) + ":"
                + (minute < 10 ? ("0" + minute) : (minute + ""))
                + ":" + "00";
    }

}
