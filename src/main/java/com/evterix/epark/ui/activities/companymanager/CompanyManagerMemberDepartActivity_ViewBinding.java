/*
 * Finds the back button, the list, the save text, the root layout and the add-team row in the
 * activity's layout and assigns them to the activity's fields. The back button, the save text and
 * the add-team row route their clicks to the activity's onClick. The three clickable views are
 * kept in fields so unbind can detach their listeners and clear every reference.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberDepartActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberDepartActivity target;

  private View view7f0900be;

  private View view7f09094f;

  private View view7f090076;

  public CompanyManagerMemberDepartActivity_ViewBinding(
      CompanyManagerMemberDepartActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberDepartActivity_ViewBinding(
      final CompanyManagerMemberDepartActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops repeat clicks that arrive too quickly, so a double tap on save
    // does not trigger two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sava_tv, "field 'savaTv' and method 'onClick'");
    target.savaTv = Utils.castView(view, R.id.sava_tv, "field 'savaTv'", TextView.class);
    view7f09094f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_team_rl, "method 'onClick'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyManagerMemberDepartActivity target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.savaTv = null;
    target.root = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09094f.setOnClickListener(null);
    view7f09094f = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
