/*
 * Connects an AddScheduleActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field. On seven of those views it also installs a
 * debouncing click listener that forwards to the activity's onClick. The clickable views are kept
 * in the view7f… fields so that unbind can detach their listeners later. unbind may run only once
 * after construction; it clears the activity's view fields and the listeners, and a second call
 * throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class AddScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AddScheduleActivity target;

  /**
   * Each view7f… field holds one view that received a click listener, kept only so unbind can
   * reset it; the activity's own fields cannot serve for this because add_btn has no activity
   * field.
   */
  private View view7f0900be;

  private View view7f0909ac;

  private View view7f0909aa;

  private View view7f09096d;

  private View view7f09099c;

  private View view7f09098c;

  private View view7f09005b;

  /**
   * Searches the whole window by using the decor view as the root, so the activity's content view
   * must already be set; otherwise the required lookups below find nothing and throw.
   */
  public AddScheduleActivity_ViewBinding(AddScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is absent
   * from source, and castView or findRequiredViewAsType throws when the view is not of the stated
   * class. A layout change that drops or retypes one of these views therefore fails here rather
   * than at first use.
   */
  public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind clears it. DebouncingOnClickListener ignores further debounced clicks
    // until the main loop has run once after the previous click, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scheduleNameEdit = Utils.findRequiredViewAsType(source, R.id.schedule_name_edit, "field 'scheduleNameEdit'", EditText.class);
    target.addScheduleEmploy = Utils.findRequiredViewAsType(source, R.id.add_schedule_employ, "field 'addScheduleEmploy'", RelativeLayout.class);
    target.settingTradePasswordRl = Utils.findRequiredViewAsType(source, R.id.setting_trade_password_rl, "field 'settingTradePasswordRl'", RelativeLayout.class);
    // The toggle button shares the rows' onClick, so onClick has to tell the views apart by id;
    // the ToggleButton flips its own checked state before the listener runs.
    view = Utils.findRequiredView(source, R.id.schedule_togglebtn, "field 'scheduleTogglebtn' and method 'onClick'");
    target.scheduleTogglebtn = Utils.castView(view, R.id.schedule_togglebtn, "field 'scheduleTogglebtn'", ToggleButton.class);
    view7f0909ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scheduleStartTv = Utils.findRequiredViewAsType(source, R.id.schedule_start_tv, "field 'scheduleStartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_start_rl, "field 'scheduleStartRl' and method 'onClick'");
    target.scheduleStartRl = Utils.castView(view, R.id.schedule_start_rl, "field 'scheduleStartRl'", RelativeLayout.class);
    view7f0909aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scheduleEndTv = Utils.findRequiredViewAsType(source, R.id.schedule_end_tv, "field 'scheduleEndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_end_rl, "field 'scheduleEndRl' and method 'onClick'");
    target.scheduleEndRl = Utils.castView(view, R.id.schedule_end_rl, "field 'scheduleEndRl'", RelativeLayout.class);
    view7f09096d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scheduleRepeatTv = Utils.findRequiredViewAsType(source, R.id.schedule_repeat_tv, "field 'scheduleRepeatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_repeat_rl, "field 'scheduleRepeatRl' and method 'onClick'");
    target.scheduleRepeatRl = Utils.castView(view, R.id.schedule_repeat_rl, "field 'scheduleRepeatRl'", RelativeLayout.class);
    view7f09099c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scheduleNotifyTv = Utils.findRequiredViewAsType(source, R.id.schedule_notify_tv, "field 'scheduleNotifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_notify_rl, "field 'scheduleNotifyRl' and method 'onClick'");
    target.scheduleNotifyRl = Utils.castView(view, R.id.schedule_notify_rl, "field 'scheduleNotifyRl'", RelativeLayout.class);
    view7f09098c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.scheduleLocationEdit = Utils.findRequiredViewAsType(source, R.id.schedule_location_edit, "field 'scheduleLocationEdit'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.scheduleBeizhuEdit = Utils.findRequiredViewAsType(source, R.id.schedule_beizhu_edit, "field 'scheduleBeizhuEdit'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // add_btn is bound only for its click; no activity field refers to it, so view7f09005b is the
    // only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddScheduleActivity target = this.target;
    // Fails fast on a second unbind instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the activity no longer refers to views of
    // a discarded layout; add_btn is absent here because it was never stored in the activity.
    target.back = null;
    target.scheduleNameEdit = null;
    target.addScheduleEmploy = null;
    target.settingTradePasswordRl = null;
    target.scheduleTogglebtn = null;
    target.scheduleStartTv = null;
    target.scheduleStartRl = null;
    target.scheduleEndTv = null;
    target.scheduleEndRl = null;
    target.scheduleRepeatTv = null;
    target.scheduleRepeatRl = null;
    target.scheduleNotifyTv = null;
    target.scheduleNotifyRl = null;
    target.right = null;
    target.tv1 = null;
    target.scheduleLocationEdit = null;
    target.tv2 = null;
    target.scheduleBeizhuEdit = null;
    target.root = null;

    // Removing each listener breaks the view-to-activity link made by the anonymous listener, and
    // the saved view reference is then dropped as well.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0909ac.setOnClickListener(null);
    view7f0909ac = null;
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
    view7f09096d.setOnClickListener(null);
    view7f09096d = null;
    view7f09099c.setOnClickListener(null);
    view7f09099c = null;
    view7f09098c.setOnClickListener(null);
    view7f09098c = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
  }
}
