/*
 * Binds the four view fields of PlusPictrueActivity by looking each id up under a source view and
 * casting it to the declared type, failing if a view is missing or of another type. The
 * one-argument constructor uses the window's decor view as the source, and unbind nulls the same
 * fields.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PlusPictrueActivity_ViewBinding implements Unbinder {
  private PlusPictrueActivity target;

  public PlusPictrueActivity_ViewBinding(PlusPictrueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusPictrueActivity_ViewBinding(PlusPictrueActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityImage = Utils.findRequiredViewAsType(source, R.id.activity_image, "field 'activityImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlusPictrueActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.positionTv = null;
    target.viewPager = null;
    target.activityImage = null;
  }
}
