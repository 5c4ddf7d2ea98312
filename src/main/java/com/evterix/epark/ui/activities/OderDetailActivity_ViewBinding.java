/*
 * Wires the order-detail screen's layout views into the fields of an OderDetailActivity and routes
 * clicks on three of them to its onClick. The constructor looks up each required view id in the
 * source tree, casts it to the field's type and stores it on the target. Views that also take
 * clicks are kept in private fields here so their listeners can be removed later. unbind may be
 * called only once; afterwards the activity's view fields are null and the three clickable views
 * no longer reference the activity.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class OderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private OderDetailActivity target;

  /**
   * This and the next two fields hold the clickable views (back, guide image, confirm text) so
   * unbind can detach listeners that capture the target.
   */
  private View view7f0900be;

  private View view7f090144;

  private View view7f090752;

  /**
   * Uses the activity window's decor view as the search root, so it must run after setContentView;
   * otherwise the required views are absent and the lookups throw.
   */
  public OderDetailActivity_ViewBinding(OderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OderDetailActivity_ViewBinding(final OderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree, and the description string names the
    // field and method so the failure message points at this binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView fails if the view is not a RelativeLayout, so the layout and the field type must
    // agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The listener captures the final target, which is why unbind has to clear it; the debouncing
    // base ignores further clicks until its re-enable, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here through root are bound without listeners; each lookup also checks the type,
    // so a mismatch surfaces as an exception during construction.
    target.oderUnpaidImg = Utils.findRequiredViewAsType(source, R.id.oder_unpaid_img, "field 'oderUnpaidImg'", ImageView.class);
    target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemLocationTv = Utils.findRequiredViewAsType(source, R.id.oder_item_location_tv, "field 'oderItemLocationTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderItemTimeLongTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_long_tv, "field 'oderItemTimeLongTv'", TextView.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", TextView.class);
    target.oderDetailBianhaoTv = Utils.findRequiredViewAsType(source, R.id.oder_detail_bianhao_tv, "field 'oderDetailBianhaoTv'", TextView.class);
    target.bianhaoRl = Utils.findRequiredViewAsType(source, R.id.bianhao_rl, "field 'bianhaoRl'", RelativeLayout.class);
    target.xiadanTime = Utils.findRequiredViewAsType(source, R.id.xiadan_time, "field 'xiadanTime'", TextView.class);
    target.oderDetailOderTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_detail_oder_time_tv, "field 'oderDetailOderTimeTv'", TextView.class);
    target.oderDetailYqxqTv = Utils.findRequiredViewAsType(source, R.id.oder_detail_yqxq_tv, "field 'oderDetailYqxqTv'", TextView.class);
    target.oderDetailYqxqLl = Utils.findRequiredViewAsType(source, R.id.oder_detail_yqxq_ll, "field 'oderDetailYqxqLl'", LinearLayout.class);
    // Second clickable view; like back, it is both stored on the activity and routed to onClick.
    view = Utils.findRequiredView(source, R.id.book_room_add_guide_img, "field 'bookRoomAddGuideImg' and method 'onClick'");
    target.bookRoomAddGuideImg = Utils.castView(view, R.id.book_room_add_guide_img, "field 'bookRoomAddGuideImg'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_recyclerView, "field 'bookRecyclerView'", RecyclerView.class);
    target.bookDeleteRl = Utils.findRequiredViewAsType(source, R.id.book_delete_rl, "field 'bookDeleteRl'", RelativeLayout.class);
    target.oderDetailVisitLl = Utils.findRequiredViewAsType(source, R.id.oder_detail_visit_ll, "field 'oderDetailVisitLl'", LinearLayout.class);
    // Third clickable view; the cancel text bound after it is only stored, with no click routing
    // from this class.
    view = Utils.findRequiredView(source, R.id.oder_detail_confirm_tv, "field 'oderDetailConfirmTv' and method 'onClick'");
    target.oderDetailConfirmTv = Utils.castView(view, R.id.oder_detail_confirm_tv, "field 'oderDetailConfirmTv'", TextView.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oderDetailCancelTv = Utils.findRequiredViewAsType(source, R.id.oder_detail_cancel_tv, "field 'oderDetailCancelTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OderDetailActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound above, in the same order they were
    // bound.
    target.back = null;
    target.oderUnpaidImg = null;
    target.oderItemHuiyishi = null;
    target.oderItemTimeTv = null;
    target.oderItemLocationTv = null;
    target.oderItemPriceTv = null;
    target.oderItemTimeLongTv = null;
    target.bianhao = null;
    target.oderDetailBianhaoTv = null;
    target.bianhaoRl = null;
    target.xiadanTime = null;
    target.oderDetailOderTimeTv = null;
    target.oderDetailYqxqTv = null;
    target.oderDetailYqxqLl = null;
    target.bookRoomAddGuideImg = null;
    target.bookRecyclerView = null;
    target.bookDeleteRl = null;
    target.oderDetailVisitLl = null;
    target.oderDetailConfirmTv = null;
    target.oderDetailCancelTv = null;
    target.root = null;

    // Removing each listener ends the view's reference to the activity through the anonymous
    // listener, then the stored view itself is released.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
  }
}
