/*
 * Looks up each of WebCompanyBankActivity's eight view fields by id under a root view and clears
 * them all in unbind. The activity attaches its own click listeners in onCreate, so this class
 * holds no listeners.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ProgressWebView;

public class WebCompanyBankActivity_ViewBinding implements Unbinder {
  private WebCompanyBankActivity target;

  public WebCompanyBankActivity_ViewBinding(WebCompanyBankActivity target) {
    // The decor view is used as the root, so the activity must have set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebCompanyBankActivity_ViewBinding(WebCompanyBankActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id raises an error that names the field given in the
    // description string.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.close = Utils.findRequiredView(source, R.id.web_close, "field 'close'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.errorTv = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv'");
    target.errorRl = Utils.findRequiredView(source, R.id.error_rl, "field 'errorRl'");
    target.share = Utils.findRequiredView(source, R.id.share, "field 'share'");
  }

  @Override
  public void unbind() {
    WebCompanyBankActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ll_web = null;
    target.back = null;
    target.close = null;
    target.titleTv = null;
    target.errorTv = null;
    target.errorRl = null;
    target.share = null;
  }
}
