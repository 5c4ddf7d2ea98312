/*
 * Links a BillPopAdapter.ViewHolder to one popup item view. The constructor finds four views by id
 * and stores them in the holder. unbind nulls them and drops the holder reference.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BillPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillPopAdapter.ViewHolder target;

  @UiThread
  public BillPopAdapter$ViewHolder_ViewBinding(BillPopAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws during construction, with the quoted field
    // named in the error, so the item layout must contain all four views.
    target.scheduleRemindTv = Utils.findRequiredViewAsType(source, R.id.schedule_remind_tv, "field 'scheduleRemindTv'", TextView.class);
    target.scheduleRemindImg = Utils.findRequiredViewAsType(source, R.id.schedule_remind_img, "field 'scheduleRemindImg'", ImageView.class);
    target.scheduleRemindRl = Utils.findRequiredViewAsType(source, R.id.schedule_remind_rl, "field 'scheduleRemindRl'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPopAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRemindTv = null;
    target.scheduleRemindImg = null;
    target.scheduleRemindRl = null;
    target.viewLine = null;
  }
}
