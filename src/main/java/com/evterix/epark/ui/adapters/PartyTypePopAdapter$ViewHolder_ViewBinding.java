/*
 * Binds a PartyTypePopAdapter.ViewHolder to one popup row. The constructor finds the label, the
 * mark image, the row layout and a divider by id in the root view, and unbind sets them to null
 * again. viewLine uses plain findRequiredView because it is kept as a generic View, so no type
 * check applies to it.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyTypePopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartyTypePopAdapter.ViewHolder target;

    public PartyTypePopAdapter$ViewHolder_ViewBinding(PartyTypePopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.scheduleRemindTv = Utils.findRequiredViewAsType(source, R.id.schedule_remind_tv, "field 'scheduleRemindTv'", TextView.class);
        target.scheduleRemindImg = Utils.findRequiredViewAsType(source, R.id.schedule_remind_img, "field 'scheduleRemindImg'", ImageView.class);
        target.scheduleRemindRl = Utils.findRequiredViewAsType(source, R.id.schedule_remind_rl, "field 'scheduleRemindRl'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        PartyTypePopAdapter.ViewHolder target = this.target;
        // Guards against a second unbind; the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scheduleRemindTv = null;
        target.scheduleRemindImg = null;
        target.scheduleRemindRl = null;
        target.viewLine = null;
    }
}
