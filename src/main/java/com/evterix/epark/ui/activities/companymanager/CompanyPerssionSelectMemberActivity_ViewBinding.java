/*
 * Connects CompanyPerssionSelectMemberActivity's annotated fields and its onClick method to the
 * layout, then releases them again. The constructor looks up each view by id, casts it into the
 * activity's field, and gives back, cancel_tv and save_tv a DebouncingOnClickListener that
 * forwards to onClick. unbind nulls those fields and detaches the three listeners, and it may run
 * only once per binding.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyPerssionSelectMemberActivity_ViewBinding implements Unbinder {
    private CompanyPerssionSelectMemberActivity target;

    /**
     * Stores the back view so unbind can remove its click listener; the next two fields do the
     * same for cancel_tv and save_tv.
     */
    private View view7f0900be;

    private View view7f0901ba;

    private View view7f090953;

    public CompanyPerssionSelectMemberActivity_ViewBinding(CompanyPerssionSelectMemberActivity target) {
        // This form searches the window's decor view, so setContentView has to run first, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyPerssionSelectMemberActivity_ViewBinding(final CompanyPerssionSelectMemberActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view7f0900be = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, which
        // cuts down on double posts from save_tv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.total_num_tv, "field 'totalNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
        target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
        view7f090953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyPerssionSelectMemberActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.recycler = null;
        target.root = null;
        target.totalNumTv = null;
        target.cancelTv = null;
        target.saveTv = null;

        // Detaching the listeners drops the anonymous classes, which hold the activity through the
        // captured target.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f090953.setOnClickListener(null);
        view7f090953 = null;
    }
}
