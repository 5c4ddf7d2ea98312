/*
 * Looks up the eight child views of a daily-time row inside the source view and assigns them to
 * the matching fields of a DailyTimeListAdapter.ViewHolder, then clears them on unbind. The
 * constructor must finish before the holder's fields are read. Unbind works only once, because it
 * clears target and a second call finds it null and throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class DailyTimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DailyTimeListAdapter.ViewHolder target;

  public DailyTimeListAdapter$ViewHolder_ViewBinding(DailyTimeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so a missing id or a view of another class fails
    // here with the quoted field name instead of surfacing later as a null.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    target.festivalTv = Utils.findRequiredViewAsType(source, R.id.festival_tv, "field 'festivalTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.earlyTimeTv = Utils.findRequiredViewAsType(source, R.id.early_time_tv, "field 'earlyTimeTv'", TextView.class);
    target.lateTimeTv = Utils.findRequiredViewAsType(source, R.id.late_time_tv, "field 'lateTimeTv'", TextView.class);
    // line is kept as a plain View, so no class check is done for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.dateContentLl = Utils.findRequiredViewAsType(source, R.id.date_content_ll, "field 'dateContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailyTimeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call stop at the check above.
    this.target = null;

    target.monthTv = null;
    target.weekTv = null;
    target.festivalTv = null;
    target.rightTv = null;
    target.earlyTimeTv = null;
    target.lateTimeTv = null;
    target.line = null;
    target.dateContentLl = null;
  }
}
