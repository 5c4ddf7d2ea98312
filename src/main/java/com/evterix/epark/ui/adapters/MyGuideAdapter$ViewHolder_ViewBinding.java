/*
 * Fills the ten view fields of a visitor invitation row holder from an inflated row, and clears
 * them in unbind. The constructor resolves each id under the given root and assigns the view with
 * the field's type. unbind may run only once: it drops the stored holder first and throws if
 * called again, and then sets every field to null so the holder stops referencing the row's views.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGuideAdapter.ViewHolder target;

  public MyGuideAdapter$ViewHolder_ViewBinding(MyGuideAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description string appears in the error thrown when the id is absent under source or the
    // view has a different type.
    target.guideSeasonTv = Utils.findRequiredViewAsType(source, R.id.guide_season_tv, "field 'guideSeasonTv'", TextView.class);
    target.guideTypeTv = Utils.findRequiredViewAsType(source, R.id.guide_type_tv, "field 'guideTypeTv'", TextView.class);
    target.guidePersonNameTv = Utils.findRequiredViewAsType(source, R.id.guide_person_name_tv, "field 'guidePersonNameTv'", TextView.class);
    target.guideTimeTv = Utils.findRequiredViewAsType(source, R.id.guide_time_tv, "field 'guideTimeTv'", TextView.class);
    target.guidePhoneTv = Utils.findRequiredViewAsType(source, R.id.guide_phone_tv, "field 'guidePhoneTv'", TextView.class);
    target.guideStatusTv = Utils.findRequiredViewAsType(source, R.id.guide_status_tv, "field 'guideStatusTv'", TextView.class);
    target.guideEwmImg = Utils.findRequiredViewAsType(source, R.id.guide_ewm_img, "field 'guideEwmImg'", ImageView.class);
    // This field is declared as a plain View, so the lookup only checks that the view exists and
    // needs no type check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.guideTimesTv = Utils.findRequiredViewAsType(source, R.id.guide_times_tv, "field 'guideTimesTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGuideAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideSeasonTv = null;
    target.guideTypeTv = null;
    target.guidePersonNameTv = null;
    target.guideTimeTv = null;
    target.guidePhoneTv = null;
    target.guideStatusTv = null;
    target.guideEwmImg = null;
    target.bottomLine = null;
    target.bottomRl = null;
    target.guideTimesTv = null;
  }
}
