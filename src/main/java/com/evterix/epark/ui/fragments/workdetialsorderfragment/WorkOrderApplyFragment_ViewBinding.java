/*
 * Connects WorkOrderApplyFragment's recycler and ptr fields to views inside the given root and
 * forwards clicks on commit_tv to the fragment's onClick. unbind undoes both and can run only
 * once.
 */
package com.evterix.epark.ui.fragments.workdetialsorderfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrHomeFrameLayout;

public class WorkOrderApplyFragment_ViewBinding implements Unbinder {
  private WorkOrderApplyFragment target;

  /**
   * This holds the commit_tv view only so unbind can detach its click listener.
   */
  private View view7f090227;

  public WorkOrderApplyFragment_ViewBinding(final WorkOrderApplyFragment target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has another type, this throws an exception whose message names the
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrHomeFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view7f090227 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderApplyFragment target = this.target;
    // A second call throws, and the fragment avoids this by nulling its Unbinder after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ptr = null;

    // Clearing the listener stops commit_tv from holding a reference to the fragment.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
