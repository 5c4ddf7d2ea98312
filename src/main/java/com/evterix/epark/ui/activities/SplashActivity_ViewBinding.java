/*
 * Connects SplashActivity to its layout: it finds the countdown text, image and skip views by id
 * and stores them in the activity's fields. It also routes clicks on the image and skip views to
 * the activity's onClick. unbind undoes all of this. The one-argument constructor searches the
 * window's decor view.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashImgView;
  private View splashSkipLlView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.splashTimeTv = Utils.findRequiredViewAsType(source, R.id.splash_time_tv, "field 'splashTimeTv'", TextView.class);
    // A required lookup fails with an exception naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.splash_img, "field 'splashImg' and method 'onClick'");
    target.splashImg = Utils.castView(view, R.id.splash_img, "field 'splashImg'", ImageView.class);
    splashImgView = view;
    // The debouncing listener ignores rapid repeat clicks, so one double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_skip_ll, "field 'splashSkipLl' and method 'onClick'");
    target.splashSkipLl = Utils.castView(view, R.id.splash_skip_ll, "field 'splashSkipLl'", LinearLayout.class);
    splashSkipLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashTimeTv = null;
    target.splashImg = null;
    target.splashSkipLl = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    splashImgView.setOnClickListener(null);
    splashImgView = null;
    splashSkipLlView.setOnClickListener(null);
    splashSkipLlView = null;
  }
}
