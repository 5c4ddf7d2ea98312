/*
 * Wires the views of a member payment confirmation screen into fields of its activity, and sends
 * taps on fourteen views to the activity's single onClick handler. The two-argument constructor
 * looks up each view in a given root and checks that it exists and has the right class. It then
 * assigns the view to the activity and keeps each clickable view in a private field. The
 * one-argument constructor uses the window's decor view as that root. unbind, called once when the
 * screen goes away, nulls every activity field and removes each click listener, and it throws if
 * called again.
 */
package com.evterix.epark.ui.activities.mobilemember;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * Implements Unbinder so the owner can release every binding made here through one unbind call.
 */
public class MoblieMemberConfirmPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null target marks the bindings as
     * cleared, and unbind uses this to detect a repeated call.
     */
    private MoblieMemberConfirmPayActivity target;

    /**
     * Each of these fourteen view fields holds one clickable view only so that unbind can remove
     * its listener later; nothing else in this class reads them.
     */
    private View view7f0906a2;

    private View view7f0900f0;

    private View view7f0900fa;

    private View view7f0900f5;

    private View view7f09082a;

    private View view7f09043b;

    private View view7f090865;

    private View view7f09072b;

    private View view7f0903de;

    private View view7f0909ca;

    private View view7f0903df;

    private View view7f0909cb;

    private View view7f0903e0;

    private View view7f0909cc;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set before this runs; otherwise the first required lookup fails with an exception.
     */
    public MoblieMemberConfirmPayActivity_ViewBinding(MoblieMemberConfirmPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: Utils throws IllegalStateException, naming the field or
     * method from the description string, if the id is absent from source or the view has the
     * wrong class. A layout change that drops or retypes one of these views therefore fails at
     * bind time rather than later with a null. target is final because every anonymous listener
     * below captures it.
     */
    public MoblieMemberConfirmPayActivity_ViewBinding(final MoblieMemberConfirmPayActivity target,
                                                      View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener; each
        // such view is found once, then cast, stored and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.memebr_top_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.memebr_top_back, "field 'back'", RelativeLayout.class);
        view7f0906a2 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click's re-enable
        // is still pending, and that flag is shared by all such listeners, so two quick taps on
        // different views here reach onClick only once. Every listener in this constructor
        // forwards to the same target.onClick, which receives the clicked view and must tell the
        // sources apart from it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain lookup and cast for views the activity only reads or updates; these get no
        // listener and so need no entry among the view fields.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.memberCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_community_name_tv, "field 'memberCommunityNameTv'", TextView.class);
        target.memberDateTimeTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_date_tv, "field 'memberDateTimeTv'", TextView.class);
        target.memberDiscountTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_discountmoney_tv, "field 'memberDiscountTv'", TextView.class);
        target.memberMoneyTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_right_money_tv, "field 'memberMoneyTv'", TextView.class);
        target.memberTimeLongTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_timelong_tv, "field 'memberTimeLongTv'", TextView.class);
        target.timelong_right_tv = Utils.findRequiredViewAsType(source, R.id.member_confirm_timelong_right_tv, "field 'timelong_right_tv'", TextView.class);
        target.memberLocation = Utils.findRequiredViewAsType(source, R.id.member_bottom_location, "field 'memberLocation'", TextView.class);
        target.personTopRl = Utils.findRequiredViewAsType(source, R.id.person_top_rl, "field 'personTopRl'", RelativeLayout.class);
        // bodyPersonPayRl, bodyZfbPayRl and bodyPersonWxRl are each cast to RelativeLayout and
        // payTv to TextView, and all four forward to onClick; a layout that changes any of those
        // classes fails here.
        view = Utils.findRequiredView(source, R.id.body_person_pay_rl, "field 'bodyPersonPayRl' and method 'onClick'");
        target.bodyPersonPayRl = Utils.castView(view, R.id.body_person_pay_rl, "field 'bodyPersonPayRl'", RelativeLayout.class);
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl' and method 'onClick'");
        target.bodyZfbPayRl = Utils.castView(view, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl'", RelativeLayout.class);
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.body_person_wx_rl, "field 'bodyPersonWxRl' and method 'onClick'");
        target.bodyPersonWxRl = Utils.castView(view, R.id.body_person_wx_rl, "field 'bodyPersonWxRl'", RelativeLayout.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        view7f09082a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These images and texts get no listener, so taps on them do nothing unless a parent row
        // handles the click in onClick.
        target.bodyPersonPersonalMoneyTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_money_tv, "field 'bodyPersonPersonalMoneyTv'", TextView.class);
        target.bodyPersonPersonalImg = Utils.findRequiredViewAsType(source, R.id.body_person_personal_img, "field 'bodyPersonPersonalImg'", ImageView.class);
        target.bodyPersonZfbImg = Utils.findRequiredViewAsType(source, R.id.body_person_zfb_img, "field 'bodyPersonZfbImg'", ImageView.class);
        target.bodyPersonWxImg = Utils.findRequiredViewAsType(source, R.id.body_person_wx_img, "field 'bodyPersonWxImg'", ImageView.class);
        target.bodyPersonPersonalTitleTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_title_tv, "field 'bodyPersonPersonalTitleTv'", TextView.class);
        target.first_proImg = Utils.findRequiredViewAsType(source, R.id.first_pro_img, "field 'first_proImg'", ImageView.class);
        target.second_proImg = Utils.findRequiredViewAsType(source, R.id.second_pro_img, "field 'second_proImg'", ImageView.class);
        target.member_name_tv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'member_name_tv'", TextView.class);
        target.member_phonenumber_tv = Utils.findRequiredViewAsType(source, R.id.member_phonenumber_tv, "field 'member_phonenumber_tv'", TextView.class);
        // From member_company_tv on, several fields named with _tv are cast to EditText rather
        // than TextView, so the layout must declare them as editable fields or castView throws.
        target.member_company_tv = Utils.findRequiredViewAsType(source, R.id.member_company_tv, "field 'member_company_tv'", EditText.class);

        target.member_school_tv = Utils.findRequiredViewAsType(source, R.id.member_school_tv, "field 'member_school_tv'", EditText.class);
        target.member_jjperson_tv = Utils.findRequiredViewAsType(source, R.id.member_jjperson_tv, "field 'member_jjperson_tv'", EditText.class);
        target.member_jjphone_tv = Utils.findRequiredViewAsType(source, R.id.member_jjphone_tv, "field 'member_jjphone_tv'", EditText.class);
        target.has_upload_rl = Utils.findRequiredViewAsType(source, R.id.has_upload_rl, "field 'has_upload_rl'", RelativeLayout.class);
        // has_upload_img_rl and pre_look_img_rl are bound with a field and a listener, while their
        // container has_upload_rl above only gets a field; no_upload_img_rl below follows the same
        // pattern under no_upload_rl.
        view = Utils.findRequiredView(source, R.id.has_upload_img_rl, "field 'has_upload_img_rl' and method 'onClick'");
        target.has_upload_img_rl = Utils.castView(view, R.id.has_upload_img_rl, "field 'has_upload_img_rl'", RelativeLayout.class);
        view7f09043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_look_img_rl, "field 'pre_look_img_rl' and method 'onClick'");
        target.pre_look_img_rl = Utils.castView(view, R.id.pre_look_img_rl, "field 'pre_look_img_rl'", RelativeLayout.class);
        view7f090865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.no_upload_rl = Utils.findRequiredViewAsType(source, R.id.no_upload_rl, "field 'no_upload_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.no_upload_img_rl, "field 'no_upload_img_rl' and method 'onClick'");
        target.no_upload_img_rl = Utils.castView(view, R.id.no_upload_img_rl, "field 'no_upload_img_rl'", RelativeLayout.class);
        view7f09072b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.member_reference_tv = Utils.findRequiredViewAsType(source, R.id.member_reference_tv, "field 'member_reference_tv'", EditText.class);
        target.personalProfile_tv = Utils.findRequiredViewAsType(source, R.id.personalProfile_tv, "field 'personalProfile_tv'", EditText.class);
        target.business_tv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'business_tv'", EditText.class);
        target.usageFrequency_tv = Utils.findRequiredViewAsType(source, R.id.usageFrequency_tv, "field 'usageFrequency_tv'", EditText.class);
        target.inviteUsage_tv = Utils.findRequiredViewAsType(source, R.id.inviteUsage_tv, "field 'inviteUsage_tv'", EditText.class);
        target.otherDemand_tv = Utils.findRequiredViewAsType(source, R.id.otherDemand_tv, "field 'otherDemand_tv'", EditText.class);
        // The six views from here on are bound only for clicks: no activity field receives them,
        // so the description names just the method. The stored view field is the only reference
        // this class keeps for removing each listener.
        view = Utils.findRequiredView(source, R.id.first_pro_img_rl, "method 'onClick'");
        view7f0903de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_pro_img_rl, "method 'onClick'");
        view7f0909ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_pro_rl, "method 'onClick'");
        view7f0903df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_pro_rl, "method 'onClick'");
        view7f0909cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_pro_tx, "method 'onClick'");
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_pro_tx, "method 'onClick'");
        view7f0909cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Must be called at most once per binding object; the checks below enforce that.
     */
    @Override
    public void unbind() {
        MoblieMemberConfirmPayActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing,
        // so a repeated unbind is reported at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping this reference, together with the fields and listeners cleared below, leaves
        // this binding object holding neither the activity nor any of its views.
        this.target = null;

        // Nulls every field set in the constructor so the activity no longer points at its views;
        // activity code that runs after unbind and touches these fields gets a
        // NullPointerException.
        target.back = null;
        target.root = null;
        target.memberCommunityNameTv = null;
        target.memberDateTimeTv = null;
        target.memberDiscountTv = null;
        target.memberMoneyTv = null;
        target.memberTimeLongTv = null;
        target.timelong_right_tv = null;
        target.memberLocation = null;
        target.personTopRl = null;
        target.bodyPersonPayRl = null;
        target.bodyZfbPayRl = null;
        target.bodyPersonWxRl = null;
        target.payTv = null;
        target.bodyPersonPersonalMoneyTv = null;
        target.bodyPersonPersonalImg = null;
        target.bodyPersonZfbImg = null;
        target.bodyPersonWxImg = null;
        target.bodyPersonPersonalTitleTv = null;
        target.first_proImg = null;
        target.second_proImg = null;
        target.member_name_tv = null;
        target.member_phonenumber_tv = null;
        target.member_company_tv = null;
        target.member_school_tv = null;
        target.member_jjperson_tv = null;
        target.member_jjphone_tv = null;
        target.has_upload_rl = null;
        target.has_upload_img_rl = null;
        target.pre_look_img_rl = null;
        target.no_upload_rl = null;
        target.no_upload_img_rl = null;
        target.member_reference_tv = null;
        target.personalProfile_tv = null;
        target.business_tv = null;
        target.usageFrequency_tv = null;
        target.inviteUsage_tv = null;
        target.otherDemand_tv = null;

        // Removing each listener matters because every listener captured the activity, and a
        // listener left on a view would keep the activity reachable through that view. The view is
        // nulled afterwards so this object keeps no view either.
        view7f0906a2.setOnClickListener(null);
        view7f0906a2 = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;
        view7f090865.setOnClickListener(null);
        view7f090865 = null;
        view7f09072b.setOnClickListener(null);
        view7f09072b = null;
        view7f0903de.setOnClickListener(null);
        view7f0903de = null;
        view7f0909ca.setOnClickListener(null);
        view7f0909ca = null;
        view7f0903df.setOnClickListener(null);
        view7f0903df = null;
        view7f0909cb.setOnClickListener(null);
        view7f0909cb = null;
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        // Last of the fourteen; this list must match the view fields one for one, because a view
        // bound in the constructor but left out here keeps its listener and, through it, the
        // activity.
        view7f0909cc.setOnClickListener(null);
        view7f0909cc = null;
    }
}
