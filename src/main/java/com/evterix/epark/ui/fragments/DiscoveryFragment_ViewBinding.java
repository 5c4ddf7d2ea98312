/*
 * Assigns each BindView field of DiscoveryFragment from the inflated layout. Clicks on the search
 * row are routed to the fragment's onClick through a DebouncingOnClickListener, which drops clicks
 * arriving in quick succession. unbind nulls every field and detaches the click listener, and it
 * must run at most once.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Kept so unbind can remove the click listener, since the search row has no field of its own on
   * the fragment.
   */
  private View discoverySearchRlView;

  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    target.discoverySousuoImg = Utils.findRequiredViewAsType(source, R.id.discovery_sousuo_img, "field 'discoverySousuoImg'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.discovery_tablayout, "field 'tabLayout'", TabLayout.class);
    target.applayout = Utils.findRequiredViewAsType(source, R.id.applayout, "field 'applayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llMainHome = Utils.findRequiredViewAsType(source, R.id.ll_main_home, "field 'llMainHome'", LinearLayout.class);
    target.discoverSuosuoRl = Utils.findRequiredViewAsType(source, R.id.discover_sousuo_rl, "field 'discoverSuosuoRl'", RelativeLayout.class);
    View view;
    // findRequiredView fails when the layout lacks this id; the message names the method the view
    // is bound for.
    view = Utils.findRequiredView(source, R.id.discovery_search_rl, "method 'onClick'");
    discoverySearchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverySousuoImg = null;
    target.collapsingToolbar = null;
    target.tabLayout = null;
    target.applayout = null;
    target.viewpager = null;
    target.llMainHome = null;
    target.discoverSuosuoRl = null;

    // Clearing the listener drops the view's reference to the fragment held through the anonymous
    // listener.
    discoverySearchRlView.setOnClickListener(null);
    discoverySearchRlView = null;
  }
}
