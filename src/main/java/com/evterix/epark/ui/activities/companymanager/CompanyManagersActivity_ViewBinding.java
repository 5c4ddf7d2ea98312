/*
 * Binds CompanyManagersActivity's RecyclerView and three RelativeLayouts from a layout root.
 * Clicks on back and close go to the activity's single onClick, which branches on the view id.
 * unbind nulls each field, removes both listeners and can succeed only once.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagersActivity_ViewBinding implements Unbinder {
    private CompanyManagersActivity target;

    /**
     * These are the two views that receive click listeners, kept so unbind can detach them.
     */
    private View view1d04;
    private View view1d1c;

    public CompanyManagersActivity_ViewBinding(CompanyManagersActivity target) {
        // The decor view only contains the list and bars once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyManagersActivity_ViewBinding(final CompanyManagersActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Each clickable view is found as a plain View, cast into its field and given a forwarding
        // listener. The lookup fails immediately if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view1d04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_rl, "field 'closeRl' and method 'onClick'");
        target.closeRl = Utils.castView(view, R.id.close_rl, "field 'closeRl'", RelativeLayout.class);
        view1d1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // notify_rl gets no click handler here; the activity only changes its visibility.
        target.notifyRl = Utils.findRequiredViewAsType(source, R.id.notify_rl, "field 'notifyRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompanyManagersActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.back = null;
        target.closeRl = null;
        target.notifyRl = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        view1d04.setOnClickListener(null);
        view1d04 = null;
        view1d1c.setOnClickListener(null);
        view1d1c = null;
    }
}
