/*
 * Binds the title text and TagFlowLayout of an editable permission row into the holder by id and
 * clears them on unbind. The binding must be constructed before the holder's fields are used.
 * Calling unbind twice throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class CompanyManagerMemberPerssionChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the start of unbind checks it to refuse a second call.
   */
  private CompanyManagerMemberPerssionChangeAdapter.ViewHolder target;

  public CompanyManagerMemberPerssionChangeAdapter$ViewHolder_ViewBinding(
      CompanyManagerMemberPerssionChangeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberPerssionChangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flow = null;
  }
}
