/*
 * Fills the three view fields of an ErrorCodeDialog from its layout and clears them on unbind. It
 * is reached from ButterKnife.bind(this) in onCreate, which runs after setContentView.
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

public class ErrorCodeDialog_ViewBinding implements Unbinder {
    private ErrorCodeDialog target;

    @UiThread
    public ErrorCodeDialog_ViewBinding(ErrorCodeDialog target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorCodeDialog_ViewBinding(ErrorCodeDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view is not of the given type.
        target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", RelativeLayout.class);
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCodeDialog target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogConfirm = null;
        target.confirm = null;
        target.rootDialog = null;
    }
}
