/*
 * Connects WechatBindMobileActivity's two EditText fields and two TextView fields to views in a
 * layout, and sends clicks on the send-code, confirm and back views to the activity's single
 * onClick method. The constructor finds each view under a root view, casts and stores it, and
 * keeps each clickable view in its own field. unbind uses those fields to detach the listeners
 * later, and it may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class WechatBindMobileActivity_ViewBinding implements Unbinder {
  private WechatBindMobileActivity target;

  private View view7f0900be;

  private View view7f090bfa;

  private View view7f090bf7;

  public WechatBindMobileActivity_ViewBinding(WechatBindMobileActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The activity's content must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WechatBindMobileActivity_ViewBinding(final WechatBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.wechat_bind_mobile, "field 'mobileEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.wechat_bind_code, "field 'codeEdit'", EditText.class);
    // findRequiredView throws when the id is absent, and its description string names the field
    // and method in that error. One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.wechat_send_code, "field 'sendCodeView' and method 'onClick'");
    target.sendCodeView = Utils.castView(view, R.id.wechat_send_code, "field 'sendCodeView'", TextView.class);
    view7f090bfa = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_bind_confirm, "field 'confirmView' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.wechat_bind_confirm, "field 'confirmView'", TextView.class);
    view7f090bf7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets only a listener and has no field on the activity, so this class is the
    // only holder of its reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatBindMobileActivity target = this.target;
    // A second call fails here before anything is touched. Nulling target first makes every later
    // call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEdit = null;
    target.codeEdit = null;
    target.sendCodeView = null;
    target.confirmView = null;

    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f090bf7.setOnClickListener(null);
    view7f090bf7 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
