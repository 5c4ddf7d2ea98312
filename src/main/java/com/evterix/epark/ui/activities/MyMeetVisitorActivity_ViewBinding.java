/*
 * Binds the views of the visitor-meeting screen into fields of MyMeetVisitorActivity and sends
 * clicks on six views to its single onClick, so the activity must tell them apart by view id. The
 * two-argument constructor does all lookups at once; each lookup fails at construction if the id
 * is absent from the layout or has an unexpected type. Each clickable view is also kept in a
 * private field of this class so unbind can detach its listener. unbind reverses everything and
 * may run only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyMeetVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the binding as already cleared.
   */
  private MyMeetVisitorActivity target;

  /**
   * The six view fields exist only so unbind can reach the clickable views and remove their
   * listeners; they are not exposed to the activity.
   */
  private View view7f0900be;

  private View view7f090702;

  private View view7f090705;

  private View view7f0906fd;

  private View view7f090299;

  private View view7f09073a;

  public MyMeetVisitorActivity_ViewBinding(MyMeetVisitorActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity has set
    // its content view, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyMeetVisitorActivity_ViewBinding(final MyMeetVisitorActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message if the view is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws if the layout declares a
    // different type under this id.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings like this one take no listener, so nothing for them is stored in this
    // class.
    target.myMeetVisitorNotifyTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_tv, "field 'myMeetVisitorNotifyTv'", TextView.class);
    target.myMeetVisitorNotifyLl = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_notify_ll, "field 'myMeetVisitorNotifyLl'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", LinearLayout.class);
    target.myMeetVisitorWorkerImg = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_worker_img, "field 'myMeetVisitorWorkerImg'", ImageView.class);
    target.myMeetVisitorWorkerTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_worker_tv, "field 'myMeetVisitorWorkerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_meet_visitor_worker_ll, "field 'myMeetVisitorWorkerLl' and method 'onClick'");
    target.myMeetVisitorWorkerLl = Utils.castView(view, R.id.my_meet_visitor_worker_ll, "field 'myMeetVisitorWorkerLl'", LinearLayout.class);
    view7f090702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myMeetVisitorWxImg = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_wx_img, "field 'myMeetVisitorWxImg'", ImageView.class);
    target.myMeetVisitorWxTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_wx_tv, "field 'myMeetVisitorWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_meet_visitor_wx_ll, "field 'myMeetVisitorWxLl' and method 'onClick'");
    target.myMeetVisitorWxLl = Utils.castView(view, R.id.my_meet_visitor_wx_ll, "field 'myMeetVisitorWxLl'", LinearLayout.class);
    view7f090705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myMeetVisitorMsgImg = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_msg_img, "field 'myMeetVisitorMsgImg'", ImageView.class);
    target.myMeetVisitorMsgTv = Utils.findRequiredViewAsType(source, R.id.my_meet_visitor_msg_tv, "field 'myMeetVisitorMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_meet_visitor_msg_ll, "field 'myMeetVisitorMsgLl' and method 'onClick'");
    target.myMeetVisitorMsgLl = Utils.castView(view, R.id.my_meet_visitor_msg_ll, "field 'myMeetVisitorMsgLl'", LinearLayout.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rencentContractLv = Utils.findRequiredViewAsType(source, R.id.rencent_contract_lv, "field 'rencentContractLv'", ListView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onClick'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myMeetGridLl = Utils.findRequiredViewAsType(source, R.id.my_meet_grid_ll, "field 'myMeetGridLl'", LinearLayout.class);
    target.myMeetEmptyRl = Utils.findRequiredViewAsType(source, R.id.my_meet_empty_rl, "field 'myMeetEmptyRl'", RelativeLayout.class);
    // This view is bound only for its click handler; the activity has no field for it, which is
    // why unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.notify_img, "method 'onClick'");
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMeetVisitorActivity target = this.target;
    // A second unbind call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view is touched, so a failure partway through still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.back = null;
    target.myMeetVisitorNotifyTv = null;
    target.myMeetVisitorNotifyLl = null;
    target.gridView = null;
    target.gridContent = null;
    target.myMeetVisitorWorkerImg = null;
    target.myMeetVisitorWorkerTv = null;
    target.myMeetVisitorWorkerLl = null;
    target.myMeetVisitorWxImg = null;
    target.myMeetVisitorWxTv = null;
    target.myMeetVisitorWxLl = null;
    target.myMeetVisitorMsgImg = null;
    target.myMeetVisitorMsgTv = null;
    target.myMeetVisitorMsgLl = null;
    target.rencentContractLv = null;
    target.confirmTv = null;
    target.confirmRl = null;
    target.myMeetGridLl = null;
    target.myMeetEmptyRl = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // in turn holds the activity as target.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f090705.setOnClickListener(null);
    view7f090705 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
  }
}
