/*
 * Binds the department row holder's fields to views in an inflated row by resource id and nulls
 * them again on unbind. Each typed lookup throws if its id is missing or holds another view class,
 * so the row layout has to contain all eight ids, and the seven typed ones must have the declared
 * classes. unbind can run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.SwipeMenuLayout;

public class CompanyManagerMemberDepartAdapter$GroupVH_ViewBinding implements Unbinder {
  private CompanyManagerMemberDepartAdapter.GroupVH target;

  public CompanyManagerMemberDepartAdapter$GroupVH_ViewBinding(
      CompanyManagerMemberDepartAdapter.GroupVH target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.informDelete = Utils.findRequiredViewAsType(source, R.id.inform_delete, "field 'informDelete'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'groupRl'", RelativeLayout.class);
    target.itemEditNameRl = Utils.findRequiredViewAsType(source, R.id.item_edit_name_rl, "field 'itemEditNameRl'", RelativeLayout.class);
    // swipe has to be the app's SwipeMenuLayout, since the adapter calls quickClose on it.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeMenuLayout.class);
    // dragImg is the touch handle from which the adapter starts a drag.
    target.dragImg = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberDepartAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.groupName = null;
    target.informDelete = null;
    target.line = null;
    target.itemLl = null;
    target.groupRl = null;
    target.itemEditNameRl = null;
    target.swipe = null;
    target.dragImg = null;
  }
}
