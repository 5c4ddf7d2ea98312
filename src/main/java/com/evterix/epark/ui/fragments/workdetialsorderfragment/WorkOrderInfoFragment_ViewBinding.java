/*
 * Wires a WorkOrderInfoFragment to the views of an inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches click
 * listeners that forward to the fragment's onClick. unbind reverses this: it clears every view
 * field and detaches the four listeners, so the fragment keeps no views once its layout is gone.
 * Construction must come before unbind, and unbind can run only once per instance.
 */
package com.evterix.epark.ui.fragments.workdetialsorderfragment;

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

public class WorkOrderInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is also how a second unbind call is
   * detected.
   */
  private WorkOrderInfoFragment target;

  /**
   * The four click views are kept here, apart from the fragment fields, so unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View clientImg1ClickView;

  private View clientImg2ClickView;

  private View clientImg3ClickView;

  private View evaluateRlClickView;

  public WorkOrderInfoFragment_ViewBinding(final WorkOrderInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.sheetSerialTv = Utils.findRequiredViewAsType(source, R.id.sheet_serial_tv, "field 'sheetSerialTv'", TextView.class);
    target.work_order_title_tv = Utils.findRequiredViewAsType(source, R.id.work_order_title_tv, "field 'work_order_title_tv'", TextView.class);
    target.work_order_type_tv = Utils.findRequiredViewAsType(source, R.id.work_order_type_tv, "field 'work_order_type_tv'", TextView.class);
    target.work_order_time_tv = Utils.findRequiredViewAsType(source, R.id.work_order_time_tv, "field 'work_order_time_tv'", TextView.class);
    target.sheetSocialTv = Utils.findRequiredViewAsType(source, R.id.sheet_social_tv, "field 'sheetSocialTv'", TextView.class);
    target.sheetDescribeTv = Utils.findRequiredViewAsType(source, R.id.sheet_describe_tv, "field 'sheetDescribeTv'", TextView.class);
    // Clickable views are fetched untyped first. The same View object is then cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.client_img1, "field 'clientImg1' and method 'onClick'");
    target.clientImg1 = Utils.castView(view, R.id.client_img1, "field 'clientImg1'", RoundedImageView.class);
    clientImg1ClickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All four listeners share onClick, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clientPlayBtn1 = Utils.findRequiredViewAsType(source, R.id.client_play_btn1, "field 'clientPlayBtn1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.client_img2, "field 'clientImg2' and method 'onClick'");
    target.clientImg2 = Utils.castView(view, R.id.client_img2, "field 'clientImg2'", RoundedImageView.class);
    clientImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clientPlayBtn2 = Utils.findRequiredViewAsType(source, R.id.client_play_btn2, "field 'clientPlayBtn2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.client_img3, "field 'clientImg3' and method 'onClick'");
    target.clientImg3 = Utils.castView(view, R.id.client_img3, "field 'clientImg3'", RoundedImageView.class);
    clientImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clientPlayBtn3 = Utils.findRequiredViewAsType(source, R.id.client_play_btn3, "field 'clientPlayBtn3'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerProgress = Utils.findRequiredViewAsType(source, R.id.recycler_progress, "field 'recyclerProgress'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.sheetStatusTv = Utils.findRequiredViewAsType(source, R.id.sheet_status_tv, "field 'sheetStatusTv'", TextView.class);
    target.feedbackDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.feedback_detail_bottom_ll, "field 'feedbackDetailBottomLl'", LinearLayout.class);
    target.evaluateStar = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluateStar'", ScaleRatingBar.class);
    // The rating row follows the same pattern as the image views: it is clickable and routes to
    // onClick.
    view = Utils.findRequiredView(source, R.id.evaluate_rl, "field 'evaluateRl' and method 'onClick'");
    target.evaluateRl = Utils.castView(view, R.id.evaluate_rl, "field 'evaluateRl'", RelativeLayout.class);
    evaluateRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateResultTv = Utils.findRequiredViewAsType(source, R.id.evaluate_result_tv, "field 'evaluateResultTv'", TextView.class);
    target.evaluateResultLl = Utils.findRequiredViewAsType(source, R.id.evaluate_result_ll, "field 'evaluateResultLl'", LinearLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrHomeFrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkOrderInfoFragment target = this.target;
    // The target is read and cleared before anything else, so a second call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment outlive its view without keeping the old view
    // tree reachable.
    target.sheetSerialTv = null;
    target.work_order_title_tv = null;
    target.work_order_type_tv = null;
    target.work_order_time_tv = null;
    target.sheetSocialTv = null;
    target.sheetDescribeTv = null;
    target.clientImg1 = null;
    target.clientPlayBtn1 = null;
    target.clientImg2 = null;
    target.clientPlayBtn2 = null;
    target.clientImg3 = null;
    target.clientPlayBtn3 = null;
    target.recycler = null;
    target.recyclerProgress = null;
    target.root = null;
    target.sheetStatusTv = null;
    target.feedbackDetailBottomLl = null;
    target.evaluateStar = null;
    target.evaluateRl = null;
    target.evaluateResultTv = null;
    target.evaluateResultLl = null;
    target.ptr = null;

    // Listeners are removed through the saved views, because the fragment's own references were
    // nulled above. Each click view reference is then dropped too.
    clientImg1ClickView.setOnClickListener(null);
    clientImg1ClickView = null;
    clientImg2ClickView.setOnClickListener(null);
    clientImg2ClickView = null;
    clientImg3ClickView.setOnClickListener(null);
    clientImg3ClickView = null;
    evaluateRlClickView.setOnClickListener(null);
    evaluateRlClickView = null;
  }
}
