/*
 * Connects the ViewHolder of InviteContentAdapter to the timeline views of one row: the top line,
 * the dot, the bottom line, the containers and the time text. The constructor finds each view by
 * id and casts it where a type is given. unbind clears every field and throws if called twice.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InviteContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteContentAdapter.ViewHolder target;

  public InviteContentAdapter$ViewHolder_ViewBinding(InviteContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
    // tvDot is looked up without a cast, so its view may be of any View type.
    target.tvDot = Utils.findRequiredView(source, R.id.tvDot, "field 'tvDot'");
    // bottomLine must be a TextView in this layout; a view of another type under this id fails the
    // cast and makes binding throw.
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    target.rlTimeline = Utils.findRequiredViewAsType(source, R.id.rlTimeline, "field 'rlTimeline'", RelativeLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field 'rlCenter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteContentAdapter.ViewHolder target = this.target;
    // The target is set to null right after this check, which makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopLine = null;
    target.tvDot = null;
    target.bottomLine = null;
    target.rlTimeline = null;
    target.tvAcceptTime = null;
    target.rlCenter = null;
  }
}
