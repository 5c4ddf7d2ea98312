/*
 * Connects a MineNewFragment to its inflated layout: the constructor fills the fragment's view
 * fields from source and attaches one shared debounced listener to each id in CLICKED, which
 * forwards to target.onClick. unbind undoes both steps, and it must come after the constructor and
 * at most once. Several ids are both a bound field and a click source, such as mine_bianji_ll,
 * setting, mine_circle_img and go_verify_tv, so the same view serves both roles.
 */
package com.evterix.epark.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.CircleImageView;

/** The mine tab's view bindings (MineNewFragment's @BindView fields and @OnClick views). */
public class MineNewFragment_ViewBinding implements Unbinder {
    /**
     * There are 32 view ids whose clicks go to target.onClick; clicked holds the matching views at
     * the same indexes so unbind can remove their listeners.
     */
    private static final int[] CLICKED = {
            R.id.mine_bianji_ll, R.id.mine_zhanghu_rl, R.id.mine_order_ll, R.id.mine_member_ll,
            R.id.mine_print_ll, R.id.mine_community_ll, R.id.add_company_ll, R.id.mine_fangke_ll,
            R.id.mine_card_num_ll, R.id.mine_card_ll, R.id.mine_invoice_rl, R.id.mine_sheet_rl, R.id.notify,
            R.id.setting, R.id.mine_circle_img, R.id.team_time_rl, R.id.company_e_rl, R.id.company_theme_rl,
            R.id.company_member_rl, R.id.company_team_rl, R.id.company_persion_rl, R.id.company_meeting_rl,
            R.id.company_print_rl, R.id.company_manager_rl, R.id.home_gengduo_rl_second,
            R.id.home_xiaoxi_rl_second, R.id.go_verify_tv, R.id.company_convention_rl,
            R.id.mine_mobliemeber_rl, R.id.mine_sit_card_rl, R.id.mine_carspace_rl,
            R.id.mine_community_energy_rl};

    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that as the sign
     * that the bindings are already cleared.
     */
    private MineNewFragment target;

    /**
     * Sized from CLICKED so that index i always holds the view found for CLICKED[i].
     */
    private final View[] clicked = new View[CLICKED.length];

    /**
     * source is the inflated root; every lookup below searches inside it, so the layout must
     * already be inflated when this is constructed.
     */
    public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // source, and the typed form also fails when the view is not of the given class. A layout
        // change that drops or retypes one of these views therefore fails here, at bind time,
        // instead of later in the fragment.
        target.minePhoneNumTv = Utils.findRequiredViewAsType(source, R.id.mine_phone_num, "field 'minePhoneNumTv'", TextView.class);
        target.mineNicknameTv = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'mineNicknameTv'", TextView.class);
        target.mineCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.mine_company_name_tv, "field 'mineCompanyNameTv'", TextView.class);
        target.mineMemberImg = Utils.findRequiredViewAsType(source, R.id.mine_member_img, "field 'mineMemberImg'", ImageView.class);
        target.mineCardNumTv = Utils.findRequiredViewAsType(source, R.id.mine_card_num_tv, "field 'mineCardNumTv'", TextView.class);
        // The avatar is bound as a CircleImageView and is also in CLICKED, so tapping it reaches
        // onClick as well.
        target.mineCircleImg = Utils.findRequiredViewAsType(source, R.id.mine_circle_img, "field 'mineCircleImg'", CircleImageView.class);
        target.mineBianjiLl = Utils.findRequiredViewAsType(source, R.id.mine_bianji_ll, "field 'mineBianjiLl'", LinearLayout.class);
        target.mineTianJiaLl = Utils.findRequiredViewAsType(source, R.id.mine_tianjia_ll, "field 'mineTianJiaLl'", LinearLayout.class);
        target.mineCompanyLl = Utils.findRequiredViewAsType(source, R.id.mine_company_ll, "field 'mineCompanyLl'", LinearLayout.class);
        target.mineFangkeLl = Utils.findRequiredViewAsType(source, R.id.mine_fangke_ll, "field 'mineFangkeLl'", RelativeLayout.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ScrollView.class);
        target.mineXiaoXiNum = Utils.findRequiredViewAsType(source, R.id.mine_xiaoxi_num, "field 'mineXiaoXiNum'", TextView.class);
        target.mineGuideNum = Utils.findRequiredViewAsType(source, R.id.mine_guide_num, "field 'mineGuideNum'", TextView.class);
        target.mineOderNum = Utils.findRequiredViewAsType(source, R.id.mine_oder_num, "field 'mineOderNum'", TextView.class);
        target.mineOrderLl = Utils.findRequiredViewAsType(source, R.id.mine_order_ll, "field 'mineOrderLl'", RelativeLayout.class);
        target.mineTopRl = Utils.findRequiredViewAsType(source, R.id.mine_top_rl, "field 'mineTopRl'", LinearLayout.class);
        // Bound as a plain View because the fragment needs only the view itself, not any subclass
        // behavior.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
        target.mineTianxieImg = Utils.findRequiredViewAsType(source, R.id.mine_tianxie_img, "field 'mineTianxieImg'", ImageView.class);
        target.mineTeamRl = Utils.findRequiredViewAsType(source, R.id.mine_team_rl, "field 'mineTeamRl'", RelativeLayout.class);
        target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerTeam'", RecyclerView.class);
        target.llMainMine = Utils.findRequiredViewAsType(source, R.id.ll_main_mine, "field 'llMainMine'", LinearLayout.class);
        target.mineNotifyTv = Utils.findRequiredViewAsType(source, R.id.home_notify_tv, "field 'mineNotifyTv'", TextView.class);
        target.homeSecondNotifyTv = Utils.findRequiredViewAsType(source, R.id.home_notify_tv_second, "field 'homeSecondNotifyTv'", TextView.class);
        target.card_time = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'card_time'", TextView.class);
        target.card_num = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'card_num'", TextView.class);
        target.topFirstNav = Utils.findRequiredViewAsType(source, R.id.home_top_first_nav, "field 'topFirstNav'", RelativeLayout.class);
        target.topSecondNav = Utils.findRequiredViewAsType(source, R.id.home_top_second_nav, "field 'topSecondNav'", RelativeLayout.class);
        target.topnavgationBar = Utils.findRequiredViewAsType(source, R.id.navtionBar_view, "field 'topnavgationBar'", RelativeLayout.class);
        target.topnavgationBar_second = Utils.findRequiredViewAsType(source, R.id.navgationBar_view_second, "field 'topnavgationBar_second'", RelativeLayout.class);
        target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
        target.goVerifyTv = Utils.findRequiredViewAsType(source, R.id.go_verify_tv, "field 'goVerifyTv'", TextView.class);
        target.mine_sit_card_rl = Utils.findRequiredViewAsType(source, R.id.mine_sit_card_rl, "field 'mine_sit_card_rl'", RelativeLayout.class);
        target.mine_carspace_rl = Utils.findRequiredViewAsType(source, R.id.mine_carspace_rl, "field 'mine_carspace_rl'", RelativeLayout.class);
        target.mine_community_energy_rl = Utils.findRequiredViewAsType(source, R.id.mine_community_energy_rl, "field 'mine_community_energy_rl'", RelativeLayout.class);
        // One listener instance serves all 32 views; onClick tells them apart by the View passed
        // in. Debouncing drops further clicks until the main thread runs its re-enable post, so
        // two quick taps in one frame call onClick once, and this holds across every debounced
        // listener in the app.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter, not the field, so clicks still reach
                // the fragment even after unbind has nulled the field; unbind also removes these
                // listeners to stop that.
                target.onClick(v);
            }
        };
        for (int i = 0; i < CLICKED.length; i++) {
            // The "method 'onClick'" text only appears in the exception message when the id is
            // missing from source.
            clicked[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onClick'");
            clicked[i].setOnClickListener(click);
        }
    }

    /**
     * Clears every field set in the constructor and detaches every click listener, so the fragment
     * holds no views and the views hold no listener that captures the fragment.
     */
    @Override
    public void unbind() {
        MineNewFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before the fragment's fields, so even a call that fails partway
        // counts as done.
        this.target = null;
        target.minePhoneNumTv = null;
        target.mineNicknameTv = null;
        target.mineCompanyNameTv = null;
        target.mineMemberImg = null;
        target.mineCardNumTv = null;
        target.mineCircleImg = null;
        target.mineBianjiLl = null;
        target.mineTianJiaLl = null;
        target.mineCompanyLl = null;
        target.mineFangkeLl = null;
        target.mineScroll = null;
        target.mineXiaoXiNum = null;
        target.mineGuideNum = null;
        target.mineOderNum = null;
        target.mineOrderLl = null;
        target.mineTopRl = null;
        target.viewTop = null;
        target.mineTianxieImg = null;
        target.mineTeamRl = null;
        target.recyclerTeam = null;
        target.llMainMine = null;
        target.mineNotifyTv = null;
        target.homeSecondNotifyTv = null;
        target.card_time = null;
        target.card_num = null;
        target.topFirstNav = null;
        target.topSecondNav = null;
        target.topnavgationBar = null;
        target.topnavgationBar_second = null;
        target.setting = null;
        target.view1 = null;
        target.goVerifyTv = null;
        target.mine_sit_card_rl = null;
        target.mine_carspace_rl = null;
        target.mine_community_energy_rl = null;
        // Uses the same indexes filled in the constructor, so each listener removed is one that
        // was set there.
        for (int i = 0; i < clicked.length; i++) {
            // Removing the listener matters because it captures target; a view that outlives the
            // fragment would otherwise keep it reachable and still forward taps to it.
            clicked[i].setOnClickListener(null);
            clicked[i] = null;
        }
    }
}
