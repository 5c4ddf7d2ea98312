/*
 * The constructor first fills fourteen activity fields, then looks up five ids again for clicks.
 * Back and the start, notify and end rows get both a field and a listener, while add_btn gets only
 * a listener. Clickable views are held in clickViews in the order of clickIds, so unbind can
 * detach them after the fields are nulled. A second unbind throws because target is already null.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

/**
 * Binds AddScheNewActivity's view fields and sends clicks on the back, save, start, end and
 * reminder views to target.onClick. unbind() undoes both.
 */
public class AddScheNewActivity_ViewBinding implements Unbinder {
  private AddScheNewActivity target;

  private View[] clickViews;

  /**
   * The decor view is the lookup root, so this must run after setContentView.
   */
  public AddScheNewActivity_ViewBinding(AddScheNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddScheNewActivity_ViewBinding(final AddScheNewActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws here. The layout
    // and these casts must therefore change together.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scheduleNameEdit = Utils.findRequiredViewAsType(source, R.id.schedule_name_edit, "field 'scheduleNameEdit'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.scheduleBeizhuEdit = Utils.findRequiredViewAsType(source, R.id.schedule_beizhu_edit, "field 'scheduleBeizhuEdit'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.scheduleStartTv = Utils.findRequiredViewAsType(source, R.id.schedule_start_tv, "field 'scheduleStartTv'", TextView.class);
    target.scheduleStartRl = Utils.findRequiredViewAsType(source, R.id.schedule_start_rl, "field 'scheduleStartRl'", RelativeLayout.class);
    target.scheduleEndTv = Utils.findRequiredViewAsType(source, R.id.schedule_end_tv, "field 'scheduleEndTv'", TextView.class);
    target.scheduleEndRl = Utils.findRequiredViewAsType(source, R.id.schedule_end_rl, "field 'scheduleEndRl'", RelativeLayout.class);
    target.settingTradePasswordRl = Utils.findRequiredViewAsType(source, R.id.setting_trade_password_rl, "field 'settingTradePasswordRl'", RelativeLayout.class);
    target.addScheduleEmploy = Utils.findRequiredViewAsType(source, R.id.add_schedule_employ, "field 'addScheduleEmploy'", RelativeLayout.class);
    target.scheduleNotifyTv = Utils.findRequiredViewAsType(source, R.id.schedule_notify_tv, "field 'scheduleNotifyTv'", TextView.class);
    target.scheduleNotifyRl = Utils.findRequiredViewAsType(source, R.id.schedule_notify_rl, "field 'scheduleNotifyRl'", RelativeLayout.class);
    // The array order only sets which slot of clickViews each view takes; onClick receives the
    // tapped view, not an index.
    int[] clickIds = {R.id.back, R.id.add_btn, R.id.schedule_start_rl, R.id.schedule_notify_rl, R.id.schedule_end_rl};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // A lookup by the same id as a field returns the same view from the same source. For
      // example, target.back and clickViews[0] are one view.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    AddScheNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.scheduleNameEdit = null;
    target.tv2 = null;
    target.scheduleBeizhuEdit = null;
    target.root = null;
    target.scheduleStartTv = null;
    target.scheduleStartRl = null;
    target.scheduleEndTv = null;
    target.scheduleEndRl = null;
    target.settingTradePasswordRl = null;
    target.addScheduleEmploy = null;
    target.scheduleNotifyTv = null;
    target.scheduleNotifyRl = null;

    // Runs after the fields are nulled, because clickViews holds its own references. Each listener
    // captures target, so detaching it removes that reference from the views.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
