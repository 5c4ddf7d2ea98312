/*
 * Fills and clears the four view fields of a SetTradePwdDialog for ButterKnife, looking each up by
 * id in a root view and nulling them all on unbind.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.verifycode.CustomPasswordInputView;

public class SetTradePwdDialog_ViewBinding implements Unbinder {
  private SetTradePwdDialog target;

  public SetTradePwdDialog_ViewBinding(SetTradePwdDialog target) {
    // Uses the dialog's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SetTradePwdDialog_ViewBinding(SetTradePwdDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    // Throws if the custom_pass view is missing or is not a CustomPasswordInputView.
    target.customPass = Utils.findRequiredViewAsType(source, R.id.custom_pass, "field 'customPass'", CustomPasswordInputView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetTradePwdDialog target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.dialogTitle = null;
    target.customPass = null;
    target.rootDialog = null;
  }
}
