package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyInformActivity_ViewBinding implements Unbinder {
  private MyInformActivity target;

  private View view7f0900be;

  private View view7f0906f6;

  private View view7f090510;

  private View view7f09050f;

  @UiThread
  public MyInformActivity_ViewBinding(MyInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformActivity_ViewBinding(final MyInformActivity target, View source) {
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_guide_invite_rl, "field 'myGuideInviteRl' and method 'onClick'");
    target.myGuideInviteRl = Utils.castView(view, R.id.my_guide_invite_rl, "field 'myGuideInviteRl'", RelativeLayout.class);
    view7f0906f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform_notify_open_tv, "field 'informNotifyOpenTv' and method 'onClick'");
    target.informNotifyOpenTv = Utils.castView(view, R.id.inform_notify_open_tv, "field 'informNotifyOpenTv'", TextView.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform_notify_close_rl, "field 'informNotifyCloseRl' and method 'onClick'");
    target.informNotifyCloseRl = Utils.castView(view, R.id.inform_notify_close_rl, "field 'informNotifyCloseRl'", RelativeLayout.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.informNotifyRl = Utils.findRequiredViewAsType(source, R.id.inform_notify_rl, "field 'informNotifyRl'", RelativeLayout.class);
    target.informRv = Utils.findRequiredViewAsType(source, R.id.inform_rv, "field 'informRv'", RecyclerView.class);
    target.informPtr = Utils.findRequiredViewAsType(source, R.id.inform_ptr, "field 'informPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightTitle = null;
    target.myGuideInviteRl = null;
    target.informNotifyOpenTv = null;
    target.informNotifyCloseRl = null;
    target.informNotifyRl = null;
    target.informRv = null;
    target.informPtr = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0906f6.setOnClickListener(null);
    view7f0906f6 = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
  }
}
