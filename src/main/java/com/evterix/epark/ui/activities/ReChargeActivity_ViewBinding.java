/*
 * Links the views of the recharge layout to ReChargeActivity's fields and its onClick method, and
 * undoes that link in unbind. The constructor finds fifteen views in the given source view and
 * stores them in the target's fields. For the ten clickable views it also keeps a reference and
 * sets a click listener that forwards to target.onClick. unbind may run only once; after it, the
 * target's fields are null and those ten listeners are removed.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ReChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the binding has already been
   * released.
   */
  private ReChargeActivity target;

  /**
   * viewRef1 to viewRef10 keep the clickable views so unbind can remove their listeners even after
   * the target's fields have been set to null.
   */
  private View viewRef1;

  private View viewRef2;

  private View viewRef3;

  private View viewRef4;

  private View viewRef5;

  private View viewRef6;

  private View viewRef7;

  private View viewRef8;

  private View viewRef9;

  private View viewRef10;

  public ReChargeActivity_ViewBinding(ReChargeActivity target) {
    // Searches from the window's decor view, so the views set by setContentView are found; this
    // means binding must come after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeActivity_ViewBinding(final ReChargeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws an exception whose message
    // uses the description string. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewRef1 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes the clicked view to the activity's shared onClick, where the id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one step and are not kept in a
    // viewRef.
    target.rechargeEdit = Utils.findRequiredViewAsType(source, R.id.recharge_edit, "field 'rechargeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_confirm, "field 'rechargeConfirm' and method 'onClick'");
    target.rechargeConfirm = Utils.castView(view, R.id.recharge_confirm, "field 'rechargeConfirm'", TextView.class);
    viewRef2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    target.rechargeWxStatusImg = Utils.findRequiredViewAsType(source, R.id.recharge_wx_status_img, "field 'rechargeWxStatusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_wx_rl, "field 'rechargeWxRl' and method 'onClick'");
    target.rechargeWxRl = Utils.castView(view, R.id.recharge_wx_rl, "field 'rechargeWxRl'", RelativeLayout.class);
    viewRef3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    target.rechargeZfbStatusImg = Utils.findRequiredViewAsType(source, R.id.recharge_zfb_status_img, "field 'rechargeZfbStatusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_zfb_rl, "field 'rechargeZfbRl' and method 'onClick'");
    target.rechargeZfbRl = Utils.castView(view, R.id.recharge_zfb_rl, "field 'rechargeZfbRl'", RelativeLayout.class);
    viewRef4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the six preset buttons follows the same pattern as back, with its own viewRef.
    view = Utils.findRequiredView(source, R.id.recharge_50, "field 'recharge50' and method 'onClick'");
    target.recharge50 = Utils.castView(view, R.id.recharge_50, "field 'recharge50'", TextView.class);
    viewRef5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_100, "field 'recharge100' and method 'onClick'");
    target.recharge100 = Utils.castView(view, R.id.recharge_100, "field 'recharge100'", TextView.class);
    viewRef6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_200, "field 'recharge200' and method 'onClick'");
    target.recharge200 = Utils.castView(view, R.id.recharge_200, "field 'recharge200'", TextView.class);
    viewRef7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_300, "field 'recharge300' and method 'onClick'");
    target.recharge300 = Utils.castView(view, R.id.recharge_300, "field 'recharge300'", TextView.class);
    viewRef8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_500, "field 'recharge500' and method 'onClick'");
    target.recharge500 = Utils.castView(view, R.id.recharge_500, "field 'recharge500'", TextView.class);
    viewRef9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_1000, "field 'recharge1000' and method 'onClick'");
    target.recharge1000 = Utils.castView(view, R.id.recharge_1000, "field 'recharge1000'", TextView.class);
    viewRef10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReChargeActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null.
    target.back = null;
    target.rechargeEdit = null;
    target.rechargeConfirm = null;
    target.wxImg = null;
    target.rechargeWxStatusImg = null;
    target.rechargeWxRl = null;
    target.zfbImg = null;
    target.rechargeZfbStatusImg = null;
    target.rechargeZfbRl = null;
    target.recharge50 = null;
    target.recharge100 = null;
    target.recharge200 = null;
    target.recharge300 = null;
    target.recharge500 = null;
    target.recharge1000 = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that refer to
    // the activity.
    viewRef1.setOnClickListener(null);
    viewRef1 = null;
    viewRef2.setOnClickListener(null);
    viewRef2 = null;
    viewRef3.setOnClickListener(null);
    viewRef3 = null;
    viewRef4.setOnClickListener(null);
    viewRef4 = null;
    viewRef5.setOnClickListener(null);
    viewRef5 = null;
    viewRef6.setOnClickListener(null);
    viewRef6 = null;
    viewRef7.setOnClickListener(null);
    viewRef7 = null;
    viewRef8.setOnClickListener(null);
    viewRef8 = null;
    viewRef9.setOnClickListener(null);
    viewRef9 = null;
    viewRef10.setOnClickListener(null);
    viewRef10 = null;
  }
}
