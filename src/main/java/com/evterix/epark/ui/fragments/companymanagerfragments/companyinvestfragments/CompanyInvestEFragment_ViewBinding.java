/*
 * Fills CompanyInvestEFragment's four view fields from the inflated layout and clears them again.
 * The constructor looks up each id as a required view of the stated type, so a missing or mistyped
 * view fails at bind time rather than showing up later as a null field. The fragment keeps this
 * object as its Unbinder and calls unbind from onDestroyView.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments.companyinvestfragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyInvestEFragment_ViewBinding implements Unbinder {
  private CompanyInvestEFragment target;

  public CompanyInvestEFragment_ViewBinding(CompanyInvestEFragment target, View source) {
    this.target = target;

    target.cpmpanyECanuseTv = Utils.findRequiredViewAsType(source, R.id.cpmpany_e_canuse_tv, "field 'cpmpanyECanuseTv'", TextView.class);
    target.companyECanTimeTv = Utils.findRequiredViewAsType(source, R.id.company_e_can_time_tv, "field 'companyECanTimeTv'", TextView.class);
    target.companyELv = Utils.findRequiredViewAsType(source, R.id.company_e_lv, "field 'companyELv'", MyListView.class);
    target.companyEPtr = Utils.findRequiredViewAsType(source, R.id.company_e_ptr, "field 'companyEPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    CompanyInvestEFragment target = this.target;
    // Guards against a second unbind, so only the first call resets the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpmpanyECanuseTv = null;
    target.companyECanTimeTv = null;
    target.companyELv = null;
    target.companyEPtr = null;
  }
}
