/*
 * Attaches a CompanyManagerMeetAdapter.ViewHolder to the views of one meeting row and later
 * detaches them. The constructor looks up each view by id inside source and stores it in the
 * holder field of the same name. unbind then sets those fields and the stored target to null. A
 * binding therefore supports exactly one unbind.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMeetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyManagerMeetAdapter.ViewHolder target;

  @UiThread
  public CompanyManagerMeetAdapter$ViewHolder_ViewBinding(CompanyManagerMeetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // is not of the given class.
    target.meetNameTv = Utils.findRequiredViewAsType(source, R.id.meet_name_tv, "field 'meetNameTv'", TextView.class);
    target.meetThemeTv = Utils.findRequiredViewAsType(source, R.id.meet_theme_tv, "field 'meetThemeTv'", TextView.class);
    target.meetStatusTv = Utils.findRequiredViewAsType(source, R.id.meet_status_tv, "field 'meetStatusTv'", TextView.class);
    target.meetTimeTv = Utils.findRequiredViewAsType(source, R.id.meet_time_tv, "field 'meetTimeTv'", TextView.class);
    target.meetCreatTv = Utils.findRequiredViewAsType(source, R.id.meet_creat_tv, "field 'meetCreatTv'", TextView.class);
    target.meetPriceTv = Utils.findRequiredViewAsType(source, R.id.meet_price_tv, "field 'meetPriceTv'", TextView.class);
    target.meetEPayTv = Utils.findRequiredViewAsType(source, R.id.meet_e_pay_tv, "field 'meetEPayTv'", TextView.class);
    target.meetPayTv = Utils.findRequiredViewAsType(source, R.id.meet_pay_tv, "field 'meetPayTv'", TextView.class);
    // The divider is fetched with findRequiredView, which checks only that the view exists because
    // the field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManagerMeetAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder without references to the row's views.
    target.meetNameTv = null;
    target.meetThemeTv = null;
    target.meetStatusTv = null;
    target.meetTimeTv = null;
    target.meetCreatTv = null;
    target.meetPriceTv = null;
    target.meetEPayTv = null;
    target.meetPayTv = null;
    target.line = null;
    target.content = null;
  }
}
