/*
 * Fills the avatar, name, selection image and selection container fields of a
 * RecentContactsAdapter.ViewHolder from one inflated row, and clears them on unbind. Each lookup
 * also checks the view's class, so an id that points to a different widget type fails at creation.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class RecentContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentContactsAdapter.ViewHolder target;

  public RecentContactsAdapter$ViewHolder_ViewBinding(RecentContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when the id is missing from the row or the view is not of the given class.
    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.childSelectImg = Utils.findRequiredViewAsType(source, R.id.child_select_img, "field 'childSelectImg'", ImageView.class);
    target.childSelectRl = Utils.findRequiredViewAsType(source, R.id.child_select_rl, "field 'childSelectRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecentContactsAdapter.ViewHolder target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeaderImg = null;
    target.childName = null;
    target.childSelectImg = null;
    target.childSelectRl = null;
  }
}
