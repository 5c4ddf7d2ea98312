/*
 * Looks up each view that CompanyFragment annotates with BindView in the inflated layout and
 * assigns it to the fragment's field; unbind clears those fields again. findRequiredViewAsType
 * fails if a view id is missing or has the wrong type.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    // The target is held only until unbind, which also uses its absence as the already-cleared
    // marker.
    this.target = target;

    target.companyRecycler = Utils.findRequiredViewAsType(source, R.id.company_recycler, "field 'companyRecycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.recyclerRl = Utils.findRequiredViewAsType(source, R.id.recycler_rl, "field 'recyclerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyRecycler = null;
    target.ptr = null;
    target.emptyLl = null;
    target.emptyTv = null;
    target.recyclerRl = null;
  }
}
