/*
 * Fills the fragment's five view fields from the inflated layout by id and clears them again on
 * unbind. The constructor looks up each view and checks its type. unbind nulls the fields and
 * drops the fragment reference, so a second call fails instead of passing silently.
 */
package com.evterix.epark.ui.fragments.invoicefragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class HistoryInvoicelistFragment_ViewBinding implements Unbinder {
  private HistoryInvoicelistFragment target;

  public HistoryInvoicelistFragment_ViewBinding(HistoryInvoicelistFragment target, View source) {
    this.target = target;

    // The description string names the field so that ButterKnife's error for a missing id or a
    // view of the wrong type points at it.
    target.oderAllLv_member = Utils.findRequiredViewAsType(source, R.id.oder_all_lv, "field 'oderAllLv_member'", MyListView.class);
    target.memberEmptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'memberEmptyBtn'", TextView.class);
    target.memberEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'memberEmptyLayout'", LinearLayout.class);
    target.emptyImg_member = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg_member'", ImageView.class);
    target.oderAllPtr = Utils.findRequiredViewAsType(source, R.id.oder_all_ptr, "field 'oderAllPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    HistoryInvoicelistFragment target = this.target;
    // Clearing target before nulling the fields makes unbind work once only; a repeated call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderAllLv_member = null;
    target.memberEmptyBtn = null;
    target.memberEmptyLayout = null;
    target.emptyImg_member = null;
    target.oderAllPtr = null;
  }
}
