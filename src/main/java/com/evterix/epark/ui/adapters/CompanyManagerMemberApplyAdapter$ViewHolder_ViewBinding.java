/*
 * Binds the apply adapter's row holder fields to their views by resource id and nulls them on
 * unbind, throwing if unbind runs a second time.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.CircleImageView;

public class CompanyManagerMemberApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyManagerMemberApplyAdapter.ViewHolder target;

  public CompanyManagerMemberApplyAdapter$ViewHolder_ViewBinding(
      CompanyManagerMemberApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar field is checked against the app's CircleImageView class, so the layout has to
    // declare that class at avarter_img, not a plain ImageView.
    target.avarterImg = Utils.findRequiredViewAsType(source, R.id.avarter_img, "field 'avarterImg'", CircleImageView.class);
    target.applyNameTv = Utils.findRequiredViewAsType(source, R.id.apply_name_tv, "field 'applyNameTv'", TextView.class);
    target.applyContentTv = Utils.findRequiredViewAsType(source, R.id.apply_content_tv, "field 'applyContentTv'", TextView.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'applyTv'", TextView.class);
    target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // line is fetched as an untyped View, so any view class in the layout fits.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CompanyManagerMemberApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the check above reject a second unbind.
    this.target = null;

    target.avarterImg = null;
    target.applyNameTv = null;
    target.applyContentTv = null;
    target.applyTv = null;
    target.applyStatusTv = null;
    target.root = null;
    target.line = null;
  }
}
