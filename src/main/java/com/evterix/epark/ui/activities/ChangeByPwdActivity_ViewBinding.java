/*
 * Attaches ChangeByPwdActivity's back view, two edit fields, confirm button and root layout to its
 * fields. Clicks on back and confirm both go to the activity's single onClick, which tells them
 * apart by view id. The two clickable views are also kept in backView and confirmView so unbind
 * can remove their listeners.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ChangeByPwdActivity_ViewBinding implements Unbinder {
  private ChangeByPwdActivity target;

  private View backView;

  private View confirmView;

  public ChangeByPwdActivity_ViewBinding(ChangeByPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any id is absent under source, construction fails and names the
   * field in the message.
   */
  public ChangeByPwdActivity_ViewBinding(final ChangeByPwdActivity target, View source) {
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
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.sms_edit, "field 'smsEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // Confirm uses the same pattern as back: the debouncing wrapper runs doClick, and onClick then
    // validates and submits the password change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeByPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.smsEdit = null;
    target.pwdEdit = null;
    target.confirm = null;
    target.root = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
