/*
 * Binds the five party row views, from the rounded image to the participant count, to
 * PartyListAdapter.ViewHolder fields by ID. unbind nulls those fields again and may run only once
 * per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PartyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyListAdapter.ViewHolder target;

  public PartyListAdapter$ViewHolder_ViewBinding(PartyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from the row or its view is not the
    // requested class. For example, a plain ImageView under party_img is not a RoundedImageView
    // and would fail.
    target.partyImg = Utils.findRequiredViewAsType(source, R.id.party_img, "field 'partyImg'", RoundedImageView.class);
    target.partyTitleTv = Utils.findRequiredViewAsType(source, R.id.party_title_tv, "field 'partyTitleTv'", TextView.class);
    target.partyStatusTv = Utils.findRequiredViewAsType(source, R.id.party_status_tv, "field 'partyStatusTv'", TextView.class);
    target.partyTimeTv = Utils.findRequiredViewAsType(source, R.id.party_time_tv, "field 'partyTimeTv'", TextView.class);
    target.partyPersonNumTv = Utils.findRequiredViewAsType(source, R.id.party_person_num_tv, "field 'partyPersonNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyListAdapter.ViewHolder target = this.target;
    // Throwing here makes a repeated unbind visible instead of letting it clear the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyImg = null;
    target.partyTitleTv = null;
    target.partyStatusTv = null;
    target.partyTimeTv = null;
    target.partyPersonNumTv = null;
  }
}
