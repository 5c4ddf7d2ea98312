/*
 * Connects VisitorMatterFragment's annotated fields to the views of its inflated layout, and
 * clears them again. ButterKnife.bind in the fragment creates this object. Its constructor looks
 * up each id in source, checks the view's type and stores it in the matching field. The fragment
 * calls unbind from onDestroyView.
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

public class VisitorMatterFragment_ViewBinding implements Unbinder {
  private VisitorMatterFragment target;

  public VisitorMatterFragment_ViewBinding(VisitorMatterFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, so all six fields are
    // non-null once the constructor returns.
    target.visitorMatterLv = Utils.findRequiredViewAsType(source, R.id.visitor_matter_lv, "field 'visitorMatterLv'", MyListView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.visitorMatterPtr = Utils.findRequiredViewAsType(source, R.id.visitor_matter_ptr, "field 'visitorMatterPtr'", PtrClassicFrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitorMatterFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorMatterLv = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.visitorMatterPtr = null;
    target.root = null;
  }
}
