/*
 * Binds the parking-order row holder to its seven text views. The constructor looks each one up by
 * id in the row, checks that it is a TextView, and stores it. unbind nulls all seven. unbind
 * succeeds once per binding, and a second call throws because the target is already cleared.
 */
package com.evterix.epark.ui.adapters.tccaradapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class TCCarOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TCCarOrderAdapter.ViewHolder target;

  @UiThread
  public TCCarOrderAdapter$ViewHolder_ViewBinding(TCCarOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, with the quoted field name
    // in the message.
    target.tc_car_number_tv = Utils.findRequiredViewAsType(source, R.id.tc_car_number_tv, "field 'tc_car_number_tv'", TextView.class);
    target.tc_car_time_tv = Utils.findRequiredViewAsType(source, R.id.tc_car_time_tv, "field 'tc_car_time_tv'", TextView.class);
    target.tc_car_community_tv = Utils.findRequiredViewAsType(source, R.id.tc_car_community_tv, "field 'tc_car_community_tv'", TextView.class);
    target.tc_car_amount_tv = Utils.findRequiredViewAsType(source, R.id.tc_car_amount_tv, "field 'tc_car_amount_tv'", TextView.class);
    target.tc_car_status_tv = Utils.findRequiredViewAsType(source, R.id.tc_car_status_tv, "field 'tc_car_status_tv'", TextView.class);
    target.tc_recoard_list_tv = Utils.findRequiredViewAsType(source, R.id.tc_recoard_list_tv, "field 'tc_recoard_list_tv'", TextView.class);
    target.tc_pay_money_tv = Utils.findRequiredViewAsType(source, R.id.tc_pay_money_tv, "field 'tc_pay_money_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCCarOrderAdapter.ViewHolder target = this.target;
    // The null check turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches every later call.
    this.target = null;

    target.tc_car_number_tv = null;
    target.tc_car_time_tv = null;
    target.tc_car_community_tv = null;
    target.tc_car_amount_tv = null;
    target.tc_car_status_tv = null;
    target.tc_recoard_list_tv = null;
    target.tc_pay_money_tv = null;
  }
}
