/*
 * Binds the payment screen's views to a MyBookDetailPayActivity by looking each one up by id in a
 * source view tree and storing it in the activity's field. Clicks on six views go to the
 * activity's onClick: back, the four option rows (bodyCompanyPayRl, bodyPersonPayRl, bodyZfbPayRl,
 * bodyPersonWxRl) and the pay button. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind releases everything and may run
 * only once; a second call throws.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * 支付
 */

public class MyBookDetailPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a later call detects that the
   * bindings are already cleared.
   */
  private MyBookDetailPayActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other view* fields below
   * serve the same purpose.
   */
  private View viewBack;

  private View viewBodyCompanyPayRl;

  private View viewBodyPersonPayRl;

  private View viewBodyZfbPayRl;

  private View viewBodyPersonWxRl;

  private View viewPayTv;

  /**
   * Searches the whole decor view, so every id must be present in the inflated layout; a missing
   * required view makes the lookup throw, with the description string naming the field.
   */
  public MyBookDetailPayActivity_ViewBinding(MyBookDetailPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBookDetailPayActivity_ViewBinding(final MyBookDetailPayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so that the same View instance can be cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a quick double tap
    // does not call the activity's onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step; a view of the wrong class
    // throws rather than leaving a mistyped field.
    target.detailTitleImg = Utils.findRequiredViewAsType(source, R.id.detail_title_img, "field 'detailTitleImg'", ImageView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'detailTitleTv'", TextView.class);
    target.personTopRl = Utils.findRequiredViewAsType(source, R.id.person_top_rl, "field 'personTopRl'", RelativeLayout.class);
    target.bodyCompanyTitleTv = Utils.findRequiredViewAsType(source, R.id.body_company_title_tv, "field 'bodyCompanyTitleTv'", TextView.class);
    target.bodyCompanyMoneyTv = Utils.findRequiredViewAsType(source, R.id.body_company_money_tv, "field 'bodyCompanyMoneyTv'", TextView.class);
    target.bodyCompanyImg = Utils.findRequiredViewAsType(source, R.id.body_company_img, "field 'bodyCompanyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_company_pay_rl, "field 'bodyCompanyPayRl' and method 'onClick'");
    target.bodyCompanyPayRl = Utils.castView(view, R.id.body_company_pay_rl, "field 'bodyCompanyPayRl'", RelativeLayout.class);
    viewBodyCompanyPayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bodyPersonPersonalTitleTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_title_tv, "field 'bodyPersonPersonalTitleTv'", TextView.class);
    target.bodyPersonPersonalMoneyTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_money_tv, "field 'bodyPersonPersonalMoneyTv'", TextView.class);
    target.bodyPersonPersonalImg = Utils.findRequiredViewAsType(source, R.id.body_person_personal_img, "field 'bodyPersonPersonalImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_person_pay_rl, "field 'bodyPersonPayRl' and method 'onClick'");
    target.bodyPersonPayRl = Utils.castView(view, R.id.body_person_pay_rl, "field 'bodyPersonPayRl'", RelativeLayout.class);
    viewBodyPersonPayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bodyPersonZfbImg = Utils.findRequiredViewAsType(source, R.id.body_person_zfb_img, "field 'bodyPersonZfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl' and method 'onClick'");
    target.bodyZfbPayRl = Utils.castView(view, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl'", RelativeLayout.class);
    viewBodyZfbPayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bodyPersonWxImg = Utils.findRequiredViewAsType(source, R.id.body_person_wx_img, "field 'bodyPersonWxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.body_person_wx_rl, "field 'bodyPersonWxRl' and method 'onClick'");
    target.bodyPersonWxRl = Utils.castView(view, R.id.body_person_wx_rl, "field 'bodyPersonWxRl'", RelativeLayout.class);
    viewBodyPersonWxRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bookPayBodyPersonLl = Utils.findRequiredViewAsType(source, R.id.book_pay_body_person_ll, "field 'bookPayBodyPersonLl'", LinearLayout.class);
    target.payAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_all_money_tv, "field 'payAllMoneyTv'", TextView.class);
    target.toast_view_ll = Utils.findRequiredViewAsType(source, R.id.toast_view_ll, "field 'toast_view_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    viewPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call fails fast with IllegalStateException instead
   * of running again on released fields. It then drops every view reference from the activity and
   * detaches each stored listener, so the views stop pointing back at the activity.
   */
  @Override
  public void unbind() {
    MyBookDetailPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.detailTitleImg = null;
    target.detailTitleTv = null;
    target.personTopRl = null;
    target.bodyCompanyTitleTv = null;
    target.bodyCompanyMoneyTv = null;
    target.bodyCompanyImg = null;
    target.bodyCompanyPayRl = null;
    target.bodyPersonPersonalTitleTv = null;
    target.bodyPersonPersonalMoneyTv = null;
    target.bodyPersonPersonalImg = null;
    target.bodyPersonPayRl = null;
    target.bodyPersonZfbImg = null;
    target.bodyZfbPayRl = null;
    target.bodyPersonWxImg = null;
    target.bodyPersonWxRl = null;
    target.bookPayBodyPersonLl = null;
    target.payAllMoneyTv = null;
    target.toast_view_ll = null;
    target.payTv = null;

    // At this point the view* fields are still set; each one is nulled only after its listener has
    // been removed.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBodyCompanyPayRl.setOnClickListener(null);
    viewBodyCompanyPayRl = null;
    viewBodyPersonPayRl.setOnClickListener(null);
    viewBodyPersonPayRl = null;
    viewBodyZfbPayRl.setOnClickListener(null);
    viewBodyZfbPayRl = null;
    viewBodyPersonWxRl.setOnClickListener(null);
    viewBodyPersonWxRl = null;
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
  }
}
