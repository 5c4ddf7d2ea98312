/*
 * Binds MemberCardActivity's nine annotated fields to its layout and routes clicks on five of them
 * to the activity's onClick, in the same pattern as LoginActivity_ViewBinding. The constructor
 * finds and type-checks each required view; for views that take clicks it also attaches a
 * debouncing listener and keeps the view. unbind nulls the fields, then removes those listeners,
 * and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.CircleImageView;

public class MemberCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released.
   */
  private MemberCardActivity target;

  /**
   * The five views held like this are exactly those whose clicks reach onClick; unbind needs them
   * to remove the listeners.
   */
  private View view7f0900be;

  private View view7f090689;

  private View view7f09064c;

  private View view7f09064e;

  private View view7f090690;

  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing ID or wrong view type makes the Utils helpers throw IllegalStateException with the
   * field description, so the layout and the activity's fields must stay in step.
   */
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // All five listeners share target.onClick, whose switch on the view ID picks the action; the
    // debouncing wrapper keeps a quick double tap from, for example, opening two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are only looked up and cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.memberHeaderImg = Utils.findRequiredViewAsType(source, R.id.member_header_img, "field 'memberHeaderImg'", CircleImageView.class);
    target.memberNameTv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'memberNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_permission_tv, "field 'memberPermissionTv' and method 'onClick'");
    target.memberPermissionTv = Utils.castView(view, R.id.member_permission_tv, "field 'memberPermissionTv'", TextView.class);
    view7f090689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberCardNumTv = Utils.findRequiredViewAsType(source, R.id.member_card_num_tv, "field 'memberCardNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_bind_loss_tv, "field 'memberBindLossTv' and method 'onClick'");
    target.memberBindLossTv = Utils.castView(view, R.id.member_bind_loss_tv, "field 'memberBindLossTv'", TextView.class);
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_cancel_loss_tv, "field 'memberCancelLossTv' and method 'onClick'");
    target.memberCancelLossTv = Utils.castView(view, R.id.member_cancel_loss_tv, "field 'memberCancelLossTv'", TextView.class);
    view7f09064e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_shuoming_ll, "field 'memberShuomingLl' and method 'onClick'");
    target.memberShuomingLl = Utils.castView(view, R.id.member_shuoming_ll, "field 'memberShuomingLl'", LinearLayout.class);
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCardActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.memberHeaderImg = null;
    target.memberNameTv = null;
    target.memberPermissionTv = null;
    target.memberCardNumTv = null;
    target.memberBindLossTv = null;
    target.memberCancelLossTv = null;
    target.memberShuomingLl = null;

    // Listeners are removed after the fields are nulled; each view is detached so it no longer
    // forwards clicks to the released activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
    view7f09064e.setOnClickListener(null);
    view7f09064e = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
  }
}
