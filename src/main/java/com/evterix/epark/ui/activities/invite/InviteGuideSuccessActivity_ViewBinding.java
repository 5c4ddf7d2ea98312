/*
 * Binds the views of the invite-success screen to the activity's fields, sends clicks on three of
 * them to its onClick, and undoes all of it in unbind. The constructor looks up each view by
 * resource id under the source view and fails if one is missing. It stores each view in the
 * matching target field. For the back, go-home and continue views it also keeps a private
 * reference and attaches a debouncing click listener. unbind may run once after construction: it
 * nulls every target field and detaches the three listeners through those kept references.
 */
package com.evterix.epark.ui.activities.invite;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class InviteGuideSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private InviteGuideSuccessActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view. The next two fields do
   * the same for the go-home and continue views.
   */
  private View view7f0900be;

  private View view7f09040a;

  private View view7f0902aa;

  /**
   * Searches from the window's decor view, so every id must already be in the content hierarchy.
   * Call this after setContentView, or the required lookups fail.
   */
  public InviteGuideSuccessActivity_ViewBinding(InviteGuideSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because the anonymous click
   * listeners capture it.
   */
  public InviteGuideSuccessActivity_ViewBinding(final InviteGuideSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent, naming both the
    // field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and names the field in the error if
    // it is not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener filters out rapid repeat clicks. All three listeners call the same
    // onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_home_tv, "field 'goHomeTv' and method 'onClick'");
    target.goHomeTv = Utils.castView(view, R.id.go_home_tv, "field 'goHomeTv'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'onClick'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views have no click handling, so no private reference is kept for them.
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RelativeLayout.class);
    // topLine and bottomLine are bound as plain View, so no cast check applies to them.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.invistTimeTv = Utils.findRequiredViewAsType(source, R.id.invist_time_tv, "field 'invistTimeTv'", TextView.class);
    target.invistTimeRl = Utils.findRequiredViewAsType(source, R.id.invist_time_rl, "field 'invistTimeRl'", RelativeLayout.class);
    target.invistGuideTimeLongTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_tv, "field 'invistGuideTimeLongTv'", TextView.class);
    target.invistGuideTimeLongRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_time_long_rl, "field 'invistGuideTimeLongRl'", RelativeLayout.class);
    target.invistGuideCommunityTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_tv, "field 'invistGuideCommunityTv'", TextView.class);
    target.invistGuideCommunityRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_community_rl, "field 'invistGuideCommunityRl'", RelativeLayout.class);
    target.invistGuideLocationTv = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_tv, "field 'invistGuideLocationTv'", TextView.class);
    target.invistGuideLocationRl = Utils.findRequiredViewAsType(source, R.id.invist_guide_location_rl, "field 'invistGuideLocationRl'", RelativeLayout.class);
    target.invistSeasonTv = Utils.findRequiredViewAsType(source, R.id.invist_season_tv, "field 'invistSeasonTv'", TextView.class);
    target.invistSeasonRl = Utils.findRequiredViewAsType(source, R.id.invist_season_rl, "field 'invistSeasonRl'", RelativeLayout.class);
    target.investCarNumberTv = Utils.findRequiredViewAsType(source, R.id.invest_car_number_tv, "field 'investCarNumberTv'", TextView.class);
    target.investCarNumberRl = Utils.findRequiredViewAsType(source, R.id.invest_car_number_rl, "field 'investCarNumberRl'", RelativeLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.remarkRl = Utils.findRequiredViewAsType(source, R.id.remark_rl, "field 'remarkRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteGuideSuccessActivity target = this.target;
    // Guards against a double unbind. The field is cleared right after, so any later call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.back = null;
    target.goHomeTv = null;
    target.continueTv = null;
    target.recycler = null;
    target.recyclerContent = null;
    target.topLine = null;
    target.invistTimeTv = null;
    target.invistTimeRl = null;
    target.invistGuideTimeLongTv = null;
    target.invistGuideTimeLongRl = null;
    target.invistGuideCommunityTv = null;
    target.invistGuideCommunityRl = null;
    target.invistGuideLocationTv = null;
    target.invistGuideLocationRl = null;
    target.invistSeasonTv = null;
    target.invistSeasonRl = null;
    target.investCarNumberTv = null;
    target.investCarNumberRl = null;
    target.bottomLine = null;
    target.remarkTv = null;
    target.remarkRl = null;

    // Listeners are removed through the kept references because the target fields were nulled
    // above and can no longer reach these views.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
