/*
 * Looks up the activity's web view, container, title bar and error views in a root view, assigns
 * them to the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the layout has been
 * set.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ProgressWebView;

public class WebAllActivity_ViewBinding implements Unbinder {
  private WebAllActivity target;

  public WebAllActivity_ViewBinding(WebAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAllActivity_ViewBinding(WebAllActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
    target.errorTv = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv'");
    target.errorRl = Utils.findRequiredView(source, R.id.error_rl, "field 'errorRl'");
  }

  @Override
  public void unbind() {
    WebAllActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ll_web = null;
    target.back = null;
    target.titleTv = null;
    target.share = null;
    target.errorTv = null;
    target.errorRl = null;
  }
}
