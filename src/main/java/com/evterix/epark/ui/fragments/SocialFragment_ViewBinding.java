/*
 * Fills SocialFragment's bound view fields from the inflated layout and sends clicks on
 * title_right_rl to its onClick through a debouncing listener. The constructor does all the
 * lookups, and unbind reverses them. unbind works only once, because it nulls target and a second
 * call throws IllegalStateException.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields have been cleared.
   */
  private View titleRightRlView;

  public SocialFragment_ViewBinding(final SocialFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    View view;
    // Required lookups throw when the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.title_right_rl, "field 'titleRightRl' and method 'onClick'");
    target.titleRightRl = Utils.castView(view, R.id.title_right_rl, "field 'titleRightRl'", RelativeLayout.class);
    titleRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SocialFragment target = this.target;
    // Guards against unbinding twice, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.titleRightImg = null;
    target.titleRightRl = null;
    target.viewpager = null;

    // Removing the listener stops the old layout from calling onClick on a fragment whose views
    // are gone.
    titleRightRlView.setOnClickListener(null);
    titleRightRlView = null;
  }
}
