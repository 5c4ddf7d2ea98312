/*
 * Wires PartySignedActivity's tablayout, back and viewpager fields to its layout and sends back
 * taps to the activity's onClick. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class PartySignedActivity_ViewBinding implements Unbinder {
  private PartySignedActivity target;

  private View backView;

  /**
   * The single-argument form searches the activity's decor view.
   */
  @UiThread
  public PartySignedActivity_ViewBinding(PartySignedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartySignedActivity_ViewBinding(final PartySignedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tablayout is absent or is not a TabLayout.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced listener forwarding to onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySignedActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.back = null;
    target.viewpager = null;

    // Detaching the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
