/*
 * Binds SettingTradePwdVerifyActivity's fields to views in its layout and sets debounced click
 * listeners on the back, send-code and next views, each forwarding to the activity's onClick.
 * unbind clears those fields and listeners. The one-argument constructor uses the window's decor
 * view as the source, so the content view must be set first.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SettingTradePwdVerifyActivity_ViewBinding implements Unbinder {
  private SettingTradePwdVerifyActivity target;

  private View viewBack;

  private View viewGetSmsTv;

  private View viewNext;

  public SettingTradePwdVerifyActivity_ViewBinding(SettingTradePwdVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingTradePwdVerifyActivity_ViewBinding(final SettingTradePwdVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Back, send-code and next are both fields and click targets, so each is found once, cast to
    // its field type, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'settingBack' and method 'onClick'");
    // castView throws if the view is not a RelativeLayout, naming the field in the message.
    target.settingBack = Utils.castView(view, R.id.back, "field 'settingBack'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, phone and code field are bound only as fields, so no view reference is kept for them
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.smsEdit = Utils.findRequiredViewAsType(source, R.id.sms_edit, "field 'smsEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_tv, "field 'getSmsTv' and method 'onClick'");
    target.getSmsTv = Utils.castView(view, R.id.get_sms_tv, "field 'getSmsTv'", TextView.class);
    viewGetSmsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingTradePwdVerifyActivity target = this.target;
    // Clearing twice is an error; target is nulled first so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.title = null;
    target.phone = null;
    target.smsEdit = null;
    target.getSmsTv = null;
    target.next = null;

    // Listeners are detached from the kept views so they no longer reach the activity after
    // unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetSmsTv.setOnClickListener(null);
    viewGetSmsTv = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
