/*
 * Attaches a CompanyManagerMbSearchAdapter.ViewHolder to the views of one member row and later
 * detaches them. The constructor finds each view by id in source and stores it in a holder field,
 * and unbind clears those fields and the stored target.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMbSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyManagerMbSearchAdapter.ViewHolder target;

  @UiThread
  public CompanyManagerMbSearchAdapter$ViewHolder_ViewBinding(
      CompanyManagerMbSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted field name
    // appears in that error.
    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.kai = Utils.findRequiredViewAsType(source, R.id.kai, "field 'kai'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.managerImg = Utils.findRequiredViewAsType(source, R.id.manager_img, "field 'managerImg'", ImageView.class);
    target.childPhone = Utils.findRequiredViewAsType(source, R.id.child_phone, "field 'childPhone'", TextView.class);
    target.childitemRl = Utils.findRequiredViewAsType(source, R.id.child_item_rl, "field 'childitemRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManagerMbSearchAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here because the first call cleared target.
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
