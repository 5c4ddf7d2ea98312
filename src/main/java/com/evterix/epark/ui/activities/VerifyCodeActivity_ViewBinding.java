/*
 * Wires VerifyCodeActivity's layout to its fields: the code view, the back button and the resend
 * text. Clicks on the back and resend views go to the activity's onClick. The two clicked views
 * are kept in fields so unbind can detach their listeners. The required-view lookups throw if an
 * id is missing from the layout.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.verifycode.VerificationCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View view7f0900be;

  private View view7f090bb7;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // With no root given, the activity's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_repeat_tv, "field 'verifyRepeatTv' and method 'onClick'");
    target.verifyRepeatTv = Utils.castView(view, R.id.verify_repeat_tv, "field 'verifyRepeatTv'", TextView.class);
    view7f090bb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icv = null;
    target.back = null;
    target.verifyRepeatTv = null;

    // Detaching the listeners drops their references to the activity after unbind.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090bb7.setOnClickListener(null);
    view7f090bb7 = null;
  }
}
