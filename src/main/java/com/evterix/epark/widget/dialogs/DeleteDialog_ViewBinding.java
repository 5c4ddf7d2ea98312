/*
 * Ties DeleteDialog's six view fields to views in its window and releases them in unbind. A
 * missing id or a mismatched type makes the lookup fail at bind time, with an error naming the
 * field, rather than leaving the field null.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  /**
   * Searches from the decor view, which works once onCreate has called setContentView.
   */
  public DeleteDialog_ViewBinding(DeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeleteDialog target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogContent = null;
    target.dialogConfirm = null;
    target.rootDialog = null;
  }
}
