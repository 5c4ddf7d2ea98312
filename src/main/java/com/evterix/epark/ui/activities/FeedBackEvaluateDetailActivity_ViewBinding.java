/*
 * Connects the @BindView fields and the back click handler of FeedBackEvaluateDetailActivity to
 * views in its hierarchy, and later undoes that. The one-argument constructor searches the
 * window's decor view, and the two-argument constructor looks up each id and casts it to the
 * field's type. A missing view or a view of the wrong type throws an error that quotes the field
 * description. unbind clears every field and the click listener; a second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FeedBackEvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private FeedBackEvaluateDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public FeedBackEvaluateDetailActivity_ViewBinding(FeedBackEvaluateDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout are
    // found; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackEvaluateDetailActivity_ViewBinding(final FeedBackEvaluateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the checked cast used for back above.
    target.sheetSerialTv = Utils.findRequiredViewAsType(source, R.id.sheet_serial_tv, "field 'sheetSerialTv'", TextView.class);
    target.sheetTypeTv = Utils.findRequiredViewAsType(source, R.id.sheet_type_tv, "field 'sheetTypeTv'", TextView.class);
    target.sheetSocialTv = Utils.findRequiredViewAsType(source, R.id.sheet_social_tv, "field 'sheetSocialTv'", TextView.class);
    target.sheetDescribeTv = Utils.findRequiredViewAsType(source, R.id.sheet_describe_tv, "field 'sheetDescribeTv'", TextView.class);
    target.clientImg1 = Utils.findRequiredViewAsType(source, R.id.client_img1, "field 'clientImg1'", RoundedImageView.class);
    target.clientImg2 = Utils.findRequiredViewAsType(source, R.id.client_img2, "field 'clientImg2'", RoundedImageView.class);
    target.clientImg3 = Utils.findRequiredViewAsType(source, R.id.client_img3, "field 'clientImg3'", RoundedImageView.class);
    target.sheetStatusTv = Utils.findRequiredViewAsType(source, R.id.sheet_status_tv, "field 'sheetStatusTv'", TextView.class);
    target.recyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.recycler_evaluate, "field 'recyclerEvaluate'", RecyclerView.class);
    target.evaluateDesTv = Utils.findRequiredViewAsType(source, R.id.evaluate_des_tv, "field 'evaluateDesTv'", TextView.class);
    target.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
    target.feedbackDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.feedback_detail_bottom_ll, "field 'feedbackDetailBottomLl'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackEvaluateDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call sees null and throws instead of clearing fields again.
    this.target = null;

    target.back = null;
    target.sheetSerialTv = null;
    target.sheetTypeTv = null;
    target.sheetSocialTv = null;
    target.sheetDescribeTv = null;
    target.clientImg1 = null;
    target.clientImg2 = null;
    target.clientImg3 = null;
    target.sheetStatusTv = null;
    target.recyclerEvaluate = null;
    target.evaluateDesTv = null;
    target.evaluateLl = null;
    target.feedbackDetailBottomLl = null;
    target.root = null;

    // The anonymous listener captures the activity, so it is removed to stop the view referencing
    // the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
