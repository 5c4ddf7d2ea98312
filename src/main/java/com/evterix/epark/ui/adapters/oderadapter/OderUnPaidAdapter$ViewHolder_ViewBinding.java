/*
 * Binds the unpaid-order row holder to its views. The constructor looks up each annotated view in
 * the inflated row by resource id, checks its class, and stores it in the holder's matching field.
 * unbind later sets every one of those fields back to null. The constructor runs when the holder
 * is created, and unbind can succeed only once, because a second call finds the stored holder
 * already cleared and throws.
 */
package com.evterix.epark.ui.adapters.oderadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class OderUnPaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OderUnPaidAdapter.ViewHolder target;

  @UiThread
  public OderUnPaidAdapter$ViewHolder_ViewBinding(OderUnPaidAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has a different class, so a layout mismatch fails here instead of
    // leaving a null field.
    target.oderUnpaidImg = Utils.findRequiredViewAsType(source, R.id.oder_unpaid_img, "field 'oderUnpaidImg'", ImageView.class);
    target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", TextView.class);
    target.oderItemType = Utils.findRequiredViewAsType(source, R.id.oder_item_type, "field 'oderItemType'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemLocationTv = Utils.findRequiredViewAsType(source, R.id.oder_item_location_tv, "field 'oderItemLocationTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderVistorNumTv = Utils.findRequiredViewAsType(source, R.id.oder_vistor_num_tv, "field 'oderVistorNumTv'", TextView.class);
    target.oderItemCancelTv = Utils.findRequiredViewAsType(source, R.id.oder_item_cancel_tv, "field 'oderItemCancelTv'", TextView.class);
    target.oderItemPayTv = Utils.findRequiredViewAsType(source, R.id.oder_item_pay_tv, "field 'oderItemPayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OderUnPaidAdapter.ViewHolder target = this.target;
    // A null target means this binding was already released, so a repeated unbind is rejected
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes any later call hit the check
    // above.
    this.target = null;

    target.oderUnpaidImg = null;
    target.oderItemHuiyishi = null;
    target.oderItemType = null;
    target.oderItemTimeTv = null;
    target.oderItemLocationTv = null;
    target.oderItemPriceTv = null;
    target.oderVistorNumTv = null;
    target.oderItemCancelTv = null;
    target.oderItemPayTv = null;
  }
}
