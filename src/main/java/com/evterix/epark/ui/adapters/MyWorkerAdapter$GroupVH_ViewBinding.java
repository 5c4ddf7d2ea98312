/*
 * Looks up the six views of a worker group header row in a source view and stores them on a
 * MyWorkerAdapter.GroupVH. unbind sets every field back to null, so the holder no longer points
 * into the row's views.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyWorkerAdapter$GroupVH_ViewBinding implements Unbinder {
  private MyWorkerAdapter.GroupVH target;

  public MyWorkerAdapter$GroupVH_ViewBinding(MyWorkerAdapter.GroupVH target, View source) {
    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.groupSelectImg = Utils.findRequiredViewAsType(source, R.id.group_select_img, "field 'groupSelectImg'", ImageView.class);
    target.upDownImg = Utils.findRequiredViewAsType(source, R.id.up_down_img, "field 'upDownImg'", ImageView.class);
    // The divider is held as a plain View, so it is fetched without the type check the other
    // lookups do.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.groupSelectRl = Utils.findRequiredViewAsType(source, R.id.group_select_rl, "field 'groupSelectRl'", RelativeLayout.class);
    target.groupRl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'groupRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkerAdapter.GroupVH target = this.target;
    // Nulling target first makes any repeat unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.groupSelectImg = null;
    target.upDownImg = null;
    target.line = null;
    target.groupSelectRl = null;
    target.groupRl = null;
  }
}
