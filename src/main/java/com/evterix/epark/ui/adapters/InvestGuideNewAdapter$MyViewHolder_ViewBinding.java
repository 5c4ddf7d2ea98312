/*
 * Connects the view holder of InvestGuideNewAdapter to the views of one list row, and later drops
 * those links. The constructor finds each view by id inside the row and casts it to the field's
 * type. unbind clears every field and can run only once per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;

public class InvestGuideNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InvestGuideNewAdapter.MyViewHolder target;

  public InvestGuideNewAdapter$MyViewHolder_ViewBinding(InvestGuideNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent from source, so
    // the row layout must contain all five ids.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phoneNum, "field 'editPhoneNum'", ClearableEditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    InvestGuideNewAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because target is set to null right after the first call
    // passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhoneNum = null;
    target.imgDelete = null;
    target.rlDelete = null;
    target.bottomLine = null;
  }
}
