/*
 * Copies six views, including the text field, from a root view into a BindCardDialog's fields, and
 * clears them in unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BindCardDialog_ViewBinding implements Unbinder {
  private BindCardDialog target;

  public BindCardDialog_ViewBinding(BindCardDialog target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardDialog_ViewBinding(BindCardDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.bindCardEdit = Utils.findRequiredViewAsType(source, R.id.bind_card_edit, "field 'bindCardEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    BindCardDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogConfirm = null;
    target.rootDialog = null;
    // After this the dialog no longer refers to any of the views.
    target.bindCardEdit = null;
  }
}
