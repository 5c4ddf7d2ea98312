/*
 * Connects MyPrintyActivity's annotated fields and onClick handler to views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. The back, print_time_ll and print_notify_img views get debouncing click listeners that
 * forward to target.onClick, and are kept so unbind can detach them. unbind nulls the target's
 * view fields and listeners and may run only once.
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

public class MyPrintyActivity_ViewBinding implements Unbinder {
    private MyPrintyActivity target;

    private View backView;
    private View printNotifyImgView;
    private View printTimeLlView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be resolved.
     */
    public MyPrintyActivity_ViewBinding(MyPrintyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPrintyActivity_ViewBinding(final MyPrintyActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.printyTimeTv = Utils.findRequiredViewAsType(source, R.id.printy_time_tv, "field 'printyTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.print_time_ll, "field 'printTimeLl' and method 'onClick'");
        target.printTimeLl = Utils.castView(view, R.id.print_time_ll, "field 'printTimeLl'", LinearLayout.class);
        printTimeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.printPtr = Utils.findRequiredViewAsType(source, R.id.print_ptr, "field 'printPtr'", PtrClassicFrameLayout.class);
        target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.a4BlackNum = Utils.findRequiredViewAsType(source, R.id.a4_black_num, "field 'a4BlackNum'", TextView.class);
        target.a4CaiNum = Utils.findRequiredViewAsType(source, R.id.a4_cai_num, "field 'a4CaiNum'", TextView.class);
        target.a3BlackNum = Utils.findRequiredViewAsType(source, R.id.a3_black_num, "field 'a3BlackNum'", TextView.class);
        target.a3CaiNum = Utils.findRequiredViewAsType(source, R.id.a3_cai_num, "field 'a3CaiNum'", TextView.class);
        target.printLv = Utils.findRequiredViewAsType(source, R.id.print_lv, "field 'printLv'", MyListView.class);
        target.printTime = Utils.findRequiredViewAsType(source, R.id.print_time, "field 'printTime'", TextView.class);
        target.printSize = Utils.findRequiredViewAsType(source, R.id.print_size, "field 'printSize'", TextView.class);
        target.printPrice = Utils.findRequiredViewAsType(source, R.id.print_price, "field 'printPrice'", TextView.class);
        // print_notify_img has a click handler but no field, so only the view is kept, for
        // removing its listener later.
        view = Utils.findRequiredView(source, R.id.print_notify_img, "method 'onClick'");
        printNotifyImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPrintyActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.printyTimeTv = null;
        target.printTimeLl = null;
        target.printPtr = null;
        target.emptyMsg = null;
        target.emptyRoot = null;
        target.emptyImg = null;
        target.root = null;
        target.a4BlackNum = null;
        target.a4CaiNum = null;
        target.a3BlackNum = null;
        target.a3CaiNum = null;
        target.printLv = null;
        target.printTime = null;
        target.printSize = null;
        target.printPrice = null;

        // Detaching the listeners stops these views from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        printTimeLlView.setOnClickListener(null);
        printTimeLlView = null;
        printNotifyImgView.setOnClickListener(null);
        printNotifyImgView = null;
    }
}
