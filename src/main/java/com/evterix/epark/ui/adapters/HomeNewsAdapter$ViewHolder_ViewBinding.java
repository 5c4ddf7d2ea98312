/*
 * Connects a HomeNewsAdapter.ViewHolder to its row views. The constructor resolves the five ids in
 * the source view into the holder's typed fields. unbind nulls them and marks this binding spent,
 * so a second unbind throws IllegalStateException.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.ViewHolder target;

  @UiThread
  public HomeNewsAdapter$ViewHolder_ViewBinding(HomeNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.homeNewsTitle = Utils.findRequiredViewAsType(source, R.id.home_news_title, "field 'homeNewsTitle'", TextView.class);
    target.homeNewsMsg = Utils.findRequiredViewAsType(source, R.id.home_news_msg, "field 'homeNewsMsg'", TextView.class);
    target.homeNewsTime = Utils.findRequiredViewAsType(source, R.id.home_news_time, "field 'homeNewsTime'", TextView.class);
    // The image is looked up as RoundedImageView, so the layout must declare that class for
    // home_news_item_img or the lookup throws.
    target.homeNewsItemImg = Utils.findRequiredViewAsType(source, R.id.home_news_item_img, "field 'homeNewsItemImg'", RoundedImageView.class);
    target.homeSpaceItemRoot = Utils.findRequiredViewAsType(source, R.id.home_space_item_root, "field 'homeSpaceItemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any later unbind.
    this.target = null;

    target.homeNewsTitle = null;
    target.homeNewsMsg = null;
    target.homeNewsTime = null;
    target.homeNewsItemImg = null;
    target.homeSpaceItemRoot = null;
  }
}
