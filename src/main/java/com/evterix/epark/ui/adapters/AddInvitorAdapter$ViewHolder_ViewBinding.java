/*
 * Connects an AddInvitorAdapter.ViewHolder to the views of one inflated invitee row. The
 * constructor fills the holder's five fields by resource id. Later, unbind clears those fields and
 * drops the held reference.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class AddInvitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddInvitorAdapter.ViewHolder target;

  @UiThread
  public AddInvitorAdapter$ViewHolder_ViewBinding(AddInvitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if source lacks the id or the view has another type, and the
    // quoted text only names the field in that message.
    target.addInvitorNameTv = Utils.findRequiredViewAsType(source, R.id.add_invitor_name_tv, "field 'addInvitorNameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.addHeadImg = Utils.findRequiredViewAsType(source, R.id.add_head_img, "field 'addHeadImg'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvitorAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addInvitorNameTv = null;
    target.statusTv = null;
    target.addHeadImg = null;
    target.checkBox = null;
    target.bottomLine = null;
  }
}
