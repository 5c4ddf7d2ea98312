/*
 * Connects each widget field of an OderAllAdapter.ViewHolder to its view inside one inflated order
 * row, and later disconnects them. The constructor does every lookup at once against the row
 * passed as source, and unbind reverses them. The target holder is kept between the two calls, so
 * unbind can run only once per construction.
 */
package com.evterix.epark.ui.adapters.oderadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class OderAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OderAllAdapter.ViewHolder target;

  /**
   * Runs when the holder calls ButterKnife.bind. The source must be the row view whose subtree
   * contains every id below, so binding against a different layout fails here and not at first
   * use.
   */
  public OderAllAdapter$ViewHolder_ViewBinding(OderAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the subtree of source for the id and casts the match to the named
    // class. A missing id, or a view of another class, throws; the quoted field text is what that
    // error message names.
    target.oderUnpaidImg = Utils.findRequiredViewAsType(source, R.id.oder_unpaid_img, "field 'oderUnpaidImg'", ImageView.class);
    target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", TextView.class);
    target.oderItemType = Utils.findRequiredViewAsType(source, R.id.oder_item_type, "field 'oderItemType'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderItemCancelTv = Utils.findRequiredViewAsType(source, R.id.oder_item_cancel_tv, "field 'oderItemCancelTv'", TextView.class);
    target.oderItemPayTv = Utils.findRequiredViewAsType(source, R.id.oder_item_pay_tv, "field 'oderItemPayTv'", TextView.class);
    target.oderItemFloorNum = Utils.findRequiredViewAsType(source, R.id.oder_item_floor_num, "field 'oderItemFloorNum'", TextView.class);
    target.oderItemSeetNum = Utils.findRequiredViewAsType(source, R.id.oder_item_seet_num, "field 'oderItemSeetNum'", TextView.class);
    target.oderItemLocaTv = Utils.findRequiredViewAsType(source, R.id.oder_item_loca_tv, "field 'oderItemLocaTv'", TextView.class);
    target.oderItemAllTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_all_time_tv, "field 'oderItemAllTimeTv'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    target.oderAddGuideRl = Utils.findRequiredViewAsType(source, R.id.oder_add_guide_rl, "field 'oderAddGuideRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OderAllAdapter.ViewHolder target = this.target;
    // Clearing target before touching the fields makes a second unbind throw this exception
    // instead of running again on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so any later use of
    // these fields gets a NullPointerException.
    target.oderUnpaidImg = null;
    target.oderItemHuiyishi = null;
    target.oderItemType = null;
    target.oderItemTimeTv = null;
    target.oderItemPriceTv = null;
    target.oderItemCancelTv = null;
    target.oderItemPayTv = null;
    target.oderItemFloorNum = null;
    target.oderItemSeetNum = null;
    target.oderItemLocaTv = null;
    target.oderItemAllTimeTv = null;
    target.itemRoot = null;
    target.oderAddGuideRl = null;
  }
}
