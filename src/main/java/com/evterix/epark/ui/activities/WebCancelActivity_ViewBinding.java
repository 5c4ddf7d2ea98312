/*
 * Binds WebCancelActivity's views by id and routes clicks on title_right_rl, error_tv and
 * cancel_tv to the activity's onClick through debouncing listeners. The constructor fills the
 * activity's fields and keeps the clicked views in its own fields, so unbind can detach their
 * listeners after nulling the activity's references. The one-argument form searches the window's
 * decor view, so the layout must already be set; a missing or wrongly typed view makes the lookup
 * throw.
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

public class WebCancelActivity_ViewBinding implements Unbinder {
  private WebCancelActivity target;

  private View titleRightRlView;

  private View errorTvView;

  private View cancelTvView;

  public WebCancelActivity_ViewBinding(WebCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebCancelActivity_ViewBinding(final WebCancelActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_rl, "field 'titleRightRl' and method 'onClick'");
    target.titleRightRl = Utils.castView(view, R.id.title_right_rl, "field 'titleRightRl'", RelativeLayout.class);
    titleRightRlView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onClick'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    errorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
    target.contactManager = Utils.findRequiredViewAsType(source, R.id.contact_manager, "field 'contactManager'", RelativeLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    // cancel_tv has no field in the activity; the view is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebCancelActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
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
    target.contactManager = null;
    target.share = null;

    // The listeners still hold target, so removing them stops late clicks from reaching a
    // discarded activity.
    titleRightRlView.setOnClickListener(null);
    titleRightRlView = null;
    errorTvView.setOnClickListener(null);
    errorTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
