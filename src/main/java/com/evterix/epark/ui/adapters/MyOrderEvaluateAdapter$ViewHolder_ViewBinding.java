/*
 * Connects an order-evaluation ViewHolder to its row views and later detaches them. The
 * constructor looks up the description text and the star bar by id in source and stores them in
 * the holder's fields. unbind clears those fields and may run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;

public class MyOrderEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderEvaluateAdapter.ViewHolder target;

  public MyOrderEvaluateAdapter$ViewHolder_ViewBinding(MyOrderEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.evaluateDesTv = Utils.findRequiredViewAsType(source, R.id.evaluate_des_tv, "field 'evaluateDesTv'", TextView.class);
    target.evaluateStar = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluateStar'", ScaleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderEvaluateAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateDesTv = null;
    target.evaluateStar = null;
  }
}
