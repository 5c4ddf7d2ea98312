/*
 * Connects MyFeedBackActivity to its layout views and click handlers. The constructor looks up
 * each required view by id under the source view and casts it into the matching activity field. It
 * routes clicks on back and right_rl to the activity's onClick through debounced listeners. unbind
 * reverses all of this and may run only once.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyFeedBackActivity_ViewBinding implements Unbinder {
  private MyFeedBackActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View backClickView;

  /**
   * right_rl gets a listener but has no field on the activity, so this is the only reference to it
   * here.
   */
  private View rightRlClickView;

  public MyFeedBackActivity_ViewBinding(MyFeedBackActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedBackActivity_ViewBinding(final MyFeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_rl, "method 'onClick'");
    rightRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFeedBackActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycler = null;
    target.ptr = null;
    target.root = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    rightRlClickView.setOnClickListener(null);
    rightRlClickView = null;
  }
}
