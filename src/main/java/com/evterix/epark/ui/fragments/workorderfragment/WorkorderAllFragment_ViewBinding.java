/*
 * Attaches the work-order list layout's views to the fragment's bound fields and later clears
 * them. The constructor looks up each view by id, and findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind nulls every field and may run once; a second call throws.
 */
package com.evterix.epark.ui.fragments.workorderfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkorderAllFragment_ViewBinding implements Unbinder {
  private WorkorderAllFragment target;

  @UiThread
  public WorkorderAllFragment_ViewBinding(WorkorderAllFragment target, View source) {
    // Kept so unbind can reach the same fragment; nulling it later marks the bindings as cleared.
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", SmartRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkorderAllFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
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
