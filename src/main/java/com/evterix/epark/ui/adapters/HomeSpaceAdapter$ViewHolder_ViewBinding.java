/*
 * Binds the four views of the space card into a HomeSpaceAdapter.ViewHolder: the rounded image,
 * the title, the address and the root layout. Each view is looked up by id and type under the item
 * view, and a missing view makes ButterKnife throw. unbind nulls them once.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeSpaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSpaceAdapter.ViewHolder target;

  public HomeSpaceAdapter$ViewHolder_ViewBinding(HomeSpaceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.homeSpaceItemImg = Utils.findRequiredViewAsType(source, R.id.home_space_item_img, "field 'homeSpaceItemImg'", RoundedImageView.class);
    target.homeSpaceTitleTv = Utils.findRequiredViewAsType(source, R.id.home_space_title_tv, "field 'homeSpaceTitleTv'", TextView.class);
    target.homeSpaceAdreeTv = Utils.findRequiredViewAsType(source, R.id.home_space_adress_tv, "field 'homeSpaceAdreeTv'", TextView.class);
    // The root layout is bound too, because the adapter attaches its click handler and sizes it.
    target.homeSpaceItemRoot = Utils.findRequiredViewAsType(source, R.id.home_space_item_root, "field 'homeSpaceItemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSpaceAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSpaceItemImg = null;
    target.homeSpaceTitleTv = null;
    target.homeSpaceAdreeTv = null;
    target.homeSpaceItemRoot = null;
  }
}
