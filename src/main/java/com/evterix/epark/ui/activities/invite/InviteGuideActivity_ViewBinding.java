/*
 * Looks up each view of the invite guide screen by resource id, stores it on the matching field of
 * an InviteGuideActivity, and attaches a debounced click listener to sixteen of them, each
 * forwarding to the activity's single onClick. The constructor does all the binding in one pass,
 * and unbind undoes it: it clears the activity's view fields and then detaches every listener. The
 * binding's own View fields are the only state shared between the two, so unbind can reach
 * listeners on views the activity never stores. Call unbind at most once.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.EditText;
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

public class InviteGuideActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is what makes a second
     * unbind throw instead of clearing views twice.
     */
    private InviteGuideActivity target;
    /**
     * Each View field below holds one view that got a click listener, for example the back view
     * here. unbind needs these references because five of the clickable views are never stored on
     * the activity.
     */
    private View view7f0900be;
    private View view7f09055c;
    private View view7f09054b;
    private View view7f090547;
    private View view7f090549;
    private View view7f090558;
    private View view7f090545;
    private View view7f090531;
    private View view7f09029a;
    private View view7f090c26;
    private View view7f0906f0;
    private View view7f0904f9;
    private View view7f0904f5;
    private View view7f0909e5;
    private View view7f0909e7;
    private View view7f0904f7;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. Call this after the content view is set; otherwise the first required lookup fails
     * and throws.
     */
    public InviteGuideActivity_ViewBinding(InviteGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs top to bottom, and any missing or mistyped required view throws
     * IllegalStateException with the description string in its message. The exception stops
     * binding partway, so fields assigned before the failure stay set on the activity.
     */
    public InviteGuideActivity_ViewBinding(final InviteGuideActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps here because the same view is needed both for
        // the field and for the listener. castView throws if the view found under R.id.back is not
        // a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view7f0900be = view;
        // The debouncing listener drops a second click that arrives before the main thread has run
        // again, so a quick double tap does not call onClick twice. The anonymous class captures
        // target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes the clicked view along. That view is the only thing that
                // tells onClick which of the sixteen sources fired.
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that get no listener, so no View field is kept for them.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recyclerAdd = Utils.findRequiredViewAsType(source, R.id.recycler_add, "field 'recyclerAdd'", RecyclerView.class);
        target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invist_time_rl, "field 'invistTimeRl' and method 'onClick'");
        target.invistTimeRl = Utils.castView(view, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
        view7f09055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The same pattern repeats for each clickable row: its text field is bound as a plain
        // field, then its container is bound and also wired to onClick.
        target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl' and method 'onClick'");
        target.invistGuideTimeLongRl = Utils.castView(view, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.invistGuideCommunityTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_tv, "field 'invistGuideCommunityTv'", TextView.class);
        // rightImg sits between the community text and its container but gets no listener. Taps on
        // it reach onClick only if they fall through to an enclosing view that has one.
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl' and method 'onClick'");
        target.invistGuideCommunityRl = Utils.castView(view, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl'", RelativeLayout.class);
        view7f090547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.invistGuideLocationTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_tv, "field 'invistGuideLocationTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl' and method 'onClick'");
        target.invistGuideLocationRl = Utils.castView(view, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl'", RelativeLayout.class);
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invist_season_rl, "field 'invistSeasonRl' and method 'onClick'");
        target.invistSeasonRl = Utils.castView(view, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.invistContentTypeTv = Utils.findRequiredViewAsType(source, R.id.invist_content_type_tv, "field 'invistContentTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invist_content_type_rl, "field 'invistContentTypeRl' and method 'onClick'");
        target.invistContentTypeRl = Utils.castView(view, R.id.invist_content_type_rl, "field 'invistContentTypeRl'", RelativeLayout.class);
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.investCarNumberTv = Utils.findRequiredViewAsType(source, R.id.invest_car_number_tv, "field 'investCarNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invest_car_number_rl, "field 'investCarNumberRl' and method 'onClick'");
        target.investCarNumberRl = Utils.castView(view, R.id.invest_car_number_rl, "field 'investCarNumberRl'", RelativeLayout.class);
        view7f090531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This RelativeLayout is bound only as a field. Unlike the other _rl rows, it gets no
        // click listener here.
        target.invest_pay_car_money_rl = Utils.findRequiredViewAsType(source, R.id.invest_pay_car_money_rl, "field 'invest_pay_car_money_rl'", RelativeLayout.class);
        target.selfPay_left_img = Utils.findRequiredViewAsType(source, R.id.selfPay_left_img, "field 'selfPay_left_img'", ImageView.class);
        target.selfPay_right_img = Utils.findRequiredViewAsType(source, R.id.selfPay_right_img, "field 'selfPay_right_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
        // The confirm view is cast to TextView and also forwards clicks to the same onClick as the
        // rows.
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
        target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onClick'");
        target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        view7f090c26 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.msgImg = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msgImg'", ImageView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msg_ll, "field 'msgLl' and method 'onClick'");
        target.msgLl = Utils.castView(view, R.id.msg_ll, "field 'msgLl'", LinearLayout.class);
        view7f0906f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RelativeLayout.class);
        // findRequiredView without a type is enough here because the field is a plain View, so no
        // cast can fail.
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.notifyMsgTv = Utils.findRequiredViewAsType(source, R.id.notify_msg_tv, "field 'notifyMsgTv'", TextView.class);
        // The description mentions only the method, because this view is not stored on the
        // activity. view7f0904f9 is the only reference that lets unbind clear this listener later.
        view = Utils.findRequiredView(source, R.id.img_history, "method 'onClick'");
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_contact, "method 'onClick'");
        view7f0904f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Clicks on the self-pay choice come from these _ll containers, not from the
        // selfPay_left_img and selfPay_right_img fields bound earlier.
        view = Utils.findRequiredView(source, R.id.selfPay_left_ll, "method 'onClick'");
        view7f0909e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.selfPay_right_ll, "method 'onClick'");
        view7f0909e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This is the last click-only view. Its listener goes to the same onClick as every other
        // one.
        view = Utils.findRequiredView(source, R.id.img_coze_recognize, "method 'onClick'");
        view7f0904f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is copied to a local first, so the fields can still be cleared after
        // this.target is set to null.
        InviteGuideActivity target = this.target;
        // Guards against a double unbind, which would otherwise throw a NullPointerException on
        // the listener fields cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the 34 view fields set in the constructor, so the activity no longer holds
        // views after unbinding. Any later use of these fields by the activity will see null.
        target.back = null;
        target.recycler = null;
        target.recyclerAdd = null;
        target.invistTimeTv = null;
        target.invistTimeRl = null;
        target.invistGuideTimeLongTv = null;
        target.invistGuideTimeLongRl = null;
        target.invistGuideCommunityTv = null;
        target.rightImg = null;
        target.invistGuideCommunityRl = null;
        target.invistGuideLocationTv = null;
        target.invistGuideLocationRl = null;
        target.invistSeasonTv = null;
        target.invistSeasonRl = null;
        target.invistContentTypeTv = null;
        target.invistContentTypeRl = null;
        target.investCarNumberTv = null;
        target.investCarNumberRl = null;
        target.invest_pay_car_money_rl = null;
        target.selfPay_left_img = null;
        target.selfPay_right_img = null;
        target.confirmTv = null;
        target.wxImg = null;
        target.wxTv = null;
        target.wxLl = null;
        target.msgImg = null;
        target.msgTv = null;
        target.msgLl = null;
        target.root = null;
        target.recyclerContent = null;
        target.topLine = null;
        target.editRemark = null;
        target.scrollView = null;
        target.notifyMsgTv = null;

        // Removing each listener releases the anonymous class, and with it the captured activity,
        // from the view. Nulling the field afterwards lets the binding release the view itself.
        // All sixteen pairs follow this pattern, including the click-only views the activity never
        // stored.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f09055c.setOnClickListener(null);
        view7f09055c = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f090547.setOnClickListener(null);
        view7f090547 = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090c26.setOnClickListener(null);
        view7f090c26 = null;
        view7f0906f0.setOnClickListener(null);
        view7f0906f0 = null;
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f0904f5.setOnClickListener(null);
        view7f0904f5 = null;
        view7f0909e5.setOnClickListener(null);
        view7f0909e5 = null;
        view7f0909e7.setOnClickListener(null);
        view7f0909e7 = null;
        view7f0904f7.setOnClickListener(null);
        view7f0904f7 = null;
    }
}
