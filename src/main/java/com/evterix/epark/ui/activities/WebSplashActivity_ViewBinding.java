/*
 * Connects WebSplashActivity's annotated fields to views found under a root view, and sends clicks
 * on title_right_rl and error_tv to target.onClick. The one-argument constructor uses the activity
 * window's decor view as that root. unbind undoes all of this by nulling the fields and removing
 * both click listeners; a second call throws.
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
import com.evterix.epark.widget.ProgressWebView;

public class WebSplashActivity_ViewBinding implements Unbinder {
  private WebSplashActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the field below does the same for
   * the second clickable view.
   */
  private View view2131299105;

  private View view2131297199;

  public WebSplashActivity_ViewBinding(WebSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebSplashActivity_ViewBinding(final WebSplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view has the wrong type, and names the field
    // in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_rl, "field 'titleRightRl' and method 'onClick'");
    target.titleRightRl = Utils.castView(view, R.id.title_right_rl, "field 'titleRightRl'", RelativeLayout.class);
    view2131299105 = view;
    // DebouncingOnClickListener drops further clicks until the current click has been handled,
    // then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onClick'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebSplashActivity target = this.target;
    // target is set to null further down, so this check makes a repeated unbind fail at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ll_web = null;
    target.back = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightRl = null;
    target.errorTv = null;
    target.errorRl = null;

    view2131299105.setOnClickListener(null);
    view2131299105 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
