/*
 * Binds the member history detail screen's views to fields of
 * CompanyManagerMemberHistoryDetailActivity and routes clicks on the back button and the repeat
 * text to its onClick. The constructor looks up each view by id, stores the two clickable views in
 * fields, and attaches a debouncing listener to each. unbind() reverses this: it nulls every bound
 * field on the activity and detaches both listeners. Each instance can be unbound only once.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberHistoryDetailActivity_ViewBinding implements Unbinder {
  private CompanyManagerMemberHistoryDetailActivity target;

  /**
   * Keeps the back view so unbind can detach the listener set on it; the activity's own field is
   * cleared separately.
   */
  private View view7f0900be;

  /**
   * Keeps the repeat_tv view for the same reason, so its listener can be removed in unbind.
   */
  private View view7f090911;

  /**
   * Used when binding an activity directly: the window's decor view is the root searched for every
   * id below.
   */
  public CompanyManagerMemberHistoryDetailActivity_ViewBinding(
      CompanyManagerMemberHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with an exception naming the field if the id is missing from the
   * layout, so a layout edit that drops an id breaks binding at once rather than leaving a null
   * field.
   */
  public CompanyManagerMemberHistoryDetailActivity_ViewBinding(
      final CompanyManagerMemberHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addTeamRl = Utils.findRequiredViewAsType(source, R.id.add_team_rl, "field 'addTeamRl'", RelativeLayout.class);
    target.memberDetailNameTv = Utils.findRequiredViewAsType(source, R.id.member_detail_name_tv, "field 'memberDetailNameTv'", TextView.class);
    target.memberDetailSexTv = Utils.findRequiredViewAsType(source, R.id.member_detail_sex_tv, "field 'memberDetailSexTv'", TextView.class);
    target.memberDetailPhoneTv = Utils.findRequiredViewAsType(source, R.id.member_detail_phone_tv, "field 'memberDetailPhoneTv'", TextView.class);
    target.memberDetailPapersTv = Utils.findRequiredViewAsType(source, R.id.member_detail_papers_tv, "field 'memberDetailPapersTv'", TextView.class);
    target.memberDetailPapersNumTv = Utils.findRequiredViewAsType(source, R.id.member_detail_papers_num_tv, "field 'memberDetailPapersNumTv'", TextView.class);
    target.memberDetailSocialTv = Utils.findRequiredViewAsType(source, R.id.member_detail_social_tv, "field 'memberDetailSocialTv'", TextView.class);
    target.memberDetailECardTv = Utils.findRequiredViewAsType(source, R.id.member_detail_e_card_tv, "field 'memberDetailECardTv'", TextView.class);
    target.memberDetailCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.member_detail_company_name_tv, "field 'memberDetailCompanyNameTv'", TextView.class);
    target.memberDetailDepartTv = Utils.findRequiredViewAsType(source, R.id.member_detail_depart_tv, "field 'memberDetailDepartTv'", TextView.class);
    target.memberDetailPositionTv = Utils.findRequiredViewAsType(source, R.id.member_detail_position_tv, "field 'memberDetailPositionTv'", TextView.class);
    target.memberDetailEmailTv = Utils.findRequiredViewAsType(source, R.id.member_detail_email_tv, "field 'memberDetailEmailTv'", TextView.class);
    target.memberDetailPapersImg = Utils.findRequiredViewAsType(source, R.id.member_detail_papers_img, "field 'memberDetailPapersImg'", ImageView.class);
    target.memberDetailTopImg = Utils.findRequiredViewAsType(source, R.id.member_detail_top_img, "field 'memberDetailTopImg'", ImageView.class);
    // repeat_tv is both a field and a click source, so it is looked up once, cast for the field,
    // and then kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.repeat_tv, "field 'repeatTv' and method 'onClick'");
    target.repeatTv = Utils.castView(view, R.id.repeat_tv, "field 'repeatTv'", TextView.class);
    view7f090911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addTeamRl = null;
    target.memberDetailNameTv = null;
    target.memberDetailSexTv = null;
    target.memberDetailPhoneTv = null;
    target.memberDetailPapersTv = null;
    target.memberDetailPapersNumTv = null;
    target.memberDetailSocialTv = null;
    target.memberDetailECardTv = null;
    target.memberDetailCompanyNameTv = null;
    target.memberDetailDepartTv = null;
    target.memberDetailPositionTv = null;
    target.memberDetailEmailTv = null;
    target.memberDetailPapersImg = null;
    target.memberDetailTopImg = null;
    target.repeatTv = null;
    target.root = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer hold it.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090911.setOnClickListener(null);
    view7f090911 = null;
  }
}
