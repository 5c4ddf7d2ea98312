/*
 * Fills and clears the seven view fields of a SpecialMeetingConfirmDialog for ButterKnife. The
 * constructors look each view up by id in a root and assign it to the dialog, and unbind nulls
 * every one so the dialog no longer holds them.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SpecialMeetingConfirmDialog_ViewBinding implements Unbinder {
  private SpecialMeetingConfirmDialog target;

  public SpecialMeetingConfirmDialog_ViewBinding(SpecialMeetingConfirmDialog target) {
    // The decor view covers the whole dialog window, so this form needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialMeetingConfirmDialog_ViewBinding(SpecialMeetingConfirmDialog target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message.
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialMeetingConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw above.
    this.target = null;

    target.dialogCancel = null;
    target.cancel = null;
    target.dialogConfirm = null;
    target.call = null;
    target.rootDialog = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
