/*
 * Collects an invitation for one or more visitors and submits it through InvistPresenter:
 * visitors, start time, duration, community, location, reason, content text, car plates and who
 * pays parking. Picker screens send their choices back as bus events handled in initEvents, and
 * these update the shared visitor list and selection fields. The presenter fills the community,
 * address and content-type lists through showVisiteInit, showChangeCommunity and
 * showRecommendedContentType. On confirm, buildInvite validates the form and serializes it for
 * previewInvite. The preview dialog's positive button calls inviteCreate, and showResult opens the
 * success screen and closes this one.
 */
package com.evterix.epark.ui.activities.invite;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedAddress;
import com.evterix.epark.bean.CheckedSpace;
import com.evterix.epark.bean.InvestCarNumberDto;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.SchedulePopBean;
import com.evterix.epark.bean.SortModel;
import com.evterix.epark.bean.VisiteDto;
import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.bean.VisiteResultDto;
import com.evterix.epark.bean.VisiteSeasonDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.ContacsEvent;
import com.evterix.epark.framwork.event.InvestCarEvent;
import com.evterix.epark.framwork.event.InviteHistoryEvent;
import com.evterix.epark.framwork.event.InvitePersonEvent;
import com.evterix.epark.framwork.event.VisiteLocationEvent;
import com.evterix.epark.framwork.event.VisiteSeasonEvent;
import com.evterix.epark.mvp.contracts.InvistContract;
import com.evterix.epark.mvp.presenters.InvistPresenter;
import com.evterix.epark.ui.activities.VisiteCommunityAcitivity;
import com.evterix.epark.ui.activities.VisiteLocationActivity;
import com.evterix.epark.ui.activities.VisiteSeasonActivity;
import com.evterix.epark.ui.adapters.InviteGuideAdapter;
import com.evterix.epark.ui.adapters.PopInviteSeasonAdapter;
import com.evterix.epark.ui.adapters.SchedulePopAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.JsonUtils;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import top.defaults.view.DateTimePickerView;

/**
 * 邀请访客: 访客(微信邀请时手机号选填, 短信邀请时必填)、来访时间与时长、社区、地点、事由、邀请文案、车牌和停车费,
 * 预览后创建邀访单, 成功后打开邀请成功页。
 */
public class InviteGuideActivity extends BaseActivity implements InvistContract.InvistView {
    RelativeLayout back;
    RecyclerView recycler;
    RecyclerView recyclerAdd;
    TextView invistTimeTv;
    RelativeLayout invistTimeRl;
    TextView invistGuideTimeLongTv;
    RelativeLayout invistGuideTimeLongRl;
    TextView invistGuideCommunityTv;
    ImageView rightImg;
    RelativeLayout invistGuideCommunityRl;
    TextView invistGuideLocationTv;
    RelativeLayout invistGuideLocationRl;
    TextView invistSeasonTv;
    RelativeLayout invistSeasonRl;
    TextView invistContentTypeTv;
    RelativeLayout invistContentTypeRl;
    TextView investCarNumberTv;
    RelativeLayout investCarNumberRl;
    RelativeLayout invest_pay_car_money_rl;
    ImageView selfPay_left_img;
    ImageView selfPay_right_img;
    TextView confirmTv;
    ImageView wxImg;
    TextView wxTv;
    LinearLayout wxLl;
    ImageView msgImg;
    TextView msgTv;
    LinearLayout msgLl;
    LinearLayout root;
    RelativeLayout recyclerContent;
    View topLine;
    EditText editRemark;
    ScrollView scrollView;
    TextView notifyMsgTv;

    private InvistPresenter presenter;
    private InviteGuideAdapter adapter;
    /**
     * Visitors being invited. It is final, and updates change it in place rather than replacing
     * it, so the instance given to InviteGuideAdapter stays the one shown. addVisitor skips
     * entries whose mobile is already present.
     */
    private final List<InvestGuideNewDto> list = new ArrayList<>();
    /**
     * Communities from showVisiteInit; a copy goes to the community picker.
     */
    private List<CheckedSpace> spaceList = new ArrayList<>();
    /**
     * Locations of the current community, declared as ArrayList so it can go straight into an
     * intent extra. While it is empty, the location row refuses to open its picker.
     */
    private ArrayList<CheckedAddress> addressList = new ArrayList<>();
    /**
     * Content texts offered for the chosen reason. Whenever it is replaced, the first entry is
     * checked.
     */
    private List<VisiteSeasonDto> contentTypes = new ArrayList<>();
    /**
     * Chosen car plates. A car event replaces it, and setSpace empties it when the community has
     * no parking.
     */
    private List<InvestCarNumberDto> carList = new ArrayList<>();
    /**
     * The four duration options (1 to 4 hours), where remindWay holds the hour count. Exactly one
     * entry has remindStatus true, and buildInvite sends that entry's remindWay as the duration.
     */
    private final List<SchedulePopBean> listPopTime = new ArrayList<>();
    /**
     * Null until a community is chosen; buildInvite refuses to submit while it is null.
     */
    private CheckedSpace checkedSpace;
    /**
     * Name of the chosen location, or "" when there is none.
     */
    private String address = "";
    /**
     * The placeholder text also marks "no reason chosen": buildInvite rejects the form while
     * season still equals it.
     */
    private String season = "邀请事由";
    /** 0 微信邀请(手机号选填), 1 短信邀请(需填写有效且不重复的手机号) */
    private int type = 0;
    /** 1 访客自付停车费, 0 邀请人支付 */
    private int selfPay = 1;
    /**
     * Visit start, initialised in onCreate from DateUtil. It must be later than the current time
     * when the form is submitted.
     */
    private Calendar startTime;
    /**
     * Scratch value for the time picker, cloned from startTime, so dismissing the popup leaves
     * startTime unchanged.
     */
    private Calendar pickedTime;
    /**
     * Holds every bus subscription from initEvents; onDestroy disposes them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_guide_layout);
        ButterKnife.bind(this);
        presenter = new InvistPresenter(this);
        Intent intent = getIntent();
        // The visitor list extra is optional; without it the form starts with no visitors.
        if (intent.getExtras() != null && intent.getExtras().containsKey("list")) {
            list.addAll((List<InvestGuideNewDto>) intent.getSerializableExtra("list"));
        }
        // Visitors scroll horizontally, in a single row.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new InviteGuideAdapter(context, list);
        adapter.setOnClickAddListener(new InviteGuideAdapter.OnClickAddListener() {
            @Override
            public void onClickAddListener() {
                // Passes the current invite type and, when there are visitors, an ArrayList copy
                // of them so the extra is serializable.
                Intent add = new Intent(context, InviteGuideAddActivity.class);
                add.putExtra("type", type);
                if (list.size() > 0) {
                    add.putExtra("list", new ArrayList<>(list));
                }
                startActivity(add);
            }
        });
        recycler.setAdapter(adapter);
        startTime = Calendar.getInstance();
        // If parsing fails, startTime keeps the current time from Calendar.getInstance().
        try {
            startTime.setTime(DateUtil.parseDatetime(DateUtil.nextFiveMis("")));
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        showTime();
        // Builds the duration options with remindWay = i + 1, so "2小时" has remindWay 2. Index 1 is
        // preselected, which matches the text set just below.
        String[] hours = {"1小时", "2小时", "3小时", "4小时"};
        for (int i = 0; i < hours.length; i++) {
            SchedulePopBean bean = new SchedulePopBean();
            bean.setTitle(hours[i]);
            bean.setRemindWay(i + 1);
            bean.setRemindStatus(i == 1);
            listPopTime.add(bean);
        }
        invistGuideTimeLongTv.setText(hours[1]);
        // Applying the defaults through the setters also sets the selected state of the option
        // images and the notice text.
        setType(0);
        setSelfPay(1);
        initEvents();
        // The response arrives in showVisiteInit.
        presenter.getInviteInit();
    }

    private void initEvents() {
        // A new visitor list replaces the current contents, clearing and refilling the shared
        // list.
        disposables.add(RxBusX.getInstance().toObservable(this, InvitePersonEvent.class).subscribe(event -> {
            list.clear();
            list.addAll(event.getList());
            adapter.notifyDataSetChanged();
        }));
        disposables.add(RxBusX.getInstance().toObservable(this, InvestCarEvent.class).subscribe(event -> {
            // Replaces the plates; showCars refreshes both the text and the parking-fee row.
            carList = event.getList();
            showCars();
        }));
        // Selected contacts are appended one by one, and addVisitor drops any whose mobile is
        // already listed.
        disposables.add(RxBus.getInstance().register(ContacsEvent.class).subscribe(event -> {
            for (SortModel contact : event.getSelctedContacts()) {
                addVisitor(contact.name, contact.number);
            }
        }));
        disposables.add(RxBus.getInstance().register(InviteHistoryEvent.class).subscribe(event -> {
            for (VisiteHistoryDto dto : event.getList()) {
                addVisitor(dto.getVisitorName(), dto.getVisitorMobile());
            }
        }));
        // A newly chosen community also triggers a fetch of its addresses. showChangeCommunity
        // then resets the location to the first one.
        disposables.add(RxBus.getInstance().register(CheckedSpace.class).subscribe(space -> {
            setSpace(space);
            presenter.getAddressList(space.getId());
        }));
        disposables.add(RxBus.getInstance().register(VisiteLocationEvent.class).subscribe(event -> {
            address = event.getLocation();
            invistGuideLocationTv.setText(address);
        }));
        // Changing the reason asks for matching content texts; the answer arrives in
        // showRecommendedContentType.
        disposables.add(RxBus.getInstance().register(VisiteSeasonEvent.class).subscribe(event -> {
            season = event.getSeason();
            invistSeasonTv.setText(season);
            presenter.getInviteContentType(season);
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wx_ll:
                setType(0);
                break;
            case R.id.msg_ll:
                setType(1);
                break;
            case R.id.selfPay_left_ll:
                setSelfPay(1);
                break;
            case R.id.selfPay_right_ll:
                setSelfPay(0);
                break;
            case R.id.invist_time_rl:
                showTimePicker();
                break;
            case R.id.invist_guide_time_long_rl:
                showDurations();
                break;
            case R.id.invist_guide_community_rl:
                intent = new Intent(context, VisiteCommunityAcitivity.class);
                // The community list is copied into an ArrayList so it can travel as an extra; the
                // current choice travels alongside it.
                intent.putExtra("listCommunity", new ArrayList<>(spaceList));
                intent.putExtra("checked", checkedSpace);
                startActivity(intent);
                break;
            case R.id.invist_guide_location_rl:
                // No addresses means no community has been loaded yet, so the picker would have
                // nothing to show.
                if (addressList.isEmpty()) {
                    ToastUtils.showToast(context, "请先选择来访社区");
                    break;
                }
                intent = new Intent(context, VisiteLocationActivity.class);
                intent.putExtra("listLocation", addressList);
                intent.putExtra("checked", address);
                startActivity(intent);
                break;
            case R.id.invist_season_rl:
                intent = new Intent(context, VisiteSeasonActivity.class);
                intent.putExtra("season", season);
                startActivity(intent);
                break;
            case R.id.invist_content_type_rl:
                showContentTypes();
                break;
            case R.id.invest_car_number_rl:
                intent = new Intent(context, InviteGuideCarNumActivity.class);
                if (carList.size() > 0) {
                    intent.putExtra("list", new ArrayList<>(carList));
                }
                startActivity(intent);
                break;
            case R.id.img_contact:
                // The contacts screen opens only once READ_CONTACTS is granted; on denial only a
                // toast is shown.
                new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(context, InviteContactsActivity.class));
                    } else {
                        ToastUtils.showToast(context, "同意权限才可使用此功能");
                    }
                });
                break;
            case R.id.img_history:
                intent = new Intent(context, InviteHistoryActivity.class);
                // SMS (type 1) maps to "2" and WeChat to "1", the same mapping buildInvite sends
                // as inviteType.
                intent.putExtra("inviteType", type == 1 ? "2" : "1");
                startActivity(intent);
                break;
            case R.id.img_coze_recognize:
                // The trimmed remark text is sent for recognition; the result comes back in
                // showCozeRecognizeResult.
                String text = editRemark.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(text)) {
                    ToastUtils.showToast(context, "请在备注中填写邀约信息");
                } else {
                    presenter.recognizeInviteVisitorText(text);
                }
                break;
            case R.id.confirm_tv:
                // A null body means validation failed and a toast has already been shown.
                String body = buildInvite();
                if (body != null) {
                    presenter.previewInvite(body);
                }
                break;
        }
    }

    /**
     * 校验并组装邀访单; 不完整时提示并返回 null。
     */
    private String buildInvite() {
        if (list.isEmpty()) {
            ToastUtils.showToast(context, "请添加访客");
            return null;
        }
        // Every visitor needs a name. Because && binds tighter than ||, a mobile is checked only
        // for SMS invites (type 1), where it must pass CommonUtil.isPhone.
        for (InvestGuideNewDto dto : list) {
            if (StringUtil.isNullOrEmpty(dto.getVisitorName())
                    || type == 1 && !CommonUtil.isPhone(dto.getVisitorMobile())) {
                ToastUtils.showToast(context, "请填写完整访客信息");
                return null;
            }
        }
        if (checkedSpace == null) {
            ToastUtils.showToast(context, "请选择来访社区");
            return null;
        }
        if ("邀请事由".equals(season)) {
            ToastUtils.showToast(context, "请选择邀请事由");
            return null;
        }
        // The start must be strictly after the current time. A time chosen earlier that has passed
        // while the form was open fails here.
        if (!startTime.after(Calendar.getInstance())) {
            ToastUtils.showToast(context, "请选择正确时间");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("inviteType", type == 1 ? "2" : "1");
        map.put("inviteUsers", list);
        map.put("startTime", timeText(startTime));
        // Exactly one option is selected, so "duration" is always set; for example, "3小时" gives 3.
        for (SchedulePopBean bean : listPopTime) {
            if (bean.isRemindStatus()) {
                map.put("duration", bean.getRemindWay());
            }
        }
        map.put("spaceId", checkedSpace.getId());
        map.put("address", address);
        map.put("reasons", season);
        // Sends the displayed content text, which is "" when no content types were loaded.
        map.put("content", invistContentTypeTv.getText().toString());
        List<String> cars = new ArrayList<>();
        for (InvestCarNumberDto car : carList) {
            // Each plate is its two parts joined without a separator, the same as in showCars.
            cars.add(car.getCarTop() + car.getCarBody());
        }
        map.put("carNumbers", cars);
        map.put("selfPay", selfPay);
        map.put("remark", editRemark.getText().toString().trim());
        // Gson serializes the whole map, including the visitor DTOs and the plate list, into the
        // request body.
        return new Gson().toJson(map);
    }

    private void addVisitor(String name, String mobile) {
        // Deduplicates by mobile only. A null mobile never matches, so such visitors are always
        // added, while two visitors with "" both count as the same mobile and the second is
        // skipped.
        for (InvestGuideNewDto dto : list) {
            if (mobile != null && mobile.equals(dto.getVisitorMobile())) {
                return;
            }
        }
        InvestGuideNewDto dto = new InvestGuideNewDto();
        dto.setVisitorName(name);
        dto.setVisitorMobile(mobile);
        list.add(dto);
        adapter.notifyDataSetChanged();
    }

    /**
     * The type controls the selected image, the notice text, how buildInvite checks mobiles, and
     * the inviteType sent.
     */
    private void setType(int type) {
        this.type = type;
        wxImg.setSelected(type == 0);
        msgImg.setSelected(type == 1);
        notifyMsgTv.setText(type == 0 ? "邀请将通过微信发送给访客，手机号选填" : "邀请将以短信发送给访客，请填写有效且不重复的手机号");
    }

    private void setSelfPay(int selfPay) {
        // 1 selects the left option (the visitor pays) and 0 the right one; the value is sent as
        // selfPay.
        this.selfPay = selfPay;
        selfPay_left_img.setSelected(selfPay == 1);
        selfPay_right_img.setSelected(selfPay == 0);
    }

    private void setSpace(CheckedSpace space) {
        checkedSpace = space;
        invistGuideCommunityTv.setText(space.getName());
        // The car row shows only when isPark is "1". Otherwise any chosen plates are dropped, so
        // none are submitted for a community without parking.
        investCarNumberRl.setVisibility("1".equals(space.getIsPark()) ? View.VISIBLE : View.GONE);
        if (!"1".equals(space.getIsPark())) {
            carList = new ArrayList<>();
        }
        showCars();
    }

    private void showCars() {
        List<String> cars = new ArrayList<>();
        for (InvestCarNumberDto car : carList) {
            cars.add(car.getCarTop() + car.getCarBody());
        }
        // Plates are joined with "、". The fee-payer row appears only when at least one plate
        // exists.
        investCarNumberTv.setText(TextUtils.join("、", cars));
        invest_pay_car_money_rl.setVisibility(cars.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showTime() {
        // Calendar months are zero-based, hence the + 1 before DateUtil formats the display text.
        invistTimeTv.setText(DateUtil.intToDay(DateUtil.int2Day(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH)), startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1,
                startTime.get(Calendar.DAY_OF_MONTH), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)));
    }

    private static String timeText(Calendar c) {
        // Formats the same fields, month + 1, as the startTime value sent in the request.
        return DateUtil.intToMinutes(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private void showTimePicker() {
        View view = LayoutInflater.from(context).inflate(R.layout.invist_pop_time_picker_layout, null);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DateTimePickerView picker = view.findViewById(R.id.date_time_picker);
        Calendar now = Calendar.getInstance();
        // Selectable range runs from midnight today to 23:30 on 31 December of next year.
        picker.setStartDate(new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        picker.setEndDate(new GregorianCalendar(now.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31, 23, 30));
        // The picker edits a clone, so startTime changes only when confirm is pressed.
        pickedTime = (Calendar) startTime.clone();
        picker.setSelectedDate(pickedTime);
        picker.setOnSelectedDateChangedListener(calendar -> {
            pickedTime = (Calendar) calendar.clone();
            return null;
        });
        view.findViewById(R.id.dissmiss).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Takes over the picked Calendar; the next opening clones startTime again, so the two
            // are never shared afterwards.
            startTime = pickedTime;
            showTime();
            popupWindow.dismiss();
        });
    }

    private void showDurations() {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SchedulePopAdapter popAdapter = new SchedulePopAdapter(context, listPopTime);
        ListView listView = view.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener((parent, item, position, id) -> {
            // Clears every option before marking the tapped one, which keeps exactly one duration
            // selected.
            for (SchedulePopBean bean : listPopTime) {
                bean.setRemindStatus(false);
            }
            listPopTime.get(position).setRemindStatus(true);
            invistGuideTimeLongTv.setText(listPopTime.get(position).getTitle());
            popupWindow.dismiss();
        });
        view.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    private void showContentTypes() {
        // With no content types there is nothing to pick, so only a toast is shown.
        if (contentTypes.isEmpty()) {
            ToastUtils.showToast(context, "暂无邀请文案");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.pop_invite_list_layout, null);
        PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView popList = view.findViewById(R.id.pop_recycler);
        popList.setLayoutManager(new LinearLayoutManager(context));
        PopInviteSeasonAdapter popAdapter = new PopInviteSeasonAdapter(context, contentTypes);
        popAdapter.setOnClickListener(position -> {
            checkContentType(position);
            popupWindow.dismiss();
        });
        popList.setAdapter(popAdapter);
        view.findViewById(R.id.pop_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    private void checkContentType(int position) {
        // Marks only the given position as checked. When the list is non-empty, position must be a
        // valid index.
        for (int i = 0; i < contentTypes.size(); i++) {
            contentTypes.get(i).setChecked(i == position);
        }
        invistContentTypeTv.setText(contentTypes.isEmpty() ? "" : contentTypes.get(position).getName());
    }

    @Override
    public void showVisiteInit(VisiteDto dto) {
        if (dto == null) {
            return;
        }
        // Each part is applied only when present, so missing fields keep their earlier values.
        if (dto.getSpaceList() != null) {
            spaceList = dto.getSpaceList();
        }
        if (dto.getAddressList() != null) {
            addressList = new ArrayList<>(dto.getAddressList());
        }
        if (dto.getContentTypes() != null) {
            contentTypes = dto.getContentTypes();
            // checkContentType tolerates an empty list and shows "" in that case.
            checkContentType(0);
        }
        if (dto.getCheckedSpace() != null) {
            // Unlike a community picked through the bus, this does not fetch addresses, since the
            // init data carries its own address list and checked address.
            setSpace(dto.getCheckedSpace());
        }
        if (dto.getCheckedAddress() != null) {
            address = dto.getCheckedAddress().getName();
            invistGuideLocationTv.setText(address);
        }
    }

    @Override
    public void showChangeCommunity(List<CheckedAddress> list) {
        // A null list is treated as empty. The location resets to the first address, or "" when
        // there are none.
        addressList = new ArrayList<>(list == null ? new ArrayList<>() : list);
        address = addressList.isEmpty() ? "" : addressList.get(0).getName();
        invistGuideLocationTv.setText(address);
    }

    @Override
    public void showRecommendedContentType(String reasonCode, String visiteContentList) {
        // An empty reply, or one that parses to no entries, keeps the current content types.
        if (StringUtil.isNullOrEmpty(visiteContentList)) {
            return;
        }
        List<VisiteSeasonDto> types = JsonUtils.parseJsonToList(visiteContentList, new TypeToken<List<VisiteSeasonDto>>() {
        }.getType());
        if (types != null && types.size() > 0) {
            contentTypes = types;
            checkContentType(0);
        }
    }

    @Override
    public void showCozeRecognizeResult(JSONObject json) {
        // Without a data object, the server's msg is shown, or a default text when msg is absent.
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            ToastUtils.showToast(context, json.optString("msg", "未识别到访客信息"));
            return;
        }
        // Only a non-empty visitorName adds a visitor. The mobile may be "" when absent and still
        // goes through addVisitor's duplicate check.
        if (!StringUtil.isNullOrEmpty(data.optString("visitorName"))) {
            addVisitor(data.optString("visitorName"), data.optString("visitorMobile"));
        }
        try {
            if (!StringUtil.isNullOrEmpty(data.optString("startTime"))) {
                // Seconds are appended before parsing, so a value given to the minute parses as a
                // full date-time. On a parse error startTime stays unchanged.
                startTime.setTime(DateUtil.parseDatetime(data.optString("startTime") + ":00"));
                showTime();
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInvitePreview(String shareName, String time, String shareLink) {
        // Cancel does nothing; only "发送邀请" creates the invite, using the share link from the
        // preview.
        new AlertDialog.Builder(context)
                .setTitle(shareName)
                .setMessage(time)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送邀请", (dialog, which) -> presenter.inviteCreate(shareLink))
                .show();
    }

    @Override
    public void showResult(VisiteResultDto resultDto) {
        Intent intent = new Intent(context, InviteGuideSuccessActivity.class);
        // Passes the new invite id and a copy of the visitors. finish() keeps Back from returning
        // to the submitted form.
        intent.putExtra("id", resultDto.getId());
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
