/*
 * Connects a ContactUsDialog's cancel, call and rootDialog fields to views in its window, and
 * unbind clears them again. One instance covers a single bind and unbind.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ContactUsDialog_ViewBinding implements Unbinder {
  private ContactUsDialog target;

  /**
   * Looks views up under the dialog window's decor view, so the dialog's content view must already
   * be set.
   */
  public ContactUsDialog_ViewBinding(ContactUsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsDialog_ViewBinding(ContactUsDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not the requested type, so no field is left null.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactUsDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.rootDialog = null;
  }
}
