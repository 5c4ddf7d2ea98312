/*
 * Binds a BookRoomNewAdapter.ViewHolder's view fields to the views inside one inflated item view,
 * and clears them again on unbind. The constructor does every lookup up front, so a finished
 * binding leaves each field non-null. unbind may run only once per binding: it drops the target
 * reference first, and a second call throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class BookRoomNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookRoomNewAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the given id and casts the result to the given class. It
   * throws if the id is missing or the view has another type, and the quoted field name goes into
   * the error message. A layout without any one of these ids therefore fails here, before the
   * holder is used.
   */
  public BookRoomNewAdapter$ViewHolder_ViewBinding(BookRoomNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.bookRoomIdTv = Utils.findRequiredViewAsType(source, R.id.book_room_id_tv, "field 'bookRoomIdTv'", TextView.class);
    target.bookRoomLocationTv = Utils.findRequiredViewAsType(source, R.id.book_room_location_tv, "field 'bookRoomLocationTv'", TextView.class);
    target.bookRoomPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_price_tv, "field 'bookRoomPriceTv'", TextView.class);
    target.bookFloorNum = Utils.findRequiredViewAsType(source, R.id.book_floor_num, "field 'bookFloorNum'", TextView.class);
    target.bookRoomImg = Utils.findRequiredViewAsType(source, R.id.book_room_img, "field 'bookRoomImg'", ImageView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.bookRoomMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_member_price_tv, "field 'bookRoomMemberPriceTv'", TextView.class);
    target.bookRoomAddressTv = Utils.findRequiredViewAsType(source, R.id.book_room_address_tv, "field 'bookRoomAddressTv'", TextView.class);
    target.bookRoomPositionTv = Utils.findRequiredViewAsType(source, R.id.book_room_position_tv, "field 'bookRoomPositionTv'", TextView.class);
    target.bookRoomPositionImg = Utils.findRequiredViewAsType(source, R.id.book_room_position_img, "field 'bookRoomPositionImg'", ImageView.class);
    target.recyclerUp = Utils.findRequiredViewAsType(source, R.id.recycler_up, "field 'recyclerUp'", RecyclerView.class);
    target.recyclerDown = Utils.findRequiredViewAsType(source, R.id.recycler_down, "field 'recyclerDown'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.usedTv = Utils.findRequiredViewAsType(source, R.id.used_tv, "field 'usedTv'", TextView.class);
    target.usedTimeTv = Utils.findRequiredViewAsType(source, R.id.used_time_tv, "field 'usedTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing the views, so a repeated
    // call hits the null check. Afterwards the holder keeps no references to its old views.
    BookRoomNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookRoomIdTv = null;
    target.bookRoomLocationTv = null;
    target.bookRoomPriceTv = null;
    target.bookFloorNum = null;
    target.bookRoomImg = null;
    target.flow = null;
    target.bookRoomMemberPriceTv = null;
    target.bookRoomAddressTv = null;
    target.bookRoomPositionTv = null;
    target.bookRoomPositionImg = null;
    target.recyclerUp = null;
    target.recyclerDown = null;
    target.container = null;
    target.usedTv = null;
    target.usedTimeTv = null;
  }
}
