/*
 * Binds WorkorderNowFragment's six view fields in ButterKnife's generated form. The constructor
 * looks up each id in the inflated view and casts it, failing at once if any view is missing.
 * unbind later nulls every field so the fragment stops holding views.
 */
package com.evterix.epark.ui.fragments.workorderfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkorderNowFragment_ViewBinding implements Unbinder {
  private WorkorderNowFragment target;

  /**
   * `target` is kept so that unbind can clear the same fragment's fields and detect a second call.
   */
  public WorkorderNowFragment_ViewBinding(WorkorderNowFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", SmartRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkorderNowFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ptr = null;
    target.root = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
  }
}
