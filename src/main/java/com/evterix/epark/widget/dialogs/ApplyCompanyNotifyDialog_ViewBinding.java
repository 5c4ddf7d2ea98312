/*
 * Connects each of the notify dialog's seven annotated view fields to the matching view found
 * under a source view, and clears them again on unbind. The one-argument constructor looks inside
 * the dialog window's decor view, so it must run after the content view is set. A missing id, or a
 * view of the wrong type for typed fields, makes its lookup fail.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ApplyCompanyNotifyDialog_ViewBinding implements Unbinder {
  private ApplyCompanyNotifyDialog target;

  public ApplyCompanyNotifyDialog_ViewBinding(ApplyCompanyNotifyDialog target) {
    // The decor view is the window's root, which holds the layout inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCompanyNotifyDialog_ViewBinding(ApplyCompanyNotifyDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    // viewLine is declared as a plain View, so no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ApplyCompanyNotifyDialog target = this.target;
    // target is nulled by the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields are null, and its click and setup code cannot be run
    // again without rebinding.
    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogConfirm = null;
    target.rootDialog = null;
    target.dialogCancel = null;
    target.viewLine = null;
  }
}
