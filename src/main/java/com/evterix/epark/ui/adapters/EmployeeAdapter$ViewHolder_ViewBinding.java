/*
 * Looks up the icon, phone text, delete text and root layout of an employee row in the source view
 * and assigns them to an EmployeeAdapter.ViewHolder, and unbind nulls those fields again. Each
 * lookup throws when the id is missing or the view has another class.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EmployeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeAdapter.ViewHolder target;

  public EmployeeAdapter$ViewHolder_ViewBinding(EmployeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.informImg = Utils.findRequiredViewAsType(source, R.id.inform_img, "field 'informImg'", ImageView.class);
    target.employeePhoneTv = Utils.findRequiredViewAsType(source, R.id.employee_phone_tv, "field 'employeePhoneTv'", TextView.class);
    target.employeeDelete = Utils.findRequiredViewAsType(source, R.id.employee_delete, "field 'employeeDelete'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind stop at the check above.
    this.target = null;

    target.informImg = null;
    target.employeePhoneTv = null;
    target.employeeDelete = null;
    target.itemRoot = null;
  }
}
