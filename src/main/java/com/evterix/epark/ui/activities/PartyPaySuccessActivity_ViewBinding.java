/*
 * Binds seven views of a PartyPaySuccessActivity by resource id. Four of them, back and the three
 * bottom buttons, are wired through debouncing listeners to the activity's onClick(View). Those
 * four are also kept in the view-prefixed fields. unbind() nulls the activity's fields, then uses
 * those four fields to detach the listeners.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyPaySuccessActivity_ViewBinding implements Unbinder {
  private PartyPaySuccessActivity target;

  /**
   * Each of these holds one clickable view, paired with its id in the constructor. For example,
   * success_botton_tv_two goes to view2131298965 and success_botton_tv_three to view2131298964.
   */
  private View view2131296446;

  private View view2131298963;

  private View view2131298965;

  private View view2131298964;

  /**
   * Binds against the decor view, so setContentView must run first.
   * PartyPaySuccessActivity.onCreate does that before ButterKnife.bind.
   */
  public PartyPaySuccessActivity_ViewBinding(PartyPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyPaySuccessActivity_ViewBinding(final PartyPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // An id missing from source, or a view of a class other than the one named, throws
    // IllegalStateException here and leaves earlier fields set.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.successResultTv = Utils.findRequiredViewAsType(source, R.id.success_result_tv, "field 'successResultTv'", TextView.class);
    target.successMsgTv = Utils.findRequiredViewAsType(source, R.id.success_msg_tv, "field 'successMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.success_botton_tv_one, "field 'successBottonTvOne' and method 'onClick'");
    target.successBottonTvOne = Utils.castView(view, R.id.success_botton_tv_one, "field 'successBottonTvOne'", TextView.class);
    view2131298963 = view;
    // Debouncing drops a tap that arrives while an earlier accepted one is pending, so a fast
    // double tap cannot start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_botton_tv_two, "field 'successBottonTvTwo' and method 'onClick'");
    target.successBottonTvTwo = Utils.castView(view, R.id.success_botton_tv_two, "field 'successBottonTvTwo'", TextView.class);
    view2131298965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_botton_tv_three, "field 'successBottonTvThree' and method 'onClick'");
    target.successBottonTvThree = Utils.castView(view, R.id.success_botton_tv_three, "field 'successBottonTvThree'", TextView.class);
    view2131298964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyPaySuccessActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.successResultTv = null;
    target.successMsgTv = null;
    target.successBottonTvOne = null;
    target.successBottonTvTwo = null;
    target.successBottonTvThree = null;

    // Removing the listeners releases the anonymous classes that capture target, so the four
    // clickable views no longer reference the activity.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131298963.setOnClickListener(null);
    view2131298963 = null;
    view2131298965.setOnClickListener(null);
    view2131298965 = null;
    view2131298964.setOnClickListener(null);
    view2131298964 = null;
  }
}
