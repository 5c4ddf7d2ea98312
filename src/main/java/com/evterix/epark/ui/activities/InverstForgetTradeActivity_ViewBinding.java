/*
 * Connects InverstForgetTradeActivity's six fields to its layout and wires the back, next and
 * forget views to the activity's onClick through debouncing listeners. Each required view is found
 * by id and cast to its field type, failing with a message naming the field when it is missing or
 * of the wrong type. The three clickable views are also kept here so unbind can remove their
 * listeners. unbind clears all six fields and three listeners, and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;

public class InverstForgetTradeActivity_ViewBinding implements Unbinder {
  private InverstForgetTradeActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed on unbind.
   */
  private View view7f0900be;

  private View view7f090725;

  private View view7f0903f3;

  public InverstForgetTradeActivity_ViewBinding(InverstForgetTradeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InverstForgetTradeActivity_ViewBinding(final InverstForgetTradeActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves both the back field and the click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setTradeMsg = Utils.findRequiredViewAsType(source, R.id.set_trade_msg, "field 'setTradeMsg'", TextView.class);
    // The password input view is cast to its custom type, so the activity can call
    // getPasswordString on it.
    target.customPass = Utils.findRequiredViewAsType(source, R.id.custom_pass, "field 'customPass'", CustomPasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f090725 = view;
    // Repeated quick taps are filtered before they reach onClick, so one tap on next sends one
    // check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    view7f0903f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InverstForgetTradeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields set by the constructor are cleared here.
    target.back = null;
    target.title = null;
    target.setTradeMsg = null;
    target.customPass = null;
    target.next = null;
    target.forgetTv = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
  }
}
