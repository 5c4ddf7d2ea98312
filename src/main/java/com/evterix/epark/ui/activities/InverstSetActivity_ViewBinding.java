/*
 * Wires InverstSetActivity's three clickable views to its onClick through debouncing listeners,
 * without assigning any activity fields. Each view is found by id, failing with a message naming
 * the handler if it is missing, and kept here so unbind can detach its listener. unbind may run
 * only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InverstSetActivity_ViewBinding implements Unbinder {
  private InverstSetActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity has no fields for these views.
   */
  private View view7f0900be;

  private View view7f090533;

  private View view7f090535;

  public InverstSetActivity_ViewBinding(InverstSetActivity target) {
    // The window's decor view is searched, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InverstSetActivity_ViewBinding(final InverstSetActivity target, View source) {
    this.target = target;

    View view;
    // No cast is needed because the view is used only for its click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    // Quick repeated taps are dropped, so a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_change_pwd_rl, "method 'onClick'");
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_forget_pwd_rl, "method 'onClick'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InverstSetActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no fields to clear, so unbind only removes the three listeners.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
