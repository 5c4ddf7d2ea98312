/*
 * Binds the phone and delete TextViews declared directly on EmployeeAdapter from a source view,
 * and nulls them in unbind. A lookup throws on a missing id or a wrong view class. Unbind clears
 * target first, so calling it twice throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EmployeeAdapter_ViewBinding implements Unbinder {
  private EmployeeAdapter target;

  public EmployeeAdapter_ViewBinding(EmployeeAdapter target, View source) {
    this.target = target;

    target.employeePhoneTv = Utils.findRequiredViewAsType(source, R.id.employee_phone_tv, "field 'employeePhoneTv'", TextView.class);
    target.employeeDelete = Utils.findRequiredViewAsType(source, R.id.employee_delete, "field 'employeeDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeePhoneTv = null;
    target.employeeDelete = null;
  }
}
