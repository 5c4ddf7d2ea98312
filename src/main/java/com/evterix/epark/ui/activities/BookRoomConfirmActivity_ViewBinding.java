/*
 * Connects the views of the booking confirmation screen to the fields of a BookRoomConfirmActivity
 * and sends eight clickable views to its single onClick method. The constructor looks up each view
 * by id in the source tree, casts it to the field's declared widget type and stores it on the
 * activity; for clickable views it also keeps the view in a private field and attaches a
 * debouncing click listener. unbind reverses this: it nulls every activity field, then detaches
 * and drops each stored listener view, and it may be called only once per binding.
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
 * Holds the activity between binding and unbind; a null value marks the binding as already
 * cleared.
 */
public class BookRoomConfirmActivity_ViewBinding implements Unbinder {
  private BookRoomConfirmActivity target;

  /**
   * Each of these private View fields keeps one clickable view so that unbind can remove its
   * listener later, even after the activity's own field has been nulled.
   */
  private View view7f0800a9;

  private View view7f0800b4;

  private View view7f0800c2;

  private View view7f0800ba;

  private View view7f0800b1;

  private View view7f0800ae;

  private View view7f0800ad;

  private View view7f080100;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's content view when this runs.
   */
  public BookRoomConfirmActivity_ViewBinding(BookRoomConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the layout. Each lookup stops with an exception if an id is missing or
   * has the wrong widget type, so a layout change that removes or retypes a view breaks binding
   * here rather than later in the activity.
   */
  public BookRoomConfirmActivity_ViewBinding(final BookRoomConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the lookup error states which
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0800a9 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too soon after the
    // previous one, so a double tap triggers onClick once; every listener here calls the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener or private copy, so
    // unbind only has to null the activity field.
    target.bookConfirmImg = Utils.findRequiredViewAsType(source, R.id.book_confirm_img, "field 'bookConfirmImg'", ImageView.class);
    target.bookConfirmName = Utils.findRequiredViewAsType(source, R.id.book_confirm_name, "field 'bookConfirmName'", TextView.class);
    target.bookConfirmTopMoneyTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_top_money_tv, "field 'bookConfirmTopMoneyTv'", TextView.class);
    target.bookConfirmTimeTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_time_tv, "field 'bookConfirmTimeTv'", TextView.class);
    target.bookConfirmLocationTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_location_tv, "field 'bookConfirmLocationTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderItemTimeLongTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_long_tv, "field 'oderItemTimeLongTv'", TextView.class);
    // The four text options bound from here down to the one bound to bookConfirmZdyTv all have
    // click handling, so they are stored and given listeners like back.
    view = Utils.findRequiredView(source, R.id.book_confirm_lh_tv, "field 'bookConfirmLhTv' and method 'onClick'");
    target.bookConfirmLhTv = Utils.castView(view, R.id.book_confirm_lh_tv, "field 'bookConfirmLhTv'", TextView.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_pxh_tv, "field 'bookConfirmPxhTv' and method 'onClick'");
    target.bookConfirmPxhTv = Utils.castView(view, R.id.book_confirm_pxh_tv, "field 'bookConfirmPxhTv'", TextView.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_zlhy_tv, "field 'bookConfirmZlhyTv' and method 'onClick'");
    target.bookConfirmZlhyTv = Utils.castView(view, R.id.book_confirm_zlhy_tv, "field 'bookConfirmZlhyTv'", TextView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_confirm_zdy_tv, "field 'bookConfirmZdyTv' and method 'onClick'");
    target.bookConfirmZdyTv = Utils.castView(view, R.id.book_confirm_zdy_tv, "field 'bookConfirmZdyTv'", TextView.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field is bound without a listener, so any input handling for it has to live in the
    // activity.
    target.bookConfirmZdyEdit = Utils.findRequiredViewAsType(source, R.id.book_confirm_zdy_edit, "field 'bookConfirmZdyEdit'", EditText.class);
    target.bookConfirmPayTypeTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_pay_type_tv, "field 'bookConfirmPayTypeTv'", TextView.class);
    // The pay-type row is bound as a RelativeLayout and is clickable as a whole, not only its
    // bookConfirmPayTypeTv text.
    view = Utils.findRequiredView(source, R.id.book_confirm_pay_type_rl, "field 'bookConfirmPayTypeRl' and method 'onClick'");
    target.bookConfirmPayTypeRl = Utils.castView(view, R.id.book_confirm_pay_type_rl, "field 'bookConfirmPayTypeRl'", RelativeLayout.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookConfirmSpPriceTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_sp_price_tv, "field 'bookConfirmSpPriceTv'", TextView.class);
    target.bookConfirmEPriceTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_e_price_tv, "field 'bookConfirmEPriceTv'", TextView.class);
    target.bookConfirmCompanyPriceTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_company_price_tv, "field 'bookConfirmCompanyPriceTv'", TextView.class);
    target.bookConfirmCompanyLl = Utils.findRequiredViewAsType(source, R.id.book_confirm_company_ll, "field 'bookConfirmCompanyLl'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.bookConfirmPayPriceTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_pay_price_tv, "field 'bookConfirmPayPriceTv'", TextView.class);
    // bookConfirmTv is clickable as well and goes to the same onClick as every other clickable
    // view here.
    view = Utils.findRequiredView(source, R.id.book_confirm_tv, "field 'bookConfirmTv' and method 'onClick'");
    target.bookConfirmTv = Utils.castView(view, R.id.book_confirm_tv, "field 'bookConfirmTv'", TextView.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookFloorNum = Utils.findRequiredViewAsType(source, R.id.book_floor_num, "field 'bookFloorNum'", TextView.class);
    target.bookSeatNum = Utils.findRequiredViewAsType(source, R.id.book_seat_num, "field 'bookSeatNum'", TextView.class);
    target.bookThemeTv = Utils.findRequiredViewAsType(source, R.id.book_theme_tv, "field 'bookThemeTv'", TextView.class);
    target.bookConfirmRightLl = Utils.findRequiredViewAsType(source, R.id.book_confirm_right_ll, "field 'bookConfirmRightLl'", LinearLayout.class);
    // The theme row is the last clickable view; its listener view is kept in view7f080100 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.book_theme_rl, "field 'bookThemeRl' and method 'onClick'");
    target.bookThemeRl = Utils.castView(view, R.id.book_theme_rl, "field 'bookThemeRl'", RelativeLayout.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookMemberImg = Utils.findRequiredViewAsType(source, R.id.book_member_img, "field 'bookMemberImg'", ImageView.class);
    target.bookRoomMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_member_price_tv, "field 'bookRoomMemberPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before nulling it, so the activity's fields can still be cleared
    // after this.target is null.
    BookRoomConfirmActivity target = this.target;
    // A second unbind call, or one after the target was cleared, fails fast rather than
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its view references once unbound; any use of
    // these fields after unbind gets null.
    target.back = null;
    target.bookConfirmImg = null;
    target.bookConfirmName = null;
    target.bookConfirmTopMoneyTv = null;
    target.bookConfirmTimeTv = null;
    target.bookConfirmLocationTv = null;
    target.oderItemPriceTv = null;
    target.oderItemTimeLongTv = null;
    target.bookConfirmLhTv = null;
    target.bookConfirmPxhTv = null;
    target.bookConfirmZlhyTv = null;
    target.bookConfirmZdyTv = null;
    target.bookConfirmZdyEdit = null;
    target.bookConfirmPayTypeTv = null;
    target.bookConfirmPayTypeRl = null;
    target.bookConfirmSpPriceTv = null;
    target.bookConfirmEPriceTv = null;
    target.bookConfirmCompanyPriceTv = null;
    target.bookConfirmCompanyLl = null;
    target.root = null;
    target.bookConfirmPayPriceTv = null;
    target.bookConfirmTv = null;
    target.bookFloorNum = null;
    target.bookSeatNum = null;
    target.bookThemeTv = null;
    target.bookConfirmRightLl = null;
    target.bookThemeRl = null;
    target.bookMemberImg = null;
    target.bookRoomMemberPriceTv = null;

    // Removing each listener breaks the link from the view tree back to the anonymous listeners,
    // which hold the final target; each stored view is then dropped too.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
