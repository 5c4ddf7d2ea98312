/*
 * Attaches DIYDialog's seven view fields to views in the dialog window and clears them again in
 * unbind. After unbind the target is null, so the same instance cannot bind or unbind again.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class DIYDialog_ViewBinding implements Unbinder {
  private DIYDialog target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, as
   * DIYDialog.onCreate ensures.
   */
  public DIYDialog_ViewBinding(DIYDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DIYDialog_ViewBinding(DIYDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail at bind time, with the quoted
    // field name in the error.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    // viewLine is only shown or hidden, so it is looked up as a plain View without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    DIYDialog target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogConfirm = null;
    target.rootDialog = null;
    target.dialogCancel = null;
    target.viewLine = null;
  }
}
