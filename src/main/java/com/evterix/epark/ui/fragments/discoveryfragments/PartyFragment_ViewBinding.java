/*
 * Binds PartyFragment to its layout. The constructor fills the recycler and pull-to-refresh
 * fields, then attaches debounced click listeners to party_all_tv and party_shaixuan_tv, both of
 * which forward to the fragment's onClick. The two clickable views are kept in their own fields so
 * unbind can remove the listeners after nulling the fragment's fields. A second unbind throws.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyFragment_ViewBinding implements Unbinder {
  private PartyFragment target;

  private View view2131298305;

  private View view2131298216;

  public PartyFragment_ViewBinding(final PartyFragment target, View source) {
    this.target = target;

    View view;
    target.partRecycle = Utils.findRequiredViewAsType(source, R.id.part_recycle, "field 'partRecycle'", RecyclerView.class);
    target.partyPtr = Utils.findRequiredViewAsType(source, R.id.party_ptr, "field 'partyPtr'", PtrClassicFrameLayout.class);
    // These two ids only need a listener, so they are found as plain Views and are not stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.party_all_tv, "method 'onClick'");
    view2131298305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party_shaixuan_tv, "method 'onClick'");
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners so that, once the target is null,
    // every reference into the layout is dropped.
    target.partRecycle = null;
    target.partyPtr = null;

    view2131298305.setOnClickListener(null);
    view2131298305 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
