/*
 * Wires RemarkActivity's four annotated fields to views under a source view. Clicks on back and
 * remark_confirm are routed through DebouncingOnClickListener to target.onClick. The two clickable
 * views are kept here so unbind can detach their listeners after clearing the fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    private View view2131296446;
    private View view2131298563;

    /**
     * Binds against the window's decor view, so every required id must be in the activity's
     * hierarchy when this runs.
     */
    public RemarkActivity_ViewBinding(RemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
        this.target = target;

        View view;
        // back and remark_confirm each serve as a field and a click target, so the found view is
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A missing id or a view of the wrong type throws here with the quoted field description.
        target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.remark_confirm, "field 'remarkConfirm' and method 'onClick'");
        target.remarkConfirm = Utils.castView(view, R.id.remark_confirm, "field 'remarkConfirm'", RelativeLayout.class);
        view2131298563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remarkLengthTv = Utils.findRequiredViewAsType(source, R.id.remark_length_tv, "field 'remarkLengthTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarkActivity target = this.target;
        // target is nulled first, so a repeated call fails here instead of touching a cleared
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.remarkEdit = null;
        target.remarkConfirm = null;
        target.remarkLengthTv = null;

        // Removing the listeners drops their reference to target, so these views stop holding the
        // activity.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131298563.setOnClickListener(null);
        view2131298563 = null;
    }
}
