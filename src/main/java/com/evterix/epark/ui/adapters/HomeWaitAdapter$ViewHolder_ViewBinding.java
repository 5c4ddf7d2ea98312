/*
 * Binds the five views of a pending-item row into a HomeWaitAdapter.ViewHolder: title, message and
 * time text, the clickable row layout, and the left tip view. Lookups are by id under the row. A
 * missing view makes ButterKnife throw. unbind nulls every field once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class HomeWaitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeWaitAdapter.ViewHolder target;

  public HomeWaitAdapter$ViewHolder_ViewBinding(HomeWaitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.homeWaitAdapterTitleTv = Utils.findRequiredViewAsType(source, R.id.home_wait_adapter_title_tv, "field 'homeWaitAdapterTitleTv'", TextView.class);
    target.homeWaitAdapterMsgTv = Utils.findRequiredViewAsType(source, R.id.home_wait_adapter_msg_tv, "field 'homeWaitAdapterMsgTv'", TextView.class);
    target.homeWaitAdapterTimeTv = Utils.findRequiredViewAsType(source, R.id.home_wait_adapter_time_tv, "field 'homeWaitAdapterTimeTv'", TextView.class);
    target.homeWaitAdapterRl = Utils.findRequiredViewAsType(source, R.id.home_wait_adapter_rl, "field 'homeWaitAdapterRl'", RelativeLayout.class);
    // The tip view is bound as a plain View without a type check, since the adapter only sets its
    // background.
    target.waitLeftTipview = Utils.findRequiredView(source, R.id.home_sch_lefttip_view, "field 'waitLeftTipview'");
  }

  @Override
  public void unbind() {
    HomeWaitAdapter.ViewHolder target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeWaitAdapterTitleTv = null;
    target.homeWaitAdapterMsgTv = null;
    target.homeWaitAdapterTimeTv = null;
    target.homeWaitAdapterRl = null;
    target.waitLeftTipview = null;
  }
}
