/*
 * Connects MemberOrderCancledFragment's annotated fields to views in the inflated layout and
 * routes quick-pay bar clicks to the fragment's onClick. The constructor looks up each required
 * view by id, casts it and stores it in the fragment. unbind clears those fields and removes the
 * click listener, and calling it a second time throws IllegalStateException.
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

public class MemberOrderCancledFragment_ViewBinding implements Unbinder {
    private MemberOrderCancledFragment target;

    public MemberOrderCancledFragment_ViewBinding(MemberOrderCancledFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has a different type, and the description string names the field in that error.
        target.oderAllLv_member = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv_member'", MyListView.class);
        target.memberEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'memberEmptyBtn'", TextView.class);
        target.memberEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'memberEmptyLayout'", LinearLayout.class);
        target.emptyImg_member=Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg_member'", ImageView.class);
        // A single lookup serves both the field and the click listener, so the description names
        // both.
        View view = Utils.findRequiredView(source, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member' and method 'onClick'");
        target.orderQuickPayrl_member = Utils.castView(view, R.id.member_order_quick_pay_rl, "field 'orderQuickPayrl_member'", RelativeLayout.class);
        // This reference is kept so that unbind can remove the listener after the fragment's field
        // has been cleared.
        quickPayView = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before they
        // reach the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
             target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        MemberOrderCancledFragment target = this.target;
        // target is set to null below, so a second call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oderAllLv_member = null;
        target.memberEmptyBtn = null;
        target.memberEmptyLayout = null;
        target.emptyImg_member=null;
        target.orderQuickPayrl_member = null;
        target.oderAllPtr=null;

        // Removing the listener stops the view from keeping the old fragment reachable through the
        // anonymous listener.
        quickPayView.setOnClickListener(null);
        quickPayView = null;

    }

    private View quickPayView;
}
