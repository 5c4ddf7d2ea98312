/*
 * Binds the three views of the single-schedule row into a HomeScheduleAdapter.ViewHolder1, and
 * later clears them. The constructor looks up each view by id under the given root view.
 * ButterKnife throws if a view is missing or has the wrong type. unbind nulls the same fields, and
 * it may run only once for each binding object.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class HomeScheduleAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private HomeScheduleAdapter.ViewHolder1 target;

  public HomeScheduleAdapter$ViewHolder1_ViewBinding(HomeScheduleAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.homeScheduleOnlyMsg = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_msg, "field 'homeScheduleOnlyMsg'", TextView.class);
    target.homeScheduleOnlyImg = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_img, "field 'homeScheduleOnlyImg'", ImageView.class);
    target.homeScheduleOnlyTimeTv = Utils.findRequiredViewAsType(source, R.id.home_schedule_only_time_tv, "field 'homeScheduleOnlyTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeScheduleAdapter.ViewHolder1 target = this.target;
    // The target field is nulled before the view fields, so a second unbind call finds it null and
    // throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeScheduleOnlyMsg = null;
    target.homeScheduleOnlyImg = null;
    target.homeScheduleOnlyTimeTv = null;
  }
}
