/*
 * Connects each view field of the member adapter's child row holder to its view inside an inflated
 * row, and empties those fields again on unbind. The constructor looks up each field by resource
 * id through findRequiredViewAsType, which throws if the id is absent from the row or the view has
 * a different type.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberAdapter$ChildVH_ViewBinding implements Unbinder {
  private CompanyManagerMemberAdapter.ChildVH target;

  public CompanyManagerMemberAdapter$ChildVH_ViewBinding(CompanyManagerMemberAdapter.ChildVH target,
      View source) {
    this.target = target;

    // All lookups run against source, the row view passed to ButterKnife.bind.
    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.kai = Utils.findRequiredViewAsType(source, R.id.kai, "field 'kai'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.managerImg = Utils.findRequiredViewAsType(source, R.id.manager_img, "field 'managerImg'", ImageView.class);
    target.childPhone = Utils.findRequiredViewAsType(source, R.id.child_phone, "field 'childPhone'", TextView.class);
    target.childitemRl = Utils.findRequiredViewAsType(source, R.id.child_item_rl, "field 'childitemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberAdapter.ChildVH target = this.target;
    // Unbinding is one-shot: the first call nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeaderImg = null;
    target.kai = null;
    target.childName = null;
    target.managerImg = null;
    target.childPhone = null;
    target.childitemRl = null;
  }
}
