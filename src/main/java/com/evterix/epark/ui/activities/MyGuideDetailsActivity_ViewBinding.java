/*
 * Binds MyGuideDetailsActivity's back button, title texts, list and pull-to-refresh layout, and
 * routes clicks on the back and invite rows to its onClick. The invite row is looked up only to
 * attach a listener and is not stored in the activity. unbind nulls the five fields, detaches both
 * listeners and throws if it is called twice.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyGuideDetailsActivity_ViewBinding implements Unbinder {
  private MyGuideDetailsActivity target;

  private View view7f0900be;

  private View view7f0906f6;

  public MyGuideDetailsActivity_ViewBinding(MyGuideDetailsActivity target) {
    // Uses the window's decor view as the search root, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuideDetailsActivity_ViewBinding(final MyGuideDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.guideLv = Utils.findRequiredViewAsType(source, R.id.guide_lv, "field 'guideLv'", MyListView.class);
    target.guidePtr = Utils.findRequiredViewAsType(source, R.id.guide_ptr, "field 'guidePtr'", PtrClassicFrameLayout.class);
    // Only the click handler is bound here, so this view is held solely in the field below for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.my_guide_invite_rl, "method 'onClick'");
    view7f0906f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGuideDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightTitle = null;
    target.guideLv = null;
    target.guidePtr = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0906f6.setOnClickListener(null);
    view7f0906f6 = null;
  }
}
