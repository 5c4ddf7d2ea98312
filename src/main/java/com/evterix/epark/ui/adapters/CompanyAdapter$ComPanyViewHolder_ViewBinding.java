/*
 * Connects the image, name and tag-flow views of a CompanyAdapter row to the fields of its holder,
 * and later releases them. The constructor finds each view by id and checks its type before
 * storing it. unbind clears the holder reference first, then nulls the three fields.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class CompanyAdapter$ComPanyViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.ComPanyViewHolder target;

  @UiThread
  public CompanyAdapter$ComPanyViewHolder_ViewBinding(CompanyAdapter.ComPanyViewHolder target,
      View source) {
    this.target = target;

    target.companyItemImg = Utils.findRequiredViewAsType(source, R.id.company_item_img, "field 'companyItemImg'", ImageView.class);
    target.companyItemName = Utils.findRequiredViewAsType(source, R.id.company_item_name, "field 'companyItemName'", TextView.class);
    target.companyItemFlow = Utils.findRequiredViewAsType(source, R.id.company_item_flow, "field 'companyItemFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.ComPanyViewHolder target = this.target;
    // A repeated unbind sees the reference already cleared and throws, so each binding is released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyItemImg = null;
    target.companyItemName = null;
    target.companyItemFlow = null;
  }
}
