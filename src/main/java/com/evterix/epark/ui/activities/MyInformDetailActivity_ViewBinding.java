package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MyInformDetailActivity_ViewBinding implements Unbinder {
  private MyInformDetailActivity target;

  private View view7f0900be;

  @UiThread
  public MyInformDetailActivity_ViewBinding(MyInformDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformDetailActivity_ViewBinding(final MyInformDetailActivity target, View source) {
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
    target.informDetailMsgTv = Utils.findRequiredViewAsType(source, R.id.inform_detail_msg_tv, "field 'informDetailMsgTv'", TextView.class);
    target.informTimeTv = Utils.findRequiredViewAsType(source, R.id.inform_time_tv, "field 'informTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.informDetailMsgTv = null;
    target.informTimeTv = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
