/*
 * Fills the six views of a worker row from the row view by id: avatar, kai, name, status, phone
 * and the clickable row layout. It sets them all back to null on unbind. Each lookup passes the
 * field name for the error message, so a layout missing one of these ids fails as soon as the
 * binding is built. Calling unbind twice throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberPerssionsAdapter$ChildVH_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; checked first in unbind.
   */
  private CompanyManagerMemberPerssionsAdapter.ChildVH target;

  public CompanyManagerMemberPerssionsAdapter$ChildVH_ViewBinding(
      CompanyManagerMemberPerssionsAdapter.ChildVH target, View source) {
    this.target = target;

    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.kai = Utils.findRequiredViewAsType(source, R.id.kai, "field 'kai'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.childStatus = Utils.findRequiredViewAsType(source, R.id.child_status, "field 'childStatus'", TextView.class);
    target.childPhone = Utils.findRequiredViewAsType(source, R.id.child_phone, "field 'childPhone'", TextView.class);
    target.childitemRl = Utils.findRequiredViewAsType(source, R.id.child_item_rl, "field 'childitemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionsAdapter.ChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeaderImg = null;
    target.kai = null;
    target.childName = null;
    target.childStatus = null;
    target.childPhone = null;
    target.childitemRl = null;
  }
}
