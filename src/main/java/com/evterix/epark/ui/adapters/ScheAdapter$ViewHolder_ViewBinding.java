/*
 * Fills the seven view fields of a ScheAdapter.ViewHolder from one inflated row: root, title,
 * star, message, time, notify icon and type label. It nulls all of them on unbind. The binding
 * keeps the holder in target between the two calls, and unbind may run only once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class ScheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheAdapter.ViewHolder target;

  public ScheAdapter$ViewHolder_ViewBinding(ScheAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not the requested class,
    // so the layout and the holder's field types must agree.
    target.scheItemRoot = Utils.findRequiredViewAsType(source, R.id.sche_item_root, "field 'scheItemRoot'", RelativeLayout.class);
    target.scheItemTitleTv = Utils.findRequiredViewAsType(source, R.id.sche_item_title_tv, "field 'scheItemTitleTv'", TextView.class);
    target.scheItemStarImg = Utils.findRequiredViewAsType(source, R.id.sche_item_star_img, "field 'scheItemStarImg'", ImageView.class);
    target.scheItemMsgTv = Utils.findRequiredViewAsType(source, R.id.sche_item_msg_tv, "field 'scheItemMsgTv'", TextView.class);
    target.scheItemTimeTv = Utils.findRequiredViewAsType(source, R.id.sche_item_time_tv, "field 'scheItemTimeTv'", TextView.class);
    target.scheItemNotifyImg = Utils.findRequiredViewAsType(source, R.id.sche_item_notify_img, "field 'scheItemNotifyImg'", ImageView.class);
    target.scheItemTypeTv = Utils.findRequiredViewAsType(source, R.id.sche_item_type_tv, "field 'scheItemTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here, rather than touch a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheItemRoot = null;
    target.scheItemTitleTv = null;
    target.scheItemStarImg = null;
    target.scheItemMsgTv = null;
    target.scheItemTimeTv = null;
    target.scheItemNotifyImg = null;
    target.scheItemTypeTv = null;
  }
}
