/*
 * Looks up the back button, title text and web view in PartyCreatWebActivity's layout and assigns
 * them to the activity's fields, throwing if any id is missing or has another type. No click
 * listeners are attached here, so unbind() only clears the three fields and the binding's target.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyCreatWebActivity_ViewBinding implements Unbinder {
  private PartyCreatWebActivity target;

  public PartyCreatWebActivity_ViewBinding(PartyCreatWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyCreatWebActivity_ViewBinding(PartyCreatWebActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PartyCreatWebActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mWebView = null;
  }
}
