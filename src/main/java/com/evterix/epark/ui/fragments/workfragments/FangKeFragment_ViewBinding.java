/*
 * Binds FangKeFragment's list view, pull-to-refresh layout and root container from the inflated
 * layout. unbind clears the target first, so a repeated call throws instead of running again, and
 * then nulls the three view fields.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class FangKeFragment_ViewBinding implements Unbinder {
  private FangKeFragment target;

  public FangKeFragment_ViewBinding(FangKeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.guideLv = Utils.findRequiredViewAsType(source, R.id.guide_lv, "field 'guideLv'", MyListView.class);
    target.guidePtr = Utils.findRequiredViewAsType(source, R.id.guide_ptr, "field 'guidePtr'", PtrClassicFrameLayout.class);
    target.fangkeRoot = Utils.findRequiredViewAsType(source, R.id.fangke_root, "field 'fangkeRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FangKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideLv = null;
    target.guidePtr = null;
    target.fangkeRoot = null;
  }
}
