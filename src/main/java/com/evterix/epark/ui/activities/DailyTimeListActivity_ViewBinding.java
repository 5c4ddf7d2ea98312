/*
 * Connects a DailyTimeListActivity to its layout. The constructor finds ten views by id and stores
 * them in the activity's fields. Clicks on back, title_ll and notify_img are routed to the
 * activity's onClick through debouncing listeners, matching the ids in its @OnClick annotation.
 * Those three views are also held here, so unbind can strip their listeners after nulling every
 * activity field.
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
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class DailyTimeListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind call throw.
   */
  private DailyTimeListActivity target;

  private View view2131296446;

  private View view2131299102;

  private View view2131298106;

  /**
   * Searches the whole window decor view, which is why onCreate binds only after setContentView
   * has filled it.
   */
  public DailyTimeListActivity_ViewBinding(DailyTimeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyTimeListActivity_ViewBinding(final DailyTimeListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing from the
    // layout, before any later field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The listener calls onClick with the clicked view, whose id selects the branch there. Rapid
    // repeat clicks are ignored by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "field 'titleLl' and method 'onClick'");
    target.titleLl = Utils.castView(view, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_img, "field 'notifyImg' and method 'onClick'");
    target.notifyImg = Utils.castView(view, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    view2131298106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myLv and ptr have to be bound here, because initList and initPtr use them right after
    // binding in onCreate.
    target.attendanceNumTv = Utils.findRequiredViewAsType(source, R.id.attendance_num_tv, "field 'attendanceNumTv'", TextView.class);
    target.absenceNumTv = Utils.findRequiredViewAsType(source, R.id.absence_num_tv, "field 'absenceNumTv'", TextView.class);
    target.lateNumTv = Utils.findRequiredViewAsType(source, R.id.late_num_tv, "field 'lateNumTv'", TextView.class);
    target.leaveEarlyNumTv = Utils.findRequiredViewAsType(source, R.id.leave_early_num_tv, "field 'leaveEarlyNumTv'", TextView.class);
    target.myLv = Utils.findRequiredViewAsType(source, R.id.my_lv, "field 'myLv'", MyListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    DailyTimeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.titleLl = null;
    target.notifyImg = null;
    target.attendanceNumTv = null;
    target.absenceNumTv = null;
    target.lateNumTv = null;
    target.leaveEarlyNumTv = null;
    target.myLv = null;
    target.ptr = null;

    // Listeners are removed last, after the fields are nulled, so the views stop holding the
    // anonymous classes that capture the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131299102.setOnClickListener(null);
    view2131299102 = null;
    view2131298106.setOnClickListener(null);
    view2131298106 = null;
  }
}
