/*
 * Binds ChangePhoneNextActivity's views with Butterknife. The constructor finds the next button,
 * the SMS code button, both edit fields and the back view in the source view, stores them in the
 * target's fields, and sends all three clicks to the target's one onClick, which tells them apart
 * by the view it receives. unbind clears those references and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ChangePhoneNextActivity_ViewBinding implements Unbinder {
  private ChangePhoneNextActivity target;

  private View nextView;

  private View getSmsView;

  private View backView;

  public ChangePhoneNextActivity_ViewBinding(ChangePhoneNextActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNextActivity_ViewBinding(final ChangePhoneNextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_tv, "field 'getSmsTv' and method 'onClick'");
    target.getSmsTv = Utils.castView(view, R.id.get_sms_tv, "field 'getSmsTv'", TextView.class);
    getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.sms_edit, "field 'smsEdit'", EditText.class);
    // back is bound only for its click, so it sets no target field and unbind has none to clear.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneNextActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.getSmsTv = null;
    target.phoneEdit = null;
    target.smsEdit = null;

    // The click views are kept in this class so their listeners can be removed here.
    nextView.setOnClickListener(null);
    nextView = null;
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
