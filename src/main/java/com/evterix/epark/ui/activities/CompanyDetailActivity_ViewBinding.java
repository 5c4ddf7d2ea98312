/*
 * Connects CompanyDetailActivity's view fields to the views in its window and routes clicks on
 * seven of them to the activity's single onClick method. The two-argument constructor looks up
 * each id under the source view and assigns the typed result to an activity field. For each
 * clickable view, it also keeps the view in a private field and attaches a debouncing listener.
 * unbind reverses both steps and may run only once; afterwards the activity's view fields are
 * null.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;
import com.evterix.epark.widget.pilelayout.PileAvertView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CompanyDetailActivity target;

  /**
   * Each view7f... field keeps one clickable view found in the constructor so unbind can detach
   * its listener; this one holds the view for R.id.back.
   */
  private View view7f0900be;

  private View view7f090a05;

  private View view7f090291;

  private View view7f090274;

  private View view7f090257;

  private View view7f090289;

  private View view7f09026b;

  /**
   * Uses the activity's decor view as the root, so every id is searched across the whole window;
   * the content view must already be set or the required lookups fail.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source, so a layout without R.id.back fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so the field always holds its
    // declared type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls onClick once; all seven clickable views share one onClick, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view7f090a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call; views bound this way get a field
    // but no click handling.
    target.companyIconImg = Utils.findRequiredViewAsType(source, R.id.company_icon_img, "field 'companyIconImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyDesSimTv = Utils.findRequiredViewAsType(source, R.id.company_des_sim_tv, "field 'companyDesSimTv'", TextView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", RelativeLayout.class);
    target.pileview = Utils.findRequiredViewAsType(source, R.id.pileview, "field 'pileview'", PileAvertView.class);
    target.companyDestoryTv = Utils.findRequiredViewAsType(source, R.id.company_destory_tv, "field 'companyDestoryTv'", TextView.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.companySocialTv = Utils.findRequiredViewAsType(source, R.id.company_social_tv, "field 'companySocialTv'", TextView.class);
    target.companyWebTv = Utils.findRequiredViewAsType(source, R.id.company_web_tv, "field 'companyWebTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_web_rl, "field 'companyWebRl' and method 'onClick'");
    target.companyWebRl = Utils.castView(view, R.id.company_web_rl, "field 'companyWebRl'", RelativeLayout.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyPhoneTv = Utils.findRequiredViewAsType(source, R.id.company_phone_tv, "field 'companyPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_phone_rl, "field 'companyPhoneRl' and method 'onClick'");
    target.companyPhoneRl = Utils.castView(view, R.id.company_phone_rl, "field 'companyPhoneRl'", RelativeLayout.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyMailTv = Utils.findRequiredViewAsType(source, R.id.company_mail_tv, "field 'companyMailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_mail_rl, "field 'companyMailRl' and method 'onClick'");
    target.companyMailRl = Utils.castView(view, R.id.company_mail_rl, "field 'companyMailRl'", RelativeLayout.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyTeamImg = Utils.findRequiredViewAsType(source, R.id.company_team_img, "field 'companyTeamImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_team_ll, "field 'companyTeamLl' and method 'onClick'");
    target.companyTeamLl = Utils.castView(view, R.id.company_team_ll, "field 'companyTeamLl'", LinearLayout.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.company_open_ll, "field 'companyOpenLl' and method 'onClick'");
    target.companyOpenLl = Utils.castView(view, R.id.company_open_ll, "field 'companyOpenLl'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyOpenRl = Utils.findRequiredViewAsType(source, R.id.company_open_rl, "field 'companyOpenRl'", RelativeLayout.class);
    // companyOpenStatusLine is bound as a plain View with no cast, so any view type with this id
    // is accepted.
    target.companyOpenStatusLine = Utils.findRequiredView(source, R.id.company_open_status_line, "field 'companyOpenStatusLine'");
    target.companyOpenStatusTv = Utils.findRequiredViewAsType(source, R.id.company_open_status_tv, "field 'companyOpenStatusTv'", TextView.class);
    target.companyOpenStatusRl = Utils.findRequiredViewAsType(source, R.id.company_open_status_rl, "field 'companyOpenStatusRl'", RelativeLayout.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled below.
    CompanyDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.back = null;
    target.share = null;
    target.companyIconImg = null;
    target.companyNameTv = null;
    target.companyDesSimTv = null;
    target.topImg = null;
    target.pileview = null;
    target.companyDestoryTv = null;
    target.flow = null;
    target.companySocialTv = null;
    target.companyWebTv = null;
    target.companyWebRl = null;
    target.companyPhoneTv = null;
    target.companyPhoneRl = null;
    target.companyMailTv = null;
    target.companyMailRl = null;
    target.companyTeamImg = null;
    target.companyTeamLl = null;
    target.root = null;
    target.companyOpenLl = null;
    target.companyOpenRl = null;
    target.companyOpenStatusLine = null;
    target.companyOpenStatusTv = null;
    target.companyOpenStatusRl = null;
    target.recyclerImg = null;
    target.shareTv = null;

    // Removing each listener also releases the listener's captured reference to the activity; the
    // field is then nulled so this object no longer holds the view.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
