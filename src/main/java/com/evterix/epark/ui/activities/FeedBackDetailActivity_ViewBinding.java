/*
 * Connects FeedBackDetailActivity to its layout. The constructor looks up each required view by id
 * and casts it into the matching field on the activity. For seven clickable views (back, the
 * expand button, three client images, the evaluate row and the commit text) it installs a
 * debouncing listener that forwards to the activity's single onClick(View). Those seven views are
 * also held privately so that unbind() can detach their listeners later. unbind() must run after
 * the constructor and only once; it nulls every bound field on the activity and every held view.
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
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;
import com.evterix.epark.widget.ratingbar.ScaleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a second
   * call.
   */
  private FeedBackDetailActivity target;

  /**
   * The views with listeners are kept apart from the activity fields so unbind() can still reach
   * them and remove their listeners after the activity's own fields are nulled.
   */
  private View backView;

  private View btnExpandView;

  private View clientImg1View;

  private View clientImg2View;

  private View clientImg3View;

  private View evaluateRlView;

  private View commitTvView;

  /**
   * This form searches the whole window's decor view, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. findRequiredView throws an IllegalStateException, naming the
   * field or method from the description string, when the id is absent from source. A layout
   * missing any of these ids therefore fails at bind time instead of leaving a null field.
   */
  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws if the layout declares the
    // id with an incompatible type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches onClick
    // once. All seven listeners call the same method, which has to tell the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sheetSerialTv = Utils.findRequiredViewAsType(source, R.id.sheet_serial_tv, "field 'sheetSerialTv'", TextView.class);
    target.work_order_title_tv = Utils.findRequiredViewAsType(source, R.id.work_order_title_tv, "field 'work_order_title_tv'", TextView.class);
    target.work_order_type_tv = Utils.findRequiredViewAsType(source, R.id.work_order_type_tv, "field 'work_order_type_tv'", TextView.class);
    target.work_order_time_tv = Utils.findRequiredViewAsType(source, R.id.work_order_time_tv, "field 'work_order_time_tv'", TextView.class);
    target.sheetSocialTv = Utils.findRequiredViewAsType(source, R.id.sheet_social_tv, "field 'sheetSocialTv'", TextView.class);
    target.sheetDescribeTv = Utils.findRequiredViewAsType(source, R.id.sheet_describe_tv, "field 'sheetDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'btn_expand' and method 'onClick'");
    target.btn_expand = Utils.castView(view, R.id.btn_expand, "field 'btn_expand'", TextView.class);
    btnExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image_group_rl = Utils.findRequiredViewAsType(source, R.id.image_group_rl, "field 'image_group_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.client_img1, "field 'clientImg1' and method 'onClick'");
    target.clientImg1 = Utils.castView(view, R.id.client_img1, "field 'clientImg1'", RoundedImageView.class);
    clientImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clientPlayBtn1 = Utils.findRequiredViewAsType(source, R.id.client_play_btn1, "field 'clientPlayBtn1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.client_img2, "field 'clientImg2' and method 'onClick'");
    target.clientImg2 = Utils.castView(view, R.id.client_img2, "field 'clientImg2'", RoundedImageView.class);
    clientImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clientPlayBtn2 = Utils.findRequiredViewAsType(source, R.id.client_play_btn2, "field 'clientPlayBtn2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.client_img3, "field 'clientImg3' and method 'onClick'");
    target.clientImg3 = Utils.castView(view, R.id.client_img3, "field 'clientImg3'", RoundedImageView.class);
    clientImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clientPlayBtn3 = Utils.findRequiredViewAsType(source, R.id.client_play_btn3, "field 'clientPlayBtn3'", ImageView.class);
    // The layout id recycler_applys is bound to the field recycler_apply, so renaming either side
    // must keep this pairing.
    target.recycler_apply = Utils.findRequiredViewAsType(source, R.id.recycler_applys, "field 'recycler_apply'", RecyclerView.class);
    target.recyclerProgress = Utils.findRequiredViewAsType(source, R.id.recycler_progress, "field 'recyclerProgress'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.sheetStatusTv = Utils.findRequiredViewAsType(source, R.id.sheet_status_tv, "field 'sheetStatusTv'", TextView.class);
    target.feedbackDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.feedback_detail_bottom_ll, "field 'feedbackDetailBottomLl'", LinearLayout.class);
    target.evaluateStar = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluateStar'", ScaleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.evaluate_rl, "field 'evaluateRl' and method 'onClick'");
    target.evaluateRl = Utils.castView(view, R.id.evaluate_rl, "field 'evaluateRl'", RelativeLayout.class);
    evaluateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.apply_right_img = Utils.findRequiredViewAsType(source, R.id.apply_right_img, "field 'apply_right_img'", ImageView.class);
    target.evaluateResultTv = Utils.findRequiredViewAsType(source, R.id.evaluate_result_tv, "field 'evaluateResultTv'", TextView.class);
    target.evaluateResultLl = Utils.findRequiredViewAsType(source, R.id.evaluate_result_ll, "field 'evaluateResultLl'", LinearLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrHomeFrameLayout.class);
    // commit_tv has a click handler but no field on the activity, so only the private reference is
    // kept, for unbind().
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackDetailActivity target = this.target;
    // A second unbind() throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding counts as cleared even if a later
    // step fails.
    this.target = null;

    target.back = null;
    target.sheetSerialTv = null;
    target.work_order_title_tv = null;
    target.work_order_type_tv = null;
    target.work_order_time_tv = null;
    target.sheetSocialTv = null;
    target.sheetDescribeTv = null;
    target.btn_expand = null;
    target.image_group_rl = null;
    target.clientImg1 = null;
    target.clientPlayBtn1 = null;
    target.clientImg2 = null;
    target.clientPlayBtn2 = null;
    target.clientImg3 = null;
    target.clientPlayBtn3 = null;
    target.recycler_apply = null;
    target.recyclerProgress = null;
    target.root = null;
    target.sheetStatusTv = null;
    target.feedbackDetailBottomLl = null;
    target.evaluateStar = null;
    target.evaluateRl = null;
    target.apply_right_img = null;
    target.evaluateResultTv = null;
    target.evaluateResultLl = null;
    target.ptr = null;

    // Each anonymous listener captures the activity. Removing them stops the views from keeping
    // the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    btnExpandView.setOnClickListener(null);
    btnExpandView = null;
    clientImg1View.setOnClickListener(null);
    clientImg1View = null;
    clientImg2View.setOnClickListener(null);
    clientImg2View = null;
    clientImg3View.setOnClickListener(null);
    clientImg3View = null;
    evaluateRlView.setOnClickListener(null);
    evaluateRlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
