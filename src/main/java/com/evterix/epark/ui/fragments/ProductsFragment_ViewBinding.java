/*
 * Connects ProductsFragment's annotated fields to views found by id in the given root and sends
 * clicks on the back, share and error views to its onClick. Each required lookup throws if the id
 * is missing or the view has the wrong type. The three clickable views are kept so unbind can
 * clear their listeners. unbind nulls every field and works once; a second call throws
 * IllegalStateException.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ProgressWebView;

public class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ProductsFragment target;

  private View view7f0900be;

  private View view7f090a06;

  private View view7f0903af;

  @UiThread
  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    target.llMainHome = Utils.findRequiredViewAsType(source, R.id.ll_main_home, "field 'llMainHome'", LinearLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops repeat clicks in quick succession, so one tap gives one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onClick'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    view7f090a06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_tv, "field 'errorTv' and method 'onClick'");
    target.errorTv = Utils.castView(view, R.id.error_tv, "field 'errorTv'", TextView.class);
    view7f0903af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", LinearLayout.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWeb'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsFragment target = this.target;
    // Guards against double unbind, which would otherwise hit the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainHome = null;
    target.webContent = null;
    target.back = null;
    target.shareRl = null;
    target.errorTv = null;
    target.errorRl = null;
    target.myWeb = null;

    // Removing listeners stops the views from keeping the fragment reachable after unbind.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090a06.setOnClickListener(null);
    view7f090a06 = null;
    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
  }
}
