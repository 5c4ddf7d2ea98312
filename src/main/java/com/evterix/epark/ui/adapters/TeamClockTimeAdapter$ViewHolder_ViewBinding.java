/*
 * Binds a TeamClockTimeAdapter row holder to its title text, day text, divider and clickable
 * container by looking each up by id in the inflated row. unbind hands them back by setting every
 * field to null, and it may be called only once per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class TeamClockTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamClockTimeAdapter.ViewHolder target;

  public TeamClockTimeAdapter$ViewHolder_ViewBinding(TeamClockTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout missing any of these ids, or holding a view of another type, fails here with an
    // exception naming the field.
    target.bookAdapterTitle = Utils.findRequiredViewAsType(source, R.id.book_adapter_title, "field 'bookAdapterTitle'", TextView.class);
    target.bookAdapterTime = Utils.findRequiredViewAsType(source, R.id.book_adapter_time, "field 'bookAdapterTime'", TextView.class);
    target.bookAdapterLine = Utils.findRequiredView(source, R.id.book_adapter_line, "field 'bookAdapterLine'");
    target.bookAdapterRl = Utils.findRequiredViewAsType(source, R.id.book_adapter_rl, "field 'bookAdapterRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamClockTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookAdapterTitle = null;
    target.bookAdapterTime = null;
    target.bookAdapterLine = null;
    target.bookAdapterRl = null;
  }
}
