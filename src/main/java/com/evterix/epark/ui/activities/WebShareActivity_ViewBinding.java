/*
 * Connects WebShareActivity's annotated fields to views found under a root view and sends clicks
 * on error_tv and back to the activity's onClick; unbind undoes both. The one-argument constructor
 * uses the window's decor view as the root. Each lookup is required, so a missing view or one of
 * the wrong type throws at bind time.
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

public class WebShareActivity_ViewBinding implements Unbinder {
  private WebShareActivity target;

  /**
   * view7f0903af and view7f0900be keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0903af;

  private View view7f0900be;

  public WebShareActivity_ViewBinding(WebShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebShareActivity_ViewBinding(final WebShareActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.webviewLl = Utils.findRequiredViewAsType(source, R.id.webview_ll, "field 'webviewLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    // error_tv is looked up once and serves both the errorTv field and the click listener;
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onClick'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    view7f0903af = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWeb'", ProgressWebView.class);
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
    WebShareActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.webviewLl = null;
    target.titleTv = null;
    target.share = null;
    target.errorTv = null;
    target.errorRl = null;
    target.myWeb = null;

    // Removing the listeners means the views no longer reference the activity after unbinding.
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
