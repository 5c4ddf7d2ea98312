/*
 * Wires MyWorkerSuccessActivity's annotated fields and its click handler to views in the layout.
 * The constructor finds each required view under the given root and assigns it to the matching
 * activity field. For back, continue_tv and notify_img it also installs a debouncing listener that
 * forwards to the activity's onClick. Those three views are kept so unbind can detach their
 * listeners. unbind clears every field and listener, and it refuses a second call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyWorkerSuccessActivity_ViewBinding implements Unbinder {
  private MyWorkerSuccessActivity target;

  private View backView;

  private View continueTvView;

  private View notifyImgView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public MyWorkerSuccessActivity_ViewBinding(MyWorkerSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkerSuccessActivity_ViewBinding(final MyWorkerSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView fails with a message naming the field if the view it finds is not a RelativeLayout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'onClick'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.continueRl = Utils.findRequiredViewAsType(source, R.id.continue_rl, "field 'continueRl'", RelativeLayout.class);
    target.myMeetVisitorNotifyTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_tv, "field 'myMeetVisitorNotifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_img, "field 'notifyImg' and method 'onClick'");
    target.notifyImg = Utils.castView(view, R.id.notify_img, "field 'notifyImg'", ImageView.class);
    notifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myMeetVisitorNotifyLl = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_ll, "field 'myMeetVisitorNotifyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkerSuccessActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gridView = null;
    target.gridContent = null;
    target.continueTv = null;
    target.continueRl = null;
    target.myMeetVisitorNotifyTv = null;
    target.notifyImg = null;
    target.myMeetVisitorNotifyLl = null;

    // Removes the listeners so the views no longer reference the activity through the anonymous
    // listener classes.
    backView.setOnClickListener(null);
    backView = null;
    continueTvView.setOnClickListener(null);
    continueTvView = null;
    notifyImgView.setOnClickListener(null);
    notifyImgView = null;
  }
}
