/*
 * Wires an EmployeeFragment to its inflated layout. The constructor looks up seven required views
 * by id, casts each to its declared widget type and stores it in the fragment's fields. It also
 * sends clicks on employee_add_tv to the fragment's onClick. The view that carries that listener
 * is kept in view2131296564 so unbind can detach it later. unbind may be called only once after
 * construction; it clears the fragment's view fields and the listener, so the fragment no longer
 * holds on to the layout.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class EmployeeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private EmployeeFragment target;

  private View view2131296564;

  public EmployeeFragment_ViewBinding(final EmployeeFragment target, View source) {
    this.target = target;

    View view;
    target.discoverySousuoImg = Utils.findRequiredViewAsType(source, R.id.discovery_sousuo_img, "field 'discoverySousuoImg'", ImageView.class);
    target.employeeSearchEdit = Utils.findRequiredViewAsType(source, R.id.employee_search_edit, "field 'employeeSearchEdit'", ClearableEditText.class);
    target.discoverySearchRl = Utils.findRequiredViewAsType(source, R.id.discovery_search_rl, "field 'discoverySearchRl'", RelativeLayout.class);
    // employee_add_tv is found once as a plain View and then cast, because the same instance both
    // fills the field and receives the click listener; a missing id or a wrong type throws while
    // binding.
    view = Utils.findRequiredView(source, R.id.employee_add_tv, "field 'employeeAddTv' and method 'onClick'");
    target.employeeAddTv = Utils.castView(view, R.id.employee_add_tv, "field 'employeeAddTv'", TextView.class);
    view2131296564 = view;
    // The debouncing listener ignores a repeat click that comes in before the main thread has
    // finished with the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.discoverSousuoRl = Utils.findRequiredViewAsType(source, R.id.discover_sousuo_rl, "field 'discoverSousuoRl'", LinearLayout.class);
    target.employeeLv = Utils.findRequiredViewAsType(source, R.id.employee_lv, "field 'employeeLv'", MyListView.class);
    target.employeePtr = Utils.findRequiredViewAsType(source, R.id.employee_ptr, "field 'employeePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverySousuoImg = null;
    target.employeeSearchEdit = null;
    target.discoverySearchRl = null;
    target.employeeAddTv = null;
    target.discoverSousuoRl = null;
    target.employeeLv = null;
    target.employeePtr = null;

    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
