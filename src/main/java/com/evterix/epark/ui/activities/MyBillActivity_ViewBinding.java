/*
 * Looks up MyBillActivity's views under a root view and stores them in the activity's fields, then
 * sends taps on the back view and the print-time row to the activity's onClick through one shared
 * listener. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the activity's content view is set. unbind nulls those fields and detaches both listeners,
 * and it can be called only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyBillActivity_ViewBinding implements Unbinder {
    private MyBillActivity target;

    /**
     * Kept beside the target field so unbind can still reach this view to remove its listener
     * after target.back has been set to null.
     */
    private View viewBack;

    private View viewPrintTimeLl;

    /**
     * Uses the whole window as the root, so every required id must already be in the activity's
     * content view.
     */
    public MyBillActivity_ViewBinding(MyBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
        this.target = target;
        // One listener serves both clickable views; it passes the tapped view on, so the
        // activity's onClick has to tell the two apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        View view;
        // findRequiredView throws if the id is missing, and the quoted description goes into that
        // error to name the field and method.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(click);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.investPtr = Utils.findRequiredViewAsType(source, R.id.invest_ptr, "field 'investPtr'", PtrClassicFrameLayout.class);
        target.printyTimeTv = Utils.findRequiredViewAsType(source, R.id.printy_time_tv, "field 'printyTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.print_time_ll, "field 'printTimeLl' and method 'onClick'");
        target.printTimeLl = Utils.castView(view, R.id.print_time_ll, "field 'printTimeLl'", LinearLayout.class);
        viewPrintTimeLl = view;
        view.setOnClickListener(click);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyBillActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.recycler = null;
        target.investPtr = null;
        target.printyTimeTv = null;
        target.printTimeLl = null;
        target.emptyImg = null;
        target.emptyMsg = null;
        target.emptyRoot = null;
        target.root = null;
        // Listeners are removed through the views saved here, because the target's fields were
        // cleared just above.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPrintTimeLl.setOnClickListener(null);
        viewPrintTimeLl = null;
    }
}
