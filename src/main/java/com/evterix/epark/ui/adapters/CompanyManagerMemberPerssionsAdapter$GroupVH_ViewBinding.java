/*
 * Binds a group header row's name text, up/down arrow image, divider line and clickable layout
 * into a GroupVH, and clears them on unbind. unbind may run only once: it nulls target, so a
 * second call throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberPerssionsAdapter$GroupVH_ViewBinding implements Unbinder {
  private CompanyManagerMemberPerssionsAdapter.GroupVH target;

  public CompanyManagerMemberPerssionsAdapter$GroupVH_ViewBinding(
      CompanyManagerMemberPerssionsAdapter.GroupVH target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", ImageView.class);
    // Looked up without a type cast, because GroupVH declares line as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'groupRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionsAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.upDownImg = null;
    target.line = null;
    target.groupRl = null;
  }
}
