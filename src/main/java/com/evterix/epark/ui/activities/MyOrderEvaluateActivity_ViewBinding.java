/*
 * Binds the views of the MyOrderEvaluateActivity layout onto that activity's fields and sends
 * clicks on the back view and the evaluate view to its onClick. The one-argument constructor
 * searches the window's decor view. The two-argument constructor searches any given root, and both
 * fail at bind time if a required id is missing or has the wrong type. unbind may run once: it
 * nulls every bound field and detaches both click listeners, and a second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyOrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value is how a repeated unbind is detected.
   */
  private MyOrderEvaluateActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View view7f0900be;

  /**
   * Kept so unbind can remove the listener on the evaluate view, which is bound only for its click
   * and has no field in the activity.
   */
  private View view7f0903c0;

  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderEvaluateActivity_ViewBinding(final MyOrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, so a layout without this id fails here
    // and not on first use. The found view is then cast, so one lookup serves both the field and
    // the click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener suppresses taps that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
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
    target.editNumTv = Utils.findRequiredViewAsType(source, R.id.edit_num_tv, "field 'editNumTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Both listeners call the same onClick on the target, so that method must tell the back and
    // evaluate views apart by id.
    view = Utils.findRequiredView(source, R.id.evaluate_tv, "method 'onClick'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderEvaluateActivity target = this.target;
    // this.target is cleared before the fields, so any later unbind call reaches this check and
    // throws.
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
    target.editNumTv = null;
    target.recycler = null;
    target.feedbackEdit = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
