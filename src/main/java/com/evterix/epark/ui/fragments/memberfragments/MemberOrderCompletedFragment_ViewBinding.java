/*
 * Binds the views of a MemberOrderCompletedFragment layout into that fragment's fields and sends
 * the quick-pay row's clicks to the fragment's onClick. unbind undoes both. The constructor looks
 * up each view by id in the source view, and each lookup fails if the view is missing or has the
 * wrong type. It also keeps the clickable row so unbind can detach its listener.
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

public class MemberOrderCompletedFragment_ViewBinding implements Unbinder {
  private MemberOrderCompletedFragment target;

  /**
   * Held only so unbind can remove the click listener set below, after the target's own field for
   * the same row has been nulled.
   */
  private View view7f090687;

  public MemberOrderCompletedFragment_ViewBinding(final MemberOrderCompletedFragment target,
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
    // DebouncingOnClickListener passes a click on to doClick, and ButterKnife drops further taps
    // that come too close to it.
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
    MemberOrderCompletedFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv_member = null;
    target.memberEmptyBtn = null;
    target.memberEmptyLayout = null;
    target.emptyImg_member = null;
    target.orderQuickPayrl_member = null;
    target.oderAllPtr = null;

    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
