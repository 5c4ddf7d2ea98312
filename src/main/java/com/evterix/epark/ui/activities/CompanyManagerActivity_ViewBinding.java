/*
 * Binds CompanyManagerActivity's four view fields from the window and sends clicks on the back
 * view to the activity's onClick through a debouncing listener. unbind clears the fields and that
 * listener, and throws if called a second time.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener attached to it.
   */
  private View view7f0900be;

  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    // Searches the whole window through the decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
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
    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given type.
    target.companyManagerTablayout = Utils.findRequiredViewAsType(source, R.id.company_manager_tablayout, "field 'companyManagerTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.qyglRizhi = Utils.findRequiredViewAsType(source, R.id.qygl_rizhi, "field 'qyglRizhi'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.companyManagerTablayout = null;
    target.viewpager = null;
    target.qyglRizhi = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
