/*
 * Binds the detail screen's layout views to fields of a MyOderDetailActivity and sends taps on
 * five of those views to the activity's onClick. The constructor looks up each id under a root
 * view, checks it against the field's declared type and stores it on the target. The five tapped
 * views are also kept in this object's own fields. unbind later clears every target field and
 * detaches those five listeners. One instance is meant for one bind: construction must happen
 * after the layout is set, and unbind may be called once only.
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
import com.evterix.epark.widget.pilelayout.PileAvertView;

public class MyOderDetailActivity_ViewBinding implements Unbinder {
  private MyOderDetailActivity target;

  /**
   * The five view fields hold the views that received click listeners. unbind can then detach the
   * listeners even from a view, like the contacts one, that has no field on the target.
   */
  private View viewBack;

  private View viewDetailCancel;

  private View viewDetailConfirm;

  private View viewDetailQx;

  private View viewDetailContacts;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The activity must already have set its content view, or the required lookups
   * fail.
   */
  public MyOderDetailActivity_ViewBinding(MyOderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has the wrong class.
   * The quoted description is only used to word that error.
   */
  public MyOderDetailActivity_ViewBinding(final MyOderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once as a plain View. The same object then serves as the typed
    // field, the stored listener holder and the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself on the
    // main thread. Only the first of a fast double tap reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick. The activity must tell the sources
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // These views are bound only as fields, with no listener. An id missing from the layout or a
    // different widget class stops the bind with an exception.
    target.oderTitleRl = Utils.findRequiredViewAsType(source, R.id.oder_title_rl, "field 'oderTitleRl'", RelativeLayout.class);
    target.titleTypeOther = Utils.findRequiredViewAsType(source, R.id.title_type_other, "field 'titleTypeOther'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.oderDetailImg = Utils.findRequiredViewAsType(source, R.id.oder_detail_img, "field 'oderDetailImg'", ImageView.class);
    target.oderDetailTitle = Utils.findRequiredViewAsType(source, R.id.oder_detail_title, "field 'oderDetailTitle'", TextView.class);
    target.oderDetailAmount = Utils.findRequiredViewAsType(source, R.id.oder_detail_amount, "field 'oderDetailAmount'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemLocationTv = Utils.findRequiredViewAsType(source, R.id.oder_item_location_tv, "field 'oderItemLocationTv'", TextView.class);
    target.oderItemXuTv = Utils.findRequiredViewAsType(source, R.id.oder_item_xu_tv, "field 'oderItemXuTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.meetThemeTv = Utils.findRequiredViewAsType(source, R.id.meet_theme_tv, "field 'meetThemeTv'", TextView.class);
    target.payMethed = Utils.findRequiredViewAsType(source, R.id.pay_methed, "field 'payMethed'", TextView.class);
    target.oderPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_price_tv, "field 'oderPriceTv'", TextView.class);
    target.ePriceTv = Utils.findRequiredViewAsType(source, R.id.e_price_tv, "field 'ePriceTv'", TextView.class);
    target.companyPrice = Utils.findRequiredViewAsType(source, R.id.company_price, "field 'companyPrice'", TextView.class);
    target.tradeBhTv = Utils.findRequiredViewAsType(source, R.id.trade_bh_tv, "field 'tradeBhTv'", TextView.class);
    target.detailPayTimeTv = Utils.findRequiredViewAsType(source, R.id.detail_pay_time_tv, "field 'detailPayTimeTv'", TextView.class);
    target.payTimeLl = Utils.findRequiredViewAsType(source, R.id.pay_time_ll, "field 'payTimeLl'", LinearLayout.class);
    target.tradeTimeTv = Utils.findRequiredViewAsType(source, R.id.trade_time_tv, "field 'tradeTimeTv'", TextView.class);
    target.tradeTimeLl = Utils.findRequiredViewAsType(source, R.id.trade_time_ll, "field 'tradeTimeLl'", LinearLayout.class);
    target.jyhTitle = Utils.findRequiredViewAsType(source, R.id.jyh_title, "field 'jyhTitle'", TextView.class);
    target.jyhMsg = Utils.findRequiredViewAsType(source, R.id.jyh_msg, "field 'jyhMsg'", TextView.class);
    target.jyhLl = Utils.findRequiredViewAsType(source, R.id.jyh_ll, "field 'jyhLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_cancel_tv, "field 'detailCancelTv' and method 'onClick'");
    target.detailCancelTv = Utils.castView(view, R.id.detail_cancel_tv, "field 'detailCancelTv'", TextView.class);
    viewDetailCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_confirm_tv, "field 'detailConfirmTv' and method 'onClick'");
    target.detailConfirmTv = Utils.castView(view, R.id.detail_confirm_tv, "field 'detailConfirmTv'", TextView.class);
    viewDetailConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.titleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    target.needAmount = Utils.findRequiredViewAsType(source, R.id.need_amount, "field 'needAmount'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    // linePerson is stored as a bare View, so no class check is made for it.
    target.linePerson = Utils.findRequiredView(source, R.id.line_person, "field 'linePerson'");
    view = Utils.findRequiredView(source, R.id.detail_qx_tv, "field 'detailQxTv' and method 'onClick'");
    target.detailQxTv = Utils.castView(view, R.id.detail_qx_tv, "field 'detailQxTv'", TextView.class);
    viewDetailQx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seetNum = Utils.findRequiredViewAsType(source, R.id.seet_num, "field 'seetNum'", TextView.class);
    target.oderDetailFloorNum = Utils.findRequiredViewAsType(source, R.id.oder_detail_floor_num, "field 'oderDetailFloorNum'", TextView.class);
    target.bookMemberImg = Utils.findRequiredViewAsType(source, R.id.book_member_img, "field 'bookMemberImg'", ImageView.class);
    target.bookRoomMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.book_room_member_price_tv, "field 'bookRoomMemberPriceTv'", TextView.class);
    // The custom PileAvertView type must match the class declared for pileview in the layout, or
    // the cast check throws.
    target.pileview = Utils.findRequiredViewAsType(source, R.id.pileview, "field 'pileview'", PileAvertView.class);
    target.oderVistorTv4 = Utils.findRequiredViewAsType(source, R.id.oder_vistor_tv4, "field 'oderVistorTv4'", TextView.class);
    target.oderVistorNumTv = Utils.findRequiredViewAsType(source, R.id.oder_vistor_num_tv, "field 'oderVistorNumTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.detailVisiteRl = Utils.findRequiredViewAsType(source, R.id.detail_visite_rl, "field 'detailVisiteRl'", RelativeLayout.class);
    // The contacts view gets a click handler but no target field. viewDetailContacts is therefore
    // the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.detail_contacts_tv, "method 'onClick'");
    viewDetailContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every bound field on the activity, then removes the five
   * click listeners.
   */
  @Override
  public void unbind() {
    MyOderDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, instead of clearing a target
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer points at the
    // activity once unbind returns.
    this.target = null;

    // After these assignments, activity code that touches a bound field sees null. Such access
    // must not happen after unbind.
    target.back = null;
    target.oderTitleRl = null;
    target.titleTypeOther = null;
    target.payTimeTv = null;
    target.timeLl = null;
    target.oderDetailImg = null;
    target.oderDetailTitle = null;
    target.oderDetailAmount = null;
    target.oderItemTimeTv = null;
    target.oderItemLocationTv = null;
    target.oderItemXuTv = null;
    target.oderItemPriceTv = null;
    target.meetThemeTv = null;
    target.payMethed = null;
    target.oderPriceTv = null;
    target.ePriceTv = null;
    target.companyPrice = null;
    target.tradeBhTv = null;
    target.detailPayTimeTv = null;
    target.payTimeLl = null;
    target.tradeTimeTv = null;
    target.tradeTimeLl = null;
    target.jyhTitle = null;
    target.jyhMsg = null;
    target.jyhLl = null;
    target.detailCancelTv = null;
    target.detailConfirmTv = null;
    target.bottomRl = null;
    target.root = null;
    target.titleType = null;
    target.companyLl = null;
    target.needAmount = null;
    target.payTypeTv = null;
    target.linePerson = null;
    target.detailQxTv = null;
    target.seetNum = null;
    target.oderDetailFloorNum = null;
    target.bookMemberImg = null;
    target.bookRoomMemberPriceTv = null;
    target.pileview = null;
    target.oderVistorTv4 = null;
    target.oderVistorNumTv = null;
    target.rightImg = null;
    target.detailVisiteRl = null;

    // Removing the listeners drops the anonymous listener objects. Each one captured the target,
    // so without this step the views would keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetailCancel.setOnClickListener(null);
    viewDetailCancel = null;
    viewDetailConfirm.setOnClickListener(null);
    viewDetailConfirm = null;
    viewDetailQx.setOnClickListener(null);
    viewDetailQx = null;
    viewDetailContacts.setOnClickListener(null);
    viewDetailContacts = null;
  }
}
