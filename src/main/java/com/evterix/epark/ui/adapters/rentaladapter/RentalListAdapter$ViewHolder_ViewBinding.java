/*
 * Binds the rental row holder to its seven views. The constructor finds each view by id in the
 * inflated row, checks its class, and assigns it to the holder. unbind nulls the same seven
 * fields. unbind may succeed only once after construction, because the second call sees the
 * cleared target and throws.
 */
package com.evterix.epark.ui.adapters.rentaladapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class RentalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentalListAdapter.ViewHolder target;

  @UiThread
  public RentalListAdapter$ViewHolder_ViewBinding(RentalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or gives it a
    // different view class.
    target.back_root = Utils.findRequiredViewAsType(source, R.id.back_root, "field 'back_root'", LinearLayout.class);
    target.rental_number_tv = Utils.findRequiredViewAsType(source, R.id.rental_number_tv, "field 'rental_number_tv'", TextView.class);
    target.rental_status_tv = Utils.findRequiredViewAsType(source, R.id.rental_status_tv, "field 'rental_status_tv'", TextView.class);
    target.rental_space_tv = Utils.findRequiredViewAsType(source, R.id.rental_space_tv, "field 'rental_space_tv'", TextView.class);
    target.rental_name_tv = Utils.findRequiredViewAsType(source, R.id.rental_name_tv, "field 'rental_name_tv'", TextView.class);
    target.rental_count_tv = Utils.findRequiredViewAsType(source, R.id.rental_count_tv, "field 'rental_count_tv'", TextView.class);
    target.rental_time_tv = Utils.findRequiredViewAsType(source, R.id.rental_time_tv, "field 'rental_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalListAdapter.ViewHolder target = this.target;
    // Rejecting a null target stops a double release from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so any later unbind fails the check above.
    this.target = null;

    target.back_root = null;
    target.rental_number_tv = null;
    target.rental_status_tv = null;
    target.rental_space_tv = null;
    target.rental_name_tv = null;
    target.rental_count_tv = null;
    target.rental_time_tv = null;
  }
}
