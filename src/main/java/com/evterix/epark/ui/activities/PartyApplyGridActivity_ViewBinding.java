/*
 * Looks up PartyApplyGridActivity's back layout and grid view under a root view, and clears them
 * again in unbind. It sets no click listeners, so the activity handles back itself.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyApplyGridActivity_ViewBinding implements Unbinder {
  private PartyApplyGridActivity target;

  public PartyApplyGridActivity_ViewBinding(PartyApplyGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyApplyGridActivity_ViewBinding(PartyApplyGridActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PartyApplyGridActivity target = this.target;
    // Throws if unbind is called a second time, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gridView = null;
  }
}
