/*
 * Finds the seven views of a FeedBackDetailProgressAdapter item and assigns them to its
 * ViewHolder: the title, the two connector lines, the dot, the timeline row, the name and the
 * time. Construction throws if an id is missing or has the wrong type. unbind clears each field
 * and the stored holder, and a second unbind throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class FeedBackDetailProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackDetailProgressAdapter.ViewHolder target;

  public FeedBackDetailProgressAdapter$ViewHolder_ViewBinding(
      FeedBackDetailProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLeftLine = Utils.findRequiredViewAsType(source, R.id.tvLeftLine, "field 'tvLeftLine'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", ImageView.class);
    target.tvRightLine = Utils.findRequiredViewAsType(source, R.id.tvRightLine, "field 'tvRightLine'", TextView.class);
    // The timeline row is looked up as a LinearLayout to match the holder's field, so a layout
    // that declares it as another view type fails this lookup.
    target.rlTimeline = Utils.findRequiredViewAsType(source, R.id.rlTimeline, "field 'rlTimeline'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvLeftLine = null;
    target.tvDot = null;
    target.tvRightLine = null;
    target.rlTimeline = null;
    target.tvName = null;
    target.tvAcceptTime = null;
  }
}
