/*
 * Connects the sign-up list activity's fields to views found under a root view, and later clears
 * them again. The one-argument constructor uses the activity's window decor view as that root.
 * Each lookup passes a description naming the field, which Utils uses in its error when the view
 * is missing or has the wrong type. The back view also gets a click listener that forwards to the
 * activity's onClick, and it is kept in view2131296446 so unbind can detach that listener. unbind
 * nulls every bound field and works only once.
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
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyApplyListActivity_ViewBinding implements Unbinder {
  private PartyApplyListActivity target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view2131296446;

  public PartyApplyListActivity_ViewBinding(PartyApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyApplyListActivity_ViewBinding(final PartyApplyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // The debouncing listener filters rapid repeat taps before it calls the activity's onClick, so
    // one tap on back runs finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyListHasTv = Utils.findRequiredViewAsType(source, R.id.apply_list_has_tv, "field 'applyListHasTv'", TextView.class);
    target.applyListLimitTv = Utils.findRequiredViewAsType(source, R.id.apply_list_limit_tv, "field 'applyListLimitTv'", TextView.class);
    target.applyListSlotTv = Utils.findRequiredViewAsType(source, R.id.apply_list_slot_tv, "field 'applyListSlotTv'", TextView.class);
    target.applyListMoneyTv = Utils.findRequiredViewAsType(source, R.id.apply_list_money_tv, "field 'applyListMoneyTv'", TextView.class);
    target.applyListLv = Utils.findRequiredViewAsType(source, R.id.apply_list_lv, "field 'applyListLv'", MyListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartyApplyListActivity target = this.target;
    // A null target marks this binding as already spent, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.applyListHasTv = null;
    target.applyListLimitTv = null;
    target.applyListSlotTv = null;
    target.applyListMoneyTv = null;
    target.applyListLv = null;
    target.ptr = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;

    // Detaching the listener drops its reference to the activity held by the back view.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
