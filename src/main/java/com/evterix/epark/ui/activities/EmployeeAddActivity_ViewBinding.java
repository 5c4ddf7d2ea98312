/*
 * Connects EmployeeAddActivity's annotated fields to views in its layout and sends taps on the
 * back and employeeAddZhankai views to the activity's onClick. The constructor finds each view by
 * id, checks its type and writes it straight into the target's package-visible fields. It keeps
 * the two clickable views here so their listeners can be detached later. unbind reverses all of
 * this, and it can do so only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;

public class EmployeeAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private EmployeeAddActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View backView;
  private View zhankaiView;

  public EmployeeAddActivity_ViewBinding(EmployeeAddActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeAddActivity_ViewBinding(final EmployeeAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a fast
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name_edit, "field 'editNameEdit'", EditText.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
    target.editSexImg = Utils.findRequiredViewAsType(source, R.id.edit_sex_img, "field 'editSexImg'", ImageView.class);
    target.editSexTv = Utils.findRequiredViewAsType(source, R.id.edit_sex_tv, "field 'editSexTv'", TextView.class);
    target.editSexNvImg = Utils.findRequiredViewAsType(source, R.id.edit_sex_nv_img, "field 'editSexNvImg'", ImageView.class);
    target.editSexNvTv = Utils.findRequiredViewAsType(source, R.id.edit_sex_nv_tv, "field 'editSexNvTv'", TextView.class);
    target.editSexRl = Utils.findRequiredViewAsType(source, R.id.edit_sex_rl, "field 'editSexRl'", LinearLayout.class);
    // The same view both fills employeeAddZhankai and gets the listener. castView throws if the
    // view under this id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.employee_add_zhankai, "field 'employeeAddZhankai' and method 'onClick'");
    target.employeeAddZhankai = Utils.castView(view, R.id.employee_add_zhankai, "field 'employeeAddZhankai'", RelativeLayout.class);
    zhankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.employeeAddZhankaiImg = Utils.findRequiredViewAsType(source, R.id.employee_add_zhankai_img, "field 'employeeAddZhankaiImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmployeeAddActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on an
    // already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editNameEdit = null;
    target.bumen = null;
    target.lv = null;
    target.editSexImg = null;
    target.editSexTv = null;
    target.editSexNvImg = null;
    target.editSexNvTv = null;
    target.editSexRl = null;
    target.employeeAddZhankai = null;
    target.employeeAddZhankaiImg = null;

    // Removing the listeners drops their references to the activity, so a view held elsewhere no
    // longer calls into it.
    backView.setOnClickListener(null);
    backView = null;
    zhankaiView.setOnClickListener(null);
    zhankaiView = null;
  }
}
