/*
 * Copies six views found under a root view into fields of a BanDialog, and clears those fields
 * again in unbind. Each lookup fails with an exception if the id is absent or the view has another
 * type, so the layout must contain all six.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BanDialog_ViewBinding implements Unbinder {
  private BanDialog target;

  public BanDialog_ViewBinding(BanDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BanDialog_ViewBinding(BanDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogConfirm = null;
    target.dialogCancel = null;
    target.rootDialog = null;
  }
}
