/*
 * Binds the sixteen view fields of the guide row holder to the child views with matching ids
 * inside one inflated row, and releases them again. The constructor looks up each id with
 * ButterKnife's required-view helpers, so a row layout that lacks one of these ids, or has a view
 * of another type under it, fails as soon as the holder is built, with an error naming the field.
 * The unbind method nulls every field, and it can run only once per binding.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class VisitorGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which marks the binding
   * as already released.
   */
  private VisitorGuideAdapter.ViewHolder target;

  public VisitorGuideAdapter$ViewHolder_ViewBinding(VisitorGuideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is used only to name the field in the error raised when the id is absent or
    // the view has the wrong type.
    target.guideTypeTv = Utils.findRequiredViewAsType(source, R.id.guide_type_tv, "field 'guideTypeTv'", TextView.class);
    target.guideTypeContentLl = Utils.findRequiredViewAsType(source, R.id.guide_type_content_ll, "field 'guideTypeContentLl'", LinearLayout.class);
    target.guidePersonNameTv = Utils.findRequiredViewAsType(source, R.id.guide_person_name_tv, "field 'guidePersonNameTv'", TextView.class);
    target.guidePhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.guide_phone_title_tv, "field 'guidePhoneTitleTv'", TextView.class);
    target.guidePhoneTv = Utils.findRequiredViewAsType(source, R.id.guide_phone_tv, "field 'guidePhoneTv'", TextView.class);
    target.guideTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.guide_time_title_tv, "field 'guideTimeTitleTv'", TextView.class);
    target.guideTimeTv = Utils.findRequiredViewAsType(source, R.id.guide_time_tv, "field 'guideTimeTv'", TextView.class);
    target.guideSeasonTitleTv = Utils.findRequiredViewAsType(source, R.id.guide_season_title_tv, "field 'guideSeasonTitleTv'", TextView.class);
    target.guideSeasonTv = Utils.findRequiredViewAsType(source, R.id.guide_season_tv, "field 'guideSeasonTv'", TextView.class);
    target.guideStatusTv = Utils.findRequiredViewAsType(source, R.id.guide_status_tv, "field 'guideStatusTv'", TextView.class);
    target.guideEwmImg = Utils.findRequiredViewAsType(source, R.id.guide_ewm_img, "field 'guideEwmImg'", ImageView.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    // The plain lookup with no class argument is used here because bottomLine is declared as a
    // plain View, so no cast is needed.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.guideTimesTv = Utils.findRequiredViewAsType(source, R.id.guide_times_tv, "field 'guideTimesTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.topRootLl = Utils.findRequiredViewAsType(source, R.id.top_root_ll, "field 'topRootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitorGuideAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so any later call hits the guard
    // above even if this one is interrupted.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so they are not kept
    // alive through the holder.
    target.guideTypeTv = null;
    target.guideTypeContentLl = null;
    target.guidePersonNameTv = null;
    target.guidePhoneTitleTv = null;
    target.guidePhoneTv = null;
    target.guideTimeTitleTv = null;
    target.guideTimeTv = null;
    target.guideSeasonTitleTv = null;
    target.guideSeasonTv = null;
    target.guideStatusTv = null;
    target.guideEwmImg = null;
    target.bottomImg = null;
    target.bottomLine = null;
    target.guideTimesTv = null;
    target.bottomRl = null;
    target.topRootLl = null;
  }
}
