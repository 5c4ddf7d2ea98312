/*
 * Binds the card-binding screen's back button, bind button and root layout into BindNfcActivity's
 * fields. Clicks on both buttons are routed through a debouncing listener to the activity's
 * onClick. unbind clears those fields and listeners and throws if it is called a second time.
 */
package com.evterix.epark.ui.activities.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * nfc卡绑定
 */

public class BindNfcActivity_ViewBinding implements Unbinder {
  private BindNfcActivity target;

  private View viewBack;

  private View viewBindTv;

  /**
   * Searches the decor view, so it must run after setContentView, as BindNfcActivity does when it
   * calls ButterKnife.bind in onCreate.
   */
  public BindNfcActivity_ViewBinding(BindNfcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindNfcActivity_ViewBinding(final BindNfcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'bindTv' and method 'onClick'");
    target.bindTv = Utils.castView(view, R.id.bind_tv, "field 'bindTv'", TextView.class);
    viewBindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindNfcActivity target = this.target;
    // Clearing target before the release makes a repeated unbind fail at once, before the listener
    // fields have been touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bindTv = null;
    target.root = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBindTv.setOnClickListener(null);
    viewBindTv = null;
  }
}
