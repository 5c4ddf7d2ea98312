/*
 * Looks up the five views of an OverlayPageNewAdapter.ViewHolder inside a card view, assigns them
 * to its fields, and clears them again on unbind. Each findRequiredViewAsType lookup fails at once
 * if the id is missing or the view has another type, naming the field in the message.
 */
package com.evterix.epark.widget.cardmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OverlayPageNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverlayPageNewAdapter.ViewHolder target;

  public OverlayPageNewAdapter$ViewHolder_ViewBinding(OverlayPageNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", RoundedImageView.class);
    target.pagerTitleTv = Utils.findRequiredViewAsType(source, R.id.pager_title_tv, "field 'pagerTitleTv'", TextView.class);
    target.pagerTimeTv = Utils.findRequiredViewAsType(source, R.id.pager_time_tv, "field 'pagerTimeTv'", TextView.class);
    target.pagerStatusTv = Utils.findRequiredViewAsType(source, R.id.pager_status_tv, "field 'pagerStatusTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OverlayPageNewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails fast instead of running again
    // silently.
    this.target = null;

    target.cardIv = null;
    target.pagerTitleTv = null;
    target.pagerTimeTv = null;
    target.pagerStatusTv = null;
    target.bottomLl = null;
  }
}
