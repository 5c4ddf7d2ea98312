/*
 * Binds the views of CompanyManagerMemberDetailActivity into its fields by resource id and sends
 * clicks on the back and add-team views to the activity's onClick. The constructor does all
 * lookups at once, so it must run after the activity's content view is set. unbind then clears
 * every field and removes both click listeners. A second unbind call throws instead of repeating
 * the work.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CompanyManagerMemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is also how a
   * repeated unbind is detected.
   */
  private CompanyManagerMemberDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view7f0900be;

  /**
   * Kept so unbind can detach the click listener from the add-team view.
   */
  private View view7f090076;

  public CompanyManagerMemberDetailActivity_ViewBinding(
      CompanyManagerMemberDetailActivity target) {
    // The one-argument form searches the activity window's decor view, so every id below must
    // exist in the layout already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberDetailActivity_ViewBinding(
      final CompanyManagerMemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both as the field and as the click source; the quoted
    // text names the field and method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener filters out rapid repeat clicks and then passes the view to
    // target.onClick, which tells the two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_team_rl, "field 'addTeamRl' and method 'onClick'");
    target.addTeamRl = Utils.castView(view, R.id.add_team_rl, "field 'addTeamRl'", RelativeLayout.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need a field but no listener, so a single call looks each one up and casts it; a
    // view of a different class fails the cast with the quoted field name in the message.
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
    target.memberDetailPapersImg = Utils.findRequiredViewAsType(source, R.id.member_detail_papers_img, "field 'memberDetailPapersImg'", RoundedImageView.class);
    target.memberDetailTopImg = Utils.findRequiredViewAsType(source, R.id.member_detail_top_img, "field 'memberDetailTopImg'", RoundedImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyManagerMemberDetailActivity target = this.target;
    // Calling unbind twice is rejected here rather than nulling the fields again.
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
    target.root = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that point
    // back at the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
