/*
 * Connects the nine widget fields of an OderPaiedAdapter.ViewHolder to views in one inflated row,
 * and releases them again in unbind. The constructor looks up all of them in one pass against
 * source. unbind clears the stored holder first and then every field.
 */
package com.evterix.epark.ui.adapters.oderadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class OderPaiedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OderPaiedAdapter.ViewHolder target;

  /**
   * Each lookup searches the subtree of source for the id and casts the match to the given class.
   * It throws if the id is absent or the view is of another class, and the quoted field name
   * appears in that error.
   */
  public OderPaiedAdapter$ViewHolder_ViewBinding(OderPaiedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.oderCheckImg = Utils.findRequiredViewAsType(source, R.id.oder_check_img, "field 'oderCheckImg'", ImageView.class);
    target.oderPaiedImg = Utils.findRequiredViewAsType(source, R.id.oder_paied_img, "field 'oderPaiedImg'", ImageView.class);
    target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemLocationTv = Utils.findRequiredViewAsType(source, R.id.oder_item_location_tv, "field 'oderItemLocationTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderItemTimeLongTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_long_tv, "field 'oderItemTimeLongTv'", TextView.class);
    target.oderItemPrice2Tv = Utils.findRequiredViewAsType(source, R.id.oder_item_price2_tv, "field 'oderItemPrice2Tv'", TextView.class);
    target.oderItemPayTv = Utils.findRequiredViewAsType(source, R.id.oder_item_pay_tv, "field 'oderItemPayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing target before nulling the fields makes any second unbind throw instead
    // of repeating the work. Afterwards the holder keeps no view references.
    OderPaiedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderCheckImg = null;
    target.oderPaiedImg = null;
    target.oderItemHuiyishi = null;
    target.oderItemTimeTv = null;
    target.oderItemLocationTv = null;
    target.oderItemPriceTv = null;
    target.oderItemTimeLongTv = null;
    target.oderItemPrice2Tv = null;
    target.oderItemPayTv = null;
  }
}
