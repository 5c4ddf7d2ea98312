/*
 * Binds the six views of a MyBillAdapter.GroupVH, the header row of a bill group, onto the
 * holder's fields at construction, and sets them to null on unbind. Each lookup throws if its id
 * is missing or if its view has another type, so the group layout must contain all six ids.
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

public class MyBillAdapter$GroupVH_ViewBinding implements Unbinder {
  private MyBillAdapter.GroupVH target;

  @UiThread
  public MyBillAdapter$GroupVH_ViewBinding(MyBillAdapter.GroupVH target, View source) {
    this.target = target;

    target.groupTimeTv = Utils.findRequiredViewAsType(source, R.id.group_time_tv, "field 'groupTimeTv'", TextView.class);
    target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", ImageView.class);
    target.groupPersonTv = Utils.findRequiredViewAsType(source, R.id.group_person_tv, "field 'groupPersonTv'", TextView.class);
    target.groupCompanyTv = Utils.findRequiredViewAsType(source, R.id.group_company_tv, "field 'groupCompanyTv'", TextView.class);
    target.groupCompanyETv = Utils.findRequiredViewAsType(source, R.id.group_company_e_tv, "field 'groupCompanyETv'", TextView.class);
    // groupRl is the header area to which the adapter attaches its click listener.
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'groupRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillAdapter.GroupVH target = this.target;
    // Guards against a second unbind. target is cleared first, so repeated calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTimeTv = null;
    target.upDownImg = null;
    target.groupPersonTv = null;
    target.groupCompanyTv = null;
    target.groupCompanyETv = null;
    target.groupRl = null;
  }
}
