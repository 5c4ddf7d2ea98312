/*
 * Connects a PartyCreateActivity to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the activity's fields. Clickable views also get a debounced listener
 * that forwards to target.onClick, and each is kept in one of this class's view fields so unbind
 * can detach the listener later. The one-argument constructor searches the window's decor view, so
 * it must run after the activity's content view is set. unbind clears the activity fields and the
 * listeners, and a second call throws.
 */
package com.evterix.epark.ui.activities;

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
 * Implements Unbinder so the caller can release every view reference and listener with a single
 * unbind call.
 */
public class PartyCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private PartyCreateActivity target;

  /**
   * Holds the back view so unbind can clear its listener; each view field below plays the same
   * role for one clickable view.
   */
  private View view2131296446;

  private View view2131299170;

  private View view2131299172;

  private View view2131299162;

  private View view2131299157;

  private View view2131299160;

  private View view2131299168;

  private View view2131299159;

  private View view2131298470;

  private View view2131298471;

  private View view2131299179;

  private View view2131299648;

  private View view2131299294;

  private View view2131299292;

  private View view2131299298;

  private View view2131299296;

  private View view2131299284;

  /**
   * Holds party_detail_rl, which is bound only for its click and has no matching activity field.
   */
  private View view2131297023;

  /**
   * Uses the decor view of the activity's window as the search root, so setContentView must
   * already have run or the first required lookup throws.
   */
  public PartyCreateActivity_ViewBinding(PartyCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id in turn; a missing required view or a view of the wrong type
   * throws IllegalStateException, leaving fields assigned so far set and the rest null.
   */
  public PartyCreateActivity_ViewBinding(final PartyCreateActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both an activity field and a click
    // listener.
    View view;
    // The description string is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept here because unbind nulls the activity field first and still needs this view to remove
    // its listener.
    view2131296446 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a fast double tap on any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which has to tell the views apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does lookup and cast in one
    // call.
    target.partyLook = Utils.findRequiredViewAsType(source, R.id.party_look, "field 'partyLook'", RelativeLayout.class);
    target.partyFreeImg = Utils.findRequiredViewAsType(source, R.id.party_free_img, "field 'partyFreeImg'", ImageView.class);
    // party_free_ll gets a listener while party_free_img, bound just before, gets none; the image
    // itself has no click handling here.
    view = Utils.findRequiredView(source, R.id.party_free_ll, "field 'partyFreeLl' and method 'onClick'");
    target.partyFreeLl = Utils.castView(view, R.id.party_free_ll, "field 'partyFreeLl'", LinearLayout.class);
    view2131299170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyPayImg = Utils.findRequiredViewAsType(source, R.id.party_pay_img, "field 'partyPayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_pay_ll, "field 'partyPayLl' and method 'onClick'");
    target.partyPayLl = Utils.castView(view, R.id.party_pay_ll, "field 'partyPayLl'", LinearLayout.class);
    view2131299172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are bound only as fields; no listener is attached to them here.
    target.partyMianTitleEdit = Utils.findRequiredViewAsType(source, R.id.party_mian_title_edit, "field 'partyMianTitleEdit'", EditText.class);
    target.partySubtitleEdit = Utils.findRequiredViewAsType(source, R.id.party_subtitle_edit, "field 'partySubtitleEdit'", EditText.class);
    // Each time row pairs a TextView with a RelativeLayout, and only the RelativeLayout gets a
    // listener.
    target.partyStartTimeTv = Utils.findRequiredViewAsType(source, R.id.party_start_time_tv, "field 'partyStartTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_start_time_rl, "field 'partyStartTimeRl' and method 'onClick'");
    target.partyStartTimeRl = Utils.castView(view, R.id.party_start_time_rl, "field 'partyStartTimeRl'", RelativeLayout.class);
    view2131299162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyEndTimeTv = Utils.findRequiredViewAsType(source, R.id.party_end_time_tv, "field 'partyEndTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_end_time_rl, "field 'partyEndTimeRl' and method 'onClick'");
    target.partyEndTimeRl = Utils.castView(view, R.id.party_end_time_rl, "field 'partyEndTimeRl'", RelativeLayout.class);
    view2131299157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.party_close_time_tv, "field 'partyCloseTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_close_time_rl, "field 'partyCloseTimeRl' and method 'onClick'");
    target.partyCloseTimeRl = Utils.castView(view, R.id.party_close_time_rl, "field 'partyCloseTimeRl'", RelativeLayout.class);
    view2131299160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyLocationTv = Utils.findRequiredViewAsType(source, R.id.party_location_tv, "field 'partyLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_location_rl, "field 'partyLocationRl' and method 'onClick'");
    target.partyLocationRl = Utils.castView(view, R.id.party_location_rl, "field 'partyLocationRl'", RelativeLayout.class);
    view2131299168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // party_person_tv must be an EditText in the layout, since it is cast to that type here.
    target.partyPersonTv = Utils.findRequiredViewAsType(source, R.id.party_person_tv, "field 'partyPersonTv'", EditText.class);
    target.partyPersonRl = Utils.findRequiredViewAsType(source, R.id.party_person_rl, "field 'partyPersonRl'", RelativeLayout.class);
    target.partyFormTv = Utils.findRequiredViewAsType(source, R.id.party_form_tv, "field 'partyFormTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_form_rl, "field 'partyFormRl' and method 'onClick'");
    target.partyFormRl = Utils.castView(view, R.id.party_form_rl, "field 'partyFormRl'", RelativeLayout.class);
    view2131299159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyVisitorEdit = Utils.findRequiredViewAsType(source, R.id.party_visitor_edit, "field 'partyVisitorEdit'", EditText.class);
    target.partyOrganizeEdit = Utils.findRequiredViewAsType(source, R.id.party_organize_edit, "field 'partyOrganizeEdit'", EditText.class);
    target.partyContractEdit = Utils.findRequiredViewAsType(source, R.id.party_contract_edit, "field 'partyContractEdit'", EditText.class);
    target.partyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.party_phone_edit, "field 'partyPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.party_main_img, "field 'partyMainImg' and method 'onClick'");
    target.partyMainImg = Utils.castView(view, R.id.party_main_img, "field 'partyMainImg'", ImageView.class);
    view2131298470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_main_img_pc, "field 'partyMainImg_PC' and method 'onClick'");
    target.partyMainImg_PC = Utils.castView(view, R.id.party_main_img_pc, "field 'partyMainImg_PC'", ImageView.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_save_tv, "field 'partySaveTv' and method 'onClick'");
    target.partySaveTv = Utils.castView(view, R.id.party_save_tv, "field 'partySaveTv'", TextView.class);
    view2131299179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_commit_tv, "field 'partyCommitTv' and method 'onClick'");
    target.partyCommitTv = Utils.castView(view, R.id.party_commit_tv, "field 'partyCommitTv'", TextView.class);
    view2131299648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // root and the money views are fields only, with no click handling.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.partyMoneyEdit = Utils.findRequiredViewAsType(source, R.id.party_money_edit, "field 'partyMoneyEdit'", EditText.class);
    target.partyMoneyRl = Utils.findRequiredViewAsType(source, R.id.party_money_rl, "field 'partyMoneyRl'", RelativeLayout.class);
    // partyMoneyLine is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.partyMoneyLine = Utils.findRequiredView(source, R.id.party_money_line, "field 'partyMoneyLine'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.partyUnsignImg = Utils.findRequiredViewAsType(source, R.id.party_unsign_img, "field 'partyUnsignImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_unsign_ll, "field 'partyUnsignLl' and method 'onClick'");
    target.partyUnsignLl = Utils.castView(view, R.id.party_unsign_ll, "field 'partyUnsignLl'", LinearLayout.class);
    view2131299294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partySignImg = Utils.findRequiredViewAsType(source, R.id.party_sign_img, "field 'partySignImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_sign_ll, "field 'partySignLl' and method 'onClick'");
    target.partySignLl = Utils.castView(view, R.id.party_sign_ll, "field 'partySignLl'", LinearLayout.class);
    view2131299292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyUnneedImg = Utils.findRequiredViewAsType(source, R.id.party_unneed_img, "field 'partyUnneedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_unneed_ll, "field 'partyUnneedLl' and method 'onClick'");
    target.partyUnneedLl = Utils.castView(view, R.id.party_unneed_ll, "field 'partyUnneedLl'", LinearLayout.class);
    view2131299298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyApplyNeedImg = Utils.findRequiredViewAsType(source, R.id.party_apply_need_img, "field 'partyApplyNeedImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.party_apply_need_ll, "field 'partyApplyNeedLl' and method 'onClick'");
    target.partyApplyNeedLl = Utils.castView(view, R.id.party_apply_need_ll, "field 'partyApplyNeedLl'", LinearLayout.class);
    view2131299296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partyApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.party_apply_time_tv, "field 'partyApplyTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.party_apply_time_rl, "field 'partyApplyTimeRl' and method 'onClick'");
    target.partyApplyTimeRl = Utils.castView(view, R.id.party_apply_time_rl, "field 'partyApplyTimeRl'", RelativeLayout.class);
    view2131299284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // party_detail_rl gets only a listener; with no activity field, the view is tracked solely
    // through view2131297023.
    view = Utils.findRequiredView(source, R.id.party_detail_rl, "method 'onClick'");
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a second call fails
   * the null check instead of touching the views again.
   */
  @Override
  public void unbind() {
    PartyCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field set in the constructor; party_detail_rl is not listed because it
    // has no field.
    target.back = null;
    target.partyLook = null;
    target.partyFreeImg = null;
    target.partyFreeLl = null;
    target.partyPayImg = null;
    target.partyPayLl = null;
    target.partyMianTitleEdit = null;
    target.partySubtitleEdit = null;
    target.partyStartTimeTv = null;
    target.partyStartTimeRl = null;
    target.partyEndTimeTv = null;
    target.partyEndTimeRl = null;
    target.partyCloseTimeTv = null;
    target.partyCloseTimeRl = null;
    target.partyLocationTv = null;
    target.partyLocationRl = null;
    target.partyPersonTv = null;
    target.partyPersonRl = null;
    target.partyFormTv = null;
    target.partyFormRl = null;
    target.partyVisitorEdit = null;
    target.partyOrganizeEdit = null;
    target.partyContractEdit = null;
    target.partyPhoneEdit = null;
    target.partyMainImg = null;
    target.partyMainImg_PC = null;
    target.partySaveTv = null;
    target.partyCommitTv = null;
    target.root = null;
    target.partyMoneyEdit = null;
    target.partyMoneyRl = null;
    target.partyMoneyLine = null;
    target.title = null;
    target.partyUnsignImg = null;
    target.partyUnsignLl = null;
    target.partySignImg = null;
    target.partySignLl = null;
    target.partyUnneedImg = null;
    target.partyUnneedLl = null;
    target.partyApplyNeedImg = null;
    target.partyApplyNeedLl = null;
    target.partyApplyTimeTv = null;
    target.partyApplyTimeRl = null;

    // Removes each stored listener before dropping the reference; the anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from its views.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131299170.setOnClickListener(null);
    view2131299170 = null;
    view2131299172.setOnClickListener(null);
    view2131299172 = null;
    view2131299162.setOnClickListener(null);
    view2131299162 = null;
    view2131299157.setOnClickListener(null);
    view2131299157 = null;
    view2131299160.setOnClickListener(null);
    view2131299160 = null;
    view2131299168.setOnClickListener(null);
    view2131299168 = null;
    view2131299159.setOnClickListener(null);
    view2131299159 = null;
    view2131298470.setOnClickListener(null);
    view2131298470 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131299179.setOnClickListener(null);
    view2131299179 = null;
    view2131299648.setOnClickListener(null);
    view2131299648 = null;
    view2131299294.setOnClickListener(null);
    view2131299294 = null;
    view2131299292.setOnClickListener(null);
    view2131299292 = null;
    view2131299298.setOnClickListener(null);
    view2131299298 = null;
    view2131299296.setOnClickListener(null);
    view2131299296 = null;
    view2131299284.setOnClickListener(null);
    view2131299284 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
  }
}
