/*
 * Binds the party detail screen's views onto a PartyMineDetailActivity. The constructor looks up
 * each view by resource id in a root view and assigns it to the matching field of the activity.
 * For nine of those views it also installs a debouncing click listener that hands the clicked view
 * to the activity's onClick(View). Each of the nine is kept in a view-prefixed field so that
 * unbind() can detach its listener. unbind() may run only once, after the constructor, and it
 * nulls every field the constructor filled.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.HtmlView;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.pilelayout.PileAvertView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyMineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private PartyMineDetailActivity target;

  /**
   * Each view-prefixed field holds one view that received a click listener, so unbind() can remove
   * it. The other bound views get no listener and need no such field.
   */
  private View view2131296446;

  private View view2131298821;

  private View view2131297035;

  private View view2131297047;

  private View view2131298233;

  private View view2131297020;

  private View view2131298227;

  private View view2131296928;

  private View view2131296433;

  /**
   * Uses the window's decor view as the lookup root. The activity must already have its content
   * view set, or the required lookups below throw.
   */
  public PartyMineDetailActivity_ViewBinding(PartyMineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every id below. target is final because each anonymous
   * listener captures it.
   */
  public PartyMineDetailActivity_ViewBinding(final PartyMineDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from source. A layout change that drops one of these ids therefore fails here at
    // bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws with the field
    // description if it is not. The untyped local view is reused for each clickable view because
    // the listener and the stored reference need the plain View.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The debouncing listener discards a click that arrives while an earlier accepted click is
    // still pending, so a quick double tap calls onClick once. Every listener passes the tapped
    // view, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // only a field and no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view2131298821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyDetailImg = Utils.findRequiredViewAsType(source, R.id.party_detail_img, "field 'partyDetailImg'", ImageView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'detailTitleTv'", TextView.class);
    target.detailStatusTv = Utils.findRequiredViewAsType(source, R.id.detail_status_tv, "field 'detailStatusTv'", TextView.class);
    target.detailSubTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_sub_title_tv, "field 'detailSubTitleTv'", TextView.class);
    target.detailZanImg = Utils.findRequiredViewAsType(source, R.id.detail_zan_img, "field 'detailZanImg'", ImageView.class);
    target.detailZanNumTv = Utils.findRequiredViewAsType(source, R.id.detail_zan_num_tv, "field 'detailZanNumTv'", TextView.class);
    // The like row is clickable as a whole, while the image and count inside it above are bound
    // only as fields.
    view = Utils.findRequiredView(source, R.id.detail_zan_ll, "field 'detailZanLl' and method 'onClick'");
    target.detailZanLl = Utils.castView(view, R.id.detail_zan_ll, "field 'detailZanLl'", LinearLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTimeTv = Utils.findRequiredViewAsType(source, R.id.detail_time_tv, "field 'detailTimeTv'", TextView.class);
    target.detailLocationTv = Utils.findRequiredViewAsType(source, R.id.detail_location_tv, "field 'detailLocationTv'", TextView.class);
    target.detailPersonNumTv = Utils.findRequiredViewAsType(source, R.id.detail_person_num_tv, "field 'detailPersonNumTv'", TextView.class);
    target.detailHasPersonTv = Utils.findRequiredViewAsType(source, R.id.detail_has_person_tv, "field 'detailHasPersonTv'", TextView.class);
    target.detailTypeTv = Utils.findRequiredViewAsType(source, R.id.detail_type_tv, "field 'detailTypeTv'", TextView.class);
    target.detailObjTv = Utils.findRequiredViewAsType(source, R.id.detail_obj_tv, "field 'detailObjTv'", TextView.class);
    target.detailPushTv = Utils.findRequiredViewAsType(source, R.id.detail_push_tv, "field 'detailPushTv'", TextView.class);
    target.detailDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_detail_tv, "field 'detailDetailTv'", TextView.class);
    target.detailBuyTv = Utils.findRequiredViewAsType(source, R.id.detail_buy_tv, "field 'detailBuyTv'", TextView.class);
    target.detailNameTv = Utils.findRequiredViewAsType(source, R.id.detail_name_tv, "field 'detailNameTv'", TextView.class);
    // Follows the same required-lookup, cast and listener steps as back. This view is stored in
    // view2131297035, which is not the field declared in the same position.
    view = Utils.findRequiredView(source, R.id.detail_phone_tv, "field 'detailPhoneTv' and method 'onClick'");
    target.detailPhoneTv = Utils.castView(view, R.id.detail_phone_tv, "field 'detailPhoneTv'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = Utils.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'", LinearLayout.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The class check fails if the layout declares a different type for this id than the project's
    // MyListView.
    target.detailCommentLv = Utils.findRequiredViewAsType(source, R.id.detail_comment_lv, "field 'detailCommentLv'", MyListView.class);
    target.detailCommentEmptyRl = Utils.findRequiredViewAsType(source, R.id.detail_comment_empty_rl, "field 'detailCommentEmptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.party_confirm_tv, "field 'partyConfirmTv' and method 'onClick'");
    target.partyConfirmTv = Utils.castView(view, R.id.party_confirm_tv, "field 'partyConfirmTv'", TextView.class);
    view2131298233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_change_tv, "field 'partyChangeTv' and method 'onClick'");
    target.partyChangeTv = Utils.castView(view, R.id.party_change_tv, "field 'partyChangeTv'", TextView.class);
    view2131298227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailMoneyTv = Utils.findRequiredViewAsType(source, R.id.detail_money_tv, "field 'detailMoneyTv'", TextView.class);
    target.detailMoneyLl = Utils.findRequiredViewAsType(source, R.id.detail_money_ll, "field 'detailMoneyLl'", LinearLayout.class);
    target.detailFreeTv = Utils.findRequiredViewAsType(source, R.id.detail_free_tv, "field 'detailFreeTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // ptr must be a PtrClassicFrameLayout in the layout, or the cast check throws here.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onClick'");
    target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", LinearLayout.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pileview = Utils.findRequiredViewAsType(source, R.id.pileview, "field 'pileview'", PileAvertView.class);
    target.apllyAllNumTv = Utils.findRequiredViewAsType(source, R.id.aplly_all_num_tv, "field 'apllyAllNumTv'", TextView.class);
    target.rLl = Utils.findRequiredViewAsType(source, R.id.r_ll, "field 'rLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_user_rl, "field 'applyUserRl' and method 'onClick'");
    target.applyUserRl = Utils.castView(view, R.id.apply_user_rl, "field 'applyUserRl'", RelativeLayout.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any earlier lookup threw, the fields already assigned stay set on the activity, and no
    // Unbinder exists to clear them.
    target.htmlWeb = Utils.findRequiredViewAsType(source, R.id.html_web, "field 'htmlWeb'", HtmlView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before touching any views, so a repeated call
    // hits the exception below instead of acting on the activity again.
    PartyMineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops referencing its views
    // after unbinding. Any field added to the constructor needs a matching line here.
    target.back = null;
    target.title = null;
    target.share = null;
    target.partyDetailImg = null;
    target.detailTitleTv = null;
    target.detailStatusTv = null;
    target.detailSubTitleTv = null;
    target.detailZanImg = null;
    target.detailZanNumTv = null;
    target.detailZanLl = null;
    target.detailTimeTv = null;
    target.detailLocationTv = null;
    target.detailPersonNumTv = null;
    target.detailHasPersonTv = null;
    target.detailTypeTv = null;
    target.detailObjTv = null;
    target.detailPushTv = null;
    target.detailDetailTv = null;
    target.detailBuyTv = null;
    target.detailNameTv = null;
    target.detailPhoneTv = null;
    target.detailCommentLl = null;
    target.detailCommentLv = null;
    target.detailCommentEmptyRl = null;
    target.partyConfirmTv = null;
    target.partyChangeTv = null;
    target.detailMoneyTv = null;
    target.detailMoneyLl = null;
    target.detailFreeTv = null;
    target.bottomLl = null;
    target.ptr = null;
    target.contactUs = null;
    target.pileview = null;
    target.apllyAllNumTv = null;
    target.rLl = null;
    target.applyUserRl = null;
    target.htmlWeb = null;

    // Removing each listener drops the anonymous class that captures target, so the clickable
    // views no longer reach the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131298821.setOnClickListener(null);
    view2131298821 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131298233.setOnClickListener(null);
    view2131298233 = null;
    view2131298227.setOnClickListener(null);
    view2131298227 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
