/*
 * Binds the back view, the recycler and the pull-to-refresh layout of
 * CompanyManagerMemberHistoryActivity into its fields, and sends back clicks to its onClick.
 * unbind clears the fields and the listener, and a second unbind call throws.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyManagerMemberHistoryActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberHistoryActivity target;

  private View view7f0900be;

  public CompanyManagerMemberHistoryActivity_ViewBinding(
      CompanyManagerMemberHistoryActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberHistoryActivity_ViewBinding(
      final CompanyManagerMemberHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener filters out rapid repeat clicks and then calls onClick, which
    // finishes the activity for the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberHistoryActivity target = this.target;
    // Calling unbind twice is rejected here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.ptr = null;

    // Detaching the listener drops the view's reference to the anonymous listener that points at
    // the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
