/*
 * Binds the view fields of InviteHistoryDetail to views found by id, and releases them again.
 * ButterKnife.bind in the activity creates this object, which resolves every field in one pass
 * from the activity's decor view; unbind clears them. Each lookup throws an exception naming the
 * field when the id is missing from the layout or the view has the wrong type, so the layout and
 * the fields must change together.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InviteHistoryDetail_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as already released.
     */
    private InviteHistoryDetail target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content
     * layout can be found.
     */
    public InviteHistoryDetail_ViewBinding(InviteHistoryDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns directly to the activity's fields, which therefore cannot be private and must stay
     * visible to this class in the same package.
     */
    public InviteHistoryDetail_ViewBinding(InviteHistoryDetail target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.inviteMethodTv = Utils.findRequiredViewAsType(source, R.id.invite_method_tv, "field 'inviteMethodTv'", TextView.class);
        target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
        target.invistTimeRl = Utils.findRequiredViewAsType(source, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
        target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
        target.invistGuideTimeLongRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
        target.invistGuideCommunityTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_tv, "field 'invistGuideCommunityTv'", TextView.class);
        target.invistGuideCommunityRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl'", RelativeLayout.class);
        target.invistGuideLocationTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_tv, "field 'invistGuideLocationTv'", TextView.class);
        target.invistGuideLocationRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl'", RelativeLayout.class);
        target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
        target.invistSeasonRl = Utils.findRequiredViewAsType(source, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
        target.investCarNumberTv = Utils.findRequiredViewAsType(source, R.id.invest_car_number_tv, "field 'investCarNumberTv'", TextView.class);
        target.investCarNumberRl = Utils.findRequiredViewAsType(source, R.id.invest_car_number_rl, "field 'investCarNumberRl'", RelativeLayout.class);
        // bottomLine is declared as a plain View, so no cast is needed and the untyped
        // findRequiredView is enough.
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.remarkRl = Utils.findRequiredViewAsType(source, R.id.remark_rl, "field 'remarkRl'", RelativeLayout.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recyclerUsers'", RecyclerView.class);
        target.showDetailLl = Utils.findRequiredViewAsType(source, R.id.show_detail_ll, "field 'showDetailLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteHistoryDetail target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above fails on any later call.
        this.target = null;

        // Nulling every field drops the activity's references to its views; after this, any
        // activity code that reads these fields gets null.
        target.back = null;
        target.title = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.inviteMethodTv = null;
        target.invistTimeTv = null;
        target.invistTimeRl = null;
        target.invistGuideTimeLongTv = null;
        target.invistGuideTimeLongRl = null;
        target.invistGuideCommunityTv = null;
        target.invistGuideCommunityRl = null;
        target.invistGuideLocationTv = null;
        target.invistGuideLocationRl = null;
        target.invistSeasonTv = null;
        target.invistSeasonRl = null;
        target.investCarNumberTv = null;
        target.investCarNumberRl = null;
        target.bottomLine = null;
        target.remarkTv = null;
        target.remarkRl = null;
        target.recyclerContent = null;
        target.recyclerUsers = null;
        target.showDetailLl = null;
    }
}
