/*
 * Binds AliveECardActivity's back button, tab layout and view pager from the given root. unbind
 * clears those fields and the back button's click listener, and it may run only once; a second
 * call throws IllegalStateException.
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

public class AliveECardActivity_ViewBinding implements Unbinder {
  private AliveECardActivity target;

  private View view7f0900be;

  public AliveECardActivity_ViewBinding(AliveECardActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AliveECardActivity_ViewBinding(final AliveECardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Back is the only clickable view here; its debounced listener forwards to onClick, which
    // closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aliveTablayout = Utils.findRequiredViewAsType(source, R.id.alive_tablayout, "field 'aliveTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AliveECardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aliveTablayout = null;
    target.viewpager = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
