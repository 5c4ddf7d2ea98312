/*
 * Connects a DailyTimeActivity to its layout. The constructor finds fourteen views by resource id
 * and stores each in a field of the activity. Four of them (back, title_ll, today, list_icon) are
 * wired to the activity's onClick through debouncing listeners. Those four views are also kept in
 * fields of this binder, so unbind can detach their listeners after it nulls every view field of
 * the activity.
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
import com.haibin.calendarview.CalendarView;

public class DailyTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private DailyTimeActivity target;

  private View view2131296446;

  private View view2131299102;

  private View view2131299118;

  private View view2131297771;

  /**
   * Uses the window's decor view as the search root, so every id below has to exist somewhere in
   * the activity's content.
   */
  public DailyTimeActivity_ViewBinding(DailyTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyTimeActivity_ViewBinding(final DailyTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent. A layout missing
    // any of these views therefore stops binding at that point rather than leaving a null field
    // behind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // All four listeners forward the clicked view to the same target.onClick, which has to tell
    // them apart by the view it receives. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are found and type-checked in one call, so a view of the wrong
    // class fails here rather than at its first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name_textview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'name_textview'", TextView.class);
    target.company_textview = Utils.findRequiredViewAsType(source, R.id.company_textview, "field 'company_textview'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "field 'titleLl' and method 'onClick'");
    target.titleLl = Utils.castView(view, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.dateTimeTwoTv = Utils.findRequiredViewAsType(source, R.id.date_time_two_tv, "field 'dateTimeTwoTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", ImageView.class);
    view2131299118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_icon, "field 'listIcon' and method 'onClick'");
    target.listIcon = Utils.castView(view, R.id.list_icon, "field 'listIcon'", ImageView.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so it can be cleared before the views are released.
    DailyTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name_textview = null;
    target.company_textview = null;
    target.calendarView = null;
    target.titleLl = null;
    target.dateTimeTv = null;
    target.dateTimeTwoTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.timeRl = null;
    target.emptyLl = null;
    target.today = null;
    target.listIcon = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity after unbinding.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131299102.setOnClickListener(null);
    view2131299102 = null;
    view2131299118.setOnClickListener(null);
    view2131299118 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
  }
}
