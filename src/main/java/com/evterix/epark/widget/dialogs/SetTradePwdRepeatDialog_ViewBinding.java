/*
 * Fills and clears the four view fields of a SetTradePwdRepeatDialog for ButterKnife; initView
 * relies on dialogTitle, customPass, close and rootDialog being set here before it runs.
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

public class SetTradePwdRepeatDialog_ViewBinding implements Unbinder {
  private SetTradePwdRepeatDialog target;

  public SetTradePwdRepeatDialog_ViewBinding(SetTradePwdRepeatDialog target) {
    // Searches from the dialog's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SetTradePwdRepeatDialog_ViewBinding(SetTradePwdRepeatDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has another type, naming
    // the field in the message.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.customPass = Utils.findRequiredViewAsType(source, R.id.custom_pass, "field 'customPass'", CustomPasswordInputView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetTradePwdRepeatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes repeated unbind() calls fail fast at the check above.
    this.target = null;

    target.close = null;
    target.dialogTitle = null;
    target.customPass = null;
    target.rootDialog = null;
  }
}
