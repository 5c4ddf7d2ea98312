/*
 * Binds the member adapter's group row holder to its views by resource id and clears them on
 * unbind; a second unbind throws because target is already null.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberAdapter$GroupVH_ViewBinding implements Unbinder {
  private CompanyManagerMemberAdapter.GroupVH target;

  public CompanyManagerMemberAdapter$GroupVH_ViewBinding(CompanyManagerMemberAdapter.GroupVH target,
      View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", ImageView.class);
    // The divider is kept as a plain View, so it is looked up with findRequiredView and needs no
    // type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'groupRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check above catch repeat calls.
    this.target = null;

    target.groupName = null;
    target.upDownImg = null;
    target.line = null;
    target.groupRl = null;
  }
}
