/*
 * Fills the four view fields of an ErrorNotifyDialog from its layout and clears them on unbind.
 * Construction must happen after setContentView, because the views are looked up in the window's
 * decor view.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ErrorNotifyDialog_ViewBinding implements Unbinder {
    private ErrorNotifyDialog target;

    @UiThread
    public ErrorNotifyDialog_ViewBinding(ErrorNotifyDialog target) {
        // Delegates with the decor view, which holds these ids only once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorNotifyDialog_ViewBinding(ErrorNotifyDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view has a different type.
        target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
        target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorNotifyDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog must not use these views after unbind.
        target.dialogMsg = null;
        target.dialogConfirm = null;
        target.call = null;
        target.rootDialog = null;
    }
}
