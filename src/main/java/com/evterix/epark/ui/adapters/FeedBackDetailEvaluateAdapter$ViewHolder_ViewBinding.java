/*
 * Finds the description text and the star rating bar of a FeedBackDetailEvaluateAdapter item and
 * assigns them to its ViewHolder. Construction fails if either id is missing or has another type.
 * unbind nulls both fields and releases the holder, and it throws if it is called a second time.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;

public class FeedBackDetailEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackDetailEvaluateAdapter.ViewHolder target;

  public FeedBackDetailEvaluateAdapter$ViewHolder_ViewBinding(
      FeedBackDetailEvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.evaluateDesTv = Utils.findRequiredViewAsType(source, R.id.evaluate_des_tv, "field 'evaluateDesTv'", TextView.class);
    target.evaluateStar = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluateStar'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateDesTv = null;
    target.evaluateStar = null;
  }
}
