/*
 * Connects the views of PartyDetailActivity's layout to the activity's fields, and routes taps on
 * nine of them to the activity's single onClick method. The constructor looks up each id under a
 * root view, checks its class, and assigns it to the matching field. For every clickable view it
 * also keeps its own reference and attaches a debouncing listener that calls target.onClick.
 * unbind nulls all of those activity fields and detaches the listeners through the kept
 * references. It works only once, because it sets target to null and a second call then throws.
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

public class PartyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private PartyDetailActivity target;

  /**
   * Each *ClickView field holds the same instance that is assigned to the matching activity field.
   * It is kept here so unbind can still remove the listener after it has nulled the activity's
   * field.
   */
  private View backClickView;

  private View shareClickView;

  private View detailZanLlClickView;

  private View detailPhoneClickView;

  private View detailCommentLlClickView;

  private View partyConfirmClickView;

  private View partyCancelClickView;

  private View contactUsClickView;

  private View applyUserRlClickView;

  /**
   * Binds against the activity's decor view. setContentView must already have run, or the required
   * lookups below find nothing and throw.
   */
  public PartyDetailActivity_ViewBinding(PartyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. If an id is missing under
   * source, or a view is not of the requested class, Utils throws IllegalStateException. The
   * quoted descriptions name the field and method in that message.
   */
  public PartyDetailActivity_ViewBinding(final PartyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The untyped findRequiredView is used here, rather than findRequiredViewAsType. The plain
    // View is needed both for setOnClickListener and for the stored click reference, and castView
    // then narrows it to RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    this.backClickView = view;
    // DebouncingOnClickListener passes a click to doClick only while no earlier debounced click is
    // still pending re-enable. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the tapped view, so the activity has to
        // switch on its id. Any view given a listener here needs a matching case there.
        target.onClick(p0);
      }
    });
    // Views with no click handling are fetched and cast in one call, and no reference to them is
    // kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareClickView = view;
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
    view = Utils.findRequiredView(source, R.id.detail_zan_ll, "field 'detailZanLl' and method 'onClick'");
    target.detailZanLl = Utils.castView(view, R.id.detail_zan_ll, "field 'detailZanLl'", LinearLayout.class);
    detailZanLlClickView = view;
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
    view = Utils.findRequiredView(source, R.id.detail_phone_tv, "field 'detailPhoneTv' and method 'onClick'");
    target.detailPhoneTv = Utils.castView(view, R.id.detail_phone_tv, "field 'detailPhoneTv'", TextView.class);
    detailPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = Utils.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'", LinearLayout.class);
    detailCommentLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field's declared type must be MyListView or a supertype. If the layout declares a plain
    // ListView at this id, the cast fails at bind time.
    target.detailCommentLv = Utils.findRequiredViewAsType(source, R.id.detail_comment_lv, "field 'detailCommentLv'", MyListView.class);
    target.detailCommentEmptyRl = Utils.findRequiredViewAsType(source, R.id.detail_comment_empty_rl, "field 'detailCommentEmptyRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.party_confirm_tv, "field 'partyConfirmTv' and method 'onClick'");
    target.partyConfirmTv = Utils.castView(view, R.id.party_confirm_tv, "field 'partyConfirmTv'", TextView.class);
    partyConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_cancel_tv, "field 'partyCancelTv' and method 'onClick'");
    target.partyCancelTv = Utils.castView(view, R.id.party_cancel_tv, "field 'partyCancelTv'", TextView.class);
    partyCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailMoneyTv = Utils.findRequiredViewAsType(source, R.id.detail_money_tv, "field 'detailMoneyTv'", TextView.class);
    target.detailMoneyLl = Utils.findRequiredViewAsType(source, R.id.detail_money_ll, "field 'detailMoneyLl'", LinearLayout.class);
    target.detailFreeTv = Utils.findRequiredViewAsType(source, R.id.detail_free_tv, "field 'detailFreeTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.htmlWeb = Utils.findRequiredViewAsType(source, R.id.html_web, "field 'htmlWeb'", HtmlView.class);
    // The same checked-cast rule applies to the custom widget classes HtmlView,
    // PtrClassicFrameLayout and PileAvertView. The layout must declare these exact classes or
    // subclasses.
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.pileview = Utils.findRequiredViewAsType(source, R.id.pileview, "field 'pileview'", PileAvertView.class);
    target.apllyAllNumTv = Utils.findRequiredViewAsType(source, R.id.aplly_all_num_tv, "field 'apllyAllNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onClick'");
    target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", LinearLayout.class);
    contactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rLl is looked up like any other required view. Removing it from the layout breaks binding
    // even if the activity never uses it.
    target.rLl = Utils.findRequiredViewAsType(source, R.id.r_ll, "field 'rLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_user_rl, "field 'applyUserRl' and method 'onClick'");
    target.applyUserRl = Utils.castView(view, R.id.apply_user_rl, "field 'applyUserRl'", RelativeLayout.class);
    applyUserRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared. That way the activity's fields can
    // still be nulled below while this binding already reads as cleared.
    PartyDetailActivity target = this.target;
    // Calling unbind a second time ends here with an exception, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Code that reads any
    // of them after unbind will see null.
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
    target.partyCancelTv = null;
    target.detailMoneyTv = null;
    target.detailMoneyLl = null;
    target.detailFreeTv = null;
    target.rootView = null;
    target.htmlWeb = null;
    target.ptr = null;
    target.pileview = null;
    target.apllyAllNumTv = null;
    target.contactUs = null;
    target.rLl = null;
    target.applyUserRl = null;
    target.bottomRl = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // nulled just above. Setting null also releases each anonymous listener, and with it that
    // listener's captured reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    detailZanLlClickView.setOnClickListener(null);
    detailZanLlClickView = null;
    detailPhoneClickView.setOnClickListener(null);
    detailPhoneClickView = null;
    detailCommentLlClickView.setOnClickListener(null);
    detailCommentLlClickView = null;
    partyConfirmClickView.setOnClickListener(null);
    partyConfirmClickView = null;
    partyCancelClickView.setOnClickListener(null);
    partyCancelClickView = null;
    contactUsClickView.setOnClickListener(null);
    contactUsClickView = null;
    applyUserRlClickView.setOnClickListener(null);
    applyUserRlClickView = null;
  }
}
