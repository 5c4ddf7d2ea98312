/*
 * Connects the text, check image, row container and divider of one CompanyEPopAdapter row to the
 * fields of its holder. The constructor finds each view by id, and all but the divider are checked
 * against a widget type. unbind clears the holder reference and nulls all four fields.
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

public class CompanyEPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyEPopAdapter.ViewHolder target;

  @UiThread
  public CompanyEPopAdapter$ViewHolder_ViewBinding(CompanyEPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.scheduleRemindTv = Utils.findRequiredViewAsType(source, R.id.schedule_remind_tv, "field 'scheduleRemindTv'", TextView.class);
    target.scheduleRemindImg = Utils.findRequiredViewAsType(source, R.id.schedule_remind_img, "field 'scheduleRemindImg'", ImageView.class);
    target.scheduleRemindRl = Utils.findRequiredViewAsType(source, R.id.schedule_remind_rl, "field 'scheduleRemindRl'", RelativeLayout.class);
    // The divider is found as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEPopAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the reference is gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleRemindTv = null;
    target.scheduleRemindImg = null;
    target.scheduleRemindRl = null;
    target.viewLine = null;
  }
}
