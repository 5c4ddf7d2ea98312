/*
 * Fills EmployeeDetailActivity's annotated fields with views from its layout and sends taps on the
 * back view to the activity's onClick. The constructor looks up each id, checks the view's type
 * and writes it into the matching field. backView is the only view kept here, because it is the
 * only one given a listener. unbind clears every field, removes that listener, and may be called
 * only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private EmployeeDetailActivity target;

  /**
   * Kept so unbind can detach the listener. The other views get no listener and are not stored
   * here.
   */
  private View backView;

  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    // Looks up ids from the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click source. So it is first found without a type, then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops a click that follows another in quick succession, so repeated
    // quick taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups only fill fields. findRequiredViewAsType throws if an id is missing
    // from the layout or its view is not of the stated class, for example a LinearLayout where a
    // TextView is expected.
    target.informImg = Utils.findRequiredViewAsType(source, R.id.inform_img, "field 'informImg'", ImageView.class);
    target.employeeDetailName = Utils.findRequiredViewAsType(source, R.id.employee_detail_name, "field 'employeeDetailName'", TextView.class);
    target.employeeDetailJob = Utils.findRequiredViewAsType(source, R.id.employee_detail_job, "field 'employeeDetailJob'", TextView.class);
    // The quoted string appears only in the error message. Only the id and the field have to match
    // the layout and the activity.
    target.employrrDetailBumen = Utils.findRequiredViewAsType(source, R.id.employrr_detail_bumen, "field 'employrrDetailBumen'", TextView.class);
    target.employeeDetailPhone = Utils.findRequiredViewAsType(source, R.id.employee_detail_phone, "field 'employeeDetailPhone'", TextView.class);
    target.employeeDetailSex = Utils.findRequiredViewAsType(source, R.id.employee_detail_sex, "field 'employeeDetailSex'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.employeeDetailUserCard = Utils.findRequiredViewAsType(source, R.id.employee_detail_user_card, "field 'employeeDetailUserCard'", TextView.class);
    target.userCardLl = Utils.findRequiredViewAsType(source, R.id.user_card_ll, "field 'userCardLl'", LinearLayout.class);
    target.employeeDetailEcard = Utils.findRequiredViewAsType(source, R.id.employee_detail_ecard, "field 'employeeDetailEcard'", TextView.class);
    target.eCardLl = Utils.findRequiredViewAsType(source, R.id.e_card_ll, "field 'eCardLl'", LinearLayout.class);
    target.employeeDetailUserType = Utils.findRequiredViewAsType(source, R.id.employee_detail_user_type, "field 'employeeDetailUserType'", TextView.class);
    target.userTypeLl = Utils.findRequiredViewAsType(source, R.id.user_type_ll, "field 'userTypeLl'", LinearLayout.class);
    target.employeeDetailChangeTv = Utils.findRequiredViewAsType(source, R.id.employee_detail_change_tv, "field 'employeeDetailChangeTv'", TextView.class);
    target.employeeDetailUserTypeSetting = Utils.findRequiredViewAsType(source, R.id.employee_detail_user_type_setting, "field 'employeeDetailUserTypeSetting'", TextView.class);
    target.employeeDetailDelete = Utils.findRequiredViewAsType(source, R.id.employee_detail_delete, "field 'employeeDetailDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.back = null;
    target.informImg = null;
    target.employeeDetailName = null;
    target.employeeDetailJob = null;
    target.employrrDetailBumen = null;
    target.employeeDetailPhone = null;
    target.employeeDetailSex = null;
    target.sexLl = null;
    target.employeeDetailUserCard = null;
    target.userCardLl = null;
    target.employeeDetailEcard = null;
    target.eCardLl = null;
    target.employeeDetailUserType = null;
    target.userTypeLl = null;
    target.employeeDetailChangeTv = null;
    target.employeeDetailUserTypeSetting = null;
    target.employeeDetailDelete = null;

    // backView is always set at this point, because only a fully built binding passes the target
    // check above, and that check lets this line run once.
    backView.setOnClickListener(null);
    backView = null;
  }
}
