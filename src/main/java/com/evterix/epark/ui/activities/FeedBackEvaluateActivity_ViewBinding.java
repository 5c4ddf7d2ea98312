/*
 * Binds FeedBackEvaluateActivity's fields to views in the given source; each of the ten ids must
 * exist with the declared type. back and commit_rl also get debouncing listeners that call the
 * activity's onClick(View). These two clickable views are kept so that unbind(), which may run
 * only once, can detach them after nulling the activity's fields.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class FeedBackEvaluateActivity_ViewBinding implements Unbinder {
  private FeedBackEvaluateActivity target;

  private View backView;

  private View commitRlView;

  /**
   * Searches the window's decor view, so it only works after setContentView; in onCreate,
   * ButterKnife.bind(this) follows that call.
   */
  public FeedBackEvaluateActivity_ViewBinding(FeedBackEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackEvaluateActivity_ViewBinding(final FeedBackEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException carrying this description, so the layout and
    // the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_rl, "field 'commitRl' and method 'onClick'");
    target.commitRl = Utils.castView(view, R.id.commit_rl, "field 'commitRl'", RelativeLayout.class);
    commitRlView = view;
    // Debounced so a fast double tap on commit_rl reaches onClick once and does not start a second
    // validate-and-submit pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sheetSerialTv = Utils.findRequiredViewAsType(source, R.id.sheet_serial_tv, "field 'sheetSerialTv'", TextView.class);
    target.sheetTypeTv = Utils.findRequiredViewAsType(source, R.id.sheet_type_tv, "field 'sheetTypeTv'", TextView.class);
    target.sheetSocialTv = Utils.findRequiredViewAsType(source, R.id.sheet_social_tv, "field 'sheetSocialTv'", TextView.class);
    target.sheetDescribeTv = Utils.findRequiredViewAsType(source, R.id.sheet_describe_tv, "field 'sheetDescribeTv'", TextView.class);
    target.sheetStatusTv = Utils.findRequiredViewAsType(source, R.id.sheet_status_tv, "field 'sheetStatusTv'", TextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackEvaluateActivity target = this.target;
    // The first unbind() clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.commitRl = null;
    target.sheetSerialTv = null;
    target.sheetTypeTv = null;
    target.sheetSocialTv = null;
    target.sheetDescribeTv = null;
    target.sheetStatusTv = null;
    target.feedbackEdit = null;
    target.root = null;
    target.recycler = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    backView.setOnClickListener(null);
    backView = null;
    commitRlView.setOnClickListener(null);
    commitRlView = null;
  }
}
