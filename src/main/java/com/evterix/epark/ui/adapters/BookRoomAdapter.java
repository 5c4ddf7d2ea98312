/*
 * Lists meeting rooms in a BaseAdapter where each row shows a room's details and a
 * TimeSectionPicker for picking a booking span in quarter-hour units. getView binds or recycles a
 * row, loads the photo with Glide, and marks the room's already-booked ranges on the picker. It
 * also wires the picker's count callback, the plus, minus and confirm buttons. Selection runs from
 * the picker's onBookCountChanged, which records the span in adapter fields, through the plus and
 * minus buttons, which call setBookArea, to confirm, which hands the span and bean to
 * MyClickListener. setListener must be called before image taps or confirm have any effect.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.UsedTimeList;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.presenters.BookRoomPresenter;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.TimeSectionPicker;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Row state (count, startTime, endTime, startLocation) is held once for the whole adapter, so the
 * row whose picker fired last determines what the buttons of any row read; only that row's
 * confirm sends it.
 */
public class BookRoomAdapter extends BaseAdapter{
    private Context context;
    private List<BookRoomAdapterBean> list;
    /**
     * Number of quarter-hour units currently selected; 0 means no selection, and the confirm, plus
     * and minus buttons all test it first.
     */
    private int count=0;
    private LinearLayout root;

    /**
     * Start and end labels as returned by the picker's getBookTime, passed unchanged to
     * clickListener on confirm.
     */
    private String startTime;
    private String endTime;
    private BookRoomPresenter bookRoomPresenter;
    private MyClickListener mListener;
    private int num=0;
    /**
     * Picker index of the first selected unit; the plus and minus buttons rebuild the span from it
     * with setBookArea.
     */
    private int startLocation;
    /**
     * Row position that last reported a nonzero count; -1 until any picker fires, and confirm only
     * acts for this row.
     */
    private int selectedPosition = -1;
    /**
     * The hour is read once when the adapter is built, so later scrolls still aim at that hour,
     * not at the time of each bind.
     */
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    public BookRoomAdapter(Context context, List<BookRoomAdapterBean> list, LinearLayout root, BookRoomPresenter bookRoomPresenter) {
        this.context = context;
        this.list = list;
        this.root = root;
        this.bookRoomPresenter = bookRoomPresenter;
    }

    public void setListener(MyClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Row views bound by ButterKnife from book_boardroom_item_layout; stored as the row's tag so
     * recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.book_room_id_tv)
        TextView bookRoomIdTv;
        @BindView(R.id.book_room_location_tv)
        TextView bookRoomLocationTv;
        @BindView(R.id.book_room_price_tv)
        TextView bookRoomPriceTv;
        @BindView(R.id.book_floor_num)
        TextView bookFloorNum;
        @BindView(R.id.book_room_img)
        ImageView bookRoomImg;
        @BindView(R.id.book_room_timer_select)
        TimeSectionPicker bookRoomTimerSelect;
        @BindView(R.id.book_room_jian)
        ImageView bookRoomJian;
        @BindView(R.id.book_room_jian_rl)
        RelativeLayout bookRoomJianRl;
        @BindView(R.id.book_room_time)
        TextView bookRoomTime;
        @BindView(R.id.book_room_jia)
        ImageView bookRoomJia;
        @BindView(R.id.book_room_jia_rl)
        RelativeLayout bookRoomJiaRl;
        @BindView(R.id.book_notify_img)
        ImageView bookNotifyImg;
        @BindView(R.id.book_room_money)
        TextView bookRoomMoney;
        @BindView(R.id.book_room_confirm_btn)
        TextView bookRoomConfirmBtn;
        @BindView(R.id.book_room_gone_rl)
        LinearLayout bookRoomGoneRl;
        @BindView(R.id.flow)
        TagFlowLayout flow;
        @BindView(R.id.scroll)
        HorizontalScrollView scroll;
        @BindView(R.id.book_room_member_price_tv)
        TextView bookRoomMemberPriceTv;
        @BindView(R.id.book_room_member_money_tv)
        TextView bookRoomMemberMoneyTv;
        @BindView(R.id.book_room_address_tv)
        TextView bookRoomAddressTv;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView reuses its tagged holder, so every step below must reset any
        // state a previous row may have left on it.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.book_boardroom_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, so a recycled picker is handed this row's bean and the full list.
        viewHolder.bookRoomTimerSelect.setData(this, list.get(position), list);
        // The hint image shows only on row 0, and only while the BOOK_NOTIFY_IMG preference reads
        // "-1" (its default). Every branch sets visibility so recycled rows never keep it.
        if ("-1".equals(SharePrefUtil.getString(context, Constans.BOOK_NOTIFY_IMG, "-1"))) {
            if (position == 0) {
                viewHolder.bookNotifyImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bookNotifyImg.setVisibility(View.GONE);
            }
        } else {
            viewHolder.bookNotifyImg.setVisibility(View.GONE);
        }
        viewHolder.bookRoomLocationTv.setText(list.get(position).getMeetingType());
        viewHolder.bookRoomMemberPriceTv.setText(list.get(position).getPrice());
        viewHolder.bookRoomPriceTv.setText(list.get(position).getOriginalPrice());
        viewHolder.bookRoomIdTv.setText(list.get(position).getName());
        viewHolder.bookFloorNum.setText(list.get(position).getFloor() + "层");
        viewHolder.bookRoomAddressTv.setText(list.get(position).getAddress());
        // isYincang is set by the minus button when a one-hour span is removed; such rows hide
        // their booking area and clear the picker's selection.
        if (list.get(position).isYincang()){
            viewHolder.bookRoomGoneRl.setVisibility(View.GONE);
            viewHolder.bookRoomTimerSelect.clearBookArea();
        }else {
            viewHolder.bookRoomGoneRl.setVisibility(View.VISIBLE);
        }
        // Loads the room photo centre-cropped with 4dp rounded corners, showing R.mipmap.error if
        // loading fails.
        Glide.with(context).load(list.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedCorners(DensityUtil.dip2px(context, 4)))
                        .error(R.mipmap.error))
                .into(viewHolder.bookRoomImg);
        // Taps pass the row's image URL to the listener; with no listener set, taps do nothing.
        viewHolder.bookRoomImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null) {
                    mListener.clickImgListener(view,list.get(position).getImageUrl());
                }
            }
        });
        //已预定时间清空
        viewHolder.bookRoomTimerSelect.clearUsed();
        //设置已被预定时间
        List<UsedTimeList> usedTimeList = list.get(position).getUsedTimeList();
        // Each range is "HH:mm" text split on ':'; for example "09:30" becomes getTimeNumber(9,
        // 30). Text without a colon or with non-numeric parts throws during binding.
        if (usedTimeList != null && usedTimeList.size() > 0) {
            for (int i = 0; i < usedTimeList.size(); i++) {
                //已经存在的时间 开始结束的数字
                String startStr = usedTimeList.get(i).getStart();
                String[] startSplit = startStr.split(":");
                String endStr = usedTimeList.get(i).getEnd();
                String[] endSplit = endStr.split(":");
                int start = viewHolder.bookRoomTimerSelect.getTimeNumber(Integer.parseInt(startSplit[0]), Integer.parseInt(startSplit[1]));
                int end = viewHolder.bookRoomTimerSelect.getTimeNumber(Integer.parseInt(endSplit[0]), Integer.parseInt(endSplit[1]));
                viewHolder.bookRoomTimerSelect.addUsed(new int[]{start, end});
            }
            final ViewHolder finalViewHolder1 = viewHolder;
            //定位到当前时间刻度
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finalViewHolder1.scroll.scrollTo(hour * 4 * DensityUtil.dpToPx(context,25),0);
                }
            },100);

        }
        final ViewHolder finalViewHolder1 = viewHolder;
        viewHolder.bookRoomTimerSelect.setBookChangeListener(new TimeSectionPicker.OnBookChangeListener() {
            @Override
            public void onBookChange() {

            }

            @Override
            public void onBookCountChanged(int bookCount) {
                // Zero counts are ignored, so emptying the picker leaves count and
                // selectedPosition as they were; only the minus button sets count back to 0.
                if (bookCount != 0) {
                    count = bookCount;
                    selectedPosition = position;
                    if (finalViewHolder1.bookRoomTimerSelect.getBookTime() != null && finalViewHolder1.bookRoomTimerSelect.getBookTime().length == 2) {
                        startTime = finalViewHolder1.bookRoomTimerSelect.getBookTime()[0];
                        endTime = finalViewHolder1.bookRoomTimerSelect.getBookTime()[1];
                        // The span length is bookCount quarter hours; for example, a bookCount of
                        // 6 gives "(1.5小时)" after the two times joined by a fullwidth tilde.
                        finalViewHolder1.bookRoomTime.setText(startTime + "\uFF5E" + endTime + "(" + 0.25 * bookCount + "小时)");
                        startLocation = finalViewHolder1.bookRoomTimerSelect.getBookStart();
                        // Prices are per hour, so each unit costs a quarter: count 6 with original
                        // price "80" gives 6*80/4 = 120.0. A non-numeric price throws here.
                        finalViewHolder1.bookRoomMoney.setText(count*Double.parseDouble(list.get(position).getOriginalPrice())/4+"");
                        finalViewHolder1.bookRoomMemberMoneyTv.setText(count*Double.parseDouble(list.get(position).getPrice())/4+"");
                    }
                }
            }
        });
        viewHolder.bookRoomConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Confirm works only in the row whose picker last set a count. Other rows
                    // toast a request to choose a time first, and overlapping spans toast that the
                    // slot cannot be booked.
                    if (count!=0 && selectedPosition == position){
                        if (!finalViewHolder1.bookRoomTimerSelect.isOverlapping()) {
                            mListener.clickListener(v, startTime, endTime, count, list.get(position));
                        }else {
                            ToastUtils.showToast(context,"当前时段不可预订");
                        }
                    }else {
                        ToastUtils.showToast(context,"请先选择预订时间段");
                    }
                }
            }
        });

        viewHolder.bookRoomJiaRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extends the span by two units (half an hour) unless it already ends exactly at
                // unit 96, the 24*4 end of day; for example, startLocation 90 with count 6 is
                // refused.
                if (count != 0 && (startLocation + count) != 96) {
                    finalViewHolder1.bookRoomTimerSelect.setBookArea(startLocation, count + 2);
                }
            }
        });
        viewHolder.bookRoomJianRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At exactly four units (one hour) the selection is dropped. count goes to 0, the
                // row is marked hidden and notifyDataSetChanged rebinds it through the isYincang
                // branch. Larger spans lose two units each tap.
                if (count != 0) {
                    if (count==4){
                        count = 0;
                        finalViewHolder1.bookRoomTimerSelect.setBookCount(0);
                        list.get(position).setYincang(true);
                        notifyDataSetChanged();
                    }else {
                        //每次减少半小时
                        count = count - 2;
                        finalViewHolder1.bookRoomTimerSelect.setBookArea(startLocation, count);
                    }
                }
            }
        });

        //有备注时显示订单备注
        if (list.get(position).getPartList()!=null && list.get(position).getPartList().size()>0){
            viewHolder.flow.setVisibility(View.VISIBLE);
            viewHolder.flow.setAdapter(new BookTagAdapter(list.get(position).getPartList(),context));
        }else {
            viewHolder.flow.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Callbacks to the host screen: clickListener receives the confirmed span labels, unit count
     * and room bean, and clickImgListener receives the tapped photo's URL.
     */
    public interface MyClickListener {
        void clickListener(View view, String startTime, String endTime, int count, BookRoomAdapterBean bookRoomAdapterBean);

        void clickImgListener(View view,String imgUrl);
    }
}
