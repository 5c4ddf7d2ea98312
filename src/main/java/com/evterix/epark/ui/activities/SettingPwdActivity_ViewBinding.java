/*
 * Wires SettingPwdActivity to its layout: it looks up the two password fields and attaches
 * debounced click listeners to the back and confirm views, each forwarding to the activity's
 * onClick. unbind later undoes all of it. The single-argument constructor binds against the
 * window's decor view, so the activity's content must already be set.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  private View viewBack;

  private View viewRegisterConfirm;

  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type; the quoted text names the
    // member in that error.
    target.pwdOne = Utils.findRequiredViewAsType(source, R.id.pwd_one, "field 'pwdOne'", EditText.class);
    target.pwdSecond = Utils.findRequiredViewAsType(source, R.id.pwd_second, "field 'pwdSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_confirm, "method 'onClick'");
    viewRegisterConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // A second unbind call throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdOne = null;
    target.pwdSecond = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegisterConfirm.setOnClickListener(null);
    viewRegisterConfirm = null;
  }
}
