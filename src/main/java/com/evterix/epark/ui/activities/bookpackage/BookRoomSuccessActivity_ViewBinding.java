/*
 * Wires BookRoomSuccessActivity's views with ButterKnife's Utils helpers and routes clicks on five
 * views to the activity's onClick(View). Three clickable views are also stored in activity fields,
 * the call-manager row and copy button get only a listener, and the rest are field-only. Each
 * clickable view is kept in a private field so unbind() can remove its listener after it has
 * nulled every activity field it set. unbind works once and throws on a second call.
 */
package com.evterix.epark.ui.activities.bookpackage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookRoomSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; once it is null, a repeated unbind throws.
   */
  private BookRoomSuccessActivity target;

  /**
   * Five fields, one per view with a listener, kept only so unbind can detach those listeners.
   */
  private View view7f080062;

  private View view7f0806be;

  private View view7f080786;

  private View view7f080376;

  private View view7f080370;

  /**
   * Searches the whole window's decor view, so the activity must have set its content view first,
   * or the required lookups throw.
   */
  public BookRoomSuccessActivity_ViewBinding(BookRoomSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException with the description
   * string, and a wrong view class throws from the cast, so layout changes show up here.
   */
  public BookRoomSuccessActivity_ViewBinding(final BookRoomSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f080062 = view;
    // Every listener forwards the clicked view to onClick, which picks its branch by view id. The
    // debouncing base class ignores a second click that arrives before the main thread re-enables
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_home_tv, "field 'goHomeTv' and method 'onClick'");
    target.goHomeTv = Utils.castView(view, R.id.go_home_tv, "field 'goHomeTv'", TextView.class);
    view7f0806be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visite_tv, "field 'visiteTv' and method 'onClick'");
    target.visiteTv = Utils.castView(view, R.id.visite_tv, "field 'visiteTv'", TextView.class);
    view7f080786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.meetNameTv = Utils.findRequiredViewAsType(source, R.id.meet_name_tv, "field 'meetNameTv'", TextView.class);
    target.meetAddressTv = Utils.findRequiredViewAsType(source, R.id.meet_address_tv, "field 'meetAddressTv'", TextView.class);
    target.meetTimeTv = Utils.findRequiredViewAsType(source, R.id.meet_time_tv, "field 'meetTimeTv'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notify_tv, "field 'notifyTv'", TextView.class);
    target.bottomContentRl = Utils.findRequiredViewAsType(source, R.id.bottom_content_rl, "field 'bottomContentRl'", RelativeLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // Only a listener is attached here. The activity has no field for this row or for the copy
    // button, so nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.detail_call_manager_rl, "method 'onClick'");
    view7f080376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_info_button, "method 'onClick'");
    view7f080370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookRoomSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, and both sets must match the
    // constructor. A view left attached keeps an anonymous listener that holds the activity.
    target.back = null;
    target.goHomeTv = null;
    target.visiteTv = null;
    target.moneyTv = null;
    target.codeTv = null;
    target.payTypeTv = null;
    target.timeTv = null;
    target.meetNameTv = null;
    target.meetAddressTv = null;
    target.meetTimeTv = null;
    target.notifyTv = null;
    target.bottomContentRl = null;
    target.top_title = null;

    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f0806be.setOnClickListener(null);
    view7f0806be = null;
    view7f080786.setOnClickListener(null);
    view7f080786 = null;
    view7f080376.setOnClickListener(null);
    view7f080376 = null;
    view7f080370.setOnClickListener(null);
    view7f080370 = null;
  }
}
