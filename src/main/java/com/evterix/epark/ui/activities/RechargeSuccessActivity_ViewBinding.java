/*
 * Links the four views of the success layout to RechargeSuccessActivity's fields and forwards
 * clicks on the back area and the complete text to its onClick. The constructor finds each view in
 * the source view, checks its type and keeps the two clickable views, so unbind can remove their
 * listeners after setting the target's fields to null. unbind may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View viewRef1;

  private View viewRef2;

  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // Searches from the window's decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws an exception whose message uses the description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewRef1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rechargeTypeTv = Utils.findRequiredViewAsType(source, R.id.recharge_type_tv, "field 'rechargeTypeTv'", TextView.class);
    target.rechargeAmountTv = Utils.findRequiredViewAsType(source, R.id.recharge_amount_tv, "field 'rechargeAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_complete_tv, "field 'rechargeCompleteTv' and method 'onClick'");
    target.rechargeCompleteTv = Utils.castView(view, R.id.recharge_complete_tv, "field 'rechargeCompleteTv'", TextView.class);
    viewRef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rechargeTypeTv = null;
    target.rechargeAmountTv = null;
    target.rechargeCompleteTv = null;

    // Removing the listeners means the views no longer refer to the activity.
    viewRef1.setOnClickListener(null);
    viewRef1 = null;
    viewRef2.setOnClickListener(null);
    viewRef2 = null;
  }
}
