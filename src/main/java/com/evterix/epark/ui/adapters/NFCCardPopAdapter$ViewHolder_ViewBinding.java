/*
 * Binds the five views of an NFC card row to the NFCCardPopAdapter.ViewHolder fields by ID when a
 * holder is created. unbind clears those fields again and may be called only once per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class NFCCardPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NFCCardPopAdapter.ViewHolder target;

  public NFCCardPopAdapter$ViewHolder_ViewBinding(NFCCardPopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the ID or the view is not of the given class. A layout
    // change must therefore keep all five IDs and view types matching the holder.
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.betaImg = Utils.findRequiredViewAsType(source, R.id.beta_img, "field 'betaImg'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NFCCardPopAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so it cannot quietly do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.betaImg = null;
    target.typeTv = null;
    target.msgTv = null;
    target.root = null;
  }
}
