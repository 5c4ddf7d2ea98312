/*
 * Wires the views of a member application and purchase screen to fields on its activity, and sends
 * their clicks to the activity's single onClick handler. The constructor finds each view by id
 * under a root view, casts it to the field's widget type and stores it on the activity. Clickable
 * views also get a debounced listener and are kept in this object's own fields. unbind reverses
 * all of this, clearing every activity field and detaching every listener it set, and it may run
 * only once.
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
 * MoblieMemberFixedApplyBuyActivity's View Binding
 */

public class MoblieMemberFixedApplyBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private MoblieMemberFixedApplyBuyActivity target;

  /**
   * Each of these fields holds one view that was given a click listener, so unbind can remove it
   * later; some of these views have no matching field on the activity.
   */
  private View view2131230959;

  private View view2131231099;

  private View view2131231074;

  private View view2131231081;

  private View view2131231023;

  private View view2131231041;

  private View view2131231036;

  private View view2131231037;

  private View view2131231042;

  private View view2131231043;

  private View view2131231022;

  private View view2131231025;

  private View view2131231021;

  private View view2131231024;

  public MoblieMemberFixedApplyBuyActivity_ViewBinding(MoblieMemberFixedApplyBuyActivity target) {
    // Searches the activity's whole window decor view, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener below can call back into it; source is the root
   * under which every id must be found.
   */
  public MoblieMemberFixedApplyBuyActivity_ViewBinding(final MoblieMemberFixedApplyBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.memebr_top_back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout that changes this
    // widget's type fails here at bind time rather than later at use.
    target.back = Utils.castView(view, R.id.memebr_top_back, "field 'back'", RelativeLayout.class);
    view2131230959 = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a fast double
    // tap on this control reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick with the clicked view, so the
        // activity must tell the sources apart by the view's id.
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get only a field and no listener; the lookup and
    // cast happen in one call, with the same throw-on-missing and throw-on-wrong-type rules.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.memberCommunityNameTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_community_name_tv, "field 'memberCommunityNameTv'", TextView.class);
    target.memberDateTimeTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_date_tv, "field 'memberDateTimeTv'", TextView.class);
    target.memberDiscountTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_discountmoney_tv, "field 'memberDiscountTv'", TextView.class);
    target.memberMoneyTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_right_money_tv, "field 'memberMoneyTv'", TextView.class);
    target.memberTimeLongTv = Utils.findRequiredViewAsType(source, R.id.member_confirm_info_timelong_tv, "field 'memberTimeLongTv'", TextView.class);
    target.timelong_right_tv = Utils.findRequiredViewAsType(source, R.id.member_confirm_timelong_right_tv, "field 'timelong_right_tv'", TextView.class);
    target.memberLocation = Utils.findRequiredViewAsType(source, R.id.member_bottom_location, "field 'memberLocation'", TextView.class);
    // The pay control gets both a field and a listener, unlike the display text views bound just
    // above it.
    view = Utils.findRequiredView(source, R.id.apply_pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.apply_pay_tv, "field 'payTv'", TextView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both image views are bound as fields only; their clicks are handled through the surrounding
    // layouts wired further down.
    target.first_proImg = Utils.findRequiredViewAsType(source, R.id.first_pro_img, "field 'first_proImg'", ImageView.class);
    target.second_proImg = Utils.findRequiredViewAsType(source, R.id.second_pro_img, "field 'second_proImg'", ImageView.class);
    target.member_name_tv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'member_name_tv'", TextView.class);
    target.member_phonenumber_tv = Utils.findRequiredViewAsType(source, R.id.member_phonenumber_tv, "field 'member_phonenumber_tv'", TextView.class);
    // These inputs are bound as EditText so the activity can read what the user typed, while the
    // TextView fields above only display values.
    target.member_company_tv = Utils.findRequiredViewAsType(source, R.id.member_company_tv, "field 'member_company_tv'", EditText.class);
    target.member_school_tv = Utils.findRequiredViewAsType(source, R.id.member_school_tv, "field 'member_school_tv'", EditText.class);
    target.member_jjperson_tv = Utils.findRequiredViewAsType(source, R.id.member_jjperson_tv, "field 'member_jjperson_tv'", EditText.class);
    target.member_jjphone_tv = Utils.findRequiredViewAsType(source, R.id.member_jjphone_tv, "field 'member_jjphone_tv'", EditText.class);
    target.has_upload_rl = Utils.findRequiredViewAsType(source, R.id.has_upload_rl, "field 'has_upload_rl'", RelativeLayout.class);
    target.has_school_upload_rl = Utils.findRequiredViewAsType(source, R.id.has_school_upload_rl, "field 'has_school_upload_rl'", RelativeLayout.class);
    // The two preview layouts are both stored on the activity and clickable, so they appear in
    // both halves of unbind.
    view = Utils.findRequiredView(source, R.id.pre_look_img_rl, "field 'pre_look_img_rl' and method 'onClick'");
    target.pre_look_img_rl = Utils.castView(view, R.id.pre_look_img_rl, "field 'pre_look_img_rl'", RelativeLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_school_look_img_rl, "field 'pre_school_look_img_rl' and method 'onClick'");
    target.pre_school_look_img_rl = Utils.castView(view, R.id.pre_school_look_img_rl, "field 'pre_school_look_img_rl'", RelativeLayout.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.no_upload_rl = Utils.findRequiredViewAsType(source, R.id.no_upload_rl, "field 'no_upload_rl'", RelativeLayout.class);
    target.no_school_upload_rl = Utils.findRequiredViewAsType(source, R.id.no_school_upload_rl, "field 'no_school_upload_rl'", RelativeLayout.class);
    target.member_reference_tv = Utils.findRequiredViewAsType(source, R.id.member_reference_tv, "field 'member_reference_tv'", EditText.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
    target.personalProfile_tv = Utils.findRequiredViewAsType(source, R.id.personalProfile_tv, "field 'personalProfile_tv'", EditText.class);
    target.business_tv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'business_tv'", EditText.class);
    target.usageFrequency_tv = Utils.findRequiredViewAsType(source, R.id.usageFrequency_tv, "field 'usageFrequency_tv'", EditText.class);
    target.inviteUsage_tv = Utils.findRequiredViewAsType(source, R.id.inviteUsage_tv, "field 'inviteUsage_tv'", EditText.class);
    target.otherDemand_tv = Utils.findRequiredViewAsType(source, R.id.otherDemand_tv, "field 'otherDemand_tv'", EditText.class);
    // From here on, each view is only a click target: the activity gets no field for it, and only
    // this binding's own field keeps the view so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.first_pro_img_rl, "method 'onClick'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_pro_img_rl, "method 'onClick'");
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_pro_rl, "method 'onClick'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_pro_rl, "method 'onClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_pro_tx, "method 'onClick'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_pro_tx, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The upload layouts follow the same pattern, and all of them still route to the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.has_upload_img_rl, "method 'onClick'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_school_upload_img_rl, "method 'onClick'");
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_upload_img_rl, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last click target; any new view that should reach onClick needs a lookup here
    // and a matching listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.no_school_upload_img_rl, "method 'onClick'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing this.target, so the activity's fields can still
    // be nulled below.
    MoblieMemberFixedApplyBuyActivity target = this.target;
    // A second call finds target already null and throws, instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so even if a later step fails, a repeat call still reports
    // that bindings were cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; activity code that
    // reads them after unbind gets null.
    target.back = null;
    target.root = null;
    target.memberCommunityNameTv = null;
    target.memberDateTimeTv = null;
    target.memberDiscountTv = null;
    target.memberMoneyTv = null;
    target.memberTimeLongTv = null;
    target.timelong_right_tv = null;
    target.memberLocation = null;
    target.payTv = null;
    target.first_proImg = null;
    target.second_proImg = null;
    target.member_name_tv = null;
    target.member_phonenumber_tv = null;
    target.member_company_tv = null;
    target.member_school_tv = null;
    target.member_jjperson_tv = null;
    target.member_jjphone_tv = null;
    target.has_upload_rl = null;
    target.has_school_upload_rl = null;
    target.pre_look_img_rl = null;
    target.pre_school_look_img_rl = null;
    target.no_upload_rl = null;
    target.no_school_upload_rl = null;
    target.member_reference_tv = null;
    target.introduce_tv = null;
    target.personalProfile_tv = null;
    target.business_tv = null;
    target.usageFrequency_tv = null;
    target.inviteUsage_tv = null;
    target.otherDemand_tv = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // the activity, and nulling the field means this binding no longer holds the view either.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    // Every clickable view saved in the constructor is released here, matching the fourteen
    // listener fields declared at the top.
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
  }
}
