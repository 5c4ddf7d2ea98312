/*
 * Connects MemberOrderAllFragment's bound fields to the views of its layout and sends debounced
 * clicks on the quick-pay row to the fragment's onClick. The constructor resolves each view at
 * once and fails if one is missing or has the wrong type. unbind clears every field and detaches
 * the listener, and it throws on a second call because target is already null.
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

public class MemberOrderAllFragment_ViewBinding implements Unbinder {
  private MemberOrderAllFragment target;

  /**
   * Kept only so unbind can remove the quick-pay row's listener.
   */
  private View view7f090687;

  public MemberOrderAllFragment_ViewBinding(final MemberOrderAllFragment target, View source) {
    this.target = target;

    View view;
    target.oderAllLv_member = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv_member'", MyListView.class);
    target.memberEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'memberEmptyBtn'", TextView.class);
    target.memberEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'memberEmptyLayout'", LinearLayout.class);
    target.emptyImg_member = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg_member'", ImageView.class);
    // Found and then cast as separate steps because the row is both a field and the click source.
    view = Utils.findRequiredView(source, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member' and method 'onClick'");
    target.orderQuickPayrl_member = Utils.castView(view, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member'", RelativeLayout.class);
    view7f090687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands alone, so binding the pull-to-refresh frame after the click wiring has no
    // effect on the result.
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MemberOrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv_member = null;
    target.memberEmptyBtn = null;
    target.memberEmptyLayout = null;
    target.emptyImg_member = null;
    target.orderQuickPayrl_member = null;
    target.oderAllPtr = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
