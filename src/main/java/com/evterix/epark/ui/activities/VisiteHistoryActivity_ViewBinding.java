/*
 * Binds the views of a visit-history screen to fields of VisiteHistoryActivity and routes clicks
 * on five of them to its single onClick method. The constructor looks up each view by id under the
 * given root and stores it in the activity. For each clickable view it also keeps its own
 * reference, so that unbind can later detach the listener from that same view. unbind reverses all
 * of this by clearing every bound field and listener, after which the binding cannot be used
 * again.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;

public class VisiteHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private VisiteHistoryActivity target;

  /**
   * Kept only so unbind can remove the listener from the exact view it was attached to. The four
   * fields below do the same for their views.
   */
  private View view7f0900be;

  private View view7f090bdb;

  private View view7f090bde;

  private View view7f090bd2;

  private View view7f090bd8;

  public VisiteHistoryActivity_ViewBinding(VisiteHistoryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VisiteHistoryActivity_ViewBinding(final VisiteHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, and the activity tells them apart by the id
        // of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visite_share, "field 'visiteShare' and method 'onClick'");
    target.visiteShare = Utils.castView(view, R.id.visite_share, "field 'visiteShare'", RelativeLayout.class);
    view7f090bdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visite_title_tv, "field 'visiteTitleTv' and method 'onClick'");
    target.visiteTitleTv = Utils.castView(view, R.id.visite_title_tv, "field 'visiteTitleTv'", TextView.class);
    view7f090bde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views take no clicks, so one call looks them up and casts them, and unbind keeps
    // no reference to them.
    target.visiteThemeTv = Utils.findRequiredViewAsType(source, R.id.visite_theme_tv, "field 'visiteThemeTv'", TextView.class);
    target.visiteTimeTv = Utils.findRequiredViewAsType(source, R.id.visite_time_tv, "field 'visiteTimeTv'", TextView.class);
    target.visiteLocationTv = Utils.findRequiredViewAsType(source, R.id.visite_location_tv, "field 'visiteLocationTv'", TextView.class);
    target.visiteDateTv = Utils.findRequiredViewAsType(source, R.id.visite_date_tv, "field 'visiteDateTv'", TextView.class);
    target.visiteLv = Utils.findRequiredViewAsType(source, R.id.visite_lv, "field 'visiteLv'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.visite_again_tv, "field 'visiteAgainTv' and method 'onClick'");
    target.visiteAgainTv = Utils.castView(view, R.id.visite_again_tv, "field 'visiteAgainTv'", TextView.class);
    view7f090bd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visite_remark_tv, "field 'visiteRemarkTv' and method 'onClick'");
    target.visiteRemarkTv = Utils.castView(view, R.id.visite_remark_tv, "field 'visiteRemarkTv'", TextView.class);
    view7f090bd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisiteHistoryActivity target = this.target;
    // A second call fails here, before it could reach the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.visiteShare = null;
    target.visiteTitleTv = null;
    target.visiteThemeTv = null;
    target.visiteTimeTv = null;
    target.visiteLocationTv = null;
    target.visiteDateTv = null;
    target.visiteLv = null;
    target.visiteAgainTv = null;
    target.visiteRemarkTv = null;

    // Removing listeners releases the anonymous listeners, each of which holds the activity
    // through the captured target.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090bdb.setOnClickListener(null);
    view7f090bdb = null;
    view7f090bde.setOnClickListener(null);
    view7f090bde = null;
    view7f090bd2.setOnClickListener(null);
    view7f090bd2 = null;
    view7f090bd8.setOnClickListener(null);
    view7f090bd8 = null;
  }
}
