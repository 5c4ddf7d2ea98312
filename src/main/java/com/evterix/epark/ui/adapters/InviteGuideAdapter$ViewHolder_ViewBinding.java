/*
 * Binds the five views of one invite guide card to the fields of an InviteGuideAdapter.ViewHolder
 * and later clears them again. The constructor finds each view by id inside the row's root view.
 * unbind nulls the same fields and drops its reference to the holder.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * Holds its holder only between construction and the first unbind call.
 */
public class InviteGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteGuideAdapter.ViewHolder target;

  @UiThread
  public InviteGuideAdapter$ViewHolder_ViewBinding(InviteGuideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or uses another view type
    // for it, fails here when the row is created.
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteGuideAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.deleteImg = null;
    target.itemRoot = null;
  }
}
