/*
 * Wires CompanyManagerTeamActivity's annotated fields and its back-button click to views in a
 * layout, in the form ButterKnife expects of a binding class. The one-argument constructor
 * searches the activity's window decor view; the two-argument one searches any given root. Both
 * look up every id, check its type and store it into the target, failing at once if a view is
 * absent or has the wrong type. unbind reverses this: it clears every field, detaches the click
 * listener and drops the target, and it can succeed only once.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerTeamActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. It is set to null there, which is also how a second unbind call is
     * detected.
     */
    private CompanyManagerTeamActivity target;

    /**
     * Remembers the back view so unbind can remove the listener set on it. The target's own field
     * for that view is cleared separately.
     */
    private View view1d04;

    public CompanyManagerTeamActivity_ViewBinding(CompanyManagerTeamActivity target) {
        // The decor view is the window's root, so this form only finds the views after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyManagerTeamActivity_ViewBinding(final CompanyManagerTeamActivity target, View source) {
        this.target = target;

        View view;
        // The back view needs both a field and a click handler. So it is fetched once as a plain
        // View, then cast and kept, rather than fetched with findRequiredViewAsType. The
        // description string names the field and method in the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view1d04 = view;
        // The listener forwards the clicked view to the activity's onClick, whose switch on the
        // view id picks the branch. The debouncing base class drops a click that follows too
        // closely on the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no click handlers, so each is looked up and type-checked in a
        // single call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.teamPersonNumTv = Utils.findRequiredViewAsType(source, R.id.team_person_num_tv, "field 'teamPersonNumTv'", TextView.class);
        target.teamManNumTv = Utils.findRequiredViewAsType(source, R.id.team_man_num_tv, "field 'teamManNumTv'", TextView.class);
        target.teamWomanNumTv = Utils.findRequiredViewAsType(source, R.id.team_woman_num_tv, "field 'teamWomanNumTv'", TextView.class);
        target.teamNumTv = Utils.findRequiredViewAsType(source, R.id.team_num_tv, "field 'teamNumTv'", TextView.class);
        target.teamEWinTv = Utils.findRequiredViewAsType(source, R.id.team_e_win_tv, "field 'teamEWinTv'", TextView.class);
        target.teamCanUseETv = Utils.findRequiredViewAsType(source, R.id.team_can_use_e_tv, "field 'teamCanUseETv'", TextView.class);
        target.teamBalanceTv = Utils.findRequiredViewAsType(source, R.id.team_balance_tv, "field 'teamBalanceTv'", TextView.class);
        target.teamMeetNumTv = Utils.findRequiredViewAsType(source, R.id.team_meet_num_tv, "field 'teamMeetNumTv'", TextView.class);
        target.teamMeetMonthTv = Utils.findRequiredViewAsType(source, R.id.team_meet_month_tv, "field 'teamMeetMonthTv'", TextView.class);
        target.teamMeetMonthCoinTv = Utils.findRequiredViewAsType(source, R.id.team_meet_month_coin_tv, "field 'teamMeetMonthCoinTv'", TextView.class);
        target.teamMeetMonthETv = Utils.findRequiredViewAsType(source, R.id.team_meet_month_e_tv, "field 'teamMeetMonthETv'", TextView.class);
        target.teamVisiteNumTv = Utils.findRequiredViewAsType(source, R.id.team_visite_num_tv, "field 'teamVisiteNumTv'", TextView.class);
        target.teamJionPartyNumTv = Utils.findRequiredViewAsType(source, R.id.team_jion_party_num_tv, "field 'teamJionPartyNumTv'", TextView.class);
        target.teamPrintPagesA4Tv = Utils.findRequiredViewAsType(source, R.id.team_print_pages_a4_tv, "field 'teamPrintPagesA4Tv'", TextView.class);
        target.teamPrintPagesA3Tv = Utils.findRequiredViewAsType(source, R.id.team_print_pages_a3_tv, "field 'teamPrintPagesA3Tv'", TextView.class);
        target.teamPrintFacesA4BlackTv = Utils.findRequiredViewAsType(source, R.id.team_print_faces_a4_black_tv, "field 'teamPrintFacesA4BlackTv'", TextView.class);
        target.teamPrintFacesA4ColorTv = Utils.findRequiredViewAsType(source, R.id.team_print_faces_a4_color_tv, "field 'teamPrintFacesA4ColorTv'", TextView.class);
        target.teamPrintFacesA3BlackTv = Utils.findRequiredViewAsType(source, R.id.team_print_faces_a3_black_tv, "field 'teamPrintFacesA3BlackTv'", TextView.class);
        target.teamPrintFacesA3ColorTv = Utils.findRequiredViewAsType(source, R.id.team_print_faces_a3_color_tv, "field 'teamPrintFacesA3ColorTv'", TextView.class);
        target.teamPrintPayTv = Utils.findRequiredViewAsType(source, R.id.team_print_pay_tv, "field 'teamPrintPayTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyManagerTeamActivity target = this.target;
        // Clearing cannot be repeated: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first, so any later call hits the check above.
        this.target = null;

        target.back = null;
        target.titleTv = null;
        target.teamPersonNumTv = null;
        target.teamManNumTv = null;
        target.teamWomanNumTv = null;
        target.teamNumTv = null;
        target.teamEWinTv = null;
        target.teamCanUseETv = null;
        target.teamBalanceTv = null;
        target.teamMeetNumTv = null;
        target.teamMeetMonthTv = null;
        target.teamMeetMonthCoinTv = null;
        target.teamMeetMonthETv = null;
        target.teamVisiteNumTv = null;
        target.teamJionPartyNumTv = null;
        target.teamPrintPagesA4Tv = null;
        target.teamPrintPagesA3Tv = null;
        target.teamPrintFacesA4BlackTv = null;
        target.teamPrintFacesA4ColorTv = null;
        target.teamPrintFacesA3BlackTv = null;
        target.teamPrintFacesA3ColorTv = null;
        target.teamPrintPayTv = null;

        // The anonymous listener captures the target activity. Removing it from the view breaks
        // the path from the view back to the activity, and the field is then nulled as well.
        view1d04.setOnClickListener(null);
        view1d04 = null;
    }
}
