/*
 * Binds the three text views of one EnergyTJListAdaapter row and clears them on unbind.
 * ButterKnife.bind locates this class by the holder's binary name plus _ViewBinding.
 */
package com.evterix.epark.ui.adapters.energyadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EnergyTJListAdaapter$ViewHolder_ViewBinding implements Unbinder {
  private EnergyTJListAdaapter.ViewHolder target;

  @UiThread
  public EnergyTJListAdaapter$ViewHolder_ViewBinding(EnergyTJListAdaapter.ViewHolder target,
      View source) {
    this.target = target;

    target.room_time_tv = Utils.findRequiredViewAsType(source, R.id.room_time_tv, "field 'room_time_tv'", TextView.class);
    // Field and id names differ here: currentmonth_amount_tv and currentmonth_money_tv take
    // month_amount_tv and month_money_tv, and error messages name the field, not the id.
    target.currentmonth_amount_tv = Utils.findRequiredViewAsType(source, R.id.month_amount_tv, "field 'currentmonth_amount_tv'", TextView.class);
    target.currentmonth_money_tv = Utils.findRequiredViewAsType(source, R.id.month_money_tv, "field 'currentmonth_money_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyTJListAdaapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.room_time_tv = null;
    target.currentmonth_amount_tv = null;
    target.currentmonth_money_tv = null;
  }
}
