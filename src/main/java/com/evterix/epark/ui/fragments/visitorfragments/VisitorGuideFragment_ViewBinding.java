/*
 * Connects VisitorGuideFragment's annotated fields to the views of its inflated layout, and clears
 * them again. ButterKnife.bind in the fragment creates this object. Its constructor looks up each
 * id in source and casts the view to the field's type. The fragment calls unbind from
 * onDestroyView.
 */
package com.evterix.epark.ui.fragments.visitorfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class VisitorGuideFragment_ViewBinding implements Unbinder {
  private VisitorGuideFragment target;

  public VisitorGuideFragment_ViewBinding(VisitorGuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.guideLv = Utils.findRequiredViewAsType(source, R.id.guide_lv, "field 'guideLv'", MyListView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.guidePtr = Utils.findRequiredViewAsType(source, R.id.guide_ptr, "field 'guidePtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    VisitorGuideFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideLv = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.guidePtr = null;
  }
}
