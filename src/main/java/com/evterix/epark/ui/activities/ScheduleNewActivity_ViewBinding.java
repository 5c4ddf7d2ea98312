/*
 * Binds a ScheduleNewActivity to its layout by fetching the calendar, week view, header,
 * empty-state and button views by id into the activity's fields. Clicks on the back, current-day
 * and add views are sent to the activity's single onClick, which tells them apart by id. Each of
 * those three views is remembered so unbind() can detach its listener. unbind() also nulls every
 * bound field and throws if it is called a second time.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.weekdayview.WeekView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class ScheduleNewActivity_ViewBinding implements Unbinder {
  private ScheduleNewActivity target;

  /**
   * Back view, held so unbind() can detach its click listener.
   */
  private View view2131296446;

  /**
   * Current-day view, held for the same reason.
   */
  private View view2131296969;

  /**
   * Add-schedule view, held for the same reason.
   */
  private View view2131298667;

  public ScheduleNewActivity_ViewBinding(ScheduleNewActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleNewActivity_ViewBinding(final ScheduleNewActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlel = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlel'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currunt_day, "field 'curruntDay' and method 'onClick'");
    target.curruntDay = Utils.castView(view, R.id.currunt_day, "field 'curruntDay'", ImageView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_add_img, "field 'scheduleAddImg' and method 'onClick'");
    target.scheduleAddImg = Utils.castView(view, R.id.schedule_add_img, "field 'scheduleAddImg'", ImageView.class);
    view2131298667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'mWeekView'", WeekView.class);
  }

  @Override
  public void unbind() {
    ScheduleNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.calendarLayout = null;
    target.back = null;
    target.titlel = null;
    target.numTv = null;
    target.curruntDay = null;
    target.root = null;
    target.scheduleAddImg = null;
    target.emptyRoot = null;
    target.mWeekView = null;

    // The saved view references are separate from the activity fields nulled above, so they can
    // still be used here to remove the listeners.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131298667.setOnClickListener(null);
    view2131298667 = null;
  }
}
