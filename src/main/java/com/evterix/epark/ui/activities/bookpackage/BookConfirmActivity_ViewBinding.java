/*
 * Connects a booking confirmation screen to its layout: each view the screen uses is looked up by
 * id, checked against the expected widget type and stored in the screen's fields, and thirteen
 * clickable views get a debounced listener that calls the screen's single onClick handler. The
 * constructor must run once the layout is inflated, because every lookup is required and fails
 * when a view is absent. The thirteen view7f… fields keep the clickable views, so unbind can later
 * detach their listeners. unbind clears every stored field and listener, and a second call throws.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;

/**
 * Tracks one screen from construction until unbind; the stored target is the only marker of
 * whether unbind has already run.
 */
public class BookConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null first, so a repeated call
   * fails its check instead of clearing again.
   */
  private BookConfirmActivity target;

  /**
   * Each view7f… field holds one view that received a click listener, including the time_rl view,
   * which has no field on the screen; they exist only so unbind can remove those listeners.
   */
  private View view7f0900be;

  private View view7f09014e;

  private View view7f09014c;

  private View view7f090116;

  private View view7f090117;

  private View view7f090118;

  private View view7f090119;

  private View view7f09011c;

  private View view7f09011b;

  private View view7f09029a;

  private View view7f090640;

  private View view7f090609;

  private View view7f090b13;

  public BookConfirmActivity_ViewBinding(BookConfirmActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order is fixed: each lookup that also wires a click casts the view, stores it, remembers it in
   * its view7f… field, then attaches the listener; any missing id or wrong widget type throws and
   * stops binding part way.
   */
  public BookConfirmActivity_ViewBinding(final BookConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the exception message when the id is absent or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself on a
    // later main-thread pass, so a double tap does not run onClick twice; every listener here
    // forwards the clicked view, so onClick must tell the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from the final constructor parameter, which is why the listener keeps
        // the screen reachable until unbind detaches it.
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and type-checked in a single call and never
    // stored in a view7f… field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bookConfirmDayTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_day_tv, "field 'bookConfirmDayTv'", TextView.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.meeting_time_container, "field 'timeContainer'", FrameLayout.class);
    target.remark_container = Utils.findRequiredViewAsType(source, R.id.remark_container, "field 'remarkContainer'", LinearLayout.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.date_arrow = Utils.findRequiredViewAsType(source, R.id.date_arrow, "field 'dateArrow'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.bookRoomJian = Utils.findRequiredViewAsType(source, R.id.book_room_jian, "field 'bookRoomJian'", ImageView.class);
    // The container around the decrement icon takes the click, while the icon itself, bound just
    // above, is display only; the increment pair that follows is wired the same way.
    view = Utils.findRequiredView(source, R.id.book_room_jian_rl, "field 'bookRoomJianRl' and method 'onClick'");
    target.bookRoomJianRl = Utils.castView(view, R.id.book_room_jian_rl, "field 'bookRoomJianRl'", RelativeLayout.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookRoomTimeTv = Utils.findRequiredViewAsType(source, R.id.book_room_time_tv, "field 'bookRoomTimeTv'", TextView.class);
    target.bookRoomJia = Utils.findRequiredViewAsType(source, R.id.book_room_jia, "field 'bookRoomJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.book_room_jia_rl, "field 'bookRoomJiaRl' and method 'onClick'");
    target.bookRoomJiaRl = Utils.castView(view, R.id.book_room_jia_rl, "field 'bookRoomJiaRl'", RelativeLayout.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time_ll = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    // Each of the four fixed theme options and the two zdy entries is clickable on its own, so
    // onClick receives a separate view per option.
    view = Utils.findRequiredView(source, R.id.book_confirm_theme1_tv, "field 'bookConfirmTheme1Tv' and method 'onClick'");
    target.bookConfirmTheme1Tv = Utils.castView(view, R.id.book_confirm_theme1_tv, "field 'bookConfirmTheme1Tv'", TextView.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_theme2_tv, "field 'bookConfirmTheme2Tv' and method 'onClick'");
    target.bookConfirmTheme2Tv = Utils.castView(view, R.id.book_confirm_theme2_tv, "field 'bookConfirmTheme2Tv'", TextView.class);
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_theme3_tv, "field 'bookConfirmTheme3Tv' and method 'onClick'");
    target.bookConfirmTheme3Tv = Utils.castView(view, R.id.book_confirm_theme3_tv, "field 'bookConfirmTheme3Tv'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_theme4_tv, "field 'bookConfirmTheme4Tv' and method 'onClick'");
    target.bookConfirmTheme4Tv = Utils.castView(view, R.id.book_confirm_theme4_tv, "field 'bookConfirmTheme4Tv'", TextView.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_theme_zdy_tv, "field 'bookConfirmThemeZdyTv' and method 'onClick'");
    target.bookConfirmThemeZdyTv = Utils.castView(view, R.id.book_confirm_theme_zdy_tv, "field 'bookConfirmThemeZdyTv'", TextView.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_theme_zdy_msg_tv, "field 'bookConfirmThemeZdyMsgTv' and method 'onClick'");
    target.bookConfirmThemeZdyMsgTv = Utils.castView(view, R.id.book_confirm_theme_zdy_msg_tv, "field 'bookConfirmThemeZdyMsgTv'", TextView.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The theme editor is bound as the project's ClearableEditText rather than a plain EditText; a
    // layout that declares another widget type at this id fails the cast.
    target.bookConfirmThemeEdit = Utils.findRequiredViewAsType(source, R.id.book_confirm_theme_edit, "field 'bookConfirmThemeEdit'", ClearableEditText.class);
    target.theme_ll = Utils.findRequiredViewAsType(source, R.id.theme_ll, "field 'themeLl'", LinearLayout.class);
    target.bookConfirmMoneyTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_money_tv, "field 'bookConfirmMoneyTv'", TextView.class);
    // confirm_tv takes the final confirm click, and like the others it calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meet_name_tv = Utils.findRequiredViewAsType(source, R.id.meet_name_tv, "field 'meetNameTv'", TextView.class);
    // The description text names the field meet_location_tv in its underscored form, which is only
    // what would show in an error message.
    view = Utils.findRequiredView(source, R.id.meet_location_tv, "field 'meet_location_tv' and method 'onClick'");
    target.meet_location_tv = Utils.castView(view, R.id.meet_location_tv, "field 'meet_location_tv'", TextView.class);
    view7f090640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookConfirmTimeLongTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_time_long_tv, "field 'bookConfirmTimeLongTv'", TextView.class);
    target.scroll_root = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scroll_root'", ScrollView.class);
    // location_rl and meet_location_tv both forward to the same onClick, so the handler sees two
    // different views for location taps.
    view = Utils.findRequiredView(source, R.id.location_rl, "field 'location_rl' and method 'onClick'");
    target.location_rl = Utils.castView(view, R.id.location_rl, "field 'location_rl'", RelativeLayout.class);
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    target.oneHourNotify = Utils.findRequiredViewAsType(source, R.id.one_hour_notify, "field 'oneHourNotify'", TextView.class);
    target.introduce_ll = Utils.findRequiredViewAsType(source, R.id.introduce_ll, "field 'introduceLl'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.booking_actions = Utils.findRequiredViewAsType(source, R.id.booking_actions, "field 'bookingActions'", RelativeLayout.class);
    // time_rl is bound only for its click: no field on the screen receives it, so unbind has just
    // the listener and the view7f090b13 reference to clear.
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onClick'");
    view7f090b13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the clearing below can still reach
    // the screen's fields.
    BookConfirmActivity target = this.target;
    // Calling unbind twice, or after a failed bind cleared nothing, is rejected here with an
    // exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, thirty-four in all, so the screen no longer
    // holds the views once unbound; a field added to the constructor must also be cleared here.
    target.back = null;
    target.img = null;
    target.bookConfirmDayTv = null;
    target.timeContainer = null;
    target.remark_container = null;
    target.edit_remark = null;
    target.date_arrow = null;
    target.scroll = null;
    target.bookRoomJian = null;
    target.bookRoomJianRl = null;
    target.bookRoomTimeTv = null;
    target.bookRoomJia = null;
    target.bookRoomJiaRl = null;
    target.time_ll = null;
    target.bookConfirmTheme1Tv = null;
    target.bookConfirmTheme2Tv = null;
    target.bookConfirmTheme3Tv = null;
    target.bookConfirmTheme4Tv = null;
    target.bookConfirmThemeZdyTv = null;
    target.bookConfirmThemeZdyMsgTv = null;
    target.bookConfirmThemeEdit = null;
    target.theme_ll = null;
    target.bookConfirmMoneyTv = null;
    target.confirmTv = null;
    target.meet_name_tv = null;
    target.meet_location_tv = null;
    target.bookConfirmTimeLongTv = null;
    target.scroll_root = null;
    target.location_rl = null;
    target.location_img = null;
    target.oneHourNotify = null;
    target.introduce_ll = null;
    target.root = null;
    target.booking_actions = null;

    // Removing each listener drops the anonymous object that captured the screen, and nulling the
    // reference drops the view; the pairs run in the same order the constructor attached them.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090640.setOnClickListener(null);
    view7f090640 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    // The last pair covers time_rl, the one clickable view that has no matching field on the
    // screen.
    view7f090b13.setOnClickListener(null);
    view7f090b13 = null;
  }
}
