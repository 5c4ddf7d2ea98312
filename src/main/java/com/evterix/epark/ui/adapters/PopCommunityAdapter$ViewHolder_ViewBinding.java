/*
 * Binds a PopCommunityAdapter.ViewHolder to one community row. The constructor finds the selection
 * marker, the name text, the address text and the clickable row layout by id in the root, and
 * unbind sets them to null. A missing or mistyped view makes the constructor throw, with the field
 * named in the message.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PopCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopCommunityAdapter.ViewHolder target;

    public PopCommunityAdapter$ViewHolder_ViewBinding(PopCommunityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
        target.communityItemMsg = Utils.findRequiredViewAsType(source, R.id.community_item_msg, "field 'communityItemMsg'", TextView.class);
        target.communityItemLocation = Utils.findRequiredViewAsType(source, R.id.community_item_location, "field 'communityItemLocation'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PopCommunityAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectView = null;
        target.communityItemMsg = null;
        target.communityItemLocation = null;
        target.rl = null;
    }
}
