/*
 * Binds the views of a MemberOrderUnPayFragment layout into that fragment's fields and passes the
 * quick-pay row's clicks to the fragment's onClick. Each view is found by id in the source view,
 * and the lookup fails when the view is absent or has another type. The clickable row is kept here
 * so that unbind can clear its listener after nulling every bound field. A binding can be released
 * only once.
 */
package com.evterix.epark.ui.fragments.memberfragments;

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

public class MemberOrderUnPayFragment_ViewBinding implements Unbinder {
  private MemberOrderUnPayFragment target;

  /**
   * Kept only so unbind can detach the click listener after the target's field for this row is
   * cleared.
   */
  private View view7f090687;

  public MemberOrderUnPayFragment_ViewBinding(final MemberOrderUnPayFragment target,
      View source) {
    this.target = target;

    View view;
    target.oderAllLv_member = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv_member'", MyListView.class);
    target.memberEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'memberEmptyBtn'", TextView.class);
    target.memberEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'memberEmptyLayout'", LinearLayout.class);
    target.emptyImg_member = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg_member'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member' and method 'onClick'");
    target.orderQuickPayrl_member = Utils.castView(view, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member'", RelativeLayout.class);
    view7f090687 = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick and ignores taps that
    // follow too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MemberOrderUnPayFragment target = this.target;
    // A repeated unbind sees target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv_member = null;
    target.memberEmptyBtn = null;
    target.memberEmptyLayout = null;
    target.emptyImg_member = null;
    target.orderQuickPayrl_member = null;
    target.oderAllPtr = null;

    // The listener is removed from the stored view because the target's field for the same row is
    // already null at this point.
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
