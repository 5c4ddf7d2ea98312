/*
 * Runs the confirmation step for booking a meeting room. It reads a room id and a yyyy-MM-dd date
 * from the launching intent, validates them, and asks the presenter for that room's data. The
 * first matching reply builds a time picker suited to the room type; later replies only rebind
 * that day's taken intervals. Slot taps, plus and minus buttons and theme chips feed a shared
 * count and start slot, which set the price shown and, through updateConfirmState, whether the
 * confirm button works. Confirming sends a pre-booking request. Its reply either opens payment
 * directly or, for rooms that need approval, shows a dialog whose confirm button creates the
 * booking.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.bean.UsedTimeList;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomContract;
import com.evterix.epark.mvp.presenters.BookRoomPresenter;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.MeetingRoomTipsFormatter;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.SoftKeyboardStateHelper;
import com.evterix.epark.utils.StatusBarUtil;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.MeetingTimePicker;
import com.evterix.epark.widget.TimeSectionAudioPicker;
import com.evterix.epark.widget.TimeSectionFunctionPicker;
import com.evterix.epark.widget.TimeSectionNewPicker;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.dialogs.SpecialMeetingConfirmDialog;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BookConfirmActivity extends BaseActivity implements BookRoomContract.BookRoomView, SpecialMeetingConfirmDialog.OnBanClickLisenter {
    /**
     * The display format for the date label; it shows a yyyy-MM-dd value as its yyyy年MM月dd日 form.
     */
    private static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Parses and formats selectDate, and formats the day picked in the calendar, so every date
     * string kept by the screen has this shape.
     */
    private static final DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Joins selectDate with the selected "HH:mm" start so it can be compared with the current time
     * in updateSelection.
     */
    private static final DateFormat sHourFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 返回键
     */
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * 主题
     */
    @BindView(R.id.book_confirm_theme_zdy_tv)
    TextView bookConfirmThemeZdyTv;
    @BindView(R.id.book_confirm_theme1_tv)
    TextView bookConfirmTheme1Tv;
    @BindView(R.id.book_confirm_theme2_tv)
    TextView bookConfirmTheme2Tv;
    @BindView(R.id.book_confirm_theme3_tv)
    TextView bookConfirmTheme3Tv;
    @BindView(R.id.book_confirm_theme4_tv)
    TextView bookConfirmTheme4Tv;
    @BindView(R.id.book_confirm_theme_zdy_msg_tv)
    TextView bookConfirmThemeZdyMsgTv;
    /**
     * 编辑自定义主题
     */
    @BindView(R.id.book_confirm_theme_edit)
    ClearableEditText bookConfirmThemeEdit;
    /**
     * 选择日期
     */
    @BindView(R.id.book_confirm_day_tv)
    TextView bookConfirmDayTv;
    @BindView(R.id.book_confirm_time_long_tv)
    TextView bookConfirmTimeLongTv;
    @BindView(R.id.book_confirm_money_tv)
    TextView bookConfirmMoneyTv;
    @BindView(R.id.book_room_time_tv)
    TextView bookRoomTimeTv;
    @BindView(R.id.book_room_jia)
    ImageView bookRoomJia;
    @BindView(R.id.book_room_jia_rl)
    RelativeLayout bookRoomJiaRl;
    @BindView(R.id.book_room_jian)
    ImageView bookRoomJian;
    @BindView(R.id.book_room_jian_rl)
    RelativeLayout bookRoomJianRl;
    /**
     * 根布局
     */
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * The room returned by the latest accepted showBookList reply; it stays null until the first
     * accepted reply arrives.
     */
    private BookRoomAdapterBean bookRoomAdapterBean;
    /**
     * 主题选择（1例会2部门会议3项目会议4商务会谈5自定义）
     */
    private String subject = "例会";
    /**
     * Starts as type 1 with its matching subject text, because initView highlights the first theme
     * chip as the default choice.
     */
    private int subjectType = 1;
    /**
     * The last non-empty custom subject, saved when the keyboard closes; clicking the custom chip
     * writes it back into the edit field.
     */
    private String editText;
    /**
     * 立即预定按钮
     */
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    /**
     * 选择时间的组件
     */
    @BindView(R.id.meeting_time_container)
    FrameLayout timeContainer;
    @BindView(R.id.one_hour_notify)
    TextView oneHourNotify;

    /**
     * Created in onCreate before the first load. Room lookups, pre-booking and booking creation
     * all go through it, and its replies come back to the show methods below.
     */
    private BookRoomPresenter bookRoomPresenter;
    Handler handler = new Handler();
    /**
     * The pre-booking request body from the last confirm tap; onConfirmClick reuses it, with one
     * extra key, to create the booking.
     */
    private HashMap<Object, Object> mapPre;
    /**
     * Booking type of the loaded room, with "0" as the fallback for null or empty; it picks the
     * picker class, the slot minimum and step, and whether approval is needed.
     */
    private String roomType = "0";
    private PopupWindow calendarPopup;
    /**
     * True from a confirm tap until the reply is handled, an error arrives or the approval dialog
     * closes; while set, every click except back is ignored.
     */
    private boolean bookingRequesting;
    /**
     * True only while room data for selectDate has been accepted; cleared whenever a new date
     * starts loading or the label parse fails.
     */
    private boolean dateReady;
    /**
     * Set once the picker exists; updateConfirmState does nothing before then because the picker
     * it reads would be null.
     */
    private boolean pageReady;
    private String today;
    private String tomorrow;
    /**
     * The date in yyyy-MM-dd form, from the intent at first and from the calendar later.
     */
    private String selectDate;
    BookConfirmDto bookConfirmDto;
    private String startTime;
    private String endTime;
    /**
     * Trimmed by loadMeetingRoom; a reply is accepted only when its first room has this id.
     */
    private String requestedRoomId;
    /**
     * Date of the last accepted load; onConfirmClick requires it to still match selectDate.
     */
    private String loadedDate;
    /**
     * Date of the request in flight; a reply that arrives after the user picked another date no
     * longer matches and is dropped.
     */
    private String loadingDate;
    /**
     * Guards loadMeetingRoom against a second request while one is running, and keeps the confirm
     * button disabled.
     */
    private boolean roomLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter must exist before loadMeetingRoom runs, since the load goes through it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_confirm_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        bookRoomPresenter = new BookRoomPresenter(this);
        requestedRoomId = intent.getStringExtra("roomId");
        selectDate = intent.getStringExtra("date");
        loadMeetingRoom();
    }

    /**
     * Validates the id and date before asking for the room. Either failure goes through
     * showErrorMsg, which clears the busy flags and shows a toast.
     */
    private void loadMeetingRoom() {
        if (requestedRoomId == null || requestedRoomId.trim().isEmpty()) {
            showErrorMsg("会议室ID无效");
            return;
        }
        // Trimmed once here, so showBookList compares against the same value that was sent.
        requestedRoomId = requestedRoomId.trim();
        // A non-lenient parse plus a check that the whole string was consumed rejects strings that
        // match the pattern but are not real days; for example, a month field of 13 passes the
        // regex but fails the parse.
        SimpleDateFormat dateValidator = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateValidator.setLenient(false);
        ParsePosition parsePosition = new ParsePosition(0);
        if (selectDate == null
                || !selectDate.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")
                || dateValidator.parse(selectDate, parsePosition) == null
                || parsePosition.getIndex() != selectDate.length()) {
            showErrorMsg("会议室日期无效");
            return;
        }
        // A load is already running. showCalendar clears this flag before calling here so that
        // picking a new date is not blocked.
        if (roomLoading) {
            return;
        }
        roomLoading = true;
        // Recorded before the request so showBookList can tell whether a reply belongs to the
        // current date.
        loadingDate = selectDate;
        dateReady = false;
        updateConfirmState();
        // Cancels any earlier room request before issuing the new one, so only one lookup is
        // outstanding.
        bookRoomPresenter.cancelMeetingRoom();
        bookRoomPresenter.getMeetingRoom(requestedRoomId, selectDate);
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed initial selection and the delayed custom-text restore, so they never
        // touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        // The loading dialog is only hidden when a request may still be showing it.
        if (roomLoading || bookingRequesting) {
            hideProgress();
        }
        if (bookRoomPresenter != null) {
            bookRoomPresenter.cancelMeetingRoom();
        }
        // Open popups and dialogs are dismissed here, because a window left attached to a
        // destroyed activity is leaked.
        if (calendarPopup != null) {
            calendarPopup.dismiss();
        }
        if (approvalDialog != null) {
            approvalDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Room types "2" and "3" go through manager review: they get the remark field, the date picker
     * and the approval dialog.
     */
    private boolean needsApproval() {
        return "2".equals(roomType) || "3".equals(roomType);
    }

    /**
     * Slots are quarter hours, since a count is shown as count * 0.25 hours. Type "3" needs 12
     * slots (3 hours), type "0" needs 2 (30 minutes), and every other type needs 4 (1 hour).
     */
    private int minimumSlots() {
        return "3".equals(roomType) ? 12 : ("0".equals(roomType) ? 2 : 4);
    }

    /**
     * Amount the plus and minus buttons change the selection by: 2 slots (half an hour) for type
     * "0", otherwise 4 (an hour).
     */
    private int stepSlots() {
        return "0".equals(roomType) ? 2 : 4;
    }

    /**
     * Runs only on the first accepted room reply. The picker class depends on roomType, and
     * whichever class is chosen is cast to MeetingTimePicker. pageReady is set before initView so
     * the state updates made there take effect.
     */
    private void renderMeetingRoom() {
        roomType = bookRoomAdapterBean.getBookableRoomType();
        if (roomType == null || roomType.isEmpty()) roomType = "0";

        scroll_root.setVisibility(View.VISIBLE);
        booking_actions.setVisibility(View.VISIBLE);
        View picker = "3".equals(roomType)
                ? new TimeSectionFunctionPicker(this)
                : ("1".equals(roomType) || "2".equals(roomType))
                ? new TimeSectionAudioPicker(this)
                : new TimeSectionNewPicker(this);
        timeContainer.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bookRoomTimerSelect = (MeetingTimePicker) picker;
        pageReady = true;
        initView();
    }


    @BindView(R.id.time_ll)
    LinearLayout time_ll;
    @BindView(R.id.theme_ll)
    LinearLayout theme_ll;
    @BindView(R.id.introduce_ll)
    LinearLayout introduce_ll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.location_rl)
    RelativeLayout location_rl;
    @BindView(R.id.location_img)
    ImageView location_img;
    @BindView(R.id.meet_name_tv)
    TextView meet_name_tv;
    @BindView(R.id.remark_container)
    LinearLayout remark_container;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.meet_location_tv)
    TextView meet_location_tv;
    @BindView(R.id.date_arrow)
    ImageView date_arrow;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.scroll_root)
    ScrollView scroll_root;
    @BindView(R.id.booking_actions)
    RelativeLayout booking_actions;

    /**
     * The picker created in renderMeetingRoom; it reports selection changes back through the
     * listeners set in initView.
     */
    private MeetingTimePicker bookRoomTimerSelect;
    /**
     * Index of the first selected slot, out of 96 slots per day.
     */
    private int startLocation;
    /**
     * Number of selected quarter-hour slots; 0 means no selection.
     */
    private int count;

    /**
     * Fills the page from the loaded room, wires the picker listeners, and places a default
     * selection.
     */
    private void initView() {
        MeetingRoomTipsFormatter.bind(introduce_ll, roomType);
        // today and tomorrow are computed once here and used only to label selectDate.
        today = DateUtil.currentDaytime();
        tomorrow = DateUtil.tomorrow();
        bookConfirmTheme1Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        Glide.with(this).load(bookRoomAdapterBean.getImageUrlReal()).into(img);
        String guideMap = bookRoomAdapterBean.getGuideMap();
        location_rl.setVisibility(guideMap != null && !guideMap.isEmpty() ? View.VISIBLE : View.GONE);
        if (guideMap != null && !guideMap.isEmpty()) {
            Glide.with(this).load(guideMap).into(location_img);
        }
        meet_name_tv.setText(bookRoomAdapterBean.getName());
        meet_location_tv.setText(bookRoomAdapterBean.getMeetingPosition());
        remark_container.setVisibility(needsApproval() ? View.VISIBLE : View.GONE);
        date_arrow.setVisibility(needsApproval() ? View.VISIBLE : View.GONE);
        // The date row opens the calendar only for approval rooms; for other rooms the date stays
        // the one passed in.
        findViewById(R.id.time_rl).setClickable(needsApproval());
        if (needsApproval()) {

            // The leading space is a placeholder; the ImageSpan below covers characters 0 to 1 and
            // replaces it with the edit icon.
            SpannableString ss = new SpannableString(" 如有特定需求，请简单描述或直接联系社区经理");
            Drawable d = getResources().getDrawable(R.mipmap.edit_left_icon);

            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

            ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            edit_remark.setHint(ss);
        }
        updateDateLabel();
        // Marks the slots already taken before the listeners are attached and the default
        // selection is placed.
        bindUsedTimes();
        bookRoomTimerSelect.setOverlappingStateChangeListener(overlapping -> updateConfirmState());
        bookRoomTimerSelect.setBookChangeListener(new MeetingTimePicker.OnBookChangeListener() {
            @Override
            public void onBookChange() {
            }

            @Override
            public void onBookCountChanged(int count) {
                updateSelection(count);
            }
        });
        // The default selection starts at the current hour, so slot index = hour * 4.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Type "3" needs 12 slots, so it is capped at hour 21: 21 * 4 + 12 = 96, which ends
        // exactly at the last slot of the day.
        if ("3".equals(roomType)) currentHour = Math.min(currentHour, 21);
        final int startHour = currentHour;
        // Runs 100 ms later and checks first that the activity is still alive, because onDestroy
        // may run before then.
        handler.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            bookRoomTimerSelect.setBookArea(startHour * 4, minimumSlots());
            if (startHour > 1) {
                // Scrolls so the hour before the start is at the left edge, using 25dp per slot;
                // for example, start hour 9 gives 8 * 4 * 25dp = 800dp.
                scroll.scrollTo((startHour - 1) * 4 * DensityUtil.dpToPx(this, 25), 0);
            }
            updateConfirmState();
        }, 100);
        initEdit();
    }

    /**
     * Sets the date label, adding a today or tomorrow suffix when selectDate equals those strings.
     * If the parse fails, the date is marked not ready, which disables confirm.
     */
    private void updateDateLabel() {
        try {
            Date d = sDateFormat.parse(selectDate);
            String suffix = selectDate.equals(today) ? "  今天" : (selectDate.equals(tomorrow) ? "  明天" : "");
            bookConfirmDayTv.setText(sSimpleDateFormat.format(d) + suffix);
        } catch (ParseException e) {
            dateReady = false;
            updateConfirmState();
            ToastUtils.showToast(this, "日期无效");
        }
    }

    /**
     * Clears the picker's taken intervals and adds one [startSlot, endSlot] pair for each "HH:mm"
     * start and end pair in the room data. Clearing first matters on reloads, so the previous
     * date's reservations do not remain. A null list leaves the picker with no taken intervals.
     */
    private void bindUsedTimes() {
        bookRoomTimerSelect.clearUsed();
        List<UsedTimeList> list = bookRoomAdapterBean.getUsedTimeList();
        if (list == null) return;
        for (UsedTimeList u : list) {
            String[] s = u.getStart().split(":");
            String[] e = u.getEnd().split(":");
            bookRoomTimerSelect.addUsed(new int[]{
                    bookRoomTimerSelect.getTimeNumber(Integer.parseInt(s[0]), Integer.parseInt(s[1])),
                    bookRoomTimerSelect.getTimeNumber(Integer.parseInt(e[0]), Integer.parseInt(e[1]))
            });
        }
    }

    /**
     * The only place that decides whether confirm works. It needs loaded data, no request in
     * flight, at least minimumSlots selected and no overlap with taken slots; for example, one
     * slot in a type "0" room fails, since 1 < 2.
     */
    private void updateConfirmState() {
        if (!pageReady) return;
        boolean ready = dateReady && !roomLoading && !bookingRequesting
                && count >= minimumSlots() && !bookRoomTimerSelect.isOverlapping();
        confirmTv.setClickable(ready);
        confirmTv.setBackground(CommonUtil.getDrawable(ready
                ? R.drawable.btn_222_radius4_shape
                : R.drawable.book_confirm_tv_bg_normal));
        confirmTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        // The under-30-minutes warning is hidden whenever the button is not ready.
        if (!ready) {
            oneHourNotify.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the picker whenever the selected count changes. It records the count and start,
     * then refreshes the time text, the price, the plus and minus icons and the confirm state.
     */
    private void updateSelection(int next) {
        count = next;
        // An empty selection only needs the button refreshed, and the button disables itself
        // because 0 is below every minimum.
        if (count == 0) {
            updateConfirmState();
            return;
        }
        String[] b = bookRoomTimerSelect.getBookTime();
        // Without a start and end pair, the method returns before refreshing anything else.
        if (b == null || b.length != 2) return;
        startTime = b[0];
        endTime = b[1];
        startLocation = bookRoomTimerSelect.getBookStart();
        oneHourNotify.setVisibility(View.GONE);

        // Same-day bookings, except for type "3", show a warning when the start is less than
        // 1800000 ms (30 minutes) away.
        if (!"3".equals(roomType) && selectDate.equals(today)) {
            try {
                Date sd = sHourFormat.parse(selectDate + " " + startTime);
                if (sd.getTime() - System.currentTimeMillis() < 1800000L) {
                    oneHourNotify.setVisibility(View.VISIBLE);
                }
            } catch (ParseException ignored) {
            }
        }
        // For example, count 6 shows "1.5小时".
        bookRoomTimeTv.setText(startTime + " - " + endTime + "," + count * 0.25 + "小时");
        // Plus is greyed when one more step would pass slot 96. For example, for type "0" with
        // start 90 and count 4: 94 is not > 94, so plus stays active and one step gives count 6,
        // ending at slot 96.
        bookRoomJia.setBackground(CommonUtil.getDrawable(startLocation + count > 96 - stepSlots()
                ? R.mipmap.jia_unclick : R.mipmap.jia));
        bookRoomJian.setBackground(CommonUtil.getDrawable(count <= minimumSlots()
                ? R.mipmap.jian_unclick : R.mipmap.jian));
        // Company users (the flag defaults to true) see getPrice, others getOriginalPrice. The
        // price is per hour, so count 6 at 100 shows ¥150.0.
        String price = SharePrefUtil.getBoolean(this, Constans.ISCOMPANYUSER, true)
                ? bookRoomAdapterBean.getPrice() : bookRoomAdapterBean.getOriginalPrice();
        bookConfirmMoneyTv.setText("¥" + count * Double.parseDouble(price) / 4);
        bookConfirmTimeLongTv.setText("/" + count * 0.25 + "小时");
        updateConfirmState();
    }

    @OnClick({
            R.id.location_rl,
            R.id.meet_location_tv,
            R.id.time_rl,
            R.id.back,
            R.id.book_confirm_theme1_tv,
            R.id.book_confirm_theme2_tv,
            R.id.book_confirm_theme3_tv,
            R.id.book_confirm_theme4_tv,
            R.id.book_confirm_theme_zdy_msg_tv,
            R.id.book_confirm_theme_zdy_tv,
            R.id.book_room_jia_rl,
            R.id.book_room_jian_rl,
            R.id.confirm_tv
    })
    public void onClick(View view) {
        // While a pre-booking or booking is pending, only back responds, so the selection cannot
        // change under the request.
        if (bookingRequesting && view.getId() != R.id.back) return;
        switch (view.getId()) {
            case R.id.location_rl:
                Intent intent = new Intent(context, PlusPictrueActivity.class);
                ArrayList<String> url = new ArrayList<>();
                String guideMap = bookRoomAdapterBean.getGuideMap();
                // The viewer gets an empty list when there is no guide map, although the row is
                // hidden in that case.
                if (guideMap != null) url.add(guideMap);
                intent.putStringArrayListExtra("img_list", url);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.meet_location_tv:
                // Posted so the scroll uses the child height measured after pending layout,
                // bringing the bottom of the page into view.
                scroll_root.post(() -> scroll_root.scrollTo(0, scroll_root.getChildAt(0).getHeight()));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.time_rl:
                if (needsApproval()) {
                    showCalendar();
                }
                break;
            case R.id.book_confirm_theme1_tv:
                // Each fixed theme sets its type and subject text, closes the keyboard, resets
                // every chip and then highlights itself.
                subjectType = 1;
                hideKeyboard(bookConfirmThemeEdit);
                subject = "例会";
                initTheme();
                bookConfirmTheme1Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmTheme1Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                break;
            case R.id.book_confirm_theme2_tv:
                subjectType = 2;
                hideKeyboard(bookConfirmThemeEdit);
                subject = "部门会议";
                initTheme();
                bookConfirmTheme2Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmTheme2Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                break;
            case R.id.book_confirm_theme3_tv:
                subjectType = 3;
                hideKeyboard(bookConfirmThemeEdit);
                subject = "项目会议";
                initTheme();
                bookConfirmTheme3Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmTheme3Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                break;
            case R.id.book_confirm_theme4_tv:
                subjectType = 4;
                hideKeyboard(bookConfirmThemeEdit);
                subject = "商务会谈";
                initTheme();
                bookConfirmTheme4Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmTheme4Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                break;
            // The chip that shows a saved custom subject reopens the edit field and, 50 ms later,
            // puts the saved text back with the cursor at its end.
            case R.id.book_confirm_theme_zdy_msg_tv:
                subjectType = 5;
                initTheme();
                bookConfirmThemeZdyMsgTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                bookConfirmThemeZdyMsgTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmThemeZdyTv.setVisibility(View.GONE);

                bookConfirmThemeZdyMsgTv.setVisibility(View.GONE);
                bookConfirmThemeEdit.setVisibility(View.VISIBLE);
                showKbTwo(bookConfirmThemeEdit);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bookConfirmThemeEdit.setText(editText);
                        bookConfirmThemeEdit.setSelection(editText.length());
                    }
                }, 50);
                break;
            // The plain custom placeholder opens an empty edit field; the text is read when the
            // keyboard closes.
            case R.id.book_confirm_theme_zdy_tv: {
                subjectType = 5;
                initTheme();
                bookConfirmThemeZdyMsgTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                bookConfirmThemeZdyMsgTv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                bookConfirmThemeZdyTv.setVisibility(View.GONE);
                bookConfirmThemeEdit.setVisibility(View.VISIBLE);
                showKbTwo(bookConfirmThemeEdit);
                break;
            }
            case R.id.book_room_jia_rl:
                hideKeyboard(bookConfirmThemeEdit);
                // The same bound used to grey the plus icon; the picker's count callback then
                // updates count and the price.
                if (startLocation + count <= 96 - stepSlots()) {
                    bookRoomTimerSelect.setBookArea(startLocation, count + stepSlots());
                }
                break;
            case R.id.book_room_jian_rl:
                hideKeyboard(bookConfirmThemeEdit);
                // Shrinks by one step but never below the minimum; for example, type "3" with
                // count 14 gives max(12, 10) = 12.
                if (count > minimumSlots()) {
                    count = Math.max(minimumSlots(), count - stepSlots());
                    bookRoomTimerSelect.setBookArea(startLocation, count);
                }
                break;
            case R.id.confirm_tv:
                // Checked again here even though the button is only clickable when ready.
                boolean available = dateReady && !roomLoading && !bookRoomTimerSelect.isOverlapping() && count >= minimumSlots();
                if (!available) return;

                HashMap<Object, Object> map = new HashMap<>();
                map.put("endTimeStr", endTime);
                map.put("meetingDate", selectDate);
                map.put("startTimeStr", startTime);
                map.put("roomId", bookRoomAdapterBean.getId());
                map.put("subject", subject);
                map.put("bookableType", bookRoomAdapterBean.getBookableRoomType());
                // Only approval rooms send the remark, since the remark field is hidden for the
                // others.
                if (needsApproval()) map.put("remark", edit_remark.getText().toString());
                mapPre = map;
                // Set before sending, so taps are ignored until showBookInfo or showErrorMsg
                // handles the reply.
                bookingRequesting = true;
                updateConfirmState();
                String json = new Gson().toJson(map);
                bookRoomPresenter.preBooking(json);
                break;
        }

    }

    /**
     * Puts all five theme chips back in the unselected style; each caller then highlights its own
     * chip.
     */
    private void initTheme() {
        bookConfirmTheme1Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_normal));
        bookConfirmTheme1Tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        bookConfirmTheme2Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_normal));
        bookConfirmTheme2Tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        bookConfirmTheme3Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_normal));
        bookConfirmTheme3Tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        bookConfirmTheme4Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_normal));
        bookConfirmTheme4Tv.setTextColor(CommonUtil.getColor(R.color.color_222222));
        bookConfirmThemeZdyMsgTv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_normal));
        bookConfirmThemeZdyMsgTv.setTextColor(CommonUtil.getColor(R.color.color_222222));
    }

    /**
     * Wires the custom-subject field to keyboard visibility and to the Done key.
     */
    private void initEdit() {
        // 键盘监听类，参数是最外层的容器
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(root);
        // 添加监听回调
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            // A keyboard close while the custom field is shown reads it. Empty text while the custom type is
            // selected falls back to "例会". Non-empty text becomes the subject and is saved in
            // editText.
            @Override
            public void onSoftKeyboardClosed() {
                if (bookConfirmThemeEdit.getVisibility() != View.VISIBLE) return;
                subject = bookConfirmThemeEdit.getText().toString();
                LogUtil.logI("editString = " + subject);
                if (StringUtil.isNullOrEmpty(subject)) {
                    if (subjectType == 5) {
                        subjectType = 1;
                        subject = "例会";
                        initTheme();
                        bookConfirmTheme1Tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
                        bookConfirmTheme1Tv.setBackground(CommonUtil.getDrawable(R.drawable.book_confirm_theme_bg_select));
                    }
                    bookConfirmThemeZdyTv.setVisibility(View.VISIBLE);

                    bookConfirmThemeZdyMsgTv.setVisibility(View.GONE);
                    bookConfirmThemeZdyTv.setText("自定义");
                } else {

                    bookConfirmThemeZdyTv.setVisibility(View.GONE);
                    bookConfirmThemeZdyMsgTv.setVisibility(View.VISIBLE);
                    bookConfirmThemeZdyMsgTv.setText(subject);
                    editText = subject;
                }
                bookConfirmThemeEdit.setText("");
                bookConfirmThemeEdit.setVisibility(View.GONE);

            }
        });


        // Done closes the keyboard, which in turn runs the close handler above. Returning false
        // leaves the default editor action in place.
        bookConfirmThemeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.logI(" actionId = " + actionId);
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(bookConfirmThemeEdit);
                }
                return false;
            }
        });


    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);

        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * Hides the keyboard for whichever view has focus; nothing happens when the IME is inactive or
     * no view has a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //隐藏软键盘
    public static void hideKeyboard(View v) {
        // Hides the keyboard attached to v's window; the keyboard close handler then commits any
        // custom subject.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void showKbTwo(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        if (imm != null) {
            // Focus is requested first because showSoftInput targets the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }


    /**
     * 显示日历
     */
    private void showCalendar() {
        // Builds a new full-screen calendar popup on each tap and keeps it so onDestroy can
        // dismiss it.
        View popupView = View.inflate(context, R.layout.book_popup_calendar_layout, null);
        final PopupWindow poWindow = PopupUtils.showOutsidePop(context, popupView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        calendarPopup = poWindow;
        CalendarView mCalendarView = popupView.findViewById(R.id.calendarView);


        Calendar calendar2 = Calendar.getInstance();
        try {
            Calendar calendar = Calendar.getInstance();
            int startYear = calendar.get(Calendar.YEAR);//开始时间
            int startMonth = calendar.get(Calendar.MONTH) + 1;
            int startDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Selectable days run from today to 90 days ahead.
            calendar.add(Calendar.DAY_OF_MONTH, 90);
            int endYear = calendar.get(Calendar.YEAR);//结束时间
            int endMonth = calendar.get(Calendar.MONTH) + 1;
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);
            mCalendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);

            // Opens on the currently chosen day; a parse failure skips only this scroll.
            calendar2.setTime(sDateFormat.parse(selectDate));
            int year = calendar2.get(Calendar.YEAR);//选中日期
            int month = calendar2.get(Calendar.MONTH) + 1;//月是从零开始
            int day = calendar2.get(Calendar.DAY_OF_MONTH);
            LogUtil.logI("month = " + month);
            mCalendarView.scrollToCalendar(year, month, day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TextView textView = popupView.findViewById(R.id.title);
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Zero-pads the month in the title; month 3 shows as "03月".
                if (month < 10) {
                    textView.setText(year + "年" + "0" + month + "月");
                } else {
                    textView.setText(year + "年" + month + "月");
                }
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only a user tap counts, and not while a booking request is pending. roomLoading
                // is cleared before loadMeetingRoom so its in-progress guard lets the new date
                // through.
                if (isClick && !bookingRequesting) {
                    selectDate = sDateFormat.format(calendar.getTimeInMillis());
                    dateReady = false;
                    roomLoading = false;
                    bookRoomPresenter.cancelMeetingRoom();
                    loadMeetingRoom();
                    try {
                        Date d = sDateFormat.parse(selectDate);
                        // Sets the label at once; updateDateLabel sets it again when the new day's
                        // data arrives.
                        if (selectDate.equals(today)) {
                            bookConfirmDayTv.setText(sSimpleDateFormat.format(d) + "  今天");
                        } else if (selectDate.equals(tomorrow)) {
                            bookConfirmDayTv.setText(sSimpleDateFormat.format(d) + "  明天");
                        } else {
                            bookConfirmDayTv.setText(sSimpleDateFormat.format(d));
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    poWindow.dismiss();
                }

            }

        });
        // Both close controls only dismiss the popup; the date stays unchanged.
        popupView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poWindow.dismiss();
            }
        });

    }

    @Override
    public void showErrorMsg(String error) {
        // Used both for validation failures and for presenter errors. Clearing both busy flags
        // lets the button become usable again after any failure.
        if (isFinishing() || isDestroyed()) return;
        roomLoading = false;
        bookingRequesting = false;
        updateConfirmState();
        ToastUtils.showToast(this, error);
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /**
     * This callback and the two after it are part of the view contract, but this screen does not
     * act on them.
     */
    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showCommunityName(String communityName, String id) {

    }

    @Override
    public void showFilterList(List<PartyFilterDto> partyFilterType, List<PartyFilterDto> partyFilterSort) {

    }

    @Override
    public void showBookList(List<BookRoomAdapterBean> bookRoomAdapterBeans) {
        // Drops replies that are stale: no load running, a different date than the one requested,
        // or the activity closing.
        if (!roomLoading || !selectDate.equals(loadingDate) || isFinishing() || isDestroyed()) return;
        if (bookRoomAdapterBeans == null
                || bookRoomAdapterBeans.isEmpty()
                || !requestedRoomId.equals(bookRoomAdapterBeans.get(0).getId())) {
            showErrorMsg("未找到该会议室");
            return;
        }
        boolean firstRender = !pageReady;
        bookRoomAdapterBean = bookRoomAdapterBeans.get(0);
        roomLoading = false;
        dateReady = true;
        loadedDate = selectDate;
        // The first reply builds the page. Later replies, after a date change, rebind taken slots
        // and the label, then reapply the current start and count so the picker checks that
        // selection against the new intervals.
        if (firstRender) renderMeetingRoom();
        else {
            bindUsedTimes();
            updateDateLabel();
            bookRoomTimerSelect.setBookArea(bookRoomTimerSelect.getBookStart(), bookRoomTimerSelect.getBookCount());
            updateConfirmState();
        }
    }

    @Override
    public void showBookInfo(BookConfirmDto data) {
        if (isFinishing() || isDestroyed()) return;
        if (data == null || !dateReady || roomLoading || mapPre == null
                || !selectDate.equals(mapPre.get("meetingDate"))) {
            bookingRequesting = false;
            updateConfirmState();
            return;
        }
        // For approval rooms, bookingRequesting stays set while the dialog is open; confirm,
        // cancel or dismissal decides what happens next.
        if (needsApproval()) {
            approvalDialog = new SpecialMeetingConfirmDialog(this, "会议室预订提示", "1.您的预订需经社区经理审核，且仅在完成支付后，预订才会正式生效。\n" +
                    "\n" +
                    "2.请您在社区经理审核通过后的24小时内尽快完成支付，否则预订将自动失效。\n"
            );
            approvalDialog.setListener(this);
            approvalDialog.setOnCancelListener(dialog -> {
                bookingRequesting = false;
                updateConfirmState();
            });
            approvalDialog.show();
        } else {
            // Rooms without approval go straight to payment with the same fields as the request
            // and an empty remark.
            bookingRequesting = false;
            updateConfirmState();
            Intent intent = new Intent(this, BookPayActivity.class);
            intent.putExtra("endTimeStr", endTime);
            intent.putExtra("meetingDate", selectDate);
            intent.putExtra("startTimeStr", startTime);
            intent.putExtra("roomId", bookRoomAdapterBean.getId());
            intent.putExtra("subject", subject);
            intent.putExtra("remark", "");
            intent.putExtra("bookableType", roomType);
            startActivity(intent);
        }
    }

    @Override
    public void showBookSuccess(String orderId, String success) {
        if (isFinishing() || isDestroyed()) return;
        MobclickAgent.onEvent(this, Constans.MEETTING_ORDER_CONFIRM_SUCCESS);
        ToastUtils.showToast(this, success);
        Intent intent = new Intent(this, BookRoomSuccessActivity.class);
        intent.putExtra("oderId", orderId);
        intent.putExtra("hiddenInvite", true);
        startActivity(intent);
        finish();

    }

    /**
     * Created in showBookInfo for approval rooms; its confirm and cancel buttons call back into
     * this activity.
     */
    private SpecialMeetingConfirmDialog approvalDialog;

    @Override
    public void onConfirmClick() {
        approvalDialog.dismiss();
        if (isFinishing() || isDestroyed() || !dateReady
                || mapPre == null || !selectDate.equals(loadedDate)
                || !selectDate.equals(mapPre.get("meetingDate"))) {
            bookingRequesting = false;
            updateConfirmState();
            return;
        }
        mapPre.put("useCompanyPay", "0");
        bookRoomPresenter.getBookCreate(new Gson().toJson(mapPre));
    }

    @Override
    public void onCancelClick() {
        approvalDialog.dismiss();
        bookingRequesting = false;
        updateConfirmState();
    }


}
