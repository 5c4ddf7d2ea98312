/*
 * Binds the tab layout and pager of OnlieWorkOrderDetialsActivity from its window and routes
 * clicks on the back view to the activity's onClick. unbind reverses this once and throws on a
 * second call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class OnlieWorkOrderDetialsActivity_ViewBinding implements Unbinder {
  private OnlieWorkOrderDetialsActivity target;

  /**
   * The back view is not a field on the activity, so it is held only here, to detach its listener
   * in unbind.
   */
  private View view7f0900be;

  public OnlieWorkOrderDetialsActivity_ViewBinding(OnlieWorkOrderDetialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlieWorkOrderDetialsActivity_ViewBinding(final OnlieWorkOrderDetialsActivity target,
      View source) {
    this.target = target;

    View view;
    target.work_order_tab = Utils.findRequiredViewAsType(source, R.id.work_detials_tablayout, "field 'work_order_tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Looked up only for its click, yet the lookup still throws if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlieWorkOrderDetialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_order_tab = null;
    target.viewpager = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
