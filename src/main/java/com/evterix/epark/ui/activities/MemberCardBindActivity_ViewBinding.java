/*
 * Connects MemberCardBindActivity to its layout. The constructor looks up the back button, title,
 * card-number field and confirm button in the given root view and stores them in the activity's
 * fields. Clicks on back and confirm go to the activity's onClick. unbind reverses all of this and
 * may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MemberCardBindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here marks the bindings as already released.
   */
  private MemberCardBindActivity target;

  private View viewBack;

  private View viewMemberCardConfirmTv;

  public MemberCardBindActivity_ViewBinding(MemberCardBindActivity target) {
    // With no root given, the lookup runs over the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardBindActivity_ViewBinding(final MemberCardBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.memberCardEdit = Utils.findRequiredViewAsType(source, R.id.member_card_edit, "field 'memberCardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.member_card_confirm_tv, "field 'memberCardConfirmTv' and method 'onClick'");
    target.memberCardConfirmTv = Utils.castView(view, R.id.member_card_confirm_tv, "field 'memberCardConfirmTv'", TextView.class);
    viewMemberCardConfirmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCardBindActivity target = this.target;
    // A second call finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.memberCardEdit = null;
    target.memberCardConfirmTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMemberCardConfirmTv.setOnClickListener(null);
    viewMemberCardConfirmTv = null;
  }
}
