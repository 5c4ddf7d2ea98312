/*
 * Connects each view field of the adapter's row holder to its view inside an inflated row, and can
 * clear those fields again. The constructor looks up every view by id under the given root and
 * casts it to the field's type. unbind nulls the same eleven fields and may run only once per
 * binding.
 */
package com.evterix.epark.ui.adapters.memberorderadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.LetterSpacingTextView;

public class MemberOrderAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MemberOrderAllAdapter.ViewHolder target;

  public MemberOrderAllAdapter$ViewHolder_ViewBinding(MemberOrderAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field in its message. So the row layout must hold all eleven views.
    target.oderUnpaidImg = Utils.findRequiredViewAsType(source, R.id.oder_unpaid_img, "field 'oderUnpaidImg'", ImageView.class);
    target.oderItemHuiyishi = Utils.findRequiredViewAsType(source, R.id.oder_item_huiyishi, "field 'oderItemHuiyishi'", LetterSpacingTextView.class);
    target.communityName = Utils.findRequiredViewAsType(source, R.id.right_community_tv, "field 'communityName'", TextView.class);
    target.oderItemType = Utils.findRequiredViewAsType(source, R.id.oder_item_type, "field 'oderItemType'", TextView.class);
    target.oderItemTimeTv = Utils.findRequiredViewAsType(source, R.id.oder_item_time_tv, "field 'oderItemTimeTv'", TextView.class);
    target.oderItemPriceTv = Utils.findRequiredViewAsType(source, R.id.oder_item_price_tv, "field 'oderItemPriceTv'", TextView.class);
    target.oderItemPayTv = Utils.findRequiredViewAsType(source, R.id.oder_item_pay_tv, "field 'oderItemPayTv'", TextView.class);
    target.oder_item_cancel_tv = Utils.findRequiredViewAsType(source, R.id.oder_item_cancel_tv, "field 'oder_item_cancel_tv'", TextView.class);
    target.member_card_type = Utils.findRequiredViewAsType(source, R.id.member_card_type, "field 'member_card_type'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    target.oderAddGuideRl = Utils.findRequiredViewAsType(source, R.id.oder_add_guide_rl, "field 'oderAddGuideRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copy to a local before clearing the field so that the view references can still be nulled
    // below.
    MemberOrderAllAdapter.ViewHolder target = this.target;
    // A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oderUnpaidImg = null;
    target.oderItemHuiyishi = null;
    target.communityName = null;
    target.oderItemType = null;
    target.oderItemTimeTv = null;
    target.oderItemPriceTv = null;
    target.oderItemPayTv = null;
    target.oder_item_cancel_tv = null;
    target.member_card_type = null;
    target.itemRoot = null;
    target.oderAddGuideRl = null;
  }
}
