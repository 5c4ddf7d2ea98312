/*
 * Binds and releases the seven views of one EnergyCZListAdapter row: the constructor looks up each
 * id in the inflated row and stores the view on the holder, and unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding, so the two names must stay in step.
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

public class EnergyCZListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnergyCZListAdapter.ViewHolder target;

  @UiThread
  public EnergyCZListAdapter$ViewHolder_ViewBinding(EnergyCZListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row or belongs to a view of
    // another class, and the quoted field name goes into that error message.
    target.energy_cz_img = Utils.findRequiredViewAsType(source, R.id.energy_cz_img, "field 'energy_cz_img'", ImageView.class);
    target.room_cz_name_tv = Utils.findRequiredViewAsType(source, R.id.room_cz_name_tv, "field 'room_cz_name_tv'", TextView.class);
    target.pay_moneynum_tv = Utils.findRequiredViewAsType(source, R.id.pay_moneynum_tv, "field 'pay_moneynum_tv'", TextView.class);
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.apply_time_tv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'apply_time_tv'", TextView.class);
    target.cz_status_tv = Utils.findRequiredViewAsType(source, R.id.cz_status_tv, "field 'cz_status_tv'", TextView.class);
    target.cancle_apply_tv = Utils.findRequiredViewAsType(source, R.id.cancle_apply_tv, "field 'cancle_apply_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyCZListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energy_cz_img = null;
    target.room_cz_name_tv = null;
    target.pay_moneynum_tv = null;
    target.pay_type_tv = null;
    target.apply_time_tv = null;
    target.cz_status_tv = null;
    target.cancle_apply_tv = null;
  }
}
