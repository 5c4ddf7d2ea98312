/*
 * Finds the nine views of one NFC card row in a source view and stores them on an
 * NFCCardAdapter.ViewHolder. unbind clears them again, so the holder no longer references the
 * row's views.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class NFCCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NFCCardAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws, naming the quoted field, if an id is absent or the view has a
   * different type, so the row layout must hold all nine ids with matching view classes.
   */
  public NFCCardAdapter$ViewHolder_ViewBinding(NFCCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.nfcImg = Utils.findRequiredViewAsType(source, R.id.nfc_img, "field 'nfcImg'", ImageView.class);
    target.loseTv = Utils.findRequiredViewAsType(source, R.id.lose_tv, "field 'loseTv'", TextView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    target.loseImg = Utils.findRequiredViewAsType(source, R.id.lose_img, "field 'loseImg'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.bindTimeTv = Utils.findRequiredViewAsType(source, R.id.bind_time_tv, "field 'bindTimeTv'", TextView.class);
    target.bindNumTv = Utils.findRequiredViewAsType(source, R.id.bind_num_tv, "field 'bindNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NFCCardAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
    target.nfcImg = null;
    target.loseTv = null;
    target.contentRl = null;
    target.loseImg = null;
    target.root = null;
    target.bindTimeTv = null;
    target.bindNumTv = null;
    target.titleTv = null;
  }
}
