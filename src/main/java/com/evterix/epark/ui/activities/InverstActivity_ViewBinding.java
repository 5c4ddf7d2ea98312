/*
 * Connects InverstActivity to its layout: the balance text view is assigned to its field, and five
 * more views are found only to receive debouncing click listeners that forward to the activity's
 * onClick. The clickable views are kept here so unbind can detach their listeners after clearing
 * the field. unbind may run only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InverstActivity_ViewBinding implements Unbinder {
  private InverstActivity target;

  /**
   * These five fields hold clickable views that have no field in the activity, solely so unbind
   * can remove their listeners.
   */
  private View view7f0900be;

  private View view7f09003d;

  private View view7f0906f8;

  private View view7f0906e5;

  private View view7f0908bf;

  public InverstActivity_ViewBinding(InverstActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InverstActivity_ViewBinding(final InverstActivity target, View source) {
    this.target = target;

    View view;
    // The only view also assigned to an activity field; the others below exist just for click
    // handling.
    target.myInvestBalanceTv = Utils.findRequiredViewAsType(source, R.id.my_invest_balance_tv, "field 'myInvestBalanceTv'", TextView.class);
    // The description "method 'onClick'" appears in the error if the view is missing; no cast is
    // done because the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    // Every listener forwards to the same onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountRecoard_list_rl, "method 'onClick'");
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invest_recharge_tv, "method 'onClick'");
    view7f0906f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_detials_rl, "method 'onClick'");
    view7f0906e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recoard_btn_tv, "method 'onClick'");
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InverstActivity target = this.target;
    // Guards against a second unbind, which throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one activity field was bound, so only one is cleared.
    target.myInvestBalanceTv = null;

    // Removing each listener drops the view's reference to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
    view7f0906f8.setOnClickListener(null);
    view7f0906f8 = null;
    view7f0906e5.setOnClickListener(null);
    view7f0906e5 = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
  }
}
