/*
 * Binds a PopInviteSeasonAdapter.ViewHolder to one season row, using the same view ids as the
 * invite location row. The constructor finds the marker, the name text and the clickable layout by
 * id in the root, throwing with the field named if one is missing. unbind sets them to null.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PopInviteSeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopInviteSeasonAdapter.ViewHolder target;

    public PopInviteSeasonAdapter$ViewHolder_ViewBinding(PopInviteSeasonAdapter.ViewHolder target, View source) {
        this.target = target;

        target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
        target.communityItemMsg = Utils.findRequiredViewAsType(source, R.id.community_item_msg, "field 'communityItemMsg'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PopInviteSeasonAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectView = null;
        target.communityItemMsg = null;
        target.rl = null;
    }
}
