/*
 * Binds VisiteSeasonActivity's views by id and routes back and confirm clicks to its onClick. It
 * keeps those two views so that unbind can remove their listeners and clear all bound fields.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class VisiteSeasonActivity_ViewBinding implements Unbinder {
  private VisiteSeasonActivity target;

  private View view7f0900be;

  private View view7f090543;

  public VisiteSeasonActivity_ViewBinding(VisiteSeasonActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VisiteSeasonActivity_ViewBinding(final VisiteSeasonActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // Debounced, so a quick double tap on back or confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invist_confirm, "field 'invistConfirm' and method 'onClick'");
    target.invistConfirm = Utils.castView(view, R.id.invist_confirm, "field 'invistConfirm'", RelativeLayout.class);
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain ListView, so the layout's view must be assignable to ListView or the cast
    // throws.
    target.visiteLv = Utils.findRequiredViewAsType(source, R.id.visite_lv, "field 'visiteLv'", ListView.class);
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    target.seasonEditRl = Utils.findRequiredViewAsType(source, R.id.season_edit_rl, "field 'seasonEditRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisiteSeasonActivity target = this.target;
    // Stops a second unbind before it can reach the listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.invistConfirm = null;
    target.visiteLv = null;
    target.invistRemarkEdit = null;
    target.seasonEditRl = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
  }
}
