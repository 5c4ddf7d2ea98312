/*
 * Finds the list and pull-to-refresh frame for PartyEndFragment by id and stores them in its
 * fields, and unbind clears them. Both lookups are required, so construction throws if the
 * party_end layout lacks either id or holds a different view type.
 */
package com.evterix.epark.ui.fragments.partyfragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyEndFragment_ViewBinding implements Unbinder {
  private PartyEndFragment target;

  public PartyEndFragment_ViewBinding(PartyEndFragment target, View source) {
    this.target = target;

    target.partyEndLv = Utils.findRequiredViewAsType(source, R.id.party_end_lv, "field 'partyEndLv'", MyListView.class);
    target.partyEndPtr = Utils.findRequiredViewAsType(source, R.id.party_end_ptr, "field 'partyEndPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    PartyEndFragment target = this.target;
    // Nulling the target first makes unbind work once per binding; a repeated call throws rather
    // than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyEndLv = null;
    target.partyEndPtr = null;
  }
}
