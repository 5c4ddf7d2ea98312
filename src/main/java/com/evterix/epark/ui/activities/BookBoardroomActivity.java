/*
 * Runs the booking list through BookRoomPresenter. onCreate binds the views, sets today as
 * selectDate, and fills the horizontal day strip and the room list. It then asks for the booking
 * types and the rooms. Every later load goes through getRooms with the current selectDate, whether
 * it comes from a day tap, the calendar popup or a pull to refresh. The presenter answers through
 * the BookRoomView callbacks below.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.evterix.epark.mvp.contracts.BookRoomContract;
import com.evterix.epark.mvp.presenters.BookRoomPresenter;
import com.evterix.epark.ui.adapters.BookRoomAdapter;
import com.evterix.epark.ui.adapters.BookTimeAdapter;
import com.evterix.epark.utils.DateUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 会议室 (the older booking list): each room of the chosen day has its own time-scale picker; the
 * picked range goes with room and day to BookRoomConfirmActivity (extra "json").
 */
public class BookBoardroomActivity extends BaseActivity implements BookRoomContract.BookRoomView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.book_room_lv)
    ListView bookRoomLv;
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
     * Created in onCreate before the room adapter, which is handed the same presenter.
     */
    private BookRoomPresenter bookRoomPresenter;
    /**
     * The adapter's backing list; showBookList replaces its contents in place, so the adapter
     * keeps seeing the same instance.
     */
    private final List<BookRoomAdapterBean> list = new ArrayList<>();
    private final List<DayInfo> dateTimes = new ArrayList<>();
    private BookRoomAdapter adapter;
    private BookTimeAdapter bookTimeAdapter;
    /**
     * The day whose rooms are shown, in the format DateUtil.formatNowTime produces. It goes with
     * every room request and every booking hand-off.
     */
    private String selectDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_boardroom_activity_layout);
        // Binding must come right after setContentView, because every step below uses the bound
        // views.
        ButterKnife.bind(this);
        bookRoomPresenter = new BookRoomPresenter(this);
        selectDate = DateUtil.formatNowTime(new Date());
        // The strip entries come from DateUtil.setCurrentTime for today's date and are filled only
        // here; later picks only change which entry is checked.
        dateTimes.addAll(DateUtil.setCurrentTime(selectDate));
        bookTimeAdapter = new BookTimeAdapter(context, dateTimes);
        bookRoomRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bookTimeAdapter.setOnTimeClickListener(new BookTimeAdapter.OnTimeClickListener() {
            @Override
            public void onTimeClickListener(View view, int position) {
                selectDay(dateTimes.get(position).getTime());
            }
        });
        bookRoomRecyclerView.setAdapter(bookTimeAdapter);
        adapter = new BookRoomAdapter(context, list, root, bookRoomPresenter);
        adapter.setListener(new BookRoomAdapter.MyClickListener() {
            @Override
            public void clickListener(View view, String startTime, String endTime, int count, BookRoomAdapterBean bookRoomAdapterBean) {
                // A HashMap is Serializable, so putExtra stores the whole map under "json". The
                // range is whatever start and end the room's picker reported.
                HashMap<Object, Object> map = new HashMap<>();
                map.put("roomId", bookRoomAdapterBean.getId());
                map.put("meetingDate", selectDate);
                map.put("startTimeStr", startTime);
                map.put("endTimeStr", endTime);
                Intent intent = new Intent(context, BookRoomConfirmActivity.class);
                intent.putExtra("json", map);
                startActivity(intent);
            }

            @Override
            public void clickImgListener(View view, String imgUrl) {
            }
        });
        bookRoomLv.setAdapter(adapter);
        // A pull reloads the same day with the same fixed criteria, and hideProgress closes the
        // pull header when the presenter finishes.
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getRooms();
            }
        });
        // Asks the presenter for booking types with an empty argument, then loads today's rooms.
        bookRoomPresenter.getBookType("");
        getRooms();
    }

    private void selectDay(String date) {
        selectDate = date;
        // Only the entry whose time equals date is checked. A calendar day beyond the strip leaves
        // every entry unchecked, but its rooms still load.
        for (DayInfo day : dateTimes) day.setChecked(date.equals(day.getTime()));
        bookTimeAdapter.notifyDataSetChanged();
        getRooms();
    }

    private void getRooms() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("meetingDate", selectDate);
        // The criteria are fixed: any number of people, no meeting type, no equipment and no time
        // window. Only meetingDate changes between requests.
        map.put("personNumStr", "不限人数");
        map.put("meetingType", new ArrayList<String>());
        map.put("partList", new ArrayList<String>());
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
                // The calendar popup is shared with BookRoomActivity, and its pick comes back
                // through selectDay just like a strip tap.
                BookRoomActivity.showCalendar(context, root, this::selectDay);
                break;
        }
    }

    @Override
    public void hideProgress() {
        // Also ends the pull-to-refresh state, so the header closes whether or not the load came
        // from a pull.
        super.hideProgress();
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
    }

    @Override
    public void showBookList(List<BookRoomAdapterBean> beans) {
        list.clear();
        // A null answer is treated as no rooms: the list is cleared and the empty view is shown.
        if (beans != null) list.addAll(beans);
        adapter.notifyDataSetChanged();
        emptyRoot.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCommunityName(String communityName, String id) {
        bookTitle.setText(communityName);
    }

    @Override
    public void showBookInfo(BookConfirmDto dto) {
    }

    @Override
    public void showBookSuccess(String orderId, String str) {
    }
}
