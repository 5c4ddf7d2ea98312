/*
 * Wires a SchedulePopAdapter row holder to its views through ButterKnife. The constructor finds
 * the title text, reminder icon, row container and divider in the inflated row and stores them in
 * the holder, and unbind releases them again.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SchedulePopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchedulePopAdapter.ViewHolder target;

  public SchedulePopAdapter$ViewHolder_ViewBinding(SchedulePopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row layout lacks that id or
    // the view there has another type.
    target.scheduleRemindTv = Utils.findRequiredViewAsType(source, R.id.schedule_remind_tv, "field 'scheduleRemindTv'", TextView.class);
    target.scheduleRemindImg = Utils.findRequiredViewAsType(source, R.id.schedule_remind_img, "field 'scheduleRemindImg'", ImageView.class);
    target.scheduleRemindRl = Utils.findRequiredViewAsType(source, R.id.schedule_remind_rl, "field 'scheduleRemindRl'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SchedulePopAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds it empty and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRemindTv = null;
    target.scheduleRemindImg = null;
    target.scheduleRemindRl = null;
    target.viewLine = null;
  }
}
