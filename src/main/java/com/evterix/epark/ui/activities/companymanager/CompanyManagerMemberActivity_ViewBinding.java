/*
 * Connects CompanyManagerMemberActivity's annotated fields to views in its content and routes
 * their clicks to its onClick. The one-argument constructor searches the activity's decor view,
 * which ButterKnife.bind(this) in onCreate leads to, so it only works after setContentView. Every
 * lookup is required, so a missing view makes the binding fail at once rather than leave a null
 * field. Each clickable view is kept in its own field so unbind can later detach its listener.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class CompanyManagerMemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CompanyManagerMemberActivity target;

  private View view2131296446;

  private View view2131296374;

  private View view2131298749;

  private View view2131298081;

  private View view2131298083;

  private View view2131298082;

  private View view2131298211;

  public CompanyManagerMemberActivity_ViewBinding(CompanyManagerMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyManagerMemberActivity_ViewBinding(final CompanyManagerMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView handles a view that both fills a field and takes a
    // click listener. The description string names both, so a failure points at the right binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // Each listener debounces, so a tap that arrives before the previous one has been handled is
    // dropped instead of opening a screen twice. All of them forward to the same onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only fill a field use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.teamPersonNumTv = Utils.findRequiredViewAsType(source, R.id.team_person_num_tv, "field 'teamPersonNumTv'", TextView.class);
    target.teamManNumTv = Utils.findRequiredViewAsType(source, R.id.team_man_num_tv, "field 'teamManNumTv'", TextView.class);
    target.teamWomanNumTv = Utils.findRequiredViewAsType(source, R.id.team_woman_num_tv, "field 'teamWomanNumTv'", TextView.class);
    target.teamNumTv = Utils.findRequiredViewAsType(source, R.id.team_num_tv, "field 'teamNumTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_team_rl, "field 'addTeamRl' and method 'onClick'");
    target.addTeamRl = Utils.castView(view, R.id.add_team_rl, "field 'addTeamRl'", RelativeLayout.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onClick'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view2131298749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_member_apply_rl, "field 'newMemberApplyRl' and method 'onClick'");
    target.newMemberApplyRl = Utils.castView(view, R.id.new_member_apply_rl, "field 'newMemberApplyRl'", RelativeLayout.class);
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_member_history_rl, "field 'newMemberHistoryRl' and method 'onClick'");
    target.newMemberHistoryRl = Utils.castView(view, R.id.new_member_history_rl, "field 'newMemberHistoryRl'", RelativeLayout.class);
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_member_depart_rl, "field 'newMemberDepartRl' and method 'onClick'");
    target.newMemberDepartRl = Utils.castView(view, R.id.new_member_depart_rl, "field 'newMemberDepartRl'", RelativeLayout.class);
    view2131298082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyMemberBottomLl = Utils.findRequiredViewAsType(source, R.id.company_member_bottom_ll, "field 'companyMemberBottomLl'", LinearLayout.class);
    target.applicationEntranceLl = Utils.findRequiredViewAsType(source, R.id.application_entrance_ll, "field 'applicationEntranceLl'", LinearLayout.class);
    // These three are declared as plain View in the activity, so no cast is needed.
    target.applicationListSpacing = Utils.findRequiredView(source, R.id.application_list_spacing, "field 'applicationListSpacing'");
    target.circleView = Utils.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    target.parentChildCircleView = Utils.findRequiredView(source, R.id.parent_child_circle_view, "field 'parentChildCircleView'");
    // parent_child_apply_rl has no matching field in the activity; it is looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.parent_child_apply_rl, "method 'onClick'");
    view2131298211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyManagerMemberActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a repeated unbind is caught by the check above.
    this.target = null;

    target.back = null;
    target.teamPersonNumTv = null;
    target.teamManNumTv = null;
    target.teamWomanNumTv = null;
    target.teamNumTv = null;
    target.recycler = null;
    target.root = null;
    target.addTeamRl = null;
    target.searchLl = null;
    target.newMemberApplyRl = null;
    target.newMemberHistoryRl = null;
    target.newMemberDepartRl = null;
    target.companyMemberBottomLl = null;
    target.applicationEntranceLl = null;
    target.applicationListSpacing = null;
    target.circleView = null;
    target.parentChildCircleView = null;

    // Each removed listener captures target, so leaving the listeners attached would keep the
    // activity reachable through its views.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131298749.setOnClickListener(null);
    view2131298749 = null;
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131298082.setOnClickListener(null);
    view2131298082 = null;
    view2131298211.setOnClickListener(null);
    view2131298211 = null;
  }
}
