/*
 * Creates a visitor invitation from a start time, a one-to-four-hour duration, a reason, a
 * community, an address and a remark, then opens the success screen. onCreate sets the layout from
 * layout(), binds the views, builds the duration choices, and subscribes to events from the
 * community, location and reason pickers. It then asks the presenter for initial data, and the
 * replies arrive in showVisiteInit, showChangeCommunity and showResult. Choosing a community sets
 * checkedSpace and requests its addresses, and the first of those becomes the address. Subclasses
 * change the layout, invite type, visitor check and request map through the protected hooks.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.CheckedSpace;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.bean.VisiteResultDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.VisiteLocationEvent;
import com.evterix.epark.framwork.event.VisiteSeasonEvent;
import com.evterix.epark.mvp.contracts.InvistContract;
import com.evterix.epark.mvp.presenters.InvistPresenter;
import com.evterix.epark.ui.activities.invite.InviteGuideSuccessActivity;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.defaults.view.DateTimePickerView;

/**
 * 微信邀请访客: 来访时间与时长、事由、社区、地点和备注, 创建邀访单后由访客在微信里填写信息。
 */
public class InvestGuideWXActivity extends BaseActivity implements InvistContract.InvistView {
    /**
     * These fields are assigned only through ButterKnife.bind in onCreate.
     */
    RelativeLayout back;
    TextView invistTimeTv;
    RelativeLayout invistTimeRl;
    TextView invistGuideTimeLongTv;
    RelativeLayout invistGuideTimeLongRl;
    TextView invistSeasonTv;
    RelativeLayout invistSeasonRl;
    LinearLayout root;
    TextView invistGuideCommunityTv;
    RelativeLayout invistGuideCommunityRl;
    TextView invistGuideLocationTv;
    RelativeLayout invistGuideLocationRl;
    EditText invistRemarkEdit;
    ImageView confirmImg;
    TextView confirmTv;
    RelativeLayout confrimRl;
    ImageView rightImg;

    protected InvistPresenter presenter;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /** 访客; 微信邀请时为空, 由访客在微信里填写 */
    protected final List<InvestGuideNewDto> list = new ArrayList<>();
    /**
     * Null until the user or the init reply picks a community; confirm refuses to submit while it
     * is null, which keeps invite's getId call from running on null.
     */
    protected CheckedSpace checkedSpace;
    private List<CheckedSpace> spaceList = new ArrayList<>();
    private ArrayList<CheckedAddress> addressList = new ArrayList<>();
    private String address = "";
    /**
     * The placeholder text also serves as the "not chosen" marker that confirm checks for.
     */
    private String season = "邀请事由";
    /**
     * Defaults to DateUtil.nextFiveCalendar; confirm rejects it if it is no longer after the
     * current time.
     */
    private Calendar startTime = DateUtil.nextFiveCalendar();
    /**
     * Duration choices, with one marked selected at a time; invite sends the value of the selected
     * one.
     */
    private final List<SchedulePopBean> hours = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        presenter = new InvistPresenter(this);
        // Builds the titles 1 to 4 hours, with the remind way set to the same hour count and the
        // first choice selected, so the default duration is one hour.
        for (int i = 1; i <= 4; i++) {
            SchedulePopBean bean = new SchedulePopBean();
            bean.setTitle(i + "小时");
            bean.setRemindWay(i);
            bean.setRemindStatus(i == 1);
            hours.add(bean);
        }
        invistGuideTimeLongTv.setText(hours.get(0).getTitle());
        invistSeasonTv.setText(season);
        showTime();
        disposables.add(RxBus.getInstance().register(CheckedSpace.class).subscribe(space -> {
            setSpace(space);
            // Every community event also fetches that community's addresses, and the reply
            // replaces the address with the first one.
            presenter.getAddressList(space.getId());
        }));
        disposables.add(RxBus.getInstance().register(VisiteLocationEvent.class).subscribe(event -> {
            address = event.getLocation();
            invistGuideLocationTv.setText(address);
        }));
        disposables.add(RxBus.getInstance().register(VisiteSeasonEvent.class).subscribe(event -> {
            season = event.getSeason();
            invistSeasonTv.setText(season);
        }));
        presenter.getInviteInit();
    }

    protected int layout() {
        return R.layout.invest_guide_wx_activity;
    }

    /** "1" 微信邀请, "2" 短信邀请 */
    protected String inviteType() {
        return "1";
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops bus events from reaching views of an activity
        // being destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invist_time_rl:
                View pop = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_picker_layout, null);
                PopupWindow timeWindow = PopupUtils.showWindow(context, pop, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                DateTimePickerView picker = pop.findViewById(R.id.date_time_picker);
                // The picker's range runs from the current time to DateUtil.nextCalendar.
                picker.setStartDate(Calendar.getInstance());
                picker.setEndDate(DateUtil.nextCalendar());
                picker.setSelectedDate(startTime);
                // A one-element array lets the lambda update the picked value. startTime changes
                // only on confirm, so dismissing keeps the earlier time.
                Calendar[] picked = {startTime};
                picker.setOnSelectedDateChangedListener(calendar -> {
                    // A clone is stored so later changes to the picker's own instance do not alter
                    // the picked time.
                    picked[0] = (Calendar) calendar.clone();
                    return null;
                });
                pop.findViewById(R.id.dissmiss).setOnClickListener(v -> timeWindow.dismiss());
                pop.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                    startTime = picked[0];
                    showTime();
                    timeWindow.dismiss();
                });
                break;
            case R.id.invist_guide_time_long_rl:
                View hoursView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
                PopupWindow hoursWindow = PopupUtils.showWindow(context, hoursView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ListView hoursLv = hoursView.findViewById(R.id.schedule_remind_pop_lv);
                hoursLv.setAdapter(new SchedulePopAdapter(context, hours));
                // Clears every choice, marks the tapped one and shows its title; position indexes
                // hours directly because the adapter shows that list.
                hoursLv.setOnItemClickListener((parent, item, position, id) -> {
                    for (SchedulePopBean bean : hours) {
                        bean.setRemindStatus(false);
                    }
                    hours.get(position).setRemindStatus(true);
                    invistGuideTimeLongTv.setText(hours.get(position).getTitle());
                    hoursWindow.dismiss();
                });
                hoursView.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(v -> hoursWindow.dismiss());
                break;
            case R.id.invist_season_rl:
                startActivity(new Intent(context, VisiteSeasonActivity.class).putExtra("season", season));
                break;
            case R.id.invist_guide_community_rl:
                intent = new Intent(context, VisiteCommunityAcitivity.class);
                // The community list is copied into an ArrayList for the extra; checkedSpace is
                // sent as null if nothing is chosen yet.
                intent.putExtra("listCommunity", new ArrayList<>(spaceList));
                intent.putExtra("checked", checkedSpace);
                startActivity(intent);
                break;
            case R.id.invist_guide_location_rl:
                // With no addresses the location picker does not open, and no message is shown.
                if (!addressList.isEmpty()) {
                    startActivity(new Intent(context, VisiteLocationActivity.class).putExtra("listLocation", addressList).putExtra("checked", address));
                }
                break;
            case R.id.confrim_rl:
                // The checks run in order: community, reason, a start time strictly after the
                // current time, then the subclass visitor check. The JSON request is sent only
                // when all of them pass.
                if (checkedSpace == null) {
                    ToastUtils.showToast(context, "请选择来访社区");
                } else if ("邀请事由".equals(season)) {
                    ToastUtils.showToast(context, "请选择邀请事由");
                } else if (!startTime.after(Calendar.getInstance())) {
                    ToastUtils.showToast(context, "请选择正确时间");
                } else if (checkVisitors()) {
                    presenter.inviteCreate(new Gson().toJson(invite()));
                }
                break;
        }
    }

    /** 访客是否填写完整; 微信邀请无需访客 */
    protected boolean checkVisitors() {
        return true;
    }

    protected Map<String, Object> invite() {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteType", inviteType());
        map.put("inviteUsers", list);
        // Calendar months start at 0, so 1 is added; a January start sends month 1.
        map.put("startTime", DateUtil.intToMinutes(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)));
        // Each selected choice writes duration; with one selected, that value is sent, and with
        // none selected the key would be absent.
        for (SchedulePopBean bean : hours) {
            if (bean.isRemindStatus()) {
                map.put("duration", bean.getRemindWay());
            }
        }
        map.put("spaceId", checkedSpace.getId());
        map.put("address", address);
        map.put("reasons", season);
        map.put("remark", invistRemarkEdit.getText().toString().trim());
        return map;
    }

    /**
     * Protected so the subclass can also react to the parking flag when a community is set.
     */
    protected void setSpace(CheckedSpace space) {
        checkedSpace = space;
        invistGuideCommunityTv.setText(space.getName());
    }

    private void showTime() {
        String day = DateUtil.int2Day(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH));
        // The day label from int2Day is passed along with the date and time to build the displayed
        // text.
        invistTimeTv.setText(DateUtil.intToDay(day, startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)));
    }

    @Override
    public void showVisiteInit(VisiteDto dto) {
        if (dto == null) {
            return;
        }
        // Each part of the init reply is applied only when present, so a partial reply keeps the
        // defaults for the rest.
        if (dto.getSpaceList() != null) {
            spaceList = dto.getSpaceList();
        }
        if (dto.getAddressList() != null) {
            addressList = new ArrayList<>(dto.getAddressList());
        }
        if (dto.getCheckedSpace() != null) {
            setSpace(dto.getCheckedSpace());
        }
        if (dto.getCheckedAddress() != null) {
            address = dto.getCheckedAddress().getName();
            invistGuideLocationTv.setText(address);
        }
    }

    @Override
    public void showChangeCommunity(List<CheckedAddress> addresses) {
        // A null list is treated as empty, which clears the shown address to "".
        addressList = new ArrayList<>(addresses == null ? new ArrayList<>() : addresses);
        address = addressList.isEmpty() ? "" : addressList.get(0).getName();
        invistGuideLocationTv.setText(address);
    }

    @Override
    public void showResult(VisiteResultDto resultDto) {
        Intent intent = new Intent(context, InviteGuideSuccessActivity.class);
        intent.putExtra("id", resultDto.getId());
        // The visitors are copied into an ArrayList for the intent, and finishing keeps back from
        // returning to the sent form.
        intent.putExtra("list", new ArrayList<>(list));
        startActivity(intent);
        finish();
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
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }
}
