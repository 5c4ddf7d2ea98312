/*
 * Connects a SetTradePwdCompleteActivity to its views. The constructor finds five required views
 * by id and casts them into the activity's fields, then routes clicks on back and next to the
 * activity's onClick. unbind clears the fields and both listeners.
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

public class SetTradePwdCompleteActivity_ViewBinding implements Unbinder {
  private SetTradePwdCompleteActivity target;

  /**
   * Holds the back view so unbind can detach its listener; the field below does the same for next.
   */
  private View view7f0900be;

  private View view7f090725;

  public SetTradePwdCompleteActivity_ViewBinding(SetTradePwdCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetTradePwdCompleteActivity_ViewBinding(final SetTradePwdCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // back and next are both a field and a click target, so each is found once, cast into its
    // field and given a listener; a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setTradeMsg = Utils.findRequiredViewAsType(source, R.id.set_trade_msg, "field 'setTradeMsg'", TextView.class);
    target.customPass = Utils.findRequiredViewAsType(source, R.id.custom_pass, "field 'customPass'", CustomPasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f090725 = view;
    // Quick repeated taps on next are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetTradePwdCompleteActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.setTradeMsg = null;
    target.customPass = null;
    target.next = null;

    // Listeners are removed so the views no longer call into the cleared activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
  }
}
