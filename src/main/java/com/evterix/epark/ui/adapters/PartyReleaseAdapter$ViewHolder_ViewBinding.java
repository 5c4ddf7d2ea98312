/*
 * Wires a PartyReleaseAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up five views by id in the given root and stores them in the holder's fields, and unbind later
 * sets those fields back to null. ButterKnife.bind in the holder reaches this constructor, so it
 * runs before any of the fields are used.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PartyReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which marks the bindings as released.
     */
    private PartyReleaseAdapter.ViewHolder target;

    public PartyReleaseAdapter$ViewHolder_ViewBinding(PartyReleaseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the message names the field.
        target.partyImg = Utils.findRequiredViewAsType(source, R.id.party_img, "field 'partyImg'", RoundedImageView.class);
        target.partyTitleTv = Utils.findRequiredViewAsType(source, R.id.party_title_tv, "field 'partyTitleTv'", TextView.class);
        target.partyStatusTv = Utils.findRequiredViewAsType(source, R.id.party_status_tv, "field 'partyStatusTv'", TextView.class);
        target.partyTimeTv = Utils.findRequiredViewAsType(source, R.id.party_time_tv, "field 'partyTimeTv'", TextView.class);
        target.partyPersonNumTv = Utils.findRequiredViewAsType(source, R.id.party_person_num_tv, "field 'partyPersonNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PartyReleaseAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partyImg = null;
        target.partyTitleTv = null;
        target.partyStatusTv = null;
        target.partyTimeTv = null;
        target.partyPersonNumTv = null;
    }
}
