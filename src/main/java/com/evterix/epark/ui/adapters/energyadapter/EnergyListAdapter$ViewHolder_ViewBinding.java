/*
 * Binds and releases the twelve views of one EnergyListAdapter row: the constructor looks up each
 * id in the row view and assigns the view to the holder, and unbind nulls the same fields.
 * ButterKnife.bind, called from the holder's constructor, locates this class by the holder's
 * binary name followed by _ViewBinding.
 */
package com.evterix.epark.ui.adapters.energyadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EnergyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnergyListAdapter.ViewHolder target;

  @UiThread
  public EnergyListAdapter$ViewHolder_ViewBinding(EnergyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is of another class, and
    // the message names the field. The holder's constructor reads balance_status_tv and balance_tv
    // right after binding, so those two must resolve.
    target.energy_img = Utils.findRequiredViewAsType(source, R.id.energy_img, "field 'energy_img'", ImageView.class);
    target.room_name_tv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'room_name_tv'", TextView.class);
    target.current_amount_tv = Utils.findRequiredViewAsType(source, R.id.current_amount_tv, "field 'current_amount_tv'", TextView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.lastmonth_amount_tv = Utils.findRequiredViewAsType(source, R.id.lastmonth_amount_tv, "field 'lastmonth_amount_tv'", TextView.class);
    target.currentmonth_amount_tv = Utils.findRequiredViewAsType(source, R.id.currentmonth_amount_tv, "field 'currentmonth_amount_tv'", TextView.class);
    target.lastmonth_money_tv = Utils.findRequiredViewAsType(source, R.id.lastmonth_money_tv, "field 'lastmonth_money_tv'", TextView.class);
    target.currentmonth_money_tv = Utils.findRequiredViewAsType(source, R.id.currentmonth_money_tv, "field 'currentmonth_money_tv'", TextView.class);
    target.balance_status_tv = Utils.findRequiredViewAsType(source, R.id.balance_status_tv, "field 'balance_status_tv'", TextView.class);
    target.sheet_tj_tv = Utils.findRequiredViewAsType(source, R.id.sheet_tj_tv, "field 'sheet_tj_tv'", TextView.class);
    target.sheet_recoard_tv = Utils.findRequiredViewAsType(source, R.id.sheet_recoard_tv, "field 'sheet_recoard_tv'", TextView.class);
    target.sheet_cz_tv = Utils.findRequiredViewAsType(source, R.id.sheet_cz_tv, "field 'sheet_cz_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the first sets target to null, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the holder's references only; the click listeners set in
    // onBindViewHolder stay on the views themselves.
    target.energy_img = null;
    target.room_name_tv = null;
    target.current_amount_tv = null;
    target.balance_tv = null;
    target.lastmonth_amount_tv = null;
    target.currentmonth_amount_tv = null;
    target.lastmonth_money_tv = null;
    target.currentmonth_money_tv = null;
    target.balance_status_tv = null;
    target.sheet_tj_tv = null;
    target.sheet_recoard_tv = null;
    target.sheet_cz_tv = null;
  }
}
