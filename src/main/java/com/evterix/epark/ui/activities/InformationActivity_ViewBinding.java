/*
 * Connects InformationActivity's fields and click handler to its inflated layout. The constructor
 * finds each required view by id, casts it to the field's type, and gives the three clickable
 * views a debouncing listener that forwards to the activity's onClick. Those three views are also
 * kept here so unbind can detach their listeners. unbind clears every bound field and listener and
 * may run only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * The three view fields hold the clickable views only so unbind can remove their listeners
   * later.
   */
  private View view7f0900be;

  private View view7f090526;

  private View view7f090506;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before assigning it to the
    // activity's field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, then
    // forwards it to the activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform_tv, "field 'informTv' and method 'onClick'");
    target.informTv = Utils.castView(view, R.id.inform_tv, "field 'informTv'", TextView.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // informLine is a plain View field, so no cast is needed.
    target.informLine = Utils.findRequiredView(source, R.id.inform_line, "field 'informLine'");
    view = Utils.findRequiredView(source, R.id.inform_announce_tv, "field 'informAnnounceTv' and method 'onClick'");
    target.informAnnounceTv = Utils.castView(view, R.id.inform_announce_tv, "field 'informAnnounceTv'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.informAnnounceLine = Utils.findRequiredView(source, R.id.inform_announce_line, "field 'informAnnounceLine'");
    // findRequiredViewAsType finds and casts in one step, used for views that have no click
    // handler.
    target.tabContent = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tabContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.informTv = null;
    target.informLine = null;
    target.informAnnounceTv = null;
    target.informAnnounceLine = null;
    target.tabContent = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
