/*
 * Binds the seven views that PartyUnSignFrg declares by id and stores them in its fields, then
 * nulls them all in unbind. Because every lookup is required and the fragment inflates
 * party_signed_frg, that layout must keep all seven ids with the declared view types or
 * construction fails.
 */
package com.evterix.epark.ui.fragments.partysignfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyUnSignFrg_ViewBinding implements Unbinder {
  private PartyUnSignFrg target;

  public PartyUnSignFrg_ViewBinding(PartyUnSignFrg target, View source) {
    this.target = target;

    // The quoted field name is used only in the error ButterKnife throws for a missing or mistyped
    // view.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyUnSignFrg target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // PartyUnSignFrg.showResult checks numTv for null to skip a reply that arrives after these
    // fields are cleared.
    target.numTv = null;
    target.listview = null;
    target.ptr = null;
    target.contentLl = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
  }
}
