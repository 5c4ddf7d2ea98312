/*
 * Fills and clears the ten view fields of SpaceFragment. The constructor looks up each id in the
 * inflated layout as a required view of the declared type. These cover the banner plus three
 * groups of image, text and list, so a missing id or a wrong widget type fails during binding.
 * unbind may run only once: it nulls the target first, so a repeat call throws, then resets every
 * field.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.lv.MyListView;

public class SpaceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SpaceFragment target;

  public SpaceFragment_ViewBinding(SpaceFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing view throws and stops binding, so earlier
    // fields stay set and later ones are left untouched.
    target.spaceBanner = Utils.findRequiredViewAsType(source, R.id.space_banner, "field 'spaceBanner'", Banner.class);
    target.spaceGxImg = Utils.findRequiredViewAsType(source, R.id.space_gx_img, "field 'spaceGxImg'", ImageView.class);
    target.spaceGxTv = Utils.findRequiredViewAsType(source, R.id.space_gx_tv, "field 'spaceGxTv'", TextView.class);
    target.spaceGxLv = Utils.findRequiredViewAsType(source, R.id.space_gx_lv, "field 'spaceGxLv'", MyListView.class);
    target.spaceCjImg = Utils.findRequiredViewAsType(source, R.id.space_cj_img, "field 'spaceCjImg'", ImageView.class);
    target.spaceCjTv = Utils.findRequiredViewAsType(source, R.id.space_cj_tv, "field 'spaceCjTv'", TextView.class);
    target.spaceCjLv = Utils.findRequiredViewAsType(source, R.id.space_cj_lv, "field 'spaceCjLv'", MyListView.class);
    target.spaceTsImg = Utils.findRequiredViewAsType(source, R.id.space_ts_img, "field 'spaceTsImg'", ImageView.class);
    target.spaceTsTv = Utils.findRequiredViewAsType(source, R.id.space_ts_tv, "field 'spaceTsTv'", TextView.class);
    target.spaceTsLv = Utils.findRequiredViewAsType(source, R.id.space_ts_lv, "field 'spaceTsLv'", MyListView.class);
  }

  @Override
  public void unbind() {
    SpaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceBanner = null;
    target.spaceGxImg = null;
    target.spaceGxTv = null;
    target.spaceGxLv = null;
    target.spaceCjImg = null;
    target.spaceCjTv = null;
    target.spaceCjLv = null;
    target.spaceTsImg = null;
    target.spaceTsTv = null;
    target.spaceTsLv = null;
  }
}
