package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  private View view7f0900be;

  private View view7f09051f;

  private View view7f090513;

  private View view7f09051c;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.informRecycler = Utils.findRequiredViewAsType(source, R.id.inform_recycler, "field 'informRecycler'", MyListView.class);
    target.informPtr = Utils.findRequiredViewAsType(source, R.id.inform_ptr, "field 'informPtr'", PtrClassicFrameLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.infromSysImg = Utils.findRequiredViewAsType(source, R.id.inform_sys_img, "field 'infromSysImg'", ImageView.class);
    target.informSysMsg = Utils.findRequiredViewAsType(source, R.id.inform_sys_msg, "field 'informSysMsg'", TextView.class);
    target.informPartyImg = Utils.findRequiredViewAsType(source, R.id.inform_party_img, "field 'informPartyImg'", ImageView.class);
    target.informPartyMsg = Utils.findRequiredViewAsType(source, R.id.inform_party_msg, "field 'informPartyMsg'", TextView.class);
    target.informScheduleImg = Utils.findRequiredViewAsType(source, R.id.inform_schedule_img, "field 'informScheduleImg'", ImageView.class);
    target.infromScheduleMsg = Utils.findRequiredViewAsType(source, R.id.infrom_schedule_msg, "field 'infromScheduleMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inform_sys_ll, "field 'informSysLl' and method 'onClick'");
    target.informSysLl = Utils.castView(view, R.id.inform_sys_ll, "field 'informSysLl'", LinearLayout.class);
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform_party_ll, "field 'informPartyLl' and method 'onClick'");
    target.informPartyLl = Utils.castView(view, R.id.inform_party_ll, "field 'informPartyLl'", LinearLayout.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform_schedule_ll, "field 'informScheduleLl' and method 'onClick'");
    target.informScheduleLl = Utils.castView(view, R.id.inform_schedule_ll, "field 'informScheduleLl'", LinearLayout.class);
    view7f09051c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.informSysRl = Utils.findRequiredViewAsType(source, R.id.inform_sys_rl, "field 'informSysRl'", RelativeLayout.class);
    target.informPartyRl = Utils.findRequiredViewAsType(source, R.id.inform_party_rl, "field 'informPartyRl'", RelativeLayout.class);
    target.informScheduleRl = Utils.findRequiredViewAsType(source, R.id.inform_schedule_rl, "field 'informScheduleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.informRecycler = null;
    target.informPtr = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.emptyImg = null;
    target.infromSysImg = null;
    target.informSysMsg = null;
    target.informPartyImg = null;
    target.informPartyMsg = null;
    target.informScheduleImg = null;
    target.infromScheduleMsg = null;
    target.informSysLl = null;
    target.informPartyLl = null;
    target.informScheduleLl = null;
    target.informSysRl = null;
    target.informPartyRl = null;
    target.informScheduleRl = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
  }
}
