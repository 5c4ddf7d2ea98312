/*
 * Looks up each view that FeedBackDetailAdapter.ViewHolder needs inside an inflated item view and
 * assigns it to the holder's fields, then clears those fields again on unbind. The constructor
 * does every lookup at once, so a layout missing any of the twelve ids fails as soon as the holder
 * is built rather than later, during a bind. The holder reference is kept only so that unbind can
 * null the same fields, and after one unbind this binding is spent.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FeedBackDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null so that a second unbind call can be
   * detected.
   */
  private FeedBackDetailAdapter.ViewHolder target;

  public FeedBackDetailAdapter$ViewHolder_ViewBinding(FeedBackDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a description of the field, which the lookup uses in its error message
    // when the id is absent or the view has another type.
    target.feedbackDetailMsgTv = Utils.findRequiredViewAsType(source, R.id.feedback_detail_msg_tv, "field 'feedbackDetailMsgTv'", TextView.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpand'", TextView.class);
    target.tvTopLine = Utils.findRequiredViewAsType(source, R.id.tvTopLine, "field 'tvTopLine'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tvDot, "field 'tvDot'", ImageView.class);
    target.rlTimeline = Utils.findRequiredViewAsType(source, R.id.rlTimeline, "field 'rlTimeline'", RelativeLayout.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    target.rightaction_tv = Utils.findRequiredViewAsType(source, R.id.rightaction_tv, "field 'rightaction_tv'", TextView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field 'rlCenter'", RelativeLayout.class);
    target.clientImg1 = Utils.findRequiredViewAsType(source, R.id.client_img1, "field 'clientImg1'", RoundedImageView.class);
    target.clientImg2 = Utils.findRequiredViewAsType(source, R.id.client_img2, "field 'clientImg2'", RoundedImageView.class);
    target.clientImg3 = Utils.findRequiredViewAsType(source, R.id.client_img3, "field 'clientImg3'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the holder whatever
    // happens next.
    this.target = null;

    target.feedbackDetailMsgTv = null;
    target.btnExpand = null;
    target.tvTopLine = null;
    target.bottomLine = null;
    target.tvDot = null;
    target.rlTimeline = null;
    target.tvAcceptTime = null;
    target.rightaction_tv = null;
    target.rlCenter = null;
    target.clientImg1 = null;
    target.clientImg2 = null;
    target.clientImg3 = null;
  }
}
