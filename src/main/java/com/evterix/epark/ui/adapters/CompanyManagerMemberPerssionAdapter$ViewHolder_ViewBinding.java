/*
 * Finds the title text and the TagFlowLayout of a permission group row by id and stores them in
 * the holder, then clears both on unbind. A second unbind throws IllegalStateException, because
 * target is already null by then.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class CompanyManagerMemberPerssionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; that null marks the bindings as released.
   */
  private CompanyManagerMemberPerssionAdapter.ViewHolder target;

  public CompanyManagerMemberPerssionAdapter$ViewHolder_ViewBinding(
      CompanyManagerMemberPerssionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flow = null;
  }
}
