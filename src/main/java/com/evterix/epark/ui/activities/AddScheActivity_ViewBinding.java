/*
 * Wires AddScheActivity's form to its layout. The constructor stores nineteen views in the
 * activity's fields and routes taps on seven of them to target.onClick through one shared
 * debouncing listener. Six of the clickable views are also activity fields; the add button is
 * clickable only and has no field. Each clickable view is also kept in a private field here, so
 * unbind can still detach its listener after the activity's fields have been nulled. unbind can
 * run once; a second call throws.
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

public class AddScheActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is what the second-call check tests.
     */
    private AddScheActivity target;

    /**
     * Each view field below is a clickable view kept only so unbind can remove its listener.
     */
    private View viewBack;
    private View viewScheduleNotifyRl;
    private View viewScheduleStartRl;
    private View viewScheduleEndRl;
    private View viewScheduleTogglebtn;
    private View viewAddScheduleEmploy;
    private View viewAddBtn;

    public AddScheActivity_ViewBinding(AddScheActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have set
        // its content view or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddScheActivity_ViewBinding(final AddScheActivity target, View source) {
        this.target = target;
        // One instance serves all seven views, and doClick receives whichever view was tapped, so
        // onClick must tell them apart by that view.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        View view;
        // For clickable fields the view is found once and then cast, so the same object is both
        // stored in the activity and given the listener. castView throws if the layout's view is
        // not the expected class.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(click);
        // The right title, repeat row, text views, edit fields and remaining rows are bound
        // without listeners, so taps on them never reach onClick through this binding.
        target.right = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.schedule_notify_rl, "field 'scheduleNotifyRl' and method 'onClick'");
        target.scheduleNotifyRl = Utils.castView(view, R.id.schedule_notify_rl, "field 'scheduleNotifyRl'", RelativeLayout.class);
        viewScheduleNotifyRl = view;
        view.setOnClickListener(click);
        target.scheduleRepeatRl = Utils.findRequiredViewAsType(source, R.id.schedule_repeat_rl, "field 'scheduleRepeatRl'", RelativeLayout.class);
        target.scheduleNotifyTv = Utils.findRequiredViewAsType(source, R.id.schedule_notify_tv, "field 'scheduleNotifyTv'", TextView.class);
        target.scheduleRepeatTv = Utils.findRequiredViewAsType(source, R.id.schedule_repeat_tv, "field 'scheduleRepeatTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.schedule_start_rl, "field 'scheduleStartRl' and method 'onClick'");
        target.scheduleStartRl = Utils.castView(view, R.id.schedule_start_rl, "field 'scheduleStartRl'", RelativeLayout.class);
        viewScheduleStartRl = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.schedule_end_rl, "field 'scheduleEndRl' and method 'onClick'");
        target.scheduleEndRl = Utils.castView(view, R.id.schedule_end_rl, "field 'scheduleEndRl'", RelativeLayout.class);
        viewScheduleEndRl = view;
        view.setOnClickListener(click);
        target.scheduleStartTv = Utils.findRequiredViewAsType(source, R.id.schedule_start_tv, "field 'scheduleStartTv'", TextView.class);
        target.scheduleEndTv = Utils.findRequiredViewAsType(source, R.id.schedule_end_tv, "field 'scheduleEndTv'", TextView.class);
        target.scheduleNameEdit = Utils.findRequiredViewAsType(source, R.id.schedule_name_edit, "field 'scheduleNameEdit'", EditText.class);
        target.scheduleBeizhuEdit = Utils.findRequiredViewAsType(source, R.id.schedule_beizhu_edit, "field 'scheduleBeizhuEdit'", EditText.class);
        target.scheduleLocationEdit = Utils.findRequiredViewAsType(source, R.id.schedule_location_edit, "field 'scheduleLocationEdit'", EditText.class);
        // A ToggleButton still flips its own checked state on a tap; the listener only adds the
        // call to onClick after that.
        view = Utils.findRequiredView(source, R.id.schedule_togglebtn, "field 'scheduleTogglebtn' and method 'onClick'");
        target.scheduleTogglebtn = Utils.castView(view, R.id.schedule_togglebtn, "field 'scheduleTogglebtn'", ToggleButton.class);
        viewScheduleTogglebtn = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.add_schedule_employ, "field 'addScheduleEmploy' and method 'onClick'");
        target.addScheduleEmploy = Utils.castView(view, R.id.add_schedule_employ, "field 'addScheduleEmploy'", RelativeLayout.class);
        viewAddScheduleEmploy = view;
        view.setOnClickListener(click);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.settingTradePasswordRl = Utils.findRequiredViewAsType(source, R.id.setting_trade_password_rl, "field 'settingTradePasswordRl'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        // The add button has no activity field, so viewAddBtn is this binding's only reference to
        // it.
        viewAddBtn = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
        viewAddBtn.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        AddScheActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The activity's fields are cleared first. The listeners are removed afterwards through
        // this binding's own references, which do not depend on those fields.
        target.back = null;
        target.right = null;
        target.scheduleNotifyRl = null;
        target.scheduleRepeatRl = null;
        target.scheduleNotifyTv = null;
        target.scheduleRepeatTv = null;
        target.scheduleStartRl = null;
        target.scheduleEndRl = null;
        target.scheduleStartTv = null;
        target.scheduleEndTv = null;
        target.scheduleNameEdit = null;
        target.scheduleBeizhuEdit = null;
        target.scheduleLocationEdit = null;
        target.scheduleTogglebtn = null;
        target.addScheduleEmploy = null;
        target.tv1 = null;
        target.tv2 = null;
        target.settingTradePasswordRl = null;
        target.root = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewScheduleNotifyRl.setOnClickListener(null);
        viewScheduleNotifyRl = null;
        viewScheduleStartRl.setOnClickListener(null);
        viewScheduleStartRl = null;
        viewScheduleEndRl.setOnClickListener(null);
        viewScheduleEndRl = null;
        viewScheduleTogglebtn.setOnClickListener(null);
        viewScheduleTogglebtn = null;
        viewAddScheduleEmploy.setOnClickListener(null);
        viewAddScheduleEmploy = null;
        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
    }
}
