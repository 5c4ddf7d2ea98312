/*
 * Binds the views of the MyOrderEvaluateSuccessActivity layout onto that activity's fields and
 * forwards clicks on the back view to its onClick. Each id is looked up in the decor view or in a
 * supplied root, and a missing or mistyped view throws during construction. unbind nulls every
 * field and removes the click listener, and calling it a second time throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyOrderEvaluateSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MyOrderEvaluateSuccessActivity target;

  /**
   * The only clickable view here, kept so unbind can remove its listener.
   */
  private View view7f0900be;

  public MyOrderEvaluateSuccessActivity_ViewBinding(MyOrderEvaluateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderEvaluateSuccessActivity_ViewBinding(final MyOrderEvaluateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is found once and then cast, so the same lookup serves both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a fast double tap
    // triggers a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oderDetailImg = Utils.findRequiredViewAsType(source, R.id.oder_detail_img, "field 'oderDetailImg'", ImageView.class);
    target.oderDetailTitle = Utils.findRequiredViewAsType(source, R.id.oder_detail_title, "field 'oderDetailTitle'", TextView.class);
    target.oderDetailFloorNum = Utils.findRequiredViewAsType(source, R.id.oder_detail_floor_num, "field 'oderDetailFloorNum'", TextView.class);
    target.seetNum = Utils.findRequiredViewAsType(source, R.id.seet_num, "field 'seetNum'", TextView.class);
    target.oderDetailAmount = Utils.findRequiredViewAsType(source, R.id.oder_detail_amount, "field 'oderDetailAmount'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemAllTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_all_time_tv, "field 'oderItemAllTimeTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // evaluate_des_tv must exist in this layout. It holds the submitted remark that showResult
    // writes, in place of the feedback edit field and evaluate button bound on the editing screen.
    target.evaluateDesTv = Utils.findRequiredViewAsType(source, R.id.evaluate_des_tv, "field 'evaluateDesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderEvaluateSuccessActivity target = this.target;
    // Clearing this.target first makes any later unbind fail here instead of touching fields that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.oderDetailImg = null;
    target.oderDetailTitle = null;
    target.oderDetailFloorNum = null;
    target.seetNum = null;
    target.oderDetailAmount = null;
    target.oderItemTimeTv = null;
    target.oderItemAllTimeTv = null;
    target.recycler = null;
    target.root = null;
    target.evaluateDesTv = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
