/*
 * Connects InvestGuideWXActivity to its layout through ButterKnife, filling the activity's view
 * fields by id and routing clicks from seven views to the activity's onClick(View). The
 * constructor performs all lookups and listener setup in one pass, keeping each clickable view in
 * a private field. unbind() reverses this by nulling the activity's fields and detaching those
 * seven listeners. The activity's content view must exist before binding, and unbind() may run
 * only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InvestGuideWXActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() nulls it so that a repeat call fails rather than clearing
   * twice.
   */
  private InvestGuideWXActivity target;

  /**
   * Each view field holds one of the seven clickable views solely so unbind() can remove its
   * listener.
   */
  private View view7f0900be;

  private View view7f09055c;

  private View view7f09054b;

  private View view7f090558;

  private View view7f090547;

  private View view7f090549;

  private View view7f09029c;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity when
   * this runs.
   */
  public InvestGuideWXActivity_ViewBinding(InvestGuideWXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw on the first id that is missing or has the wrong type, leaving
   * later fields unset.
   */
  public InvestGuideWXActivity_ViewBinding(final InvestGuideWXActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the view found for back is a RelativeLayout; the text passed in names
    // the field in any error ButterKnife raises.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // All listeners call the same target.onClick, so the activity must branch on the clicked
    // view's id; the debouncing wrapper ignores a click that comes in while a previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_time_rl, "field 'invistTimeRl' and method 'onClick'");
    target.invistTimeRl = Utils.castView(view, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl' and method 'onClick'");
    target.invistGuideTimeLongRl = Utils.castView(view, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
    view7f09054b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_season_rl, "field 'invistSeasonRl' and method 'onClick'");
    target.invistSeasonRl = Utils.castView(view, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // root and the community label are display-only: they get fields but no click listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.invistGuideCommunityTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_tv, "field 'invistGuideCommunityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl' and method 'onClick'");
    target.invistGuideCommunityRl = Utils.castView(view, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl'", RelativeLayout.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invistGuideLocationTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_tv, "field 'invistGuideLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl' and method 'onClick'");
    target.invistGuideLocationRl = Utils.castView(view, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl'", RelativeLayout.class);
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remark edit box and the confirm icon and text are bound for display; among these, only
    // confrim_rl takes clicks.
    target.invistRemarkEdit = Utils.findRequiredViewAsType(source, R.id.invist_remark_edit, "field 'invistRemarkEdit'", EditText.class);
    target.confirmImg = Utils.findRequiredViewAsType(source, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confrim_rl, "field 'confrimRl' and method 'onClick'");
    target.confrimRl = Utils.castView(view, R.id.confrim_rl, "field 'confrimRl'", RelativeLayout.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightImg is bound last and has no listener, so it needs no view field and no cleanup beyond
    // nulling.
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field up front is what makes the next call throw
    // IllegalStateException.
    InvestGuideWXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor, so the activity sees null in them
    // afterwards.
    target.back = null;
    target.invistTimeTv = null;
    target.invistTimeRl = null;
    target.invistGuideTimeLongTv = null;
    target.invistGuideTimeLongRl = null;
    target.invistSeasonTv = null;
    target.invistSeasonRl = null;
    target.root = null;
    target.invistGuideCommunityTv = null;
    target.invistGuideCommunityRl = null;
    target.invistGuideLocationTv = null;
    target.invistGuideLocationRl = null;
    target.invistRemarkEdit = null;
    target.confirmImg = null;
    target.confirmTv = null;
    target.confrimRl = null;
    target.rightImg = null;

    // Detaching a listener drops the view's hold on the listener that references the activity; the
    // view field is then released.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
    view7f09054b.setOnClickListener(null);
    view7f09054b = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
