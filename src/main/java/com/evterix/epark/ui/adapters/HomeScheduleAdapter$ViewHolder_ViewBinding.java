/*
 * Binds the message text, reminder icon and time text of the multi-schedule row into a
 * HomeScheduleAdapter.ViewHolder, and later clears them. Each lookup is by id under the source
 * view, and a missing view or one of the wrong type makes ButterKnife throw. unbind nulls the
 * fields and detaches the target.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class HomeScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeScheduleAdapter.ViewHolder target;

  public HomeScheduleAdapter$ViewHolder_ViewBinding(HomeScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homeSheduleMsgTv = Utils.findRequiredViewAsType(source, R.id.home_shedule_msg_tv, "field 'homeSheduleMsgTv'", TextView.class);
    target.homeScheduleNotifyImg = Utils.findRequiredViewAsType(source, R.id.home_schedule_notify_img, "field 'homeScheduleNotifyImg'", ImageView.class);
    target.homeSheduleTimeTv = Utils.findRequiredViewAsType(source, R.id.home_shedule_time_tv, "field 'homeSheduleTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeScheduleAdapter.ViewHolder target = this.target;
    // The target field is cleared first, so a repeated unbind throws rather than silently
    // succeeding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSheduleMsgTv = null;
    target.homeScheduleNotifyImg = null;
    target.homeSheduleTimeTv = null;
  }
}
