/*
 * Attaches a debounced click listener to the required service_netproblem_rl view that forwards to
 * ServiceTypeFragment.onClick, and removes it in unbind. No fields of the fragment are set, so
 * only the row view is kept here, for detaching the listener later.
 */
package com.evterix.epark.ui.fragments.butlerfragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ServiceTypeFragment_ViewBinding implements Unbinder {
    private ServiceTypeFragment target;

    private View serviceNetproblemView;

    @UiThread
    public ServiceTypeFragment_ViewBinding(final ServiceTypeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.service_netproblem_rl, "method 'onClick'");
        serviceNetproblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // With no fragment fields to null, the target field is checked and cleared directly, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        serviceNetproblemView.setOnClickListener(null);
        serviceNetproblemView = null;
    }
}
