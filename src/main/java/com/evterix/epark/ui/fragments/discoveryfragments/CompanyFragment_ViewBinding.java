/*
 * Sets and clears CompanyFragment's single RecyclerView field. The constructor requires
 * company_recycler to exist as a RecyclerView, and unbind, which may run only once, nulls the
 * field and the target.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.companyRecycler = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'companyRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyRecycler = null;
  }
}
