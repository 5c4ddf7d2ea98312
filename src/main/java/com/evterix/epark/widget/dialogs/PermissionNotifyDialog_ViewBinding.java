/*
 * Copies three required TextViews from a source view into the fields of a PermissionNotifyDialog,
 * and unbind later clears those fields again. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PermissionNotifyDialog_ViewBinding implements Unbinder {
    private PermissionNotifyDialog target;

    public PermissionNotifyDialog_ViewBinding(PermissionNotifyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PermissionNotifyDialog_ViewBinding(PermissionNotifyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // quoted field name appears in that error message.
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogContent'", TextView.class);
        target.btnText1 = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_tv, "field 'btnText1'", TextView.class);
        target.btnText2 = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_tv, "field 'btnText2'", TextView.class);
    }

    @Override
    public void unbind() {
        PermissionNotifyDialog target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogContent = null;
        target.btnText1 = null;
        target.btnText2 = null;
    }
}
