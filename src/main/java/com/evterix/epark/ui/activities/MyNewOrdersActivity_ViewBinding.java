/*
 * Binds the back button, tab layout, pager and invoice button into MyNewOrdersActivity and routes
 * clicks on back and the invoice button to its onClick. unbind clears those fields and listeners
 * and throws if called a second time.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.google.android.material.tabs.TabLayout;

public class MyNewOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats any further call as an error.
   */
  private MyNewOrdersActivity target;

  private View view7f0900be;

  private View view7f090896;

  public MyNewOrdersActivity_ViewBinding(MyNewOrdersActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyNewOrdersActivity_ViewBinding(final MyNewOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Debounced, so a quick double tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oderTablayout = Utils.findRequiredViewAsType(source, R.id.oder_tablayout, "field 'oderTablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Bound both as a field, whose visibility the activity toggles per tab, and as a click target.
    view = Utils.findRequiredView(source, R.id.put_invoice_rl, "field 'put_invoice_rl' and method 'onClick'");
    target.put_invoice_rl = Utils.castView(view, R.id.put_invoice_rl, "field 'put_invoice_rl'", RelativeLayout.class);
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.oderTablayout = null;
    target.viewpager = null;
    target.put_invoice_rl = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // handlers.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
  }
}
