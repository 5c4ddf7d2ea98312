/*
 * Connects the views of PartyApplyPayActivity's layout to the activity's fields and routes clicks
 * on five of them (back, pay_person_rl, pay_wx_rl, pay_zfb_rl, pay_rl) to the activity's single
 * onClick(View). The constructor looks up each view by id under the given root and casts it to the
 * field's type. It also keeps each clickable view in a field of its own. unbind() must be called
 * once afterwards to null the activity's fields and detach the listeners; a second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyApplyPayActivity_ViewBinding implements Unbinder {
  private PartyApplyPayActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind() can still clear their
   * listeners after the activity's fields are set to null.
   */
  private View backClickView;

  private View payPersonRlClickView;

  private View payWxRlClickView;

  private View payZfbRlClickView;

  private View payRlClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public PartyApplyPayActivity_ViewBinding(PartyApplyPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyApplyPayActivity_ViewBinding(final PartyApplyPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every bound
    // view forwards to the same onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so only their activity field is
    // cleared on unbind.
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.payPersonBalanceTv = Utils.findRequiredViewAsType(source, R.id.pay_person_balance_tv, "field 'payPersonBalanceTv'", TextView.class);
    target.payPersonImg = Utils.findRequiredViewAsType(source, R.id.pay_person_img, "field 'payPersonImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_person_rl, "field 'payPersonRl' and method 'onClick'");
    target.payPersonRl = Utils.castView(view, R.id.pay_person_rl, "field 'payPersonRl'", RelativeLayout.class);
    payPersonRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payWxImg = Utils.findRequiredViewAsType(source, R.id.pay_wx_img, "field 'payWxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx_rl, "field 'payWxRl' and method 'onClick'");
    target.payWxRl = Utils.castView(view, R.id.pay_wx_rl, "field 'payWxRl'", RelativeLayout.class);
    payWxRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payZfbImg = Utils.findRequiredViewAsType(source, R.id.pay_zfb_img, "field 'payZfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb_rl, "field 'payZfbRl' and method 'onClick'");
    target.payZfbRl = Utils.castView(view, R.id.pay_zfb_rl, "field 'payZfbRl'", RelativeLayout.class);
    payZfbRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTypeNameTv = Utils.findRequiredViewAsType(source, R.id.pay_type_name_tv, "field 'payTypeNameTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_rl, "field 'payRl' and method 'onClick'");
    target.payRl = Utils.castView(view, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    payRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyApplyPayActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails fast
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.payTv = null;
    target.payPersonBalanceTv = null;
    target.payPersonImg = null;
    target.payPersonRl = null;
    target.payWxImg = null;
    target.payWxRl = null;
    target.payZfbImg = null;
    target.payZfbRl = null;
    target.payTypeNameTv = null;
    target.payMoneyTv = null;
    target.payRl = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the view tree no longer keeps the activity reachable through them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    payPersonRlClickView.setOnClickListener(null);
    payPersonRlClickView = null;
    payWxRlClickView.setOnClickListener(null);
    payWxRlClickView = null;
    payZfbRlClickView.setOnClickListener(null);
    payZfbRlClickView = null;
    payRlClickView.setOnClickListener(null);
    payRlClickView = null;
  }
}
