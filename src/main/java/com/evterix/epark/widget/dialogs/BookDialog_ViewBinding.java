/*
 * Copies eight views from a root view into a BookDialog's fields, including the two checkbox
 * images and the row that toggles them, and clears them in unbind. Each lookup throws if its id is
 * missing or the view has another type.
 */
package com.evterix.epark.widget.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookDialog_ViewBinding implements Unbinder {
  private BookDialog target;

  public BookDialog_ViewBinding(BookDialog target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BookDialog_ViewBinding(BookDialog target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", RelativeLayout.class);
    target.dialogMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'dialogMsg'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.rootDialog = Utils.findRequiredViewAsType(source, R.id.root_dialog, "field 'rootDialog'", LinearLayout.class);
    target.xieyiImg = Utils.findRequiredViewAsType(source, R.id.xieyi_img, "field 'xieyiImg'", ImageView.class);
    target.xieyiImgXz = Utils.findRequiredViewAsType(source, R.id.xieyi_img_xz, "field 'xieyiImgXz'", ImageView.class);
    // This row, not either image, is the view the dialog listens to for toggling.
    target.xieyiImgRl = Utils.findRequiredViewAsType(source, R.id.xieyi_img_rl, "field 'xieyiImgRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind throw.
    this.target = null;

    target.cancel = null;
    target.call = null;
    target.dialogMsg = null;
    target.dialogConfirm = null;
    target.rootDialog = null;
    target.xieyiImg = null;
    target.xieyiImgXz = null;
    // All eight fields are cleared, so the dialog keeps no view references.
    target.xieyiImgRl = null;
  }
}
