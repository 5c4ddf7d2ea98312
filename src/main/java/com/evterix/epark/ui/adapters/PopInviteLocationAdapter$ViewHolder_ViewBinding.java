/*
 * Binds a PopInviteLocationAdapter.ViewHolder to one address row. The constructor finds the
 * selection marker, the name text and the clickable row layout by id in the root, throwing with
 * the field named if one is missing. unbind sets them to null again.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PopInviteLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopInviteLocationAdapter.ViewHolder target;

    public PopInviteLocationAdapter$ViewHolder_ViewBinding(PopInviteLocationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
        target.communityItemMsg = Utils.findRequiredViewAsType(source, R.id.community_item_msg, "field 'communityItemMsg'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PopInviteLocationAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectView = null;
        target.communityItemMsg = null;
        target.rl = null;
    }
}
