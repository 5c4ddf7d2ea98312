/*
 * Fills the four view fields of a PopInviteSpaceAdapter.ViewHolder from an inflated row and clears
 * them again on unbind. The constructor must run before any field is read, and unbind releases the
 * views exactly once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PopInviteSpaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so a second call can be detected.
   */
  private PopInviteSpaceAdapter.ViewHolder target;

  public PopInviteSpaceAdapter$ViewHolder_ViewBinding(PopInviteSpaceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails at once if the id is absent from the row, so a layout missing any of
    // these ids breaks row creation instead of leaving a null field.
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
    target.communityItemMsg = Utils.findRequiredViewAsType(source, R.id.community_item_msg, "field 'communityItemMsg'", TextView.class);
    target.communityItemLocation = Utils.findRequiredViewAsType(source, R.id.community_item_location, "field 'communityItemLocation'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopInviteSpaceAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
    target.communityItemMsg = null;
    target.communityItemLocation = null;
    target.rl = null;
  }
}
