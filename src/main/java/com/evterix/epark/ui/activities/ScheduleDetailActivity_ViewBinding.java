/*
 * Binds the schedule detail screen's twelve fields, covering the header, text rows and star
 * widgets, from a root view onto the activity. Click listeners go on five views: back, the booking
 * row, delete, change and the star row. All five forward to the activity's onClick, which tells
 * them apart by view id. Delete, change and the star row get a listener but no activity field.
 * unbind nulls the twelve fields and detaches the five listeners, and a second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; nulled by unbind to mark the binding as cleared.
   */
  private ScheduleDetailActivity target;

  /**
   * These five views are held only so unbind can detach their listeners. For the three views
   * without an activity field, these are the only references the binding keeps.
   */
  private View view7f0900be;

  private View view7f090b2a;

  private View view7f09095b;

  private View view7f09095a;

  private View view7f090961;

  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    // Searches the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops a rapid second click, so a double tap starts the activity's
    // action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_meet_rl, "field 'toMeetRl' and method 'onClick'");
    target.toMeetRl = Utils.castView(view, R.id.to_meet_rl, "field 'toMeetRl'", RelativeLayout.class);
    view7f090b2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scheDetailMsgTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_msg_tv, "field 'scheDetailMsgTv'", TextView.class);
    target.scheDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_time_tv, "field 'scheDetailTimeTv'", TextView.class);
    target.scheDetailAdressbgly = Utils.findRequiredViewAsType(source, R.id.sche_detail_adress_bgly, "field 'scheDetailAdressbgly'", LinearLayout.class);
    target.scheDetailAdressTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_adress_tv, "field 'scheDetailAdressTv'", TextView.class);
    target.scheDetailNotifyTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_notify_tv, "field 'scheDetailNotifyTv'", TextView.class);
    target.scheDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_remark_tv, "field 'scheDetailRemarkTv'", TextView.class);
    target.scheDetailStarImg = Utils.findRequiredViewAsType(source, R.id.sche_detail_star_img, "field 'scheDetailStarImg'", ImageView.class);
    target.scheDetailStarMsgTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_star_msg_tv, "field 'scheDetailStarMsgTv'", TextView.class);
    target.scheDetailStarTv = Utils.findRequiredViewAsType(source, R.id.sche_detail_star_tv, "field 'scheDetailStarTv'", TextView.class);
    // Only the click is bound here, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.sche_detail_delete_tv, "method 'onClick'");
    view7f09095b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sche_detail_change_tv, "method 'onClick'");
    view7f09095a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sche_detail_star_rl, "method 'onClick'");
    view7f090961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toMeetRl = null;
    target.title = null;
    target.scheDetailMsgTv = null;
    target.scheDetailTimeTv = null;
    target.scheDetailAdressbgly = null;
    target.scheDetailAdressTv = null;
    target.scheDetailNotifyTv = null;
    target.scheDetailRemarkTv = null;
    target.scheDetailStarImg = null;
    target.scheDetailStarMsgTv = null;
    target.scheDetailStarTv = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090b2a.setOnClickListener(null);
    view7f090b2a = null;
    view7f09095b.setOnClickListener(null);
    view7f09095b = null;
    view7f09095a.setOnClickListener(null);
    view7f09095a = null;
    view7f090961.setOnClickListener(null);
    view7f090961 = null;
  }
}
