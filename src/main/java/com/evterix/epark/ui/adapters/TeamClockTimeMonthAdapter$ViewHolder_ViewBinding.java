/*
 * Binds a TeamClockTimeMonthAdapter row holder to its day text and clickable container by id. The
 * constructor fills both holder fields, and unbind nulls them once, throwing if called again.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class TeamClockTimeMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamClockTimeMonthAdapter.ViewHolder target;

  public TeamClockTimeMonthAdapter$ViewHolder_ViewBinding(
      TeamClockTimeMonthAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds another view
    // type there.
    target.bookAdapterTime = Utils.findRequiredViewAsType(source, R.id.book_adapter_time, "field 'bookAdapterTime'", TextView.class);
    target.bookAdapterRl = Utils.findRequiredViewAsType(source, R.id.book_adapter_rl, "field 'bookAdapterRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamClockTimeMonthAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookAdapterTime = null;
    target.bookAdapterRl = null;
  }
}
