/*
 * Binds ClockFragment's two containers and its line chart from the inflated layout, and unbind
 * nulls them again. A second unbind throws because the target has already been cleared.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.github.mikephil.charting.charts.LineChart;

public class ClockFragment_ViewBinding implements Unbinder {
  private ClockFragment target;

  public ClockFragment_ViewBinding(ClockFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // its message.
    target.clockDateLl = Utils.findRequiredViewAsType(source, R.id.clock_date_ll, "field 'clockDateLl'", LinearLayout.class);
    target.clockWorkLl = Utils.findRequiredViewAsType(source, R.id.clock_work_ll, "field 'clockWorkLl'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.clock_line, "field 'mChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    ClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockDateLl = null;
    target.clockWorkLl = null;
    target.mChart = null;
  }
}
