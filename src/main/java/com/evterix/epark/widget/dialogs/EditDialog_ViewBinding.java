/*
 * Fills the four view fields of an EditDialog from its layout and clears them on unbind.
 * ButterKnife.bind(this) in the dialog's onCreate leads here, after setContentView.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class EditDialog_ViewBinding implements Unbinder {
    private EditDialog target;

    @UiThread
    public EditDialog_ViewBinding(EditDialog target) {
        // Uses the window's decor view, which only holds these ids once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditDialog_ViewBinding(EditDialog target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming the quoted field if the id is missing or the
        // view has another type.
        target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
        target.changeNameEdit = Utils.findRequiredViewAsType(source, R.id.change_name_edit, "field 'changeNameEdit'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDialog target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootDialog = null;
        target.changeNameEdit = null;
        target.cancel = null;
        target.confirm = null;
    }
}
