/*
 * Assigns MyWorkMateActivity's annotated view fields from its layout and forwards taps on the back
 * and right header views to its onClick. Passing only the activity makes the lookup start from the
 * window's decor view. Every bound id is required, and a missing one throws during construction.
 * unbind releases all fields and listeners, and a second call throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyWorkMateActivity_ViewBinding implements Unbinder {
  private MyWorkMateActivity target;

  private View backView;
  /**
   * Held only so unbind can detach the listener from the submit view.
   */
  private View rightRlView;

  public MyWorkMateActivity_ViewBinding(MyWorkMateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkMateActivity_ViewBinding(final MyWorkMateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    rightRlView = view;
    // Debouncing keeps a quick double tap from running onClick twice, which would send
    // addMeetingInvite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myVisitorRecycler = Utils.findRequiredViewAsType(source, R.id.my_visitor_recycler, "field 'myVisitorRecycler'", MyListView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.myVisitorPtr = Utils.findRequiredViewAsType(source, R.id.my_visitor_ptr, "field 'myVisitorPtr'", PtrClassicFrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkMateActivity target = this.target;
    // Guards against clearing twice; target is nulled before the fields so later calls fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightRl = null;
    target.myVisitorRecycler = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.myVisitorPtr = null;
    target.root = null;

    backView.setOnClickListener(null);
    backView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
  }
}
