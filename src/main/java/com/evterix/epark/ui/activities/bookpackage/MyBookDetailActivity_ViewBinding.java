/*
 * Binds the views of a booking-detail screen to fields of MyBookDetailActivity and sends clicks on
 * five views to the activity's single onClick method, using ButterKnife helper calls. The
 * two-argument constructor does every lookup against a root view, and it fails at once if a
 * required id is missing or has the wrong type. The one-argument constructor uses the activity
 * window's decor view as that root. Views that carry a listener are also kept in private fields so
 * unbind can detach them. unbind nulls every bound field on the activity and clears the five
 * listeners, and a second call throws.
 */
package com.evterix.epark.ui.activities.bookpackage;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class MyBookDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here is the marker that bindings were already cleared,
     * which unbind checks to reject a repeated call.
     */
    private MyBookDetailActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the activity's own field is
     * nulled separately.
     */
    private View viewBack;

    private View viewDetailCallManagerRl;

    private View viewDetailCancelTv;

    private View viewDetailPayTv;

    /**
     * The copy button has no field on the activity, so this private reference is the only handle
     * unbind has to clear its listener.
     */
    private View viewCopyInfoButton;

    public MyBookDetailActivity_ViewBinding(MyBookDetailActivity target) {
        // The decor view covers the whole window, so the layout must already be set on the
        // activity when this runs; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public MyBookDetailActivity_ViewBinding(final MyBookDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message, naming the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks the runtime class, so changing the layout element to another view type
        // fails here at bind time rather than later at use.
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        // ButterKnife's debouncing listener ignores further clicks on any debouncing listener
        // until the next frame, so a fast double tap on back, cancel or pay reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same onClick, so the activity must tell
                // the views apart by the id of v.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call; views bound this way get no
        // listener, so no private reference is kept for them.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", TextView.class);
        target.oderItemFloorNum = Utils.findRequiredViewAsType(source, R.id.oder_item_floor_num, "field 'oderItemFloorNum'", TextView.class);
        target.oderItemSeetNum = Utils.findRequiredViewAsType(source, R.id.oder_item_seet_num, "field 'oderItemSeetNum'", TextView.class);
        target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
        target.oderItemAllTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_all_time_tv, "field 'oderItemAllTimeTv'", TextView.class);
        target.meetNameTv = Utils.findRequiredViewAsType(source, R.id.meet_name_tv, "field 'meetNameTv'", TextView.class);
        target.meetAddressTv = Utils.findRequiredViewAsType(source, R.id.meet_address_tv, "field 'meetAddressTv'", TextView.class);
        target.meetTimeTv = Utils.findRequiredViewAsType(source, R.id.meet_time_tv, "field 'meetTimeTv'", TextView.class);
        target.pileview = Utils.findRequiredViewAsType(source, R.id.pileview, "field 'pileview'", PileAvertView.class);
        target.visitePersonNumTv = Utils.findRequiredViewAsType(source, R.id.visite_person_num_tv, "field 'visitePersonNumTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_call_manager_rl, "field 'detailCallManagerRl' and method 'onClick'");
        target.detailCallManagerRl = Utils.castView(view, R.id.detail_call_manager_rl, "field 'detailCallManagerRl'", RelativeLayout.class);
        viewDetailCallManagerRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_cancel_tv, "field 'detailCancelTv' and method 'onClick'");
        target.detailCancelTv = Utils.castView(view, R.id.detail_cancel_tv, "field 'detailCancelTv'", TextView.class);
        viewDetailCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_pay_tv, "field 'detailPayTv' and method 'onClick'");
        target.detailPayTv = Utils.castView(view, R.id.detail_pay_tv, "field 'detailPayTv'", TextView.class);
        viewDetailPayTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.detailTitleImg = Utils.findRequiredViewAsType(source, R.id.detail_title_img, "field 'detailTitleImg'", ImageView.class);
        target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title_tv, "field 'detailTitleTv'", TextView.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        target.bottomContentRl = Utils.findRequiredViewAsType(source, R.id.bottom_content_rl, "field 'bottomContentRl'", RelativeLayout.class);
        target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
        target.cancelSettlementLl = Utils.findRequiredViewAsType(source, R.id.cancel_settlement_ll, "field 'cancelSettlementLl'", LinearLayout.class);
        target.cancelFeeTv = Utils.findRequiredViewAsType(source, R.id.cancel_fee_tv, "field 'cancelFeeTv'", TextView.class);
        target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'refundAmountTv'", TextView.class);
        target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
        target.cancelResultTv = Utils.findRequiredViewAsType(source, R.id.cancel_result_tv, "field 'cancelResultTv'", TextView.class);
        target.roomTipsLl = Utils.findRequiredViewAsType(source, R.id.room_tips_ll, "field 'roomTipsLl'", LinearLayout.class);
        target.roomTipsTv = Utils.findRequiredViewAsType(source, R.id.room_tips_tv, "field 'roomTipsTv'", TextView.class);
        // Bound for its click only; no field on the activity receives this view.
        view = Utils.findRequiredView(source, R.id.copy_info_button, "method 'onClick'");
        viewCopyInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled so the activity's fields can still be
        // cleared below.
        MyBookDetailActivity target = this.target;
        // Makes unbind single-use: a second call finds null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references, so any later use of these fields finds
        // null.
        target.back = null;
        target.img = null;
        target.oderItemHuiyishi = null;
        target.oderItemFloorNum = null;
        target.oderItemSeetNum = null;
        target.oderItemPriceTv = null;
        target.oderItemAllTimeTv = null;
        target.meetNameTv = null;
        target.meetAddressTv = null;
        target.meetTimeTv = null;
        target.pileview = null;
        target.visitePersonNumTv = null;
        target.moneyTv = null;
        target.codeTv = null;
        target.payTypeTv = null;
        target.timeTv = null;
        target.detailCallManagerRl = null;
        target.detailCancelTv = null;
        target.detailPayTv = null;
        target.detailTitleImg = null;
        target.detailTitleTv = null;
        target.bottomRl = null;
        target.bottomContentRl = null;
        target.orderLl = null;
        target.cancelSettlementLl = null;
        target.cancelFeeTv = null;
        target.refundAmountTv = null;
        target.cancelTimeTv = null;
        target.cancelResultTv = null;
        target.roomTipsLl = null;
        target.roomTipsTv = null;

        // Each anonymous listener captures the activity, so clearing it removes the view's path
        // back to the activity; the listener is cleared before the reference is dropped because
        // the view is needed to do it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDetailCallManagerRl.setOnClickListener(null);
        viewDetailCallManagerRl = null;
        viewDetailCancelTv.setOnClickListener(null);
        viewDetailCancelTv = null;
        viewDetailPayTv.setOnClickListener(null);
        viewDetailPayTv = null;
        viewCopyInfoButton.setOnClickListener(null);
        viewCopyInfoButton = null;
    }
}
