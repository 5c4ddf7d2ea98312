/*
 * Looks up the fragment's five views by id in the constructor and stores them in the fragment's
 * package-visible fields; unbind nulls the same fields.
 */
package com.evterix.epark.ui.fragments.invitehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class InviteAllFragment_ViewBinding implements Unbinder {
  private InviteAllFragment target;

  public InviteAllFragment_ViewBinding(InviteAllFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, quoting the field name, if the id is missing from
    // the layout or the view has another type. Renaming an id in the XML therefore needs a
    // matching change here.
    target.oderAllLv = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv'", MyListView.class);
    target.bookEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'bookEmptyBtn'", TextView.class);
    target.bookEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'bookEmptyLayout'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteAllFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv = null;
    target.bookEmptyBtn = null;
    target.bookEmptyLayout = null;
    target.emptyImg = null;
    target.oderAllPtr = null;
  }
}
