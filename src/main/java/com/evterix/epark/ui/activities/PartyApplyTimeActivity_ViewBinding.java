/*
 * Binds PartyApplyTimeActivity's back button, its two option rows and their image and text views
 * from the layout to the activity's fields. Clicks on back, select_time_rl and default_rl go
 * through debounced listeners to the activity's onClick(View), which branches on the view id.
 * unbind() must be called once; it nulls those fields and detaches the three listeners, and
 * calling it again throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyApplyTimeActivity_ViewBinding implements Unbinder {
  private PartyApplyTimeActivity target;

  private View backClickView;

  private View selectTimeRlClickView;

  private View defaultRlClickView;

  public PartyApplyTimeActivity_ViewBinding(PartyApplyTimeActivity target) {
    // The decor view is the lookup root, so binding must follow setContentView, as the activity's
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PartyApplyTimeActivity_ViewBinding(final PartyApplyTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and text views get no listener; the activity only flips their selected state and
    // sets their text.
    target.defaultImg = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'defaultImg'", ImageView.class);
    target.selectTimeTv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'selectTimeTv'", TextView.class);
    target.selectTimeImg = Utils.findRequiredViewAsType(source, R.id.select_time_img, "field 'selectTimeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_time_rl, "field 'selectTimeRl' and method 'onClick'");
    target.selectTimeRl = Utils.castView(view, R.id.select_time_rl, "field 'selectTimeRl'", RelativeLayout.class);
    selectTimeRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_rl, "field 'defaultRl' and method 'onClick'");
    target.defaultRl = Utils.castView(view, R.id.default_rl, "field 'defaultRl'", RelativeLayout.class);
    defaultRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyApplyTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.back = null;
    target.defaultImg = null;
    target.selectTimeTv = null;
    target.selectTimeImg = null;
    target.selectTimeRl = null;
    target.defaultRl = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    selectTimeRlClickView.setOnClickListener(null);
    selectTimeRlClickView = null;
    defaultRlClickView.setOnClickListener(null);
    defaultRlClickView = null;
  }
}
