/*
 * Fills DialogCompanyOpen's five view fields from the dialog window and sets them to null in
 * unbind, so the dialog no longer holds references to its views. One instance binds once, and
 * unbind throws if called again.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class DialogCompanyOpen_ViewBinding implements Unbinder {
  private DialogCompanyOpen target;

  /**
   * Requires the content view to be set already, since views are found under the decor view.
   */
  public DialogCompanyOpen_ViewBinding(DialogCompanyOpen target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogCompanyOpen_ViewBinding(DialogCompanyOpen target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the view is missing or is not the requested
    // type.
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.titleMsgTv = Utils.findRequiredViewAsType(source, R.id.title_msg_tv, "field 'titleMsgTv'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCompanyOpen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDialog = null;
    target.titleMsgTv = null;
    target.cancel = null;
    target.confirm = null;
    target.contentTv = null;
  }
}
