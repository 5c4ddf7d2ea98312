/*
 * Binds the inform list row's views into the fields of InformRvAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside the inflated row and stores it in
 * the holder, and the typed lookups also check the view's class. unbind clears the same seven
 * fields. Calls must go constructor first, then unbind at most once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InformRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InformRvAdapter.ViewHolder target;

  public InformRvAdapter$ViewHolder_ViewBinding(InformRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row, and its message names the holder field,
    // so a layout that lacks one of these views fails at bind time.
    target.informRvTimeTv = Utils.findRequiredViewAsType(source, R.id.inform_rv_time_tv, "field 'informRvTimeTv'", TextView.class);
    target.informImg = Utils.findRequiredViewAsType(source, R.id.inform_img, "field 'informImg'", ImageView.class);
    target.informTitleTv = Utils.findRequiredViewAsType(source, R.id.inform_title_tv, "field 'informTitleTv'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", RelativeLayout.class);
    target.informMsgTv = Utils.findRequiredViewAsType(source, R.id.inform_msg_tv, "field 'informMsgTv'", TextView.class);
    target.informNotify = Utils.findRequiredView(source, R.id.inform_notify, "field 'informNotify'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    InformRvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent even though the holder itself
    // stays alive.
    this.target = null;

    target.informRvTimeTv = null;
    target.informImg = null;
    target.informTitleTv = null;
    target.itemRoot = null;
    target.informMsgTv = null;
    target.informNotify = null;
    target.line = null;
  }
}
