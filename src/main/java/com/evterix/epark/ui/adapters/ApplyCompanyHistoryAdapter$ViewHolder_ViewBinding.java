/*
 * Binds an ApplyCompanyHistoryAdapter.ViewHolder to one inflated history row. The constructor
 * looks up five views by resource id and stores them in the holder's fields. unbind clears those
 * fields and releases the holder.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyCompanyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyCompanyHistoryAdapter.ViewHolder target;

  @UiThread
  public ApplyCompanyHistoryAdapter$ViewHolder_ViewBinding(ApplyCompanyHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or holds a different view type, with the
    // quoted field name in the message, so the layout must provide all five views.
    target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", RoundedImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companySocialTv = Utils.findRequiredViewAsType(source, R.id.company_social_tv, "field 'companySocialTv'", TextView.class);
    target.companyApplyTv = Utils.findRequiredViewAsType(source, R.id.company_apply_tv, "field 'companyApplyTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCompanyHistoryAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImg = null;
    target.companyNameTv = null;
    target.companySocialTv = null;
    target.companyApplyTv = null;
    target.root = null;
  }
}
