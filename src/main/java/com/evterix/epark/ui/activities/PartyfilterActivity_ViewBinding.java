/*
 * Finds four required views under a root view (the window's decor view by default) and stores them
 * in PartyfilterActivity's fields. Three of them get a listener that forwards the tapped view to
 * the activity's onClick, so that method must tell them apart by id. unbind nulls the fields,
 * detaches those listeners and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

/**
 * Binds PartyfilterActivity's views; back and the two range options go to its onClick.
 */
public class PartyfilterActivity_ViewBinding implements Unbinder {
  private PartyfilterActivity target;

  /**
   * Keeps the clickable views so unbind can reach them after the target's fields are nulled.
   */
  private View[] clickViews;

  public PartyfilterActivity_ViewBinding(PartyfilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyfilterActivity_ViewBinding(final PartyfilterActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    target.partyFilterAllTwo = Utils.findRequiredViewAsType(source, R.id.party_filter_all_two, "field 'partyFilterAllTwo'", TextView.class);
    target.partyFilterWjz = Utils.findRequiredViewAsType(source, R.id.party_filter_wjz, "field 'partyFilterWjz'", TextView.class);
    // Only these three views get listeners; flow gets none, and each view gets its own listener
    // instance.
    clickViews = new View[]{target.back, target.partyFilterAllTwo, target.partyFilterWjz};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PartyfilterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.flow = null;
    target.partyFilterAllTwo = null;
    target.partyFilterWjz = null;

    // Uses the saved array because the fields that pointed at these views were just set to null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
