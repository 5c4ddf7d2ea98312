/*
 * Attaches a CompanyFrgAdapter.ViewHolder to the views of one company row and later detaches them.
 * The constructor finds each view by resource id inside source, checks its class and stores it in
 * the matching holder field. unbind sets the same fields and the stored target back to null, so
 * each binding can be undone only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompanyFrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyFrgAdapter.ViewHolder target;

  @UiThread
  public CompanyFrgAdapter$ViewHolder_ViewBinding(CompanyFrgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted text names the field in that error message.
    target.companyIconImg = Utils.findRequiredViewAsType(source, R.id.company_icon_img, "field 'companyIconImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFrgAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the holder from referencing the row's views after unbinding.
    target.companyIconImg = null;
    target.nameTv = null;
    target.msgTv = null;
    target.flow = null;
    target.root = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
