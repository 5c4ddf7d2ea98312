/*
 * Loads rooms through BookRoomPresenter and keeps two inputs in step with each request. The first
 * is selectDate, set by the day strip or the calendar popup. The second is filterList, replaced
 * whenever a BookFilterEvent arrives on RxBus. getRooms sends both as JSON, and showBookList fills
 * the shared list. The filter screen is started without asking for a result, so the new picks
 * reach this screen only through the bus. The subscription made in onCreate is disposed in
 * onDestroy.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.BookConfirmDto;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.DayInfo;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.BookFilterEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.BookRoomContract;
import com.evterix.epark.mvp.presenters.BookRoomPresenter;
import com.evterix.epark.ui.activities.bookpackage.BookConfirmActivity;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.ui.adapters.BookRoomNewAdapter;
import com.evterix.epark.ui.adapters.BookTimeAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 预订会议室: the community's rooms for the chosen day (a strip of seven days, or any day of the
 * next 90 in the calendar), narrowed by the filter screen's equipment. A tap on a room opens
 * BookConfirmActivity for that room and day.
 */
public class BookRoomActivity extends BaseActivity implements BookRoomContract.BookRoomView {
    /**
     * Formats the calendar's picked day in the same form as selectDate; it is used only by the
     * calendar listener.
     */
    private static final DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recycler_root)
    RelativeLayout recyclerRoot;
    @BindView(R.id.book_room_lv)
    RecyclerView bookRoomLv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.book_room_recyclerview)
    RecyclerView bookRoomRecyclerView;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;

    /**
     * Shared with the room adapter, which receives it in initRooms.
     */
    private BookRoomPresenter bookRoomPresenter;
    private final List<BookRoomAdapterBean> list = new ArrayList<>();
    private final List<DayInfo> dateTimes = new ArrayList<>();
    private BookRoomNewAdapter adapter;
    private BookTimeAdapter bookTimeAdapter;
    /** The day shown, "yyyy-MM-dd". */
    private String selectDate;
    /** The filter screen's picks; "电话会议设备" and the tags are equipment the rooms must have. */
    private ArrayList<String> filterList = new ArrayList<>();
    /** The community's equipment, the filter screen's tags. */
    private final ArrayList<String> equipment = new ArrayList<>();
    /**
     * The RxBus subscription for filter results, kept so onDestroy can end it.
     */
    private Disposable filterDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_room_activity_layout);
        ButterKnife.bind(this);
        bookRoomPresenter = new BookRoomPresenter(this);
        // selectDate is set before initDays and the first getRooms, both of which read it.
        selectDate = DateUtil.formatNowTime(new Date());
        initDays();
        initRooms();
        // Each event replaces the filter and reloads the current day. For example, a list of
        // ["电话会议设备"] makes partList ["电话会议设备"]. A null list, or one that contains "没有限制", leaves
        // filterList empty, so no equipment is required.
        filterDisposable = RxBus.getInstance().register(BookFilterEvent.class).subscribe(new Consumer<BookFilterEvent>() {
            @Override
            public void accept(BookFilterEvent event) {
                // A new list each time, so picks from an earlier event never carry over.
                filterList = new ArrayList<>();
                if (event.getList() != null && !event.getList().contains("没有限制")) {
                    filterList.addAll(event.getList());
                }
                getRooms();
            }
        });
        bookRoomPresenter.getBookType("");
        getRooms();
    }

    private void initDays() {
        // The strip entries come from DateUtil.setCurrentTime for today's date and are filled only
        // here.
        dateTimes.addAll(DateUtil.setCurrentTime(selectDate));
        bookTimeAdapter = new BookTimeAdapter(context, dateTimes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bookRoomRecyclerView.setLayoutManager(layoutManager);
        bookTimeAdapter.setOnTimeClickListener(new BookTimeAdapter.OnTimeClickListener() {
            @Override
            public void onTimeClickListener(View view, int position) {
                selectDay(dateTimes.get(position).getTime());
            }
        });
        bookRoomRecyclerView.setAdapter(bookTimeAdapter);
    }

    private void initRooms() {
        adapter = new BookRoomNewAdapter(context, list, root, bookRoomPresenter);
        bookRoomLv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the room list does not pass its scroll deltas to a
        // nested-scrolling parent.
        bookRoomLv.setNestedScrollingEnabled(false);
        bookRoomLv.setAdapter(adapter);
        adapter.setOnTimeClick(new BookRoomNewAdapter.OnTimeClick() {
            @Override
            public void onTimeClick(BookRoomAdapterBean bookRoomAdapterBean, boolean isEmpty, int hour) {
                // Only the room id and selectDate are passed on, as "roomId" and "date"; the
                // tapped hour and the isEmpty flag are not.
                Intent intent = new Intent(context, BookConfirmActivity.class);
                intent.putExtra("roomId", bookRoomAdapterBean.getId());
                intent.putExtra("date", selectDate);
                startActivity(intent);
            }
        });
        adapter.setListener(new BookRoomNewAdapter.MyClickListener() {
            @Override
            public void clickListener(View v, String startTime, String endTime, int count, BookRoomAdapterBean bookRoomAdapterBean) {
            }

            @Override
            public void clickImgListener(View v, String realImgUrl) {
                // The viewer gets a one-item list holding the room's image and starts at index 0.
                Intent intent = new Intent(context, PlusPictrueActivity.class);
                ArrayList<String> url = new ArrayList<>();
                url.add(realImgUrl);
                intent.putStringArrayListExtra("img_list", url);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        CommonUtil.setPtrStyle(context, ptr);
        // A pull reloads with the current day and the current filter.
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getRooms();
            }
        });
    }

    /** Marks the day in the strip (none when it lies beyond it) and loads its rooms. */
    private void selectDay(String date) {
        selectDate = date;
        for (int i = 0; i < dateTimes.size(); i++) {
            dateTimes.get(i).setChecked(date.equals(dateTimes.get(i).getTime()));
            // Scrolls the strip so the newly checked day comes into view.
            if (dateTimes.get(i).getChecked()) bookRoomRecyclerView.smoothScrollToPosition(i);
        }
        bookTimeAdapter.notifyDataSetChanged();
        getRooms();
    }

    private void getRooms() {
        // partList carries filterList, while the other criteria stay fixed, so only the day and
        // the equipment vary. Gson writes the lists as JSON arrays; for example, it writes
        // "partList":[] when no filter is set.
        HashMap<String, Object> map = new HashMap<>();
        map.put("meetingDate", selectDate);
        map.put("personNumStr", "不限人数");
        map.put("meetingType", new ArrayList<String>());
        map.put("partList", filterList);
        map.put("startTimeStr", "");
        map.put("endTimeStr", "");
        bookRoomPresenter.getBookRoom(new Gson().toJson(map));
    }

    @OnClick({R.id.back, R.id.book_title_ll, R.id.book_room_date_rl, R.id.book_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.book_room_date_rl:
                // The popup's pick comes back through selectDay, the same path as a strip tap.
                showCalendar(context, root, this::selectDay);
                break;
            case R.id.book_filter:
                // The analytics event is recorded before the filter screen opens.
                MobclickAgent.onEvent(context, Constans.MEETTING_OPTION_CHOOSE_CONFIRM);
                Intent intent = new Intent(context, BookFilterActivity.class);
                // The filter screen gets the current picks and the equipment names to offer. Until
                // showFilterList has answered, "names" is an empty list.
                intent.putExtra("list", filterList);
                intent.putExtra("names", equipment);
                startActivity(intent);
                break;
        }
    }

    /** A day picked in the calendar, "yyyy-MM-dd". */
    interface OnDayPicked {
        void onDay(String date);
    }

    /** The calendar of today and the next 90 days; a tapped day goes to picked. */
    static void showCalendar(BaseActivity context, View root, final OnDayPicked picked) {
        View popupView = View.inflate(context, R.layout.book_popup_calendar_layout, null);
        final PopupWindow poWindow = PopupUtils.showOutsidePop(context, popupView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CalendarView calendarView = popupView.findViewById(R.id.calendarView);
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        // Calendar months count from 0 while the calendar view counts from 1, hence the +1 here
        // and on the end date.
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        // add carries into later months and years, so the end fields are read only after it. For
        // example, from 1 January of a non-leap year the range ends on 1 April.
        calendar.add(Calendar.DAY_OF_MONTH, 90);
        calendarView.setRange(startYear, startMonth, startDay, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        final TextView title = popupView.findViewById(R.id.title);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Pads one-digit months after the year and "年": month 3 shows as "03月" and month
                // 11 as "11月".
                title.setText(year + "年" + (month < 10 ? "0" + month : "" + month) + "月");
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only user taps are acted on; selections the calendar makes by itself arrive with
                // isClick false and are ignored.
                if (isClick) {
                    // The popup closes only after the day has been handed to picked.
                    picked.onDay(sDateFormat.format(calendar.getTimeInMillis()));
                    poWindow.dismiss();
                }
            }
        });
        // Both the close button and the dissmiss view just dismiss the popup without picking a
        // day.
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
    protected void onDestroy() {
        // Disposing before super.onDestroy stops bus events from calling getRooms on an activity
        // that is being destroyed.
        if (filterDisposable != null) filterDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends the pull-to-refresh header after any load, not only after pulls.
        ptr.refreshComplete();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showFilterList(List<PartyFilterDto> timeDtoList, List<PartyFilterDto> typeDtoList) {
        // Rebuilds equipment from the type list's names on each answer, so repeated answers do not
        // add duplicates.
        equipment.clear();
        for (PartyFilterDto dto : typeDtoList) equipment.add(dto.getName());
    }

    @Override
    public void showBookList(List<BookRoomAdapterBean> beans) {
        list.clear();
        // A null answer counts as no rooms and shows the empty view.
        if (beans != null) list.addAll(beans);
        adapter.notifyDataSetChanged();
        emptyRoot.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCommunityName(String communityName, String id) {
        // The community name becomes the screen title.
        bookTitle.setText(communityName);
    }

    @Override
    public void showBookInfo(BookConfirmDto dto) {
    }

    @Override
    public void showBookSuccess(String orderId, String str) {
    }
}
