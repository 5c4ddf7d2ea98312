/*
 * Connects BookPayActivity's view fields to the views in its layout and sends clicks on seven of
 * them to the activity's single onClick(View) method, using ButterKnife's Utils helpers. The
 * constructor looks up each view under a root view and stores it in the matching field of the
 * target. For each clickable view it also keeps the view in a private field, so the listener can
 * be detached later. unbind() undoes all of this once: it nulls every field it set on the target,
 * removes the seven listeners and drops its own references. Binding only works after the
 * activity's layout is in place, because every lookup is required.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class BookPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private BookPayActivity target;

  /**
   * Each of these seven fields keeps one clickable view after binding, only so unbind can clear
   * its click listener. Views bound without a listener are not kept here.
   */
  private View view7f080062;

  private View view7f080783;

  private View view7f080786;

  private View view7f0806ca;

  private View view7f080673;

  private View view7f080671;

  private View view7f0806ff;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up anywhere in the
   * activity's window. Calling this before setContentView leaves the required views missing, and
   * the first lookup throws.
   */
  public BookPayActivity_ViewBinding(BookPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds with an explicit root view. Utils.findRequiredView throws IllegalStateException naming
   * the field when an id is absent under source, and castView throws when the view is not of the
   * declared class. A layout change that drops or retypes one of these views therefore fails here
   * at bind time rather than later.
   */
  public BookPayActivity_ViewBinding(final BookPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f080062 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread
    // re-enables it after a handled click, so a quick double tap reaches onClick once. Every
    // listener forwards the view itself, so the activity tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onClick'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
    view7f080783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    view7f080786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, display-only views are bound with findRequiredViewAsType, which does the lookup
    // and the type check in one call and registers no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.bookPayImg = Utils.findRequiredViewAsType(source, R.id.book_pay_img, "field 'bookPayImg'", RoundedImageView.class);
    target.bookPayMeetNameTv = Utils.findRequiredViewAsType(source, R.id.book_pay_meet_name_tv, "field 'bookPayMeetNameTv'", TextView.class);
    target.bookPayFloorTv = Utils.findRequiredViewAsType(source, R.id.book_pay_floor_tv, "field 'bookPayFloorTv'", TextView.class);
    target.bookPayPersonNumTv = Utils.findRequiredViewAsType(source, R.id.book_pay_person_num_tv, "field 'bookPayPersonNumTv'", TextView.class);
    target.bookPayDateTv = Utils.findRequiredViewAsType(source, R.id.book_pay_date_tv, "field 'bookPayDateTv'", TextView.class);
    target.bookPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.book_pay_money_tv, "field 'bookPayMoneyTv'", TextView.class);
    target.personTopRl = Utils.findRequiredViewAsType(source, R.id.person_top_rl, "field 'personTopRl'", RelativeLayout.class);
    target.leftTopRl = Utils.findRequiredViewAsType(source, R.id.left_top_rl, "field 'leftTopRl'", RelativeLayout.class);
    target.rightTopRl = Utils.findRequiredViewAsType(source, R.id.right_top_rl, "field 'rightTopRl'", RelativeLayout.class);
    target.eAccountTv = Utils.findRequiredViewAsType(source, R.id.e_account_tv, "field 'eAccountTv'", TextView.class);
    target.companyAccountTv = Utils.findRequiredViewAsType(source, R.id.company_account_tv, "field 'companyAccountTv'", TextView.class);
    target.bookPayBodyCompanyLl = Utils.findRequiredViewAsType(source, R.id.book_pay_body_company_ll, "field 'bookPayBodyCompanyLl'", LinearLayout.class);
    // The three payment rows (body_person_pay_rl, body_zfb_pay_rl and body_person_wx_rl) go to the
    // same onClick as the header buttons.
    view = Utils.findRequiredView(source, R.id.body_person_pay_rl, "field 'bodyPersonPayRl' and method 'onClick'");
    target.bodyPersonPayRl = Utils.castView(view, R.id.body_person_pay_rl, "field 'bodyPersonPayRl'", RelativeLayout.class);
    view7f0806ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl' and method 'onClick'");
    target.bodyZfbPayRl = Utils.castView(view, R.id.body_zfb_pay_rl, "field 'bodyZfbPayRl'", RelativeLayout.class);
    view7f080673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_person_wx_rl, "field 'bodyPersonWxRl' and method 'onClick'");
    target.bodyPersonWxRl = Utils.castView(view, R.id.body_person_wx_rl, "field 'bodyPersonWxRl'", RelativeLayout.class);
    view7f080671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookPayBodyPersonLl = Utils.findRequiredViewAsType(source, R.id.book_pay_body_person_ll, "field 'bookPayBodyPersonLl'", LinearLayout.class);
    target.payAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_all_money_tv, "field 'payAllMoneyTv'", TextView.class);
    target.payAllTimeLongTv = Utils.findRequiredViewAsType(source, R.id.pay_all_time_long_tv, "field 'payAllTimeLongTv'", TextView.class);
    // pay_tv is the last clickable view, and its view is kept for unbind like the others.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view7f0806ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bodyPersonPersonalMoneyTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_money_tv, "field 'bodyPersonPersonalMoneyTv'", TextView.class);
    target.bodyPersonPersonalImg = Utils.findRequiredViewAsType(source, R.id.body_person_personal_img, "field 'bodyPersonPersonalImg'", ImageView.class);
    target.bodyPersonZfbImg = Utils.findRequiredViewAsType(source, R.id.body_person_zfb_img, "field 'bodyPersonZfbImg'", ImageView.class);
    target.bodyPersonWxImg = Utils.findRequiredViewAsType(source, R.id.body_person_wx_img, "field 'bodyPersonWxImg'", ImageView.class);
    target.bodyPersonPersonalTitleTv = Utils.findRequiredViewAsType(source, R.id.body_person_personal_title_tv, "field 'bodyPersonPersonalTitleTv'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind call throw
    // IllegalStateException instead of touching the views again.
    BookPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its references to the view hierarchy. Any field
    // left out here would keep its view reachable from the activity.
    target.back = null;
    target.leftTv = null;
    target.rightTv = null;
    target.root = null;
    target.bookPayImg = null;
    target.bookPayMeetNameTv = null;
    target.bookPayFloorTv = null;
    target.bookPayPersonNumTv = null;
    target.bookPayDateTv = null;
    target.bookPayMoneyTv = null;
    target.personTopRl = null;
    target.leftTopRl = null;
    target.rightTopRl = null;
    target.eAccountTv = null;
    target.companyAccountTv = null;
    target.bookPayBodyCompanyLl = null;
    target.bodyPersonPayRl = null;
    target.bodyZfbPayRl = null;
    target.bodyPersonWxRl = null;
    target.bookPayBodyPersonLl = null;
    target.payAllMoneyTv = null;
    target.payAllTimeLongTv = null;
    target.payTv = null;
    target.bodyPersonPersonalMoneyTv = null;
    target.bodyPersonPersonalImg = null;
    target.bodyPersonZfbImg = null;
    target.bodyPersonWxImg = null;
    target.bodyPersonPersonalTitleTv = null;
    target.notifyTv = null;

    // Removing the listeners matters because each anonymous listener captures the activity. Each
    // of the seven views set up in the constructor has its listener cleared and then its reference
    // dropped, pair by pair.
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f080783.setOnClickListener(null);
    view7f080783 = null;
    view7f080786.setOnClickListener(null);
    view7f080786 = null;
    view7f0806ca.setOnClickListener(null);
    view7f0806ca = null;
    view7f080673.setOnClickListener(null);
    view7f080673 = null;
    view7f080671.setOnClickListener(null);
    view7f080671 = null;
    view7f0806ff.setOnClickListener(null);
    view7f0806ff = null;
  }
}
