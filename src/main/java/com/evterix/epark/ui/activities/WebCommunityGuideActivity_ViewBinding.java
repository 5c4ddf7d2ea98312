/*
 * Links WebCommunityGuideActivity's two view fields and its error-text click handler to the views
 * under a root, and releases them in unbind.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ProgressWebView;

public class WebCommunityGuideActivity_ViewBinding implements Unbinder {
  private WebCommunityGuideActivity target;

  private View errorTvView;

  public WebCommunityGuideActivity_ViewBinding(WebCommunityGuideActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebCommunityGuideActivity_ViewBinding(final WebCommunityGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_community, "field 'mWebView'", ProgressWebView.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
    // The description strings name the field or method in the error raised when a required id is
    // missing.
    view = Utils.findRequiredView(source, R.id.error_tv, "method 'onClick'");
    errorTvView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap gives a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebCommunityGuideActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.errorRl = null;

    // Removing the listener drops its reference to the activity.
    errorTvView.setOnClickListener(null);
    errorTvView = null;
  }
}
