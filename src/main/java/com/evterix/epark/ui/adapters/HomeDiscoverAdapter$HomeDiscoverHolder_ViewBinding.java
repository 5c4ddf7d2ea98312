/*
 * Connects a HomeDiscoverHolder to the views of one inflated row. The constructor looks up each
 * required view by id in the source view and stores it, typed, in the holder's fields. unbind
 * later nulls those same fields. An instance is single-use: once unbind has run it holds no
 * target, and a second unbind throws.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class HomeDiscoverAdapter$HomeDiscoverHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled here; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeDiscoverAdapter.HomeDiscoverHolder target;

  @UiThread
  public HomeDiscoverAdapter$HomeDiscoverHolder_ViewBinding(
      HomeDiscoverAdapter.HomeDiscoverHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. A layout change that drops or retypes any of these ids therefore fails here,
    // when the row is built.
    target.homeItemImg = Utils.findRequiredViewAsType(source, R.id.home_item_img, "field 'homeItemImg'", ImageView.class);
    target.homeItemTitleTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_tv, "field 'homeItemTitleTv'", TextView.class);
    target.homeItemTimeTv = Utils.findRequiredViewAsType(source, R.id.home_item_time_tv, "field 'homeItemTimeTv'", TextView.class);
    target.homeItemLocationTv = Utils.findRequiredViewAsType(source, R.id.home_item_location_tv, "field 'homeItemLocationTv'", TextView.class);
    target.homeItemHotTv1 = Utils.findRequiredViewAsType(source, R.id.home_item_hot_tv1, "field 'homeItemHotTv1'", TextView.class);
    target.homeItemHotTv2 = Utils.findRequiredViewAsType(source, R.id.home_item_hot_tv2, "field 'homeItemHotTv2'", TextView.class);
    target.homeItemHotTv3 = Utils.findRequiredViewAsType(source, R.id.home_item_hot_tv3, "field 'homeItemHotTv3'", TextView.class);
    target.partyRoot = Utils.findRequiredViewAsType(source, R.id.party_root, "field 'partyRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoverAdapter.HomeDiscoverHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeItemImg = null;
    target.homeItemTitleTv = null;
    target.homeItemTimeTv = null;
    target.homeItemLocationTv = null;
    target.homeItemHotTv1 = null;
    target.homeItemHotTv2 = null;
    target.homeItemHotTv3 = null;
    target.partyRoot = null;
  }
}
