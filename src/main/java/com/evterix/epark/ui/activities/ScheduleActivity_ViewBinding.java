/*
 * Binds the schedule screen's calendar, list, header and empty-state views from a root view onto
 * fields of the activity. Clicks on the back, current-day and add views are forwarded to the
 * activity's single onClick method through debouncing listeners. Each lookup is required, so
 * ButterKnife throws if a view id is absent or has another type. unbind reverses the binding by
 * nulling every field and detaching the three listeners, and a second unbind call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ScheduleActivity target;

  /**
   * Views that carry a click listener are kept here as well as on the activity, so unbind can
   * detach the listeners after the activity fields are nulled.
   */
  private View view7f0900be;

  private View view7f0902c9;

  private View view7f09096b;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // The view is looked up once and used for both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlel = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currunt_day, "field 'curruntDay' and method 'onClick'");
    target.curruntDay = Utils.castView(view, R.id.currunt_day, "field 'curruntDay'", ImageView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_add_img, "field 'scheduleAddImg' and method 'onClick'");
    target.scheduleAddImg = Utils.castView(view, R.id.schedule_add_img, "field 'scheduleAddImg'", ImageView.class);
    view7f09096b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.back = null;
    target.titlel = null;
    target.curruntDay = null;
    target.root = null;
    target.scheduleAddImg = null;
    target.emptyRoot = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f09096b.setOnClickListener(null);
    view7f09096b = null;
  }
}
