/*
 * Fills and clears the view fields of a ScanPayDialog for ButterKnife. The constructors look up
 * each required view by id in the given root and store it on the dialog, and unbind nulls them
 * again.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ScanPayDialog_ViewBinding implements Unbinder {
  private ScanPayDialog target;

  public ScanPayDialog_ViewBinding(ScanPayDialog target) {
    // Searches the whole dialog window through its decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanPayDialog_ViewBinding(ScanPayDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, with the quoted field name in the
    // message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail at the check above.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.cancel = null;
    target.confirm = null;
    target.rootDialog = null;
  }
}
