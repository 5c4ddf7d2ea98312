/*
 * Looks up all seven views that PartySignedFrg binds, covering the count label, the list, the
 * refresh frame and the empty-state and content layouts, and assigns them to its fields. unbind
 * sets every one back to null. Each lookup is required, so the layout passed in must contain all
 * seven ids with matching view types, or construction throws.
 */
package com.evterix.epark.ui.fragments.partysignfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartySignedFrg_ViewBinding implements Unbinder {
  private PartySignedFrg target;

  public PartySignedFrg_ViewBinding(PartySignedFrg target, View source) {
    this.target = target;

    // The quoted name only labels the exception raised when num_tv is missing or is not a
    // TextView.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartySignedFrg target = this.target;
    // The stored target is cleared first, so only the first unbind succeeds and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling numTv is what PartySignedFrg.showResult tests to ignore replies that arrive after
    // the view is gone.
    target.numTv = null;
    target.listview = null;
    target.ptr = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.contentLl = null;
  }
}
