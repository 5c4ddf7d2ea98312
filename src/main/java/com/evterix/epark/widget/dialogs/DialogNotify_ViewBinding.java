/*
 * Connects the five view fields of a DialogNotify to views in its layout by id, and clears them
 * again on unbind. The constructor writes each view straight into the dialog's package-visible
 * fields. unbind reverses that once, releasing both the target and the view references.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class DialogNotify_ViewBinding implements Unbinder {
    private DialogNotify target;

    @UiThread
    public DialogNotify_ViewBinding(DialogNotify target) {
        // Delegates with the window's decor view, so the dialog's content view must already be set
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogNotify_ViewBinding(DialogNotify target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view is not of the given type.
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_msg_tv, "field 'titleTv'", TextView.class);
        target.titleMsgTv = Utils.findRequiredViewAsType(source, R.id.title_msg_tv, "field 'titleMsgTv'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogNotify target = this.target;
        // A second unbind finds target already null and throws instead of succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the dialog must not touch these views, since its fields are null.
        target.rootDialog = null;
        target.titleTv = null;
        target.titleMsgTv = null;
        target.cancel = null;
        target.confirm = null;
    }
}
