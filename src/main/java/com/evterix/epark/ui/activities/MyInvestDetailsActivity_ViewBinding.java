/*
 * Binds MyInvestDetailsActivity's annotated fields to views in its layout and wires its two click
 * targets, using ButterKnife's helper calls. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the activity. The back button and the look-order text also get
 * a listener that forwards to the activity's onClick. unbind reverses all of this; the stored
 * click views exist only so their listeners can be removed at that point.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyInvestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MyInvestDetailsActivity target;

  private View viewBack;

  private View viewLookOrderTv;

  public MyInvestDetailsActivity_ViewBinding(MyInvestDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyInvestDetailsActivity_ViewBinding(final MyInvestDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails at bind time with an error that quotes the description
    // string naming the field and method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // being handled, so a double tap does not finish the screen or launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields without click handlers need only a typed lookup; their views are not kept here.
    target.messgeTitle = Utils.findRequiredViewAsType(source, R.id.messge_title, "field 'messgeTitle'", TextView.class);
    target.moneyTypeTv = Utils.findRequiredViewAsType(source, R.id.money_type_tv, "field 'moneyTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.lineOneTitle = Utils.findRequiredViewAsType(source, R.id.line_one_title, "field 'lineOneTitle'", TextView.class);
    target.lineOneMsg = Utils.findRequiredViewAsType(source, R.id.line_one_msg, "field 'lineOneMsg'", TextView.class);
    target.lineTwoTitle = Utils.findRequiredViewAsType(source, R.id.line_two_title, "field 'lineTwoTitle'", TextView.class);
    target.lineTwoMsg = Utils.findRequiredViewAsType(source, R.id.line_two_msg, "field 'lineTwoMsg'", TextView.class);
    target.lineThreeTitle = Utils.findRequiredViewAsType(source, R.id.line_three_title, "field 'lineThreeTitle'", TextView.class);
    target.lineThreeMsg = Utils.findRequiredViewAsType(source, R.id.line_three_msg, "field 'lineThreeMsg'", TextView.class);
    target.lineFourTitle = Utils.findRequiredViewAsType(source, R.id.line_four_title, "field 'lineFourTitle'", TextView.class);
    target.lineFourMsg = Utils.findRequiredViewAsType(source, R.id.line_four_msg, "field 'lineFourMsg'", TextView.class);
    target.lineFiveTitle = Utils.findRequiredViewAsType(source, R.id.line_five_title, "field 'lineFiveTitle'", TextView.class);
    target.lineFiveMsg = Utils.findRequiredViewAsType(source, R.id.line_five_msg, "field 'lineFiveMsg'", TextView.class);
    target.lineFiveRl = Utils.findRequiredViewAsType(source, R.id.line_five_rl, "field 'lineFiveRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.look_order_tv, "field 'lookOrderTv' and method 'onClick'");
    target.lookOrderTv = Utils.castView(view, R.id.look_order_tv, "field 'lookOrderTv'", TextView.class);
    viewLookOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.lineFourRl = Utils.findRequiredViewAsType(source, R.id.line_four_rl, "field 'lineFourRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInvestDetailsActivity target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the activity object lives on.
    target.back = null;
    target.messgeTitle = null;
    target.moneyTypeTv = null;
    target.moneyTv = null;
    target.lineOneTitle = null;
    target.lineOneMsg = null;
    target.lineTwoTitle = null;
    target.lineTwoMsg = null;
    target.lineThreeTitle = null;
    target.lineThreeMsg = null;
    target.lineFourTitle = null;
    target.lineFourMsg = null;
    target.lineFiveTitle = null;
    target.lineFiveMsg = null;
    target.lineFiveRl = null;
    target.lookOrderTv = null;
    target.typeImg = null;
    target.lineFourRl = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLookOrderTv.setOnClickListener(null);
    viewLookOrderTv = null;
  }
}
