/*
 * Binds each view field of a BookRoomAdapter row holder to the child view with the matching id in
 * an inflated row, and later clears those fields. The constructor looks up every id under the
 * source view with ButterKnife's Utils.findRequiredViewAsType and stores each result on the target
 * holder. That call throws, naming the quoted field, when a view is missing or has another type.
 * unbind nulls the same fields so the holder stops referencing the row's views. It may run only
 * once after construction.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.TimeSectionPicker;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class BookRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null from construction until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private BookRoomAdapter.ViewHolder target;

  /**
   * source is the row's root view, and every lookup searches only beneath it; the quoted string in
   * each call names the field so a failed lookup can report which binding broke.
   */
  public BookRoomAdapter$ViewHolder_ViewBinding(BookRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bookRoomIdTv = Utils.findRequiredViewAsType(source, R.id.book_room_id_tv, "field 'bookRoomIdTv'", TextView.class);
    target.bookRoomLocationTv = Utils.findRequiredViewAsType(source, R.id.book_room_location_tv, "field 'bookRoomLocationTv'", TextView.class);
    target.bookRoomPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_price_tv, "field 'bookRoomPriceTv'", TextView.class);
    target.bookFloorNum = Utils.findRequiredViewAsType(source, R.id.book_floor_num, "field 'bookFloorNum'", TextView.class);
    target.bookRoomImg = Utils.findRequiredViewAsType(source, R.id.book_room_img, "field 'bookRoomImg'", ImageView.class);
    // Looked up as the project's TimeSectionPicker type, so the row layout must declare that
    // widget under this id or binding fails for the whole row.
    target.bookRoomTimerSelect = Utils.findRequiredViewAsType(source, R.id.book_room_timer_select, "field 'bookRoomTimerSelect'", TimeSectionPicker.class);
    target.bookRoomJian = Utils.findRequiredViewAsType(source, R.id.book_room_jian, "field 'bookRoomJian'", ImageView.class);
    target.bookRoomJianRl = Utils.findRequiredViewAsType(source, R.id.book_room_jian_rl, "field 'bookRoomJianRl'", RelativeLayout.class);
    target.bookRoomTime = Utils.findRequiredViewAsType(source, R.id.book_room_time, "field 'bookRoomTime'", TextView.class);
    target.bookRoomJia = Utils.findRequiredViewAsType(source, R.id.book_room_jia, "field 'bookRoomJia'", ImageView.class);
    target.bookRoomJiaRl = Utils.findRequiredViewAsType(source, R.id.book_room_jia_rl, "field 'bookRoomJiaRl'", RelativeLayout.class);
    target.bookNotifyImg = Utils.findRequiredViewAsType(source, R.id.book_notify_img, "field 'bookNotifyImg'", ImageView.class);
    target.bookRoomMoney = Utils.findRequiredViewAsType(source, R.id.book_room_money, "field 'bookRoomMoney'", TextView.class);
    target.bookRoomConfirmBtn = Utils.findRequiredViewAsType(source, R.id.book_room_confirm_btn, "field 'bookRoomConfirmBtn'", TextView.class);
    target.bookRoomGoneRl = Utils.findRequiredViewAsType(source, R.id.book_room_gone_rl, "field 'bookRoomGoneRl'", LinearLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.bookRoomMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_member_price_tv, "field 'bookRoomMemberPriceTv'", TextView.class);
    target.bookRoomMemberMoneyTv = Utils.findRequiredViewAsType(source, R.id.book_room_member_money_tv, "field 'bookRoomMemberMoneyTv'", TextView.class);
    target.bookRoomAddressTv = Utils.findRequiredViewAsType(source, R.id.book_room_address_tv, "field 'bookRoomAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing steps below still reach the
    // holder.
    BookRoomAdapter.ViewHolder target = this.target;
    // A second unbind hits this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, in the same order.
    target.bookRoomIdTv = null;
    target.bookRoomLocationTv = null;
    target.bookRoomPriceTv = null;
    target.bookFloorNum = null;
    target.bookRoomImg = null;
    target.bookRoomTimerSelect = null;
    target.bookRoomJian = null;
    target.bookRoomJianRl = null;
    target.bookRoomTime = null;
    target.bookRoomJia = null;
    target.bookRoomJiaRl = null;
    target.bookNotifyImg = null;
    target.bookRoomMoney = null;
    target.bookRoomConfirmBtn = null;
    target.bookRoomGoneRl = null;
    target.flow = null;
    target.scroll = null;
    target.bookRoomMemberPriceTv = null;
    target.bookRoomMemberMoneyTv = null;
    target.bookRoomAddressTv = null;
  }
}
