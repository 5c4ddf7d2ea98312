/*
 * Binds the activity's views by id from a root view (the window's decor view by default) into the
 * matching activity fields, and sends clicks on error_tv and agree_pro_tv to the activity's
 * onClick. unbind nulls those fields, clears both listeners and throws if called a second time.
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

public class WebScrollProtocalActivity_ViewBinding implements Unbinder {
  private WebScrollProtocalActivity target;

  private View errorTvView;

  private View agreeProTvView;

  public WebScrollProtocalActivity_ViewBinding(WebScrollProtocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebScrollProtocalActivity_ViewBinding(final WebScrollProtocalActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onClick'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    // The raw view is kept so that unbind can remove its click listener.
    errorTvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity's onClick, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.agree_pro_tv, "field 'agree_pro_tv' and method 'onClick'");
    target.agree_pro_tv = Utils.castView(view, R.id.agree_pro_tv, "field 'agree_pro_tv'", TextView.class);
    agreeProTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.agree_pro_rl = Utils.findRequiredViewAsType(source, R.id.agree_pro_rl, "field 'agree_pro_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebScrollProtocalActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ll_web = null;
    target.back = null;
    target.titleTv = null;
    target.errorTv = null;
    target.errorRl = null;
    target.agree_pro_tv = null;
    target.agree_pro_rl = null;

    // Removing the listeners ends the views' references to the activity held through these
    // callbacks.
    errorTvView.setOnClickListener(null);
    errorTvView = null;
    agreeProTvView.setOnClickListener(null);
    agreeProTvView = null;
  }
}
