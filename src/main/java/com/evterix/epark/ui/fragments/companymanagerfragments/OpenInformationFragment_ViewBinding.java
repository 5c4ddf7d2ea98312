/*
 * Connects OpenInformationFragment's two menu rows to its onClick. The constructor finds
 * company_brief_rl and core_team_rl in the inflated layout and gives each a debounced listener
 * that forwards the tapped view. No fragment fields are filled. unbind may run only once; it
 * removes both listeners and drops the references.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class OpenInformationFragment_ViewBinding implements Unbinder {
  private OpenInformationFragment target;

  private View view2131296269;

  private View view2131296359;

  public OpenInformationFragment_ViewBinding(final OpenInformationFragment target, View source) {
    this.target = target;

    View view;
    // The message names the method that needs this view, so a missing id fails at bind time with
    // that text.
    view = Utils.findRequiredView(source, R.id.company_brief_rl, "method 'onClick'");
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.core_team_rl, "method 'onClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fragment fields are bound here, so the check and the clearing use the field directly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
