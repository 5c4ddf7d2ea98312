/*
 * Shows one card per meeting-room bean and turns each room's booked time ranges into per-hour slot
 * state for two nested hour strips. onBindViewHolder fills the card's text and image, then builds
 * fresh morning and afternoon lists of 13 BookMeetTimeDto slots. It flags each booked range on
 * those slots by hour and quarter hour and hands the lists to a MeetTimeAdapter and a
 * MeetTimePmAdapter. Taps on an hour cell, on the card container and on the room image go to the
 * OnTimeClick and MyClickListener callbacks. A tap that arrives while its callback is unset is
 * ignored.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.BookMeetTimeDto;
import com.evterix.epark.bean.BookRoomAdapterBean;
import com.evterix.epark.bean.UsedTimeList;
import com.evterix.epark.mvp.presenters.BookRoomPresenter;
import com.evterix.epark.utils.DensityUtil;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BookRoomNewAdapter extends RecyclerView.Adapter<BookRoomNewAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference and does not copy it. getItemCount and every bind read
     * it directly.
     */
    private List<BookRoomAdapterBean> list;
    private Context context;
    private MyClickListener mListener;
    private BookRoomPresenter bookRoomPresenter;
    private int startLocation;
    private String startTime, endTime;
    private int count = 0;
    private int num = 0;
    private LinearLayout root;
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    /**
     * Each bind replaces this pair with fresh 13-slot lists, so every inner adapter created in
     * onBindViewHolder keeps its own row's slot state.
     */
    List<BookMeetTimeDto> listAm = new ArrayList<>();
    List<BookMeetTimeDto> listPm = new ArrayList<>();
    private OnTimeClick onTimeClick;

    public void setListener(MyClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The two 13-slot lists filled here are replaced on every bind, so their contents matter only
     * until the first row is bound.
     */
    public BookRoomNewAdapter(Context context, List<BookRoomAdapterBean> list, LinearLayout root, BookRoomPresenter bookRoomPresenter) {
        this.context = context;
        this.list = list;
        this.root = root;
        this.bookRoomPresenter = bookRoomPresenter;
        for (int i = 0; i < 13; i++) {
            BookMeetTimeDto dto = new BookMeetTimeDto();
            listAm.add(dto);
        }
        for (int i = 0; i < 13; i++) {
            BookMeetTimeDto dto = new BookMeetTimeDto();
            listPm.add(dto);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, as RecyclerView
        // requires.
        View view = LayoutInflater.from(context).inflate(R.layout.book_room_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binding runs in one order: reset the slots, fill the text views, attach the two hour strips
     * to the new slot lists, then flag the booked ranges. The flags are written into the same list
     * objects the strip adapters already hold, so the strips show them when they lay out.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Gives this row its own slots and clears every flag, minute and type, so one room's
        // bookings never carry into another. A flag added to BookMeetTimeDto needs resetting here
        // too.
        listAm = new ArrayList<>();
        listPm = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            listAm.add(new BookMeetTimeDto());
            listPm.add(new BookMeetTimeDto());
            listAm.get(i).setStart(false);
            listPm.get(i).setStart(false);
            listAm.get(i).setType(0);
            listPm.get(i).setType(0);
            listAm.get(i).setAll(false);
            listAm.get(i).setEnd(false);
            listAm.get(i).setStartMin(-1);
            listAm.get(i).setEndMin(-1);
            listPm.get(i).setAll(false);
            listPm.get(i).setEnd(false);
            listPm.get(i).setStartMin(-1);
            listPm.get(i).setEndMin(-1);
            //空间利用率变量初始化
            listAm.get(i).setLeftLeft(false);
            listAm.get(i).setLeftRight(false);
            listAm.get(i).setRightLeft(false);
            listAm.get(i).setRightRight(false);
            listPm.get(i).setLeftLeft(false);
            listPm.get(i).setLeftRight(false);
            listPm.get(i).setRightLeft(false);
            listPm.get(i).setRightRight(false);
        }
        // Shows the used marker only when the bean's usedFlag is set, and hides it otherwise, so a
        // recycled view never keeps the last row's state.
        if (list.get(position).isUsedFlag()) {
            holder.usedTv.setVisibility(View.VISIBLE);
        } else {
            holder.usedTv.setVisibility(View.GONE);
        }
        holder.bookRoomLocationTv.setText(list.get(position).getMeetingType());
        holder.bookRoomMemberPriceTv.setText(list.get(position).getPrice());
        holder.bookRoomPriceTv.setText(list.get(position).getOriginalPrice());
        holder.bookRoomIdTv.setText(list.get(position).getName());
        // Appends a fixed suffix to the floor value; a null floor shows as the text null plus that
        // suffix.
        holder.bookFloorNum.setText(list.get(position).getFloor() + "层");
        holder.bookRoomAddressTv.setText(list.get(position).getAddress());
        final String meetingPosition = list.get(position).getMeetingPosition();
        holder.bookRoomPositionTv.setText(meetingPosition);
        // Hides the position icon when the position text is null or empty, so the icon never
        // appears beside a blank label.
        holder.bookRoomPositionImg.setVisibility(TextUtils.isEmpty(meetingPosition) ? View.GONE : View.VISIBLE);
        // The morning strip gets a horizontal manager that refuses horizontal scrolling, so all
        // its cells stay fixed in place inside the card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        holder.recyclerUp.setLayoutManager(linearLayoutManager);
        // The strip adapter gets this bind's listAm object itself. The ranges flagged later in
        // this method therefore reach it without another setAdapter call.
        MeetTimeAdapter meetTimeAdapter = new MeetTimeAdapter(context, listAm);
        holder.recyclerUp.setAdapter(meetTimeAdapter);
        holder.recyclerUp.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayout.HORIZONTAL);
        // Hour-cell taps forward this row's bean, the strip's flag and the tapped hour. The bean
        // is read at the position captured when this row was bound.
        meetTimeAdapter.setOnItemClick(new MeetTimeAdapter.OnItemClick() {
            @Override
            public void onClick(int hour, boolean isDown) {
                if (onTimeClick != null) {
                    onTimeClick.onTimeClick(list.get(position), isDown, hour);
                }
            }
        });
        // The afternoon strip uses a plain horizontal manager, unlike the morning strip, and gets
        // this bind's listPm object.
        holder.recyclerDown.setLayoutManager(linearLayoutManager1);
        MeetTimePmAdapter meetTimePmAdapter = new MeetTimePmAdapter(context, listPm);
        holder.recyclerDown.setAdapter(meetTimePmAdapter);
        holder.recyclerDown.setNestedScrollingEnabled(false);
        meetTimePmAdapter.setOnItemClick(new MeetTimePmAdapter.OnItemClick() {
            @Override
            public void onClick(int hour, boolean isDown) {
                if (onTimeClick != null) {
                    onTimeClick.onTimeClick(list.get(position), isDown, hour);
                }
            }
        });
        // Loads the display URL center-cropped, with corners rounded by 4 dp converted to pixels.
        // If the load fails, the error mipmap is shown instead.
        Glide.with(context)
                .load(list.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedCorners(DensityUtil.dip2px(context, 4)))
                        .error(R.mipmap.error)
                )
                .into(holder.bookRoomImg);

        // An image tap passes getImageUrlReal, not the display URL loaded above, to the image
        // callback.
        holder.bookRoomImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickImgListener(v, list.get(position).getImageUrlReal());
                }
            }
        });
        //将时间集合转换成位置集合
        List<UsedTimeList> usedTimeList_am = list.get(position).getUsedTimeList_am();
        // A null or empty list for either half-day leaves that half's slots unflagged.
        List<UsedTimeList> usedTimeList_pm = list.get(position).getUsedTimeList_pm();
        if (usedTimeList_am != null && usedTimeList_am.size() > 0) {
            for (int i = 0; i < usedTimeList_am.size(); i++) {
                // Each start and end must read "H:M" with numeric parts. A missing colon throws
                // ArrayIndexOutOfBoundsException, non-digits throw NumberFormatException, and both
                // escape the bind. The hours index listAm directly, so they must lie in 0 to 12.
                String[] start = usedTimeList_am.get(i).getStart().split(":");
                String[] end = usedTimeList_am.get(i).getEnd().split(":");
                int startHour = Integer.parseInt(start[0]);
                int startMin = Integer.parseInt(start[1]);
                int endHour = Integer.parseInt(end[0]);
                int endMin = Integer.parseInt(end[1]);
                // 上午数组list赋值
                listAm.get(startHour).setStart(true);
                // The start slot records its starting minute and the end slot its ending minute.
                // When start and end fall in the same hour, both marks land on one slot.
                listAm.get(startHour).setStartMin(startMin);
                listAm.get(endHour).setEnd(true);
                listAm.get(endHour).setEndMin(endMin);
                // Within a single hour, each quarter from startMin up to endMin is flagged:
                // leftLeft is :00–:15, leftRight :15–:30 and rightLeft :30–:45. For example,
                // 10:15–10:45 sets leftRight and rightLeft on slot 10. Pairs not listed, such as
                // an end at :00, flag no quarter.
                if (endHour - startHour == 0) {
                    if (startMin == 0) {
                        if (endMin == 15) {
                            listAm.get(startHour).setLeftLeft(true);
                        } else if (endMin == 30) {
                            listAm.get(startHour).setLeftLeft(true);
                            listAm.get(startHour).setLeftRight(true);
                        } else if (endMin == 45) {
                            listAm.get(startHour).setLeftLeft(true);
                            listAm.get(startHour).setLeftRight(true);
                            listAm.get(startHour).setRightLeft(true);
                        }
                    } else if (startMin == 15) {
                        if (endMin == 30) {
                            listAm.get(startHour).setLeftRight(true);
                        } else if (endMin == 45) {
                            listAm.get(startHour).setLeftRight(true);
                            listAm.get(startHour).setRightLeft(true);
                        }
                    } else if (startMin == 30) {
                        if (endMin == 45) {
                            listAm.get(startHour).setRightLeft(true);
                        }
                    }
                }

                // Across hours, the start slot is flagged from startMin to the end of its hour,
                // the end slot from :00 up to endMin, and each hour strictly between gets all four
                // quarters. For 09:15–11:30, slot 9 gets leftRight, rightLeft and rightRight, slot
                // 11 gets leftLeft and leftRight, and slot 10 gets all four. An end at :00 leaves
                // the end slot's quarters unset.
                if (endHour - startHour >= 1) {
                    if (startMin == 0) {
                        listAm.get(startHour).setLeftLeft(true);
                        listAm.get(startHour).setLeftRight(true);
                        listAm.get(startHour).setRightLeft(true);
                        listAm.get(startHour).setRightRight(true);
                    } else if (startMin == 15) {
                        listAm.get(startHour).setLeftRight(true);
                        listAm.get(startHour).setRightLeft(true);
                        listAm.get(startHour).setRightRight(true);
                    } else if (startMin == 30) {
                        listAm.get(startHour).setRightLeft(true);
                        listAm.get(startHour).setRightRight(true);
                    } else if (startMin == 45) {
                        listAm.get(startHour).setRightRight(true);
                    }
                    if (endMin == 15) {
                        listAm.get(endHour).setLeftLeft(true);
                    } else if (endMin == 30) {
                        listAm.get(endHour).setLeftLeft(true);
                        listAm.get(endHour).setLeftRight(true);
                    } else if (endMin == 45) {
                        listAm.get(endHour).setLeftLeft(true);
                        listAm.get(endHour).setLeftRight(true);
                        listAm.get(endHour).setRightLeft(true);
                    }
                    // The loop bound excludes endHour, so the end slot keeps only its partial
                    // quarters from above.
                    if (endHour - startHour >= 2) {
                        for (int j = startHour + 1; j < endHour; j++) {
                            listAm.get(j).setLeftLeft(true);
                            listAm.get(j).setLeftRight(true);
                            listAm.get(j).setRightLeft(true);
                            listAm.get(j).setRightRight(true);
                        }
                    }

                }

                // setAll marks an hour as wholly booked. The start slot gets it only when the
                // range begins on the hour and runs into a later hour: 09:00–10:30 sets it on slot
                // 9, while 09:15–10:30 does not.
                if (endHour - startHour >= 1) {
                    if (startMin == 0) {
                        listAm.get(startHour).setAll(true);
                    }
                }
                // Hours strictly between start and end are always wholly booked; for 09:15–11:30
                // that is slot 10 only.
                if (endHour - startHour >= 2) {
                    for (int j = startHour + 1; j < endHour; j++) {
                        listAm.get(j).setAll(true);
                    }
                }
            }
        }
        //pm
        if (usedTimeList_pm != null && usedTimeList_pm.size() > 0) {
            // Afternoon entries get the same quarter flagging on listPm, offset by 12, so hour 12
            // maps to slot 0 and hour 24 to slot 12. Hours outside 12 to 24 throw
            // IndexOutOfBoundsException.
            for (int i = 0; i < usedTimeList_pm.size(); i++) {
                String[] start = usedTimeList_pm.get(i).getStart().split(":");
                String[] end = usedTimeList_pm.get(i).getEnd().split(":");
                int startHour = Integer.parseInt(start[0]);
                int startMin = Integer.parseInt(start[1]);
                int endHour = Integer.parseInt(end[0]);
                int endMin = Integer.parseInt(end[1]);
                // 下午数组list赋值
                listPm.get(startHour - 12).setStart(true);
                listPm.get(startHour - 12).setStartMin(startMin);
                listPm.get(endHour - 12).setEnd(true);
                listPm.get(endHour - 12).setEndMin(endMin);
                // The same-hour quarter table as the morning one, applied at startHour minus 12.
                if (endHour - startHour == 0) {
                    if (startMin == 0) {
                        if (endMin == 15) {
                            listPm.get(startHour - 12).setLeftLeft(true);
                        } else if (endMin == 30) {
                            listPm.get(startHour - 12).setLeftLeft(true);
                            listPm.get(startHour - 12).setLeftRight(true);
                        } else if (endMin == 45) {
                            listPm.get(startHour - 12).setLeftLeft(true);
                            listPm.get(startHour - 12).setLeftRight(true);
                            listPm.get(startHour - 12).setRightLeft(true);
                        }
                    } else if (startMin == 15) {
                        if (endMin == 30) {
                            listPm.get(startHour - 12).setLeftRight(true);
                        } else if (endMin == 45) {
                            listPm.get(startHour - 12).setLeftRight(true);
                            listPm.get(startHour - 12).setRightLeft(true);
                        }
                    } else if (startMin == 30) {
                        if (endMin == 45) {
                            listPm.get(startHour - 12).setRightLeft(true);
                        }
                    }
                }
                // The cross-hour quarter flags work as in the morning loop, with each index
                // shifted down by 12.
                if (endHour - startHour >= 1) {
                    if (startMin == 0) {
                        listPm.get(startHour - 12).setLeftLeft(true);
                        listPm.get(startHour - 12).setLeftRight(true);
                        listPm.get(startHour - 12).setRightLeft(true);
                        listPm.get(startHour - 12).setRightRight(true);
                    } else if (startMin == 15) {
                        listPm.get(startHour - 12).setLeftRight(true);
                        listPm.get(startHour - 12).setRightLeft(true);
                        listPm.get(startHour - 12).setRightRight(true);
                    } else if (startMin == 30) {
                        listPm.get(startHour - 12).setRightLeft(true);
                        listPm.get(startHour - 12).setRightRight(true);
                    } else if (startMin == 45) {
                        listPm.get(startHour - 12).setRightRight(true);
                    }
                    if (endMin == 15) {
                        listPm.get(endHour - 12).setLeftLeft(true);
                    } else if (endMin == 30) {
                        listPm.get(endHour - 12).setLeftLeft(true);
                        listPm.get(endHour - 12).setLeftRight(true);
                    } else if (endMin == 45) {
                        listPm.get(endHour - 12).setLeftLeft(true);
                        listPm.get(endHour - 12).setLeftRight(true);
                        listPm.get(endHour - 12).setRightLeft(true);
                    }

                    if (endHour - startHour >= 2) {
                        for (int j = startHour - 12 + 1; j < endHour - 12; j++) {
                            listPm.get(j).setLeftLeft(true);
                            listPm.get(j).setLeftRight(true);
                            listPm.get(j).setRightLeft(true);
                            listPm.get(j).setRightRight(true);
                        }
                    }
                }
                // In this loop, only the hours strictly between start and end get setAll. For
                // 14:00–16:00 that is slot 3, hour 15.
                if (endHour - startHour >= 2) {
                    for (int j = startHour - 12 + 1; j < endHour - 12; j++) {
                        listPm.get(j).setAll(true);
                    }
                }
            }
        }
        // The tag row appears only for a non-empty part list and is drawn with the room tag
        // background. A null or empty list hides it.
        List<String> partList = list.get(position).getPartList();
        if (partList != null && partList.size() > 0) {
            holder.flow.setVisibility(View.VISIBLE);
            holder.flow.setAdapter(new BookTagAdapter(list.get(position).getPartList(), context, R.drawable.book_room_tag_bg));
        } else {
            holder.flow.setVisibility(View.GONE);
        }

        // A tap on the card outside the strips passes false and hour -1, which no strip cell sends
        // in this file.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeClick != null) {
                    onTimeClick.onTimeClick(list.get(position), false, -1);
                }
            }
        });
        // Only type codes "2" and "3" show a fixed advance-booking label. Any other value, null
        // included, hides it, because equals is called on the literal.
        String bookableRoomType = list.get(position).getBookableRoomType();
        if ("2".equals(bookableRoomType)) {
            holder.usedTimeTv.setVisibility(View.VISIBLE);
            holder.usedTimeTv.setText("提前1天预订");
        } else if ("3".equals(bookableRoomType)) {
            holder.usedTimeTv.setVisibility(View.VISIBLE);
            holder.usedTimeTv.setText("提前5天预订");
        } else {
            holder.usedTimeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a quarter-hour minute to type 0 to 3 on the given slot. Any other minute leaves the
     * slot's type as it was.
     */
    private void setType(List<BookMeetTimeDto> list, int index, int endMin) {
        switch (endMin) {
            case 0:
                list.get(index).setType(0);
                break;
            case 15:
                list.get(index).setType(1);
                break;
            case 30:
                list.get(index).setType(2);
                break;
            case 45:
                list.get(index).setType(3);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Set through setListener. This adapter calls clickImgListener on image taps only when a
     * listener is present.
     */
    public interface MyClickListener {
        /**
         * 点击事件回调
         */
        void clickListener(View v, String startTime, String endTime, final int count, BookRoomAdapterBean bookRoomAdapterBean);

        /**
         * 点击图片回调
         */
        void clickImgListener(View v, String realImgUrl);
    }

    /**
     * Reports the id 0 for every position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class.
     * Each id is required, so a layout lacking one throws while the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.flow)
        TagFlowLayout flow;
        @BindView(R.id.book_room_member_price_tv)
        TextView bookRoomMemberPriceTv;
        @BindView(R.id.book_room_address_tv)
        TextView bookRoomAddressTv;
        @BindView(R.id.book_room_position_tv)
        TextView bookRoomPositionTv;
        @BindView(R.id.book_room_position_img)
        ImageView bookRoomPositionImg;
        @BindView(R.id.recycler_up)
        RecyclerView recyclerUp;
        @BindView(R.id.recycler_down)
        RecyclerView recyclerDown;
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.used_tv)
        TextView usedTv;
        @BindView(R.id.used_time_tv)
        TextView usedTimeTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The hour is the tapped cell's hour as the strip adapter reports it, or -1 for a tap on the
     * card container.
     */
    public interface OnTimeClick {
        void onTimeClick(BookRoomAdapterBean bookRoomAdapterBean, boolean isEmpty, int hour);
    }

    /**
     * Replaces any earlier callback. Passing null makes later taps do nothing.
     */
    public void setOnTimeClick(OnTimeClick onTimeClick) {
        this.onTimeClick = onTimeClick;
    }
}
