/*
 * Binds the four views of one EnergyRecoardListAdaapter row to its holder and clears them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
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

public class EnergyRecoardListAdaapter$ViewHolder_ViewBinding implements Unbinder {
  private EnergyRecoardListAdaapter.ViewHolder target;

  @UiThread
  public EnergyRecoardListAdaapter$ViewHolder_ViewBinding(EnergyRecoardListAdaapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from the row or names a view of another class, and the field name
    // appears in the message.
    target.bill_img = Utils.findRequiredViewAsType(source, R.id.bill_img, "field 'bill_img'", ImageView.class);
    target.bill_type_tv = Utils.findRequiredViewAsType(source, R.id.bill_type_tv, "field 'bill_type_tv'", TextView.class);
    target.bill_time_tv = Utils.findRequiredViewAsType(source, R.id.bill_time_tv, "field 'bill_time_tv'", TextView.class);
    target.biilmoney_tv = Utils.findRequiredViewAsType(source, R.id.biilmoney_tv, "field 'biilmoney_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyRecoardListAdaapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bill_img = null;
    target.bill_type_tv = null;
    target.bill_time_tv = null;
    target.biilmoney_tv = null;
  }
}
