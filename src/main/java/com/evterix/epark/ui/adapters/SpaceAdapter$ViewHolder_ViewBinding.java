/*
 * Connects a SpaceAdapter row holder to its seven child views with ButterKnife. The constructor
 * looks up the image, the position, location and price texts and the three spaceItemHot views by
 * id in the inflated row and assigns them to the holder. unbind clears them again.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class SpaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpaceAdapter.ViewHolder target;

  public SpaceAdapter$ViewHolder_ViewBinding(SpaceAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with an exception naming the
    // field as soon as the row is first inflated.
    target.spaceItemImg = Utils.findRequiredViewAsType(source, R.id.space_item_img, "field 'spaceItemImg'", ImageView.class);
    target.spaceItemPosition = Utils.findRequiredViewAsType(source, R.id.space_item_position, "field 'spaceItemPosition'", TextView.class);
    target.spaceItemLocation = Utils.findRequiredViewAsType(source, R.id.space_item_location, "field 'spaceItemLocation'", TextView.class);
    target.spaceItemPrice = Utils.findRequiredViewAsType(source, R.id.space_item_price, "field 'spaceItemPrice'", TextView.class);
    target.spaceItemHot1 = Utils.findRequiredViewAsType(source, R.id.space_item_hot1, "field 'spaceItemHot1'", TextView.class);
    target.spaceItemHot2 = Utils.findRequiredViewAsType(source, R.id.space_item_hot2, "field 'spaceItemHot2'", TextView.class);
    target.spaceItemHot3 = Utils.findRequiredViewAsType(source, R.id.space_item_hot3, "field 'spaceItemHot3'", TextView.class);
  }

  @Override
  public void unbind() {
    SpaceAdapter.ViewHolder target = this.target;
    // The target is taken and cleared before the fields, so a repeat call throws instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceItemImg = null;
    target.spaceItemPosition = null;
    target.spaceItemLocation = null;
    target.spaceItemPrice = null;
    target.spaceItemHot1 = null;
    target.spaceItemHot2 = null;
    target.spaceItemHot3 = null;
  }
}
