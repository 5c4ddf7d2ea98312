/*
 * Connects a ScheduleInformActivity to its inflated layout. Each required view is looked up by id
 * in the source view and stored in the activity's fields. Clicks on the back view are routed to
 * the activity's onClick through a debouncing listener. unbind() undoes this by clearing the
 * fields and detaching that listener.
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

public class ScheduleInformActivity_ViewBinding implements Unbinder {
  private ScheduleInformActivity target;

  /**
   * Kept so unbind() can remove the click listener attached to the back view.
   */
  private View view2131296446;

  public ScheduleInformActivity_ViewBinding(ScheduleInformActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleInformActivity_ViewBinding(final ScheduleInformActivity target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleInformActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.root = null;
    target.back = null;
    target.title = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.ptr = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
