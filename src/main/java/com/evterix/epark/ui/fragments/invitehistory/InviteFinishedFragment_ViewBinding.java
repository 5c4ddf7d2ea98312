/*
 * Binds the five views the finished-invitations fragment uses, checking that each exists with the
 * expected type, and stores them in the fragment's fields. unbind nulls each of those fields.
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

public class InviteFinishedFragment_ViewBinding implements Unbinder {
  private InviteFinishedFragment target;

  public InviteFinishedFragment_ViewBinding(InviteFinishedFragment target, View source) {
    this.target = target;

    // These are the same ids the all-invitations binding reads, since both fragments inflate the
    // same layout. Each lookup throws with the quoted field name if a view is missing or has a
    // different type.
    target.oderAllLv = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv'", MyListView.class);
    target.bookEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'bookEmptyBtn'", TextView.class);
    target.bookEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'bookEmptyLayout'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteFinishedFragment target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv = null;
    target.bookEmptyBtn = null;
    target.bookEmptyLayout = null;
    target.emptyImg = null;
    target.oderAllPtr = null;
  }
}
