/*
 * Connects MyWorkerActivity's annotated fields and its onClick to the views under a root view.
 * Each field is found by id through a required lookup, which throws with the quoted field name
 * when the view is missing or of the wrong type. Four clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and each is kept in a field so unbind
 * can detach it. unbind nulls every field and listener and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyWorkerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MyWorkerActivity target;

  /**
   * This field and the next three keep the back, my_worker_confirm_tv, confirm_rl and notify_img
   * views, in the order the constructor wires them, so unbind can remove their listeners.
   */
  private View view7f0900be;

  private View view7f090709;

  private View view7f090299;

  private View view7f09073a;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity's content.
   */
  public MyWorkerActivity_ViewBinding(MyWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkerActivity_ViewBinding(final MyWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", RelativeLayout.class);
    target.myWorkerPersonNumTv = Utils.findRequiredViewAsType(source, R.id.my_worker_person_num_tv, "field 'myWorkerPersonNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_worker_confirm_tv, "field 'myWorkerConfirmTv' and method 'onClick'");
    target.myWorkerConfirmTv = Utils.castView(view, R.id.my_worker_confirm_tv, "field 'myWorkerConfirmTv'", TextView.class);
    view7f090709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onClick'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myMeetVisitorNotifyTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_tv, "field 'myMeetVisitorNotifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_img, "field 'notifyImg' and method 'onClick'");
    target.notifyImg = Utils.castView(view, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myMeetVisitorNotifyLl = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_ll, "field 'myMeetVisitorNotifyLl'", LinearLayout.class);
    target.myMeetGridLl = Utils.findRequiredViewAsType(source, R.id.my_meet_grid_ll, "field 'myMeetGridLl'", LinearLayout.class);
    target.myMeetEmptyRl = Utils.findRequiredViewAsType(source, R.id.my_meet_empty_rl, "field 'myMeetEmptyRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkerActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.back = null;
    target.gridView = null;
    target.gridContent = null;
    target.myWorkerPersonNumTv = null;
    target.myWorkerConfirmTv = null;
    target.confirmTv = null;
    target.confirmRl = null;
    target.myMeetVisitorNotifyTv = null;
    target.notifyImg = null;
    target.myMeetVisitorNotifyLl = null;
    target.myMeetGridLl = null;
    target.myMeetEmptyRl = null;

    // Removing the listeners drops the views' references to target held through the anonymous
    // listener objects.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090709.setOnClickListener(null);
    view7f090709 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
  }
}
