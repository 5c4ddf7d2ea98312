/*
 * Fills the view fields of a feedback row holder from an inflated row and later releases them. The
 * constructor looks up each view by id under the given root and assigns it with the field's type.
 * unbind must come after the constructor and may run only once, because it empties the stored
 * holder and throws on a second call.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyFeedBackNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedBackNewAdapter.ViewHolder target;

  public MyFeedBackNewAdapter$ViewHolder_ViewBinding(MyFeedBackNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing under
    // source or the view has another type.
    target.sheetSerialTv = Utils.findRequiredViewAsType(source, R.id.sheet_serial_tv, "field 'sheetSerialTv'", TextView.class);
    target.workOk = Utils.findRequiredViewAsType(source, R.id.work_ok, "field 'workOk'", TextView.class);
    target.sheetTypeTv = Utils.findRequiredViewAsType(source, R.id.sheet_type_tv, "field 'sheetTypeTv'", TextView.class);
    target.backRoot = Utils.findRequiredViewAsType(source, R.id.back_root, "field 'backRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFeedBackNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheetSerialTv = null;
    target.workOk = null;
    target.sheetTypeTv = null;
    target.backRoot = null;
  }
}
