/*
 * Links MyVisitorActivity's annotated fields to the views in its layout and sends clicks on the
 * back and right header views to the activity's onClick. The one-argument constructor searches the
 * window's decor view. findRequiredView throws if an id is missing, so the layout must contain
 * every bound id. unbind clears all fields and detaches both listeners, and it can run only once;
 * a second call throws IllegalStateException.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyVisitorActivity_ViewBinding implements Unbinder {
  private MyVisitorActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View backView;
  private View rightRlView;

  public MyVisitorActivity_ViewBinding(MyVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVisitorActivity_ViewBinding(final MyVisitorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back or on the
    // invite button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myVisitorRecycler = Utils.findRequiredViewAsType(source, R.id.my_visitor_recycler, "field 'myVisitorRecycler'", MyListView.class);
    target.myVisitorPtr = Utils.findRequiredViewAsType(source, R.id.my_visitor_ptr, "field 'myVisitorPtr'", PtrClassicFrameLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.visitorNumTv = Utils.findRequiredViewAsType(source, R.id.visitor_num_tv, "field 'visitorNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyVisitorActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rightRl = null;
    target.myVisitorRecycler = null;
    target.myVisitorPtr = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.root = null;
    target.visitorNumTv = null;

    backView.setOnClickListener(null);
    backView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
  }
}
