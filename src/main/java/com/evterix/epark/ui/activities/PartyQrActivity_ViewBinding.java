/*
 * Connects PartyQrActivity's @BindView fields and back-tap handler to views in its layout, and
 * undoes that in unbind. ButterKnife.bind(this) in the activity creates this object, so it must
 * run after setContentView for the ids to be found.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyQrActivity_ViewBinding implements Unbinder {
  private PartyQrActivity target;

  private View backView;

  @UiThread
  public PartyQrActivity_ViewBinding(PartyQrActivity target) {
    // With no explicit source view, lookups search the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyQrActivity_ViewBinding(final PartyQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without R.id.back fails at bind
    // time instead of later through a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener forwards taps to the activity's onClick and suppresses rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.themeTv = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field 'themeTv'", TextView.class);
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'qrImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyQrActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.themeTv = null;
    target.qrImg = null;

    // backView is kept only so its listener can be detached here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
