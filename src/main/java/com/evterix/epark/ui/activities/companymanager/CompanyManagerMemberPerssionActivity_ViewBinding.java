/*
 * Binds CompanyManagerMemberPerssionActivity's back button, recycler and root to its fields and
 * sends clicks on back, search_ll and title_right_rl to its onClick. Each of the three clickable
 * views is kept in a field so unbind can remove its listener. unbind then clears the bound fields
 * and can run only once per instance.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberPerssionActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberPerssionActivity target;

  /**
   * Keeps the back view so its listener can be removed in unbind.
   */
  private View view7f0900be;

  private View view7f0909bd;

  private View view7f090b21;

  public CompanyManagerMemberPerssionActivity_ViewBinding(
      CompanyManagerMemberPerssionActivity target) {
    // The activity's decor view is the root that every id lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberPerssionActivity_ViewBinding(
      final CompanyManagerMemberPerssionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // search_ll has only a click binding and no field, so the kept view here is the only reference
    // used for cleanup.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onClick'");
    view7f0909bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_right_rl is handled the same way: it is a click target with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_right_rl, "method 'onClick'");
    view7f090b21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.root = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0909bd.setOnClickListener(null);
    view7f0909bd = null;
    view7f090b21.setOnClickListener(null);
    view7f090b21 = null;
  }
}
