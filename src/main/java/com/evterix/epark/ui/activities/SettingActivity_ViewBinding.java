/*
 * Connects a SettingActivity to its views. The constructor finds each required view by id, stores
 * six of them into the activity's fields and installs click listeners on eight that forward to the
 * activity's onClick. unbind clears the six fields and detaches every listener it installed. The
 * single-argument constructor searches the window's decor view, so the layout must be set before
 * binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of the following eight fields holds one view that received a listener, so unbind can
   * remove it later.
   */
  private View view7f0909f4;

  private View view7f090040;

  private View view7f0909f8;

  private View view7f0909f3;

  private View view7f0909f2;

  private View view7f090a02;

  private View view7f0909fe;

  private View view7f0909f9;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and then given a listener; a missing id or wrong type fails during binding.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onClick'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", RelativeLayout.class);
    view7f0909f4 = view;
    // Each listener forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_rl, "field 'accountSafeRl' and method 'onClick'");
    target.accountSafeRl = Utils.castView(view, R.id.account_safe_rl, "field 'accountSafeRl'", RelativeLayout.class);
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us_rl, "field 'settingAboutUsRl' and method 'onClick'");
    target.settingAboutUsRl = Utils.castView(view, R.id.setting_about_us_rl, "field 'settingAboutUsRl'", RelativeLayout.class);
    view7f0909f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_btn, "field 'settingExitBtn' and method 'onClick'");
    target.settingExitBtn = Utils.castView(view, R.id.setting_exit_btn, "field 'settingExitBtn'", TextView.class);
    view7f0909f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are fields only and get no click listener.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    target.settingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'settingVersionTv'", TextView.class);
    // The remaining four views are click targets only; each view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.setting_about_rl, "method 'onClick'");
    view7f0909f2 = view;
    // Debouncing drops quick repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_rl, "method 'onClick'");
    view7f090a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_rl, "method 'onClick'");
    view7f0909fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_face_privacy_rl, "method 'onClick'");
    view7f0909f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBack = null;
    target.accountSafeRl = null;
    target.settingAboutUsRl = null;
    target.settingExitBtn = null;
    target.rootview = null;
    target.settingVersionTv = null;

    // Each stored view's listener is removed and the reference dropped, so the views no longer
    // call back into the cleared activity.
    view7f0909f4.setOnClickListener(null);
    view7f0909f4 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
    view7f0909f3.setOnClickListener(null);
    view7f0909f3 = null;
    view7f0909f8.setOnClickListener(null);
    view7f0909f8 = null;
    view7f0909f2.setOnClickListener(null);
    view7f0909f2 = null;
    view7f090a02.setOnClickListener(null);
    view7f090a02 = null;
    view7f0909fe.setOnClickListener(null);
    view7f0909fe = null;
    view7f0909f9.setOnClickListener(null);
    view7f0909f9 = null;
  }
}
