/*
 * Binds the five text fields of the visitor matter row holder to views by id, failing at once with
 * an error naming the field if one is missing or of the wrong type. The unbind method nulls them
 * all and clears its target first, so a second call throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class VisitorMatterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorMatterAdapter.ViewHolder target;

  public VisitorMatterAdapter$ViewHolder_ViewBinding(VisitorMatterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.matterThemeTv = Utils.findRequiredViewAsType(source, R.id.matter_theme_tv, "field 'matterThemeTv'", TextView.class);
    target.matterStatusTv = Utils.findRequiredViewAsType(source, R.id.matter_status_tv, "field 'matterStatusTv'", TextView.class);
    target.matterTimeTv = Utils.findRequiredViewAsType(source, R.id.matter_time_tv, "field 'matterTimeTv'", TextView.class);
    target.matterPersonsTv = Utils.findRequiredViewAsType(source, R.id.matter_persons_tv, "field 'matterPersonsTv'", TextView.class);
    target.matterLocationTv = Utils.findRequiredViewAsType(source, R.id.matter_location_tv, "field 'matterLocationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitorMatterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matterThemeTv = null;
    target.matterStatusTv = null;
    target.matterTimeTv = null;
    target.matterPersonsTv = null;
    target.matterLocationTv = null;
  }
}
