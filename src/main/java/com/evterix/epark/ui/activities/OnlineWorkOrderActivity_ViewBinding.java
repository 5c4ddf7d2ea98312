/*
 * Connects OnlineWorkOrderActivity's tab layout, pager and rules row to its layout and sends
 * clicks on five views into the activity's single onClick. Each clickable view is kept in a
 * private field, because its listener captures the activity and has to be removed in unbind.
 * unbind may run once and throws on any later call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class OnlineWorkOrderActivity_ViewBinding implements Unbinder {
  private OnlineWorkOrderActivity target;

  private View view7f090949;

  private View view7f0900be;

  private View view7f09078d;

  private View view7f090790;

  private View view7f090787;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public OnlineWorkOrderActivity_ViewBinding(OnlineWorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineWorkOrderActivity_ViewBinding(final OnlineWorkOrderActivity target, View source) {
    this.target = target;

    View view;
    target.work_order_tab = Utils.findRequiredViewAsType(source, R.id.work_oder_tablayout, "field 'work_order_tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // roules_ll is both a field on the activity and a click source, so it is cast and stored as
    // well as given a listener.
    view = Utils.findRequiredView(source, R.id.roules_ll, "field 'roules_ll' and method 'onClick'");
    target.roules_ll = Utils.castView(view, R.id.roules_ll, "field 'roules_ll'", LinearLayout.class);
    view7f090949 = view;
    // Every listener here forwards to the same target.onClick; the debouncing base ignores further
    // clicks until its re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are used only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_repair_rl, "method 'onClick'");
    view7f09078d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tousu_rl, "method 'onClick'");
    view7f090790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_aply_rl, "method 'onClick'");
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineWorkOrderActivity target = this.target;
    // A null target means unbind already ran; target is cleared before anything else, so a repeat
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_order_tab = null;
    target.viewpager = null;
    target.roules_ll = null;

    // All five listeners are removed, which ends the views' hold on the activity, and then the
    // stored views are released.
    view7f090949.setOnClickListener(null);
    view7f090949 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09078d.setOnClickListener(null);
    view7f09078d = null;
    view7f090790.setOnClickListener(null);
    view7f090790 = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
  }
}
