/*
 * Binds the back view, tab layout and view pager of MyPartysActivity from the decor view or a
 * supplied root, and routes back clicks to the activity's onClick. unbind, allowed once, nulls
 * these fields and removes the listener.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class MyPartysActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind throws.
   */
  private MyPartysActivity target;

  private View view7f0900be;

  public MyPartysActivity_ViewBinding(MyPartysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPartysActivity_ViewBinding(final MyPartysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener suppresses rapid repeated taps on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyTablayout = Utils.findRequiredViewAsType(source, R.id.party_tablayout, "field 'partyTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPartysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.partyTablayout = null;
    target.viewpager = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
