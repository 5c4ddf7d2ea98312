/*
 * Runs the screen where a user creates or edits an activity. The form collects title, times,
 * place, participant count, type, organizer, contact, fee, check-in and sign-up rules plus two
 * cover images, and turns them into a JSON map sent through PartyCreatPresenter. The presenter
 * answers through the view callbacks near the end, which fill the type list, store uploaded image
 * URLs, prefill an existing activity, record protocol acceptance and move on to the next screen.
 * Times, place and sign-up start come back from pickers, or from other activities posting events
 * on two buses, and land in shared fields that the submit, save and preview branches of onClick
 * read. Each of those branches first needs the protocol status to be "1". Cropping and upload
 * depend on imageType being set before the image popup opens.
 */
package com.evterix.epark.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartyCreateBeforeDto;
import com.evterix.epark.bean.PartyTypeDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.datas.rxbus.RxBusX;
import com.evterix.epark.framwork.event.PartyCreateTimeEvent;
import com.evterix.epark.framwork.event.PartyLocationEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.PartyCreatContract;
import com.evterix.epark.mvp.presenters.PartyCreatPresenter;
import com.evterix.epark.ui.adapters.PartyTypePopAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.CompressHelper;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.FileUtil;
import com.evterix.epark.utils.GlideEngine;
import com.evterix.epark.utils.ImageLoaderUtils;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.XieYiDialog;
import com.evterix.epark.widget.pickerview.picker.BasePicker;
import com.evterix.epark.widget.pickerview.picker.TimePicker;
import com.evterix.epark.widget.pickerview.widget.DefaultCenterDecoration;
import com.evterix.epark.widget.pickerview.widget.PickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建活动
 */
public class PartyCreateActivity extends BaseActivity implements PartyCreatContract.PartyCreatView {

    private static final int ALBUM_REQUEST_CODE = 1;

    private static final int CAMERA_REQUEST_CODE = 2;

    //剪切图片
    private static final int CROP_SMALL_PICTURE = 3;

    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.party_save_tv)
    TextView partySaveTv;
    @BindView(R.id.party_commit_tv)
    TextView partyCommitTv;

    /**
     * Free and pay rows form a two-way choice: onClick and showBefore select one image and clear
     * the other, and payORfree mirrors which one is selected.
     */
    @BindView(R.id.party_free_ll)
    LinearLayout partyFreeLl;

    @BindView(R.id.party_free_img)
    ImageView partyFreeImg;

    @BindView(R.id.party_pay_ll)
    LinearLayout partyPayLl;

    @BindView(R.id.party_pay_img)
    ImageView partyPayImg;

    /**
     * Check-in choice pair, mirrored by signORUnSign and kept in step by the same one-on, one-off
     * pattern as the fee pair.
     */
    @BindView(R.id.party_unsign_ll)
    LinearLayout partyUnsignLl;

    @BindView(R.id.party_unsign_img)
    ImageView partyUnsignImg;

    @BindView(R.id.party_sign_ll)
    LinearLayout partySignLl;

    @BindView(R.id.party_sign_img)
    ImageView partySignImg;

    /**
     * Sign-up choice pair: choosing the unneed row hides the close-time and apply-time rows, and
     * the apply-need row shows them again; applyORUnApply mirrors the choice.
     */
    @BindView(R.id.party_unneed_ll)
    LinearLayout partyUnneedLl;

    @BindView(R.id.party_unneed_img)
    ImageView partyUnneedImg;

    @BindView(R.id.party_apply_need_ll)
    LinearLayout partyApplyNeedLl;

    @BindView(R.id.party_apply_need_img)
    ImageView partyApplyNeedImg;

    /**
     * Fee row, visible only while the pay option is selected; the input filter installed in
     * initView limits what can be typed into partyMoneyEdit.
     */
    @BindView(R.id.party_money_rl)
    RelativeLayout partyMoneyRl;

    @BindView(R.id.party_money_edit)
    EditText partyMoneyEdit;

    @BindView(R.id.party_money_line)
    View partyMoneyLine;

    @BindView(R.id.party_mian_title_edit)
    EditText partyMianTitleEdit;

    @BindView(R.id.party_subtitle_edit)
    EditText partySubtitleEdit;

    @BindView(R.id.party_start_time_rl)
    RelativeLayout partyStartTimeRl;
    @BindView(R.id.party_start_time_tv)
    TextView partyStartTimeTv;

    @BindView(R.id.party_end_time_rl)
    RelativeLayout partyEndTimeRl;
    @BindView(R.id.party_end_time_tv)
    TextView partyEndTimeTv;

    @BindView(R.id.party_close_time_rl)
    RelativeLayout partyCloseTimeRl;
    @BindView(R.id.party_close_time_tv)
    TextView partyCloseTimeTv;

    @BindView(R.id.party_apply_time_rl)
    RelativeLayout partyApplyTimeRl;
    @BindView(R.id.party_apply_time_tv)
    TextView partyApplyTimeTv;

    @BindView(R.id.party_location_rl)
    RelativeLayout partyLocationRl;
    @BindView(R.id.party_location_tv)
    TextView partyLocationTv;

    @BindView(R.id.party_person_rl)
    RelativeLayout partyPersonRl;
    /**
     * Participant count is typed into this EditText; submit rejects it when it is empty or exactly
     * "0", while save sends it as it stands.
     */
    @BindView(R.id.party_person_tv)
    EditText partyPersonTv;

    @BindView(R.id.party_form_rl)
    RelativeLayout partyFormRl;
    @BindView(R.id.party_form_tv)
    TextView partyFormTv;

    @BindView(R.id.party_visitor_edit)
    EditText partyVisitorEdit;

    @BindView(R.id.party_organize_edit)
    EditText partyOrganizeEdit;


    @BindView(R.id.party_contract_edit)
    EditText partyContractEdit;

    @BindView(R.id.party_phone_edit)
    EditText partyPhoneEdit;

    /**
     * App cover view, filled from app_imgUrl; tapping it sets imageType to 0 before the image
     * source popup opens.
     */
    @BindView(R.id.party_main_img)
    ImageView partyMainImg;

    /**
     * PC cover view, filled from pc_imageUrl; tapping it sets imageType to 1 before the image
     * source popup opens.
     */
    @BindView(R.id.party_main_img_pc)
    ImageView partyMainImg_PC;

    @BindView(R.id.party_look)
    RelativeLayout partyLook;

    /**
     * Anchor view that initHeadPop and initTypePop pass to PopupUtils to show their popups at the
     * bottom.
     */
    @BindView(R.id.root)
    LinearLayout root;


    private PartyCreatPresenter partyCreatPresenter;

    private int payORfree = 1;//收费还是免费，1 免费 2 收费
    private int signORUnSign = 1;//1 未开启 2 已开启
    /**
     * Sent as needApply after subtracting 1, so the value 1 goes out as 0 and 2 as 1; showBefore
     * adds the 1 back.
     */
    private int applyORUnApply = 2;//1 没有 2 有
    /**
     * Backing list of activity types; showTypeList refills it in place, so the adapter built in
     * initView keeps pointing at the same list object.
     */
    private List<PartyTypeDto> listType;
    private PartyTypePopAdapter adapter;

    private String mFile;

    /**
     * Current place, set by the RxBus location event or rebuilt in showBefore; null means no place
     * yet, which submit refuses and save simply leaves out of the map.
     */
    private PartyLocationEvent partyLocationEvent;

    /**
     * Subscription to RxBus location events, kept so onDestroy can dispose it.
     */
    private Disposable locationDisposable;

    /**
     * Holds the "yyyy-MM-dd HH:mm" string from the sign-up time event or the server and is sent as
     * applyStartTime; it stays empty until one of those sets it.
     */
    private String partyApplyStartTime = "";//开启报名时间

    /**
     * Activity id, sent as activityID. It is empty for a new activity, taken from the intent in
     * edit mode, or set by showSaveDetail after the first preview save.
     */
    private String id = "";

    /**
     * Chosen activity type: its code is sent as type, and its name is matched against listType to
     * mark the current entry when the type popup opens.
     */
    private PartyTypeDto selectType;

    /**
     * Sent as applyStartControl after subtracting 1; showBefore adds the 1 back.
     */
    private int startType = 1;//1 审核上线后立即报名 2 当前时间起时间报名

    /**
     * Each picker is rebuilt by its init method on every tap, so the range set in the builder is
     * recomputed each time the dialog opens.
     */
    private TimePicker mTimePicker;
    private TimePicker mEndTimePicker;
    private TimePicker mCloseTimePicker;
    /**
     * Month-day-weekday pattern that the picker formatters use for days other than today.
     */
    private final static SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);
    /**
     * Month-day pattern that initDateTv and initStartPicker join with a zero-padded hour to build
     * the default time labels.
     */
    private final static SimpleDateFormat mDateDayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    private final static SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("MM月dd日 E HH:mm", Locale.CHINA);
    /**
     * Month-day-hour-minute pattern used for the time labels set after a picker choice, a sign-up
     * time event or a prefill.
     */
    private final static SimpleDateFormat mDateDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    /**
     * Day-only pattern that initDateTv and initStartPicker combine with an hour string to build
     * the wire value.
     */
    private final static DateFormat sSimpleDateFormat =
            new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Wire pattern for the three *SelectDate fields and partyApplyStartTime. The values are sent
     * to the server and parsed back to preselect pickers; a start at nine in the morning is stored
     * as the day followed by " 09:00".
     */
    private final static DateFormat sSimpleDateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Display labels for the time text views; the *SelectDate fields below hold the same moments
     * in the wire pattern.
     */
    private String startDate;
    private String endDate;
    private String closeDate;

    /**
     * Sent as startTime, endTime and applyEndTime and parsed when a picker opens. They must stay
     * in the "yyyy-MM-dd HH:mm" pattern, or the parse in onClick fails and the picker opens on its
     * own default.
     */
    private String startSelectDate;
    private String endSelectDate;
    private String closeSelectDate;

    /**
     * Server URLs of the two covers, set by showImgUrl after an upload or by showBefore; submit
     * requires both, and save sends whichever is non-empty.
     */
    private String app_imgUrl;//app主图
    private String pc_imageUrl;//pc主图

    private File tempFile;

    private String typeName;

    /**
     * Protocol acceptance flag set by showProtocol or showProResult; the submit, save and
     * preview-creation branches run only when it equals "1".
     */
    private String status;


    /**
     * Read both when crop options are built and when an upload URL comes back, so its value at
     * each of those moments decides the crop ratio and which cover receives the result.
     */
    private int imageType = 0;//0 app主图 1 pc主图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.party_create_activity);
        ButterKnife.bind(this);

        // Views must be bound and the presenter created before initView, because initView starts
        // presenter requests and writes to the bound views.
        partyCreatPresenter = new PartyCreatPresenter(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops location events from reaching the views of a destroyed activity.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Sets up the type adapter, starts the type and protocol requests, applies default choices and
     * times, enters edit mode when an id is passed, subscribes to place and sign-up time events,
     * and installs the input rules for the title, subtitle and fee fields.
     */
    private void initView() {

        listType = new ArrayList<>();
        adapter = new PartyTypePopAdapter(context, listType);

        // Results come back through showTypeList and showProtocol; because the protocol is checked
        // here, the agreement dialog can appear as soon as the screen opens.
        partyCreatPresenter.getBookType("ACTIVITY_TYPE");
        partyCreatPresenter.getProtocol("protocol-activity");

        // These three selections match the field defaults payORfree 1, signORUnSign 1 and
        // applyORUnApply 2, so the images and the values agree before any tap.
        partyFreeImg.setSelected(true);
        partyUnsignImg.setSelected(true);
        partyApplyNeedImg.setSelected(true);

        // Defaults are set before the edit branch, so showBefore, which arrives later, overwrites
        // them with the saved activity.
        initDateTv();

        Intent intent = getIntent();
        // The presence of the "id" key alone switches to edit mode; the saved activity arrives
        // later in showBefore.
        if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("id")){
            id = intent.getStringExtra("id");
            partyCreatPresenter.getPartybefore(id);
            title.setText("编辑活动");
        }



        // PartyLocationActivity is started with the current event and answers by posting a
        // PartyLocationEvent here. The whole event is kept so submit and save can read its type,
        // description, poi and ids.
        locationDisposable = RxBus.getInstance().register(PartyLocationEvent.class)
                .subscribe(new Consumer<PartyLocationEvent>() {
                    @Override
                    public void accept(PartyLocationEvent partyLocationEvent) throws Exception {
                        PartyCreateActivity.this.partyLocationEvent = partyLocationEvent;
                        partyLocationTv.setText(partyLocationEvent.getLocationDescribe());
                        partyLocationTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                    }
                });


        // Receives the sign-up start choice posted from PartyApplyTimeActivity. Type 2 carries a
        // time in the wire pattern, shown in the month-day-hour-minute pattern; any other type
        // shows the fixed immediate-sign-up label and leaves partyApplyStartTime as it was.
        RxBusX.getInstance().toObservable(this,PartyCreateTimeEvent.class)
                .subscribe(new Consumer<PartyCreateTimeEvent>() {
                    @Override
                    public void accept(PartyCreateTimeEvent partyCreateTimeEvent) throws Exception {
                        //收到报名开启时间
                        if(partyCreateTimeEvent != null){
                            startType = partyCreateTimeEvent.getStartType();
                            if(startType == 2){
                                partyApplyStartTime = partyCreateTimeEvent.getPartyApplyStartTime();
                                LogUtil.logI("partyApplyStartTime = " + startSelectDate);
                                try {
                                    // A string that does not match "yyyy-MM-dd HH:mm" only logs,
                                    // leaving the label unchanged while partyApplyStartTime
                                    // already holds the new value.
                                    Date date = sSimpleDateTimeFormat.parse(partyApplyStartTime);
                                    String dateFormat = mDateDayTimeFormat.format(date);
                                    partyApplyTimeTv.setText(dateFormat);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                partyApplyTimeTv.setText("审核上线后即时报名");
                            }

                        }
                    }
                });

        //监听是否输入回车
        partyMianTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //输入回车
                if (s == null) {
                    return;
                }
                // start and count describe the text just inserted, so only an insertion of exactly
                // one newline is caught. Pressing enter in "abc" gives start 3 and count 1;
                // replaceFirst then removes the first newline in the whole text, which is the
                // typed one when no earlier newline exists.
                if (s.toString().substring(start, start + count).equals("\n")) {
                    String subS = s.toString().replaceFirst("\n", "");
                    // Resetting the text runs this watcher again with the whole new text as the
                    // insertion, so the check above sees the full string rather than the newline;
                    // the caret is then moved to the end.
                    partyMianTitleEdit.setText(subS);
                    partyMianTitleEdit.setSelection(subS.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //监听是否输入回车
        partySubtitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //输入回车
                if (s == null) {
                    return;
                }
                // Same enter-key handling as the title field: a lone typed newline is removed and
                // the caret moved to the end.
                if (s.toString().substring(start, start + count).equals("\n")) {
                    String subS = s.toString().replaceFirst("\n", "");
                    partySubtitleEdit.setText(subS);
                    partySubtitleEdit.setSelection(subS.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //过滤金额
        partyMoneyEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Returning null keeps the typed text, returning "" drops it, and any other string
                // replaces it; the checks run in order and the first match decides.
                LogUtil.logI("source = " + source + "start = " + start + "end = " + end + "dest = " + dest + "dstart = " + dstart + "dend = " + dend);
                // Starting an empty field with a point or a zero both yield "0."; typing "0" into
                // an empty field shows "0.", so a leading zero is followed by the point straight
                // away.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Covers a field left as "0" after deleting the point: typing "5" gives "0.5"
                // instead of "05". A point or a deletion, whose source is empty, goes on to the
                // later checks.
                if ("0".equals(dest.toString()) && !".".equals(source) && !"".equals(source)) {
                    return "." + source;
                }
                // With a point present, the tail from the point is measured: in "12.34" the tail
                // ".34" has length 3, so two decimals are reached and further insertions are
                // dropped wherever the caret is. Deletions still remove text, because "" is what
                // they insert anyway.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                } else {
                    // Without a point the integer part is capped at four digits: "1234" accepts
                    // "." and becomes "1234.", but rejects "5".
                    if (dest.toString().length() >= 4 && !".".equals(source)) {
                        return "";
                    }
                }

                return null;
            }
        }});
    }

    /**
     * Handles every tap on the form. Choice rows only update their field and images, the time,
     * place and type rows open pickers, popups or other screens, and the commit, save and detail
     * buttons build the request map.
     */
    @OnClick({R.id.back, R.id.party_free_ll, R.id.party_pay_ll, R.id.party_unsign_ll,
            R.id.party_apply_need_ll,R.id.party_unneed_ll,
            R.id.party_start_time_rl, R.id.party_end_time_rl,
            R.id.party_sign_ll, R.id.party_save_tv, R.id.party_apply_time_rl, R.id.party_close_time_rl,
            R.id.party_location_rl, R.id.party_form_rl, R.id.party_commit_tv,
            R.id.party_detail_rl, R.id.party_main_img,R.id.party_main_img_pc})
    public void onClick(View view) {
        // Sent as buttonStatus by the save and preview branches, while submit sends 2.
        Integer showProgress = 1;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            //是否付费
            case R.id.party_free_ll:
                // Hiding the fee row does not clear partyMoneyEdit; the fee is only left out of
                // the map while payORfree is 1.
                payORfree = 1;
                partyFreeImg.setSelected(true);
                partyPayImg.setSelected(false);

                partyMoneyRl.setVisibility(View.GONE);
                partyMoneyLine.setVisibility(View.GONE);

                break;
            case R.id.party_pay_ll:
                payORfree = 2;
                partyFreeImg.setSelected(false);
                partyPayImg.setSelected(true);

                partyMoneyRl.setVisibility(View.VISIBLE);
                partyMoneyLine.setVisibility(View.VISIBLE);
                break;

            //是否签到
            case R.id.party_unsign_ll:
                signORUnSign = 1;
                partyUnsignImg.setSelected(true);
                partySignImg.setSelected(false);
                break;
            case R.id.party_sign_ll:
                signORUnSign = 2;
                partyUnsignImg.setSelected(false);
                partySignImg.setSelected(true);
                break;

            //活动时间
            case R.id.party_start_time_rl:
                // The keyboard is hidden first so it does not cover the picker dialog.
                hintKbTwo();
                // The picker is rebuilt and then pointed at the current startSelectDate; a value
                // that fails to parse only logs and leaves the picker at its own default.
                initStartPicker();
                LogUtil.logI("start = " + startSelectDate);
                try {
                    Date date = sSimpleDateTimeFormat.parse(startSelectDate);
                    mTimePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTimePicker.show();
                break;

            case R.id.party_end_time_rl:
                hintKbTwo();
                initEndPicker();
                LogUtil.logI("end = " + endSelectDate);
                try {
                    Date date = sSimpleDateTimeFormat.parse(endSelectDate);
                    mEndTimePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mEndTimePicker.show();
                break;

            //选择活动地址
            case R.id.party_location_rl:
                hintKbTwo();
                // Passing the current event lets the place screen start from the last choice; the
                // answer comes back through the RxBus subscription in initView.
                Intent intentLoc = new Intent(context,PartyLocationActivity.class);
                intentLoc.putExtra("location",partyLocationEvent);
                startActivity(intentLoc);
                break;


            //是否需要审核
            case R.id.party_unneed_ll:
                // applyORUnApply 1 is sent as needApply 0; the deadline and sign-up start values
                // are still sent, only their rows are hidden.
                applyORUnApply = 1;
                partyUnneedImg.setSelected(true);
                partyApplyNeedImg.setSelected(false);

                partyCloseTimeRl.setVisibility(View.GONE);
                partyApplyTimeRl.setVisibility(View.GONE);
                break;

            case R.id.party_apply_need_ll:
                applyORUnApply = 2;
                partyUnneedImg.setSelected(false);
                partyApplyNeedImg.setSelected(true);

                partyCloseTimeRl.setVisibility(View.VISIBLE);
                partyApplyTimeRl.setVisibility(View.VISIBLE);
                break;

            //报名截至时间
            case R.id.party_close_time_rl:
                hintKbTwo();
                // Same rebuild-and-preselect as the start picker, driven by closeSelectDate.
                initClosePicker();
                LogUtil.logI("close = " + closeSelectDate);
                try {
                    Date date = sSimpleDateTimeFormat.parse(closeSelectDate);
                    mCloseTimePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mCloseTimePicker.show();
                break;

            //开启报名时间
            case R.id.party_apply_time_rl:

                // The sign-up time screen receives the current start type, deadline and start
                // time; its choice comes back as a PartyCreateTimeEvent handled in initView.
                Intent intent = new Intent(context, PartyApplyTimeActivity.class);
                intent.putExtra("startType",startType);
                intent.putExtra("closeSelectDate",closeSelectDate);
                intent.putExtra("partyApplyStartTime",partyApplyStartTime);
                startActivity(intent);

                break;

            //下一步
            case R.id.party_commit_tv:
                // The analytics event is recorded on every tap, before the protocol check and
                // validation.
                MobclickAgent.onEvent(context, Constans.SUBMIT_EVENT);
                //没同意用户协议 吊取接口
                if(StringUtil.isNullOrEmpty(status) || !"1".equals(status)){
                    // Without acceptance the tap only asks for the protocol again; showProtocol
                    // then shows the agreement dialog, and the user has to tap again after
                    // accepting.
                    partyCreatPresenter.getProtocol("protocol-activity");
                }else {
                    // Validation follows the order the map is built in. Each failure shows a toast
                    // and breaks out of the switch without sending; when every check passes, the
                    // map goes to submitVerify as JSON.
                    Map<String, Object> map = new HashMap<>();
                    map.put("activityID", id);


                    if(StringUtil.isNullOrEmpty(partyMianTitleEdit.getText().toString())){
                        ToastUtils.showToast(context,"标题不能为空");
                        break;
                    }

                    map.put("topic", partyMianTitleEdit.getText().toString());
                    map.put("subtitle", partySubtitleEdit.getText().toString());

                    LogUtil.logI("startTime = " + startSelectDate + "  endTime = " + endSelectDate
                            + " compareDate = " + DateUtil.compareDate(startSelectDate, endSelectDate));
                    // Only a result of 1 from DateUtil.compareDate lets the start and end times
                    // through; any other result stops the submit.
                    if(DateUtil.compareDate(startSelectDate,endSelectDate) != 1){
                        ToastUtils.showToast(context,"活动结束时间需晚于开始时间");
                        break;
                    }
                    map.put("startTime", startSelectDate);
                    map.put("endTime", endSelectDate);



                    map.put("applyEndTime", closeSelectDate);

                    map.put("signIn", signORUnSign);
                    // Both two-way choices are sent minus 1, so 1 and 2 become 0 and 1.
                    map.put("needApply", applyORUnApply - 1);
                    map.put("applyStartControl", startType - 1);
                    map.put("applyStartTime", partyApplyStartTime);

                    // The sign-up window is checked only when sign-up is required and starts at a
                    // chosen time; otherwise partyApplyStartTime is sent as stored, possibly
                    // empty.
                    if(applyORUnApply == 2 && startType == 2){
                        if(DateUtil.compareDate(partyApplyStartTime,closeSelectDate) != 1){
                            ToastUtils.showToast(context,"报名结束时间需晚于开始时间");
                            break;
                        }
                    }

                    // Place type 2 sends only its description; any other type also sends poi,
                    // floorId taken from getId and spaceId taken from getCommunityId.
                    if (partyLocationEvent != null) {
                        map.put("addressType", partyLocationEvent.getLocationType());
                        if (partyLocationEvent.getLocationType() == 2) {
                            map.put("addressDes", partyLocationEvent.getLocationDescribe());
                        } else {
                            map.put("poi", partyLocationEvent.getPoi());
                            map.put("addressDes", partyLocationEvent.getLocationDescribe());
                            map.put("floorId", partyLocationEvent.getId());
                            map.put("spaceId", partyLocationEvent.getCommunityId());
                        }
                    }else {
                        ToastUtils.showToast(context,"活动地点不能为空");
                        break;
                    }

                    // A count of exactly "0" is rejected as well as an empty one.
                    if(StringUtil.isNullOrEmpty(partyPersonTv.getText().toString()) || //参与人数
                        "0".equals(partyPersonTv.getText().toString())){
                        ToastUtils.showToast(context,"参与人数不能为空");
                        break;
                    }

                    map.put("numberPeople", partyPersonTv.getText().toString());

                    if(selectType != null){
                        map.put("type", selectType.getCode());
                    }else {
                        ToastUtils.showToast(context,"请选择活动类型");
                        break;
                    }

                    map.put("participantObj", partyVisitorEdit.getText().toString());

                    if(StringUtil.isNullOrEmpty(partyOrganizeEdit.getText().toString())){
                        ToastUtils.showToast(context,"请输入机构信息");
                        break;
                    }
                    map.put("organization", partyOrganizeEdit.getText().toString());

                    String name = partyContractEdit.getText().toString();
                    if(StringUtil.isNullOrEmpty(name)){
                        ToastUtils.showToast(context,"请输入联系人姓名");
                        break;
                    }
                    // The typed contact name is sent under the contactUserId key.
                    map.put("contactUserId", name);

                    String phone = partyPhoneEdit.getText().toString().trim();
                    // The PC cover is checked before the phone and the app cover after it, so the
                    // toasts appear in that order; submit needs both covers.
                    if(StringUtil.isNullOrEmpty(pc_imageUrl)){
                        ToastUtils.showToast(context,"请选择活动主图");
                        break;
                    }

                    if(!StringUtil.isNullOrEmpty(pc_imageUrl)){
                        map.put("imageUrl", pc_imageUrl);
                    }

                    if(StringUtil.isNullOrEmpty(phone)){
                        ToastUtils.showToast(context,"请输入联系人电话");
                        break;
                    }
                    map.put("contactPhone", phone);

                    if(StringUtil.isNullOrEmpty(app_imgUrl)){
                        ToastUtils.showToast(context,"请选择活动主图");
                        break;
                    }

                    if(!StringUtil.isNullOrEmpty(app_imgUrl)){
                        map.put("verticalImageUrl", app_imgUrl);
                    }

                    //提交审核
                    map.put("buttonStatus", 2);

                    //如果是免费 则收费金额不穿
                    map.put("freeType",payORfree);
                    // freeType is sent for both choices, but cost only for a paid activity. The
                    // zero-like strings "0", "0.", "0.0" and "0.00" are refused, while "0.5"
                    // passes.
                    if(payORfree == 2){
                        String cost = partyMoneyEdit.getText().toString().trim();
                        if(!StringUtil.isNullOrEmpty(cost)){
                            if("0".equals(cost) || "0.".equals(cost) || "0.0".equals(cost) || "0.00".equals(cost)){
                                ToastUtils.showToast(context,"请输入正确收费金额");
                                break;
                            }
                            map.put("cost",cost);
                        }else {
                            ToastUtils.showToast(context,"请输入收费金额");
                            break;
                        }
                    }

                    // Gson serialises the map with each value's own type, so the integer choices
                    // become JSON numbers and the text fields stay strings.
                    String body = new Gson().toJson(map);
                    LogUtil.logI("body = " + body);
                    partyCreatPresenter.submitVerify(body);
                }


                break;

            //保存
            case R.id.party_save_tv:

                //没同意用户协议 吊取接口
                if(StringUtil.isNullOrEmpty(status) || !"1".equals(status)){
                    partyCreatPresenter.getProtocol("protocol-activity");
                }else {
                    // A draft save checks only the title, the start and end order, and the sign-up
                    // window when it applies; every other field is sent as it stands, empty or
                    // not.
                    Map<String, Object> map = new HashMap<>();
                    map.put("activityID", id);

                    String mMain = partyMianTitleEdit.getText().toString();
                    if(StringUtil.isNullOrEmpty(mMain)){
                        ToastUtils.showToast(context,"标题不能为空");
                        break;
                    }

                    map.put("signIn",signORUnSign);
                    map.put("freeType",payORfree);
                    if(payORfree == 2){
                        // The fee is sent unchecked for drafts, even when it is empty.
                        map.put("cost",partyMoneyEdit.getText().toString().trim());
                    }

                    map.put("topic", mMain);
                    map.put("subtitle", partySubtitleEdit.getText().toString());

                    // Unlike the preview branch, a draft save still requires DateUtil.compareDate
                    // to return 1 for start and end.
                    if(DateUtil.compareDate(startSelectDate,endSelectDate) != 1){
                        ToastUtils.showToast(context,"活动结束时间需晚于开始时间");
                        break;
                    }
                    map.put("startTime", startSelectDate);
                    map.put("endTime", endSelectDate);

                    if(applyORUnApply == 2 && startType == 2){

                        if(DateUtil.compareDate(partyApplyStartTime,closeSelectDate) != 1){
                            ToastUtils.showToast(context,"报名结束时间需晚于开始时间");
                            break;
                        }
                    }

                    map.put("applyEndTime", closeSelectDate);
                    map.put("needApply", applyORUnApply - 1);
                    map.put("applyStartControl", startType - 1);
                    map.put("applyStartTime", partyApplyStartTime);

                    if (partyLocationEvent != null) {
                        map.put("addressType", partyLocationEvent.getLocationType());
                        if (partyLocationEvent.getLocationType() == 2) {
                            map.put("addressDes", partyLocationEvent.getLocationDescribe());
                        } else {
                            map.put("addressDes", partyLocationEvent.getLocationDescribe());
                            map.put("floorId", partyLocationEvent.getId());
                            map.put("spaceId", partyLocationEvent.getCommunityId());
                            map.put("poi", partyLocationEvent.getPoi());
                        }
                    }

                    map.put("numberPeople", partyPersonTv.getText().toString());

                    if(selectType != null){
                        map.put("type", selectType.getCode());
                    }

                    map.put("participantObj", partyVisitorEdit.getText().toString());
                    map.put("organization", partyOrganizeEdit.getText().toString());
                    map.put("contactUserId", partyContractEdit.getText().toString());
                    map.put("contactPhone", partyPhoneEdit.getText().toString());

                    if(!StringUtil.isNullOrEmpty(app_imgUrl)){
                        map.put("verticalImageUrl", app_imgUrl);
                    }

                    if(!StringUtil.isNullOrEmpty(pc_imageUrl)){
                        map.put("imageUrl", pc_imageUrl);
                    }

                    //保存草稿
                    map.put("buttonStatus", showProgress);

                    String body = new Gson().toJson(map);
                    LogUtil.logI("body = " + body);
                    // This draft save passes 2 as the second argument, while the preview branch
                    // passes 1.
                    partyCreatPresenter.createActivity(body, 2);
                }
                break;

            //保存并查看详情
            case R.id.party_detail_rl:
                //保存数据 跳入活动预览页面
                if (!StringUtil.isNullOrEmpty(id)) {
                    //需要checksdk权限
                    RxPermissions rxPermissions = new RxPermissions(context);
                    // With an id, the activity already exists on the server, so the preview opens
                    // once storage and camera permission are both granted. The page address
                    // carries the saved login token and the id. A denial only shows a toast.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        String  token = SharePrefUtil.getString(context, Constans.TOKEN, "");
                                        Intent intent2 = new Intent(context,PartyCreatWebActivity.class);
                                        intent2.putExtra("url","https://activity-web.example?token="+token+"&activityId="+id);
                                        LogUtil.logI("http://203.0.113.10:8080?activityId="+id);
                                        startActivity(intent2);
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
                } else {
                    //没同意用户协议 吊取接口
                    if(StringUtil.isNullOrEmpty(status) || !"1".equals(status)){
                        partyCreatPresenter.getProtocol("protocol-activity");
                    }else {
                        // Without an id the activity is first created with only the title required
                        // and no time-order check. When the presenter answers through
                        // showSaveDetail, the returned id is stored, so the next preview tap takes
                        // the direct branch above.
                        Map<String, Object> map = new HashMap<>();
                        map.put("activityID", id);

                        String mMain = partyMianTitleEdit.getText().toString();
                        if(StringUtil.isNullOrEmpty(mMain)){

                            ToastUtils.showToast(context,"标题不能为空");
                            break;
                        }

                        map.put("freeType",payORfree);
                        map.put("signIn",signORUnSign);
                        if(payORfree == 2){
                            map.put("cost",partyMoneyEdit.getText().toString().trim());
                        }

                        map.put("topic", mMain);
                        map.put("subtitle", partySubtitleEdit.getText().toString());



                        map.put("startTime", startSelectDate);
                        map.put("endTime", endSelectDate);

                        map.put("applyEndTime", closeSelectDate);
                        map.put("needApply", applyORUnApply - 1);
                        map.put("applyStartControl", startType - 1);
                        map.put("applyStartTime", partyApplyStartTime);

                        if (partyLocationEvent != null) {
                            map.put("addressType", partyLocationEvent.getLocationType());
                            if (partyLocationEvent.getLocationType() == 2) {
                                map.put("addressDes", partyLocationEvent.getLocationDescribe());
                            } else {
                                map.put("addressDes", partyLocationEvent.getLocationDescribe());
                                map.put("floorId", partyLocationEvent.getId());
                                map.put("spaceId", partyLocationEvent.getCommunityId());
                                map.put("poi", partyLocationEvent.getPoi());
                            }
                        }

                        map.put("numberPeople", partyPersonTv.getText().toString());

                        if(selectType != null){
                            map.put("type", selectType.getCode());
                        }

                        map.put("participantObj", partyVisitorEdit.getText().toString());
                        map.put("organization", partyOrganizeEdit.getText().toString());
                        map.put("contactUserId", partyContractEdit.getText().toString());
                        map.put("contactPhone", partyPhoneEdit.getText().toString());

                        if(!StringUtil.isNullOrEmpty(app_imgUrl)){
                            map.put("verticalImageUrl", app_imgUrl);
                        }

                        if(!StringUtil.isNullOrEmpty(pc_imageUrl)){
                            map.put("imageUrl", pc_imageUrl);
                        }

                        map.put("buttonStatus", showProgress);
                        String body = new Gson().toJson(map);
                        LogUtil.logI("body = " + body);
                        partyCreatPresenter.createActivity(body, 1);

                    }
                }

                break;
            case R.id.party_form_rl://选择活动形式
                hintKbTwo();
                // With a current type, the entry with the same name is marked selected and the
                // others cleared before the popup opens; if the list is still empty in that case,
                // no popup appears. Without a current type the popup opens even with an empty
                // list.
                if(selectType != null){
                    if(listType != null && listType.size() > 0){
                        for (int i = 0; i < listType.size(); i++) {
                            if(listType.get(i).getName().equals(selectType.getName())){
                                listType.get(i).setSelected(true);
                            }else {
                                listType.get(i).setSelected(false);
                            }
                        }
                        initTypePop();
                    }
                }else {
                    initTypePop();
                }

                break;

            case R.id.party_main_img: //上传app活动主图
                // imageType has to be set before the popup, because buildOptions reads it when the
                // gallery opens and showImgUrl reads it when the upload answers.
                imageType = 0;
                hintKbTwo();
                initHeadPop();
                break;

            case R.id.party_main_img_pc: //上传pc活动主图
                imageType = 1;
                hintKbTwo();
                initHeadPop();
                break;


        }
    }

    /**
     * Sets the default times. Start is the next hour and end three hours later, both cut to the
     * whole hour: at 08:40 start is 09:00 and end 11:00; at 22:30 start is 23:00 and end is 01:00
     * on the next day, because Calendar.add rolls the date. The deadline starts equal to the
     * start.
     */
    private void initDateTv() {

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.HOUR_OF_DAY,1);
        startDate = sSimpleDateFormat.format(calendarStart.getTime());
        int startHour = calendarStart.get(Calendar.HOUR_OF_DAY);
        // Hours below 10 get a leading zero so the wire string matches "HH:mm"; hour 9 gives "
        // 09:00" after the day. startDate first holds the wire day and is then replaced by the
        // display label.
        if (startHour < 10) {
            startSelectDate = startDate + " " + "0" + startHour + ":00";
            String date = mDateDayFormat.format(calendarStart.getTime());
            startDate = date + " " + "0" + startHour + ":00";
        } else {
            startSelectDate = startDate + " " + startHour + ":00";
            String date = mDateDayFormat.format(calendarStart.getTime());
            startDate = date + " " + startHour + ":00";
        }

        partyStartTimeTv.setText(startDate);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.HOUR_OF_DAY,3);
        endDate = sSimpleDateFormat.format(calendarEnd.getTime());
        int endHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
        if (endHour < 10) {
            endSelectDate = endDate + " " + "0" + endHour + ":00";
            String date = mDateDayFormat.format(calendarEnd.getTime());
            endDate = date + " " + "0" + endHour + ":00";
        } else {
            endSelectDate = endDate + " " + endHour + ":00";
            String date = mDateDayFormat.format(calendarEnd.getTime());
            endDate = date + " " + endHour + ":00";
        }

        // The sign-up deadline defaults to the activity start in both the label and the wire
        // value.
        closeDate = startDate;
        closeSelectDate = startSelectDate;

        partyStartTimeTv.setText(startDate);
        partyEndTimeTv.setText(endDate);
        partyCloseTimeTv.setText(closeDate);
    }


    /**
     * 初始化日期选择器
     */
    private void initStartPicker() {


        // The divider decoration is shared through the interceptor, which styles every column the
        // picker creates with the same colours, sizes and divider.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8))
                .setLineWidth(1.f);

        mTimePicker = new TimePicker.Builder(context, 56,
                new TimePicker.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        // A new start also resets the deadline to the start and moves the end to
                        // three hours later on the whole hour; picking 14:25 sets the end to
                        // 17:00. An end chosen earlier is overwritten.
                        startDate = mDateDayTimeFormat.format(date);
                        startSelectDate = sSimpleDateTimeFormat.format(date);
                        partyStartTimeTv.setText(startDate);

                        closeDate = startDate;

                        closeSelectDate = startSelectDate;

                        partyCloseTimeTv.setText(closeDate);




                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.setTime(date);
                        calendarEnd.add(Calendar.HOUR_OF_DAY,3);
                        endDate = sSimpleDateFormat.format(calendarEnd.getTime());
                        int endHour = calendarEnd.get(Calendar.HOUR_OF_DAY);
                        if (endHour < 10) {
                            endSelectDate = endDate + " " + "0" + endHour + ":00";
                            String endDateTime = mDateDayFormat.format(calendarEnd.getTime());
                            endDate = endDateTime + " " + "0" + endHour + ":00";
                        } else {
                            endSelectDate = endDate + " " + endHour + ":00";
                            String endDateTime = mDateDayFormat.format(calendarEnd.getTime());
                            endDate = endDateTime + " " + endHour + ":00";
                        }

                        partyEndTimeTv.setText(endDate);

                        LogUtil.logI("startSelectDate = " + startSelectDate);

                        LogUtil.logI("startSelectDate = " + startSelectDate);
                    }

                }).setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F),
                                CommonUtil.getColor(R.color.color_a3a3a3));
                        pickerView.setTextSize(14, 17);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setItemSize(40);
                    }
                }).setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(DateUtil.nextFiveCalendar().getTimeInMillis(), DateUtil.nextCalendar().getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int value, long millis) {
                        // For column type 32, a day that the picker's own DateUtil reports as zero
                        // days from now gets the fixed today label, and other days use the
                        // month-day-weekday pattern; every other type keeps the default label.
                        if (type == 32) {
                            if (0 == com.evterix.epark.widget.pickerview.util.DateUtil.getDayOffset(millis,
                                    System.currentTimeMillis())) {
                                return "今天";
                            } else {
                                return mDateFormat.format(millis);
                            }
                        } else {
                            return super.format(picker, type, value, millis);
                        }
                    }
                }).create();
        // Lets a tap outside the picker close the dialog.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择时间");
    }

    /**
     * 初始化结束日期选择器
     */
    private void initEndPicker() {


        // Built the same way as the start picker, with the same range, styling and labels; only
        // the listener differs.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8))
                .setLineWidth(1.f);

        mEndTimePicker = new TimePicker.Builder(context, 56,
                new TimePicker.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        // Choosing an end replaces only the end values; its order against the
                        // start is checked later by the submit and save branches.
                        endDate = mDateDayTimeFormat.format(date);
                        endSelectDate = sSimpleDateTimeFormat.format(date);
                        partyEndTimeTv.setText(endDate);

                        LogUtil.logI("endDate = " + endDate);
                        LogUtil.logI("endSelectDate = " + endSelectDate);
                    }

                }).setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F),
                                CommonUtil.getColor(R.color.color_a3a3a3));
                        pickerView.setTextSize(14, 17);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setItemSize(40);
                    }
                }).setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(DateUtil.nextFiveCalendar().getTimeInMillis(), DateUtil.nextCalendar().getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int value, long millis) {
                        if (type == 32) {
                            if (0 == com.evterix.epark.widget.pickerview.util.DateUtil.getDayOffset(millis,
                                    System.currentTimeMillis())) {
                                return "今天";
                            } else {
                                return mDateFormat.format(millis);
                            }
                        } else {
                            return super.format(picker, type, value, millis);
                        }
                    }
                }).create();
        mEndTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mEndTimePicker.getTopBar().getTitleView().setText("请选择时间");
    }

    /**
     * 初始化报名截止日期选择器
     */
    private void initClosePicker() {


        // Built like the other two pickers; only the listener differs.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(context);
        decoration.setLineColor(CommonUtil.getColor(R.color.color_e8e8e8))
                .setLineWidth(1.f);

        mCloseTimePicker = new TimePicker.Builder(context, 56,
                new TimePicker.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        // Only the deadline changes here; its order against the sign-up start is
                        // checked on submit and save when sign-up starts at a chosen time.
                        closeDate = mDateDayTimeFormat.format(date);
                        closeSelectDate = sSimpleDateTimeFormat.format(date);
                        partyCloseTimeTv.setText(closeDate);
                        LogUtil.logI("closeDate = " + closeDate);
                        LogUtil.logI("closeSelectDate = " + closeSelectDate);
                    }

                }).setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setColor(CommonUtil.getColor(R.color.color_2F2F2F),
                                CommonUtil.getColor(R.color.color_a3a3a3));
                        pickerView.setTextSize(14, 17);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setItemSize(40);
                    }
                }).setContainsEndDate(false)
                .setTimeMinuteOffset(5)
                .setRangDate(DateUtil.nextFiveCalendar().getTimeInMillis(), DateUtil.nextCalendar().getTimeInMillis())
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int value, long millis) {
                        if (type == 32) {
                            if (0 == com.evterix.epark.widget.pickerview.util.DateUtil.getDayOffset(millis,
                                    System.currentTimeMillis())) {
                                return "今天";
                            } else {
                                return mDateFormat.format(millis);
                            }
                        } else {
                            return super.format(picker, type, value, millis);
                        }
                    }
                }).create();
        mCloseTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mCloseTimePicker.getTopBar().getTitleView().setText("请选择时间");
    }

    /**
     * 收起键盘
     */
    private void hintKbTwo() {
        // Hides the keyboard only when the input method is active and some focused view has a
        // window token; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows a bottom popup offering camera or album. Each option asks for storage and camera
     * permission first and dismisses the popup only when both are granted; a denial keeps the
     * popup open and shows a toast.
     */
    private void initHeadPop() {
        View headView = LayoutInflater.from(context).inflate(R.layout.edit_img_pop_layout, null);

        TextView photoTv = headView.findViewById(R.id.edit_pop_photo);
        TextView pictureTv = headView.findViewById(R.id.edit_pop_picture);
        TextView cancel = headView.findViewById(R.id.edit_pop_cancel);
        final PopupWindow popupWindow = PopupUtils.showWindow(context, headView, root, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相机
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    getPicFromCamera();
                                    popupWindow.dismiss();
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
            }
        });

        pictureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图库
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    getPicFromAlbum();
                                    popupWindow.dismiss();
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
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 拍照获取图片
     */
    private void getPicFromCamera() {

        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Camera photos skip the crop editor. A zero width or height is filled in
                        // from the file, as image or video size by MIME type, before the real path
                        // is compressed and uploaded.
                        for (LocalMedia media : result) {
                            // 缺少宽高时补全
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(PartyCreateActivity.this, media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PartyCreateActivity.this, media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }

                            File tempFileCarn = FileUtil.getFileByPath(media.getRealPath());
                            File fileCarn = CompressHelper.getDefault(context).compressToFile(tempFileCarn);

                            // Each file is wrapped as a multipart part named "file" and passed to
                            // upload; the resulting URL comes back through showImgUrl.
                            RequestBody requestFileCarn = RequestBody.create(MediaType.parse("multipart/form-data"), fileCarn);
                            MultipartBody.Part
                                    formDataCar = MultipartBody.Part.createFormData("file", fileCarn.getName(), requestFileCarn);
                            partyCreatPresenter.upload(formDataCar);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * 从图库获取图片
     */
    private void getPicFromAlbum() {

        // The album flow is single-selection and routes edits through a crop listener built from
        // buildOptions at this moment, so the crop ratio follows the imageType current when the
        // gallery opens.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())//图片加载框架
                .setSelectionMode(1)//设置为单选模式
                .setEditMediaInterceptListener(getCustomEditMediaEvent()) // 自定义编辑
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // 缺少宽高时补全
                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(PartyCreateActivity.this, media.getPath());
                                    media.setWidth(imageExtraInfo.getWidth());
                                    media.setHeight(imageExtraInfo.getHeight());
                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PartyCreateActivity.this, media.getPath());
                                    media.setWidth(videoExtraInfo.getWidth());
                                    media.setHeight(videoExtraInfo.getHeight());
                                }
                            }
                            // A cropped result has a cut path, which is preferred; otherwise the
                            // original real path is compressed and uploaded.
                            File tempFileAlbum = FileUtil.getFileByPath(StringUtil.isNullOrEmpty(media.getCutPath())
                                    ? media.getRealPath() : media.getCutPath());

                            File fileAlbum = CompressHelper.getDefault(context).compressToFile(tempFileAlbum);
                            RequestBody requestFileCarn = RequestBody.create(MediaType.parse("multipart/form-data"), fileAlbum);
                            MultipartBody.Part
                                    formDataCar = MultipartBody.Part.createFormData("file", fileAlbum.getName(), requestFileCarn);
                            partyCreatPresenter.upload(formDataCar);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Builds a new listener for each gallery launch, holding the sandbox directory and freshly
     * built options.
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        // The hidden bottom controls set here are switched back on by
        // MeOnMediaEditInterceptListener before the editor starts.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        // App covers crop at 1:1.5, PC covers at 3:2; free-style cropping is turned off, so the
        // ratio cannot be changed in the editor.
        if(imageType == 0){
            options.withAspectRatio(1,1.5f);
        }else {
            options.withAspectRatio(3,2);
        }

        // Crop output goes to the same sandbox directory that the edit listener uses for its
        // destination file.
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        return options;
    }

    private String getSandboxPath() {
        File externalFilesDir = context.getExternalFilesDir("");

        // Builds "Sandbox" under the app's external files directory, creating the folder on first
        // use; the trailing separator lets callers append a file name.
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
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
    public void showErrorMsg(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showTypeList(List<PartyTypeDto> list) {
        // A null or empty answer keeps the previous list; otherwise the contents are replaced in
        // place. initTypePop sets the adapter each time it opens, so the list view reads the
        // current contents.
        if (list != null && list.size() > 0) {
            listType.clear();
            listType.addAll(list);
        }
    }

    @Override
    public void showImgUrl(String imgUrl) {
        // An empty URL changes nothing. Otherwise imageType at the moment of the answer decides
        // which URL field and which view receive it, and the image is shown centre-cropped.
        if (!StringUtil.isNullOrEmpty(imgUrl)) {
            if(imageType == 0){
                app_imgUrl = imgUrl;
                Glide.with(context).load(imgUrl).apply(RequestOptions.centerCropTransform()).into(partyMainImg);
            }else {
                pc_imageUrl = imgUrl;
                Glide.with(context).load(imgUrl).apply(RequestOptions.centerCropTransform()).into(partyMainImg_PC);
            }

        }
    }

    @Override
    public void showBefore(PartyCreateBeforeDto dto) {


        // Fills the form from an existing activity. Times arrive in the wire pattern and are kept
        // raw in the *SelectDate fields, while the labels use the month-day-hour-minute pattern.
        if (dto != null) {
            partyMianTitleEdit.setText(dto.getTopic());
            partySubtitleEdit.setText(dto.getSubtitle());

            //活动开始时间
            try {
                // One try covers all three times. Each raw value is stored before it is parsed, so
                // if the start fails to parse, startSelectDate already holds it while the end and
                // deadline keep their defaults.
                startSelectDate = dto.getStartTime();
                startDate = mDateDayTimeFormat.format(sSimpleDateTimeFormat.parse(dto.getStartTime()));
                partyStartTimeTv.setText(startDate);

                endSelectDate = dto.getEndTime();
                endDate = mDateDayTimeFormat.format(sSimpleDateTimeFormat.parse(dto.getEndTime()));
                partyEndTimeTv.setText(endDate);



                //报名截至时间
                closeSelectDate = dto.getApplyEndTime();
                closeDate = mDateDayTimeFormat.format(sSimpleDateTimeFormat.parse(dto.getApplyEndTime()));
                partyCloseTimeTv.setText(closeDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A place is restored only when a description exists. The poi and ids are copied only
            // for type 1, so a type 2 place carries just its text, which is all submit sends for
            // it.
            if (!StringUtil.isNullOrEmpty(dto.getAddressDes())) {
                //活动地址

                partyLocationEvent = new PartyLocationEvent();
                partyLocationEvent.setLocationDescribe(dto.getAddressDes());
                partyLocationTv.setText(dto.getAddressDes());
                partyLocationTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));

                if (!StringUtil.isNullOrEmpty(dto.getAddressType())) {
                    partyLocationEvent.setLocationType(Integer.parseInt(dto.getAddressType()));
                    if (Integer.parseInt(dto.getAddressType()) == 1) {
                        partyLocationEvent.setId(dto.getFloorId());
                        partyLocationEvent.setCommunityId(dto.getSpaceId());
                        partyLocationEvent.setPoi(dto.getPoi());
                    }
                }
            }

            // A PartyTypeDto is built from the saved code and name, so submit can send the code
            // and the type popup can match the list entry by name.
            if (!StringUtil.isNullOrEmpty(dto.getTypeName())) {
                partyFormTv.setText(dto.getTypeName());
                partyFormTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));

                selectType = new PartyTypeDto();
                selectType.setCode(dto.getType());
                selectType.setName(dto.getTypeName());
            }

            //参与人数
            partyPersonTv.setText(dto.getNumberPeople());

            partyVisitorEdit.setText(dto.getParticipantObj());
            partyOrganizeEdit.setText(dto.getOrganization());
            partyContractEdit.setText(dto.getContactUserId());
            partyPhoneEdit.setText(dto.getContactPhone());

            // Both cover URLs are taken as given, even when empty, and the views are loaded only
            // for non-empty ones below.
            app_imgUrl = dto.getVerticalImageUrl();
            pc_imageUrl = dto.getImageUrl();

            // Server applyStartControl 0 or 1 maps back to startType 1 or 2; for 1 the sign-up
            // time label is left as it was.
            if (!StringUtil.isNullOrEmpty(dto.getApplyStartControl())) {
                //报名开启时间
                startType = Integer.parseInt(dto.getApplyStartControl()) + 1;
                if (startType == 2) {
                    partyApplyStartTime = dto.getApplyStartTime();
                    try {
                        Date date = sSimpleDateTimeFormat.parse(partyApplyStartTime);
                        String dateFormat = mDateDayTimeFormat.format(date);
                        partyApplyTimeTv.setText(dateFormat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }


            if (!StringUtil.isNullOrEmpty(app_imgUrl)) {
                Glide.with(context).load(app_imgUrl).into(partyMainImg);
            }

            if (!StringUtil.isNullOrEmpty(pc_imageUrl)) {
                Glide.with(context).load(pc_imageUrl).into(partyMainImg_PC);
            }

            // freeType and needApply are parsed without an emptiness check, so the response has to
            // carry numbers for them or parseInt throws NumberFormatException.
            payORfree = Integer.parseInt(dto.getFreeType());

            LogUtil.logI("signIn = " + dto.getSignIn());

            // Any sign-in value other than 1 selects the sign-in row.
            if (!StringUtil.isNullOrEmpty(dto.getSignIn())) {
                signORUnSign = Integer.parseInt(dto.getSignIn());
                if (signORUnSign == 1) {
                    partyUnsignImg.setSelected(true);
                    partySignImg.setSelected(false);
                } else {
                    partyUnsignImg.setSelected(false);
                    partySignImg.setSelected(true);
                }
            }


            // Any freeType other than 1 is treated as paid, which shows the fee row and the saved
            // cost.
            if (payORfree == 1) {
                partyFreeImg.setSelected(true);
                partyPayImg.setSelected(false);
                partyMoneyRl.setVisibility(View.GONE);
                partyMoneyLine.setVisibility(View.GONE);
            } else {
                partyFreeImg.setSelected(false);
                partyPayImg.setSelected(true);
                partyMoneyRl.setVisibility(View.VISIBLE);
                partyMoneyLine.setVisibility(View.VISIBLE);
                partyMoneyEdit.setText(dto.getCost());
            }

            // Server needApply 0 or 1 maps back to 1 or 2; 1 hides the deadline and sign-up time
            // rows.
            applyORUnApply = Integer.parseInt(dto.getNeedApply()) + 1;

            if (applyORUnApply == 1) {
                partyUnneedImg.setSelected(true);
                partyApplyNeedImg.setSelected(false);

                partyCloseTimeRl.setVisibility(View.GONE);
                partyApplyTimeRl.setVisibility(View.GONE);

            } else {
                partyUnneedImg.setSelected(false);
                partyApplyNeedImg.setSelected(true);

                partyCloseTimeRl.setVisibility(View.VISIBLE);
                partyApplyTimeRl.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showSave(String ID) {

        // Opens the detail page for the saved id and closes this form.
        Intent intent = new Intent(context, PartyMineDetailActivity.class);
        intent.putExtra("id", ID);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSaveDetail(String ID) {
        // Keeping the id makes later requests send it as activityID and lets the next preview tap
        // skip the save; the preview address carries the saved login token and the id.
        id = ID;
        String  token = SharePrefUtil.getString(context, Constans.TOKEN, "");
        Intent intent2 = new Intent(context,PartyCreatWebActivity.class);
        intent2.putExtra("url","https://activity-web.example?token="+token+"&activityId="+ID);
        startActivity(intent2);
    }

    @Override
    public void showCommit(String ID) {
        // Opens the success page for the submitted id and closes this form.
        Intent intent = new Intent(context, PartyCreateSuccessActivity.class);
        intent.putExtra("id", ID);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProtocol(String title, String content,String status) {
        // The status is stored whatever its value. The agreement dialog appears only when it is
        // not "1"; confirming sends the acceptance through the presenter, while cancel leaves the
        // status unchanged, so the next submit or save asks again.
        PartyCreateActivity.this.status = status;
        if(!"1".equals(status)){
            XieYiDialog xieYiDialog = new XieYiDialog(context, title, content);
            xieYiDialog.show();

            xieYiDialog.setListener(new XieYiDialog.OnBanClickLisenter() {
                @Override
                public void onConfirmClick() {
                    xieYiDialog.dismiss();
                    partyCreatPresenter.protocol("protocol-activity");
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    @Override
    public void showProResult() {
        // Marks the protocol as accepted locally, so the submit, save and preview branches proceed
        // on the next tap.
        status = "1";
    }

    /**
     * 活动类型弹窗
     */
    private void initTypePop() {

        // Shows a bottom popup listing the activity types through the shared adapter. A tap
        // selects exactly one entry, stores it as selectType, shows its name in the form and
        // closes the popup; cancel closes it without changing anything.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        final PopupWindow popupWindow = PopupUtils.showWindow(context, view, root, Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listReminds = view.findViewById(R.id.schedule_remind_pop_lv);
        listReminds.setAdapter(adapter);
        listReminds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is set, so only one entry shows as
                // selected.
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setSelected(false);
                }
                listType.get(position).setSelected(true);
                selectType = listType.get(position);
                partyFormTv.setText(listType.get(position).getName());
                partyFormTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Starts the crop editor for a gallery item. The source opens as a content URI or a file path,
     * the result goes to a new CROP_-prefixed JPEG in the given directory, and images in the
     * editor load through Glide.
     */
    private static class MeOnMediaEditInterceptListener implements OnMediaEditInterceptListener {
        private final String outputCropPath;
        private final UCrop.Options options;

        public MeOnMediaEditInterceptListener(String outputCropPath, UCrop.Options options) {
            this.outputCropPath = outputCropPath;
            this.options = options;
        }

        @Override
        public void onStartMediaEdit(Fragment fragment, LocalMedia currentLocalMedia, int requestCode) {
            String currentEditPath = currentLocalMedia.getAvailablePath();
            // Paths with the content scheme are parsed as URIs; anything else is treated as a file
            // path.
            Uri inputUri = PictureMimeType.isContent(currentEditPath)
                    ? Uri.parse(currentEditPath) : Uri.fromFile(new File(currentEditPath));
            Uri destinationUri = Uri.fromFile(
                    new File(outputCropPath, DateUtils.getCreateFileName("CROP_") + ".jpeg"));
            UCrop uCrop = UCrop.of(inputUri, destinationUri);

            // This changes the shared options object, turning on the bottom controls that
            // buildOptions hid.
            options.setHideBottomControls(false);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Loading is skipped when ImageLoaderUtils rejects the context.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Thumbnails load at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Bitmaps are decoded within the editor's maximum size and handed back through
                    // the callback; a cleared load reports null.
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            // The editor is started from the fragment, so its result comes back with the given
            // request code.
            uCrop.startEdit(fragment.requireActivity(), fragment, requestCode);

        }
    }

}
