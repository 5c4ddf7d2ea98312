/*
 * Fills ten fields of a ScheduleAdapter.ViewHolder from one schedule row. These are the finish
 * image and its container, the message and time text, two linear layouts, the notify image, the
 * item container, and the top and bottom line views. All lookups run once in the constructor.
 * Unbind nulls every field and drops the holder, and may run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleAdapter.ViewHolder target;

  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw if the id is missing or the view has another class.
    target.scheduleFinishImg = Utils.findRequiredViewAsType(source, R.id.schedule_finish_img, "field 'scheduleFinishImg'", ImageView.class);
    target.scheduleFinishRl = Utils.findRequiredViewAsType(source, R.id.schedule_finish_rl, "field 'scheduleFinishRl'", RelativeLayout.class);
    target.sheduleMsgTv = Utils.findRequiredViewAsType(source, R.id.shedule_msg_tv, "field 'sheduleMsgTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.homeScheduleNotifyImg = Utils.findRequiredViewAsType(source, R.id.home_schedule_notify_img, "field 'homeScheduleNotifyImg'", ImageView.class);
    target.sheduleTimeTv = Utils.findRequiredViewAsType(source, R.id.shedule_time_tv, "field 'sheduleTimeTv'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.scheduleItemRl = Utils.findRequiredViewAsType(source, R.id.schedule_item_rl, "field 'scheduleItemRl'", RelativeLayout.class);
    // These two are bound as plain View, so any widget type in the layout is accepted. Their field
    // names differ from the ids: bottomLine and topLine come from the schedule_item_bottom_line
    // and schedule_item_top_line ids.
    target.bottomLine = Utils.findRequiredView(source, R.id.schedule_item_bottom_line, "field 'bottomLine'");
    target.topLine = Utils.findRequiredView(source, R.id.schedule_item_top_line, "field 'topLine'");
  }

  @Override
  public void unbind() {
    ScheduleAdapter.ViewHolder target = this.target;
    // A repeated unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleFinishImg = null;
    target.scheduleFinishRl = null;
    target.sheduleMsgTv = null;
    target.linearLayout = null;
    target.homeScheduleNotifyImg = null;
    target.sheduleTimeTv = null;
    target.linearLayout2 = null;
    target.scheduleItemRl = null;
    target.bottomLine = null;
    target.topLine = null;
  }
}
