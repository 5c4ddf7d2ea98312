/*
 * Looks up the five views of a member history row by resource id and stores them in the holder's
 * fields, then sets them back to null on unbind. The constructor must run before the holder's
 * fields are read. unbind may run only once, because it clears target first and a second call
 * finds it null and throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CompanyManagerMemberHistoryAdapter.ViewHolder target;

  public CompanyManagerMemberHistoryAdapter$ViewHolder_ViewBinding(
      CompanyManagerMemberHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.childHeaderImg = Utils.findRequiredViewAsType(source, R.id.child_header_img, "field 'childHeaderImg'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
    target.childPhone = Utils.findRequiredViewAsType(source, R.id.child_phone, "field 'childPhone'", TextView.class);
    target.childItemRl = Utils.findRequiredViewAsType(source, R.id.child_item_rl, "field 'childItemRl'", RelativeLayout.class);
    // Looked up as a plain View with no type cast, because the holder declares line as View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    CompanyManagerMemberHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeaderImg = null;
    target.childName = null;
    target.childPhone = null;
    target.childItemRl = null;
    target.line = null;
  }
}
