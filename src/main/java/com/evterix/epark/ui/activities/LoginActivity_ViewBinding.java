/*
 * Connects a LoginActivity's views to its fields and click handling in ButterKnife's binding
 * pattern. The constructor looks up each required view under a root view and casts it where the
 * activity holds a field. For views that take clicks, it installs a debouncing listener that
 * forwards to target.onClick and keeps a private reference to that view. unbind reverses this by
 * nulling the activity's fields, then detaching and dropping each stored listener view, and it may
 * run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * One reference is kept per view that received a click listener, so unbind can remove the
   * listener; plain fields such as the edit texts get no such reference.
   */
  private View view7f0900be;

  private View view7f09060e;

  private View view7f090611;

  private View view7f09060c;

  private View view7f09060a;

  private View view7f09060b;

  private View view7f090c2c;

  private View view7f0908ed;

  private View view7f0908ef;

  private View view7f090612;

  private View view7f090bf9;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required-view lookups will throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. The Utils helpers throw IllegalStateException naming the field or
   * method from the description string when a view is missing or has the wrong type, so a layout
   * lacking any of these IDs fails here rather than later.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession. Every
    // listener in this constructor funnels into the same target.onClick, which has to tell the
    // views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_tv, "field 'loginPhoneTv' and method 'onClick'");
    target.loginPhoneTv = Utils.castView(view, R.id.login_phone_tv, "field 'loginPhoneTv'", TextView.class);
    view7f09060e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_tv, "field 'loginPwdTv' and method 'onClick'");
    target.loginPwdTv = Utils.castView(view, R.id.login_pwd_tv, "field 'loginPwdTv'", TextView.class);
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit fields are only assigned and get no listener, so no view reference is stored
    // for them.
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_img, "field 'loginImg' and method 'onClick'");
    target.loginImg = Utils.castView(view, R.id.login_img, "field 'loginImg'", ToggleButton.class);
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginPwdLl = Utils.findRequiredViewAsType(source, R.id.login_pwd_ll, "field 'loginPwdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_confirm_tv, "field 'loginConfirmTv' and method 'onClick'");
    target.loginConfirmTv = Utils.castView(view, R.id.login_confirm_tv, "field 'loginConfirmTv'", TextView.class);
    view7f09060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgrt_pwd_ll, "field 'loginForgrtPwdLl' and method 'onClick'");
    target.loginForgrtPwdLl = Utils.castView(view, R.id.login_forgrt_pwd_ll, "field 'loginForgrtPwdLl'", LinearLayout.class);
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginTextRl = Utils.findRequiredViewAsType(source, R.id.login_text_rl, "field 'loginTextRl'", RelativeLayout.class);
    // xieyiImg is bound as a plain image while its container xieyiImgRl takes the click, so taps
    // anywhere in that container reach onClick.
    target.xieyiImg = Utils.findRequiredViewAsType(source, R.id.xieyi_img, "field 'xieyiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_img_rl, "field 'xieyiImgRl' and method 'onClick'");
    target.xieyiImgRl = Utils.castView(view, R.id.xieyi_img_rl, "field 'xieyiImgRl'", RelativeLayout.class);
    view7f090c2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerXieyiTv = Utils.findRequiredViewAsType(source, R.id.register_xieyi_tv, "field 'registerXieyiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_xieyi_rl, "field 'registerXieyiRl' and method 'onClick'");
    target.registerXieyiRl = Utils.castView(view, R.id.register_xieyi_rl, "field 'registerXieyiRl'", RelativeLayout.class);
    view7f0908ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerYinsiTv = Utils.findRequiredViewAsType(source, R.id.register_yinsi_tv, "field 'registerYinsiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_yinsi_rl, "field 'registerYinsiRl' and method 'onClick'");
    target.registerYinsiRl = Utils.castView(view, R.id.register_yinsi_rl, "field 'registerYinsiRl'", RelativeLayout.class);
    view7f0908ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerXieyiLl = Utils.findRequiredViewAsType(source, R.id.register_xieyi_ll, "field 'registerXieyiLl'", LinearLayout.class);
    // These last two views only carry a click listener and have no field on the activity, so
    // unbind clears their listeners but nulls no target field for them.
    view = Utils.findRequiredView(source, R.id.login_sign_ll, "method 'onClick'");
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    view7f090bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a repeated call
    // hits the null check and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity keeps no view references after unbinding; code that reads these
    // fields afterwards sees null.
    target.back = null;
    target.loginPhoneTv = null;
    target.loginPwdTv = null;
    target.loginPhoneEdit = null;
    target.loginPwdEdit = null;
    target.loginImg = null;
    target.loginPwdLl = null;
    target.loginConfirmTv = null;
    target.loginForgrtPwdLl = null;
    target.loginTextRl = null;
    target.xieyiImg = null;
    target.xieyiImgRl = null;
    target.registerXieyiTv = null;
    target.registerXieyiRl = null;
    target.registerYinsiTv = null;
    target.registerYinsiRl = null;
    target.registerXieyiLl = null;

    // Each listener is removed before its reference is dropped; otherwise the view would still
    // hold a listener that calls onClick on the released activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09060e.setOnClickListener(null);
    view7f09060e = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f09060a.setOnClickListener(null);
    view7f09060a = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f090c2c.setOnClickListener(null);
    view7f090c2c = null;
    view7f0908ed.setOnClickListener(null);
    view7f0908ed = null;
    view7f0908ef.setOnClickListener(null);
    view7f0908ef = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f090bf9.setOnClickListener(null);
    view7f090bf9 = null;
  }
}
