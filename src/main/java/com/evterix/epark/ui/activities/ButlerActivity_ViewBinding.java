/*
 * Connects the views of ButlerActivity's layout to its fields and routes clicks on the back view
 * to its onClick, and unbind undoes all of it. Every lookup is required, so an id missing from the
 * inflated layout fails here, with the quoted field name in the message, rather than later as a
 * null field.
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

public class ButlerActivity_ViewBinding implements Unbinder {
  private ButlerActivity target;

  private View backView;

  public ButlerActivity_ViewBinding(ButlerActivity target) {
    // When only the activity is given, views are searched under its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ButlerActivity_ViewBinding(final ButlerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener forwards to onClick, which finishes the activity for R.id.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.butlerTablayout = Utils.findRequiredViewAsType(source, R.id.butler_tablayout, "field 'butlerTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ButlerActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.butlerTablayout = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
