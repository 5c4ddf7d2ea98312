/*
 * ButterKnife binder for WorkorderApplyFragment: the constructor looks up six views by id in the
 * inflated layout and stores them in the fragment's package-private fields, and unbind clears them
 * again.
 */
package com.evterix.epark.ui.fragments.workorderfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkorderApplyFragment_ViewBinding implements Unbinder {
    private WorkorderApplyFragment target;

    @UiThread
    public WorkorderApplyFragment_ViewBinding(WorkorderApplyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // names the field in the message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", SmartRefreshLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
        target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkorderApplyFragment target = this.target;
        // Calling unbind twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any fragment code that touches them throws a
        // NullPointerException.
        target.recycler = null;
        target.ptr = null;
        target.root = null;
        target.emptyImg = null;
        target.emptyMsg = null;
        target.emptyRoot = null;
    }
}
