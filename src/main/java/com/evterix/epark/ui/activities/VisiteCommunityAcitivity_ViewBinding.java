/*
 * Wires VisiteCommunityAcitivity's back button, confirm layout and list view to its fields. Only
 * the back view gets a click listener, which forwards to onClick. The back view is kept in a field
 * so unbind can detach its listener.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class VisiteCommunityAcitivity_ViewBinding implements Unbinder {
  private VisiteCommunityAcitivity target;

  private View view7f0900be;

  public VisiteCommunityAcitivity_ViewBinding(VisiteCommunityAcitivity target) {
    // With no root given, the activity's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public VisiteCommunityAcitivity_ViewBinding(final VisiteCommunityAcitivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistConfirm = Utils.findRequiredViewAsType(source, R.id.invist_confirm, "field 'invistConfirm'", RelativeLayout.class);
    target.visiteLv = Utils.findRequiredViewAsType(source, R.id.visite_lv, "field 'visiteLv'", ListView.class);
  }

  @Override
  public void unbind() {
    VisiteCommunityAcitivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.invistConfirm = null;
    target.visiteLv = null;

    // Removing the listener drops its reference to the activity once bindings are cleared.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
