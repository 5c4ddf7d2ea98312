/*
 * Binds CompanyTeamActivity's back, gridView and titleTv fields from the given root view, throwing
 * IllegalStateException if an id is missing or has the wrong type. No listeners are attached here,
 * because the activity sets its own back handler. unbind nulls the fields and throws on a second
 * call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyTeamActivity_ViewBinding implements Unbinder {
  private CompanyTeamActivity target;

  /**
   * Uses the decor view as the root, so the activity's content must already be set.
   */
  public CompanyTeamActivity_ViewBinding(CompanyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTeamActivity_ViewBinding(CompanyTeamActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.gridView = null;
    target.titleTv = null;
  }
}
