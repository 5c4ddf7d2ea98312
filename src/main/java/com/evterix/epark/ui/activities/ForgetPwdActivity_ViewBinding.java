/*
 * Attaches the three bound fields of ForgetPwdActivity to views in its hierarchy, and routes
 * clicks on the back and confirm views to its single onClick. The constructors look up each id
 * with a type check, and unbind clears the fields and both click listeners, throwing if the
 * binding was already cleared.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View backView;

  /**
   * Kept only so unbind can remove the confirm view's click listener.
   */
  private View confirmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text gets a field but no listener.
    target.forgetPwdEdit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_edit, "field 'forgetPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_confirm, "field 'forgetPwdConfirm' and method 'onClick'");
    target.forgetPwdConfirm = Utils.castView(view, R.id.forget_pwd_confirm, "field 'forgetPwdConfirm'", TextView.class);
    confirmView = view;
    // Both clickable views forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.forgetPwdEdit = null;
    target.forgetPwdConfirm = null;

    // Removing the listeners drops their captured references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
