/*
 * Attaches the five views of one worker child row to a MyWorkerAdapter.ChildVH by looking each one
 * up by id in the source view. A later call to unbind releases them.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyWorkerAdapter$ChildVH_ViewBinding implements Unbinder {
  private MyWorkerAdapter.ChildVH target;

  /**
   * Each findRequiredViewAsType lookup throws if its id is missing or the view has another type,
   * so the child layout must contain all five ids.
   */
  public MyWorkerAdapter$ChildVH_ViewBinding(MyWorkerAdapter.ChildVH target, View source) {
    this.target = target;

    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.childSelectImg = Utils.findRequiredViewAsType(source, R.id.child_select_img, "field 'childSelectImg'", ImageView.class);
    target.childSelectRl = Utils.findRequiredViewAsType(source, R.id.child_select_rl, "field 'childSelectRl'", RelativeLayout.class);
    target.childitemRl = Utils.findRequiredViewAsType(source, R.id.child_item_rl, "field 'childitemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkerAdapter.ChildVH target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeaderImg = null;
    target.childName = null;
    target.childSelectImg = null;
    target.childSelectRl = null;
    target.childitemRl = null;
  }
}
