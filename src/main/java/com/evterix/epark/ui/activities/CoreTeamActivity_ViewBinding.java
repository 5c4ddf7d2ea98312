/*
 * Wires CoreTeamActivity's views to its fields through ButterKnife lookups, and sends clicks on
 * back and save to the activity's onClick; unbind undoes all of it. Each lookup is required, so
 * the constructor must run after the activity's layout is set or it fails on the first missing id.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CoreTeamActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private CoreTeamActivity target;

  private View view2131296446;

  private View view2131298640;

  /**
   * Searches from the window's decor view, so ids are found anywhere in the activity's layout.
   */
  public CoreTeamActivity_ViewBinding(CoreTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoreTeamActivity_ViewBinding(final CoreTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so unbind can detach this listener later.
    view2131296446 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131298640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.coreTeamLv = Utils.findRequiredViewAsType(source, R.id.core_team_lv, "field 'coreTeamLv'", ListView.class);
    target.coreTeamPtr = Utils.findRequiredViewAsType(source, R.id.core_team_ptr, "field 'coreTeamPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    CoreTeamActivity target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.save = null;
    target.coreTeamLv = null;
    target.coreTeamPtr = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // captured target.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;
  }
}
