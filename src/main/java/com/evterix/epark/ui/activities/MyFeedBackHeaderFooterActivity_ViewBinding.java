/*
 * Binds MyFeedBackHeaderFooterActivity's fields to views found by id and sends debounced clicks on
 * back to the activity's onClick. unbind nulls the fields and removes the listener, and it fails
 * if called a second time.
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

public class MyFeedBackHeaderFooterActivity_ViewBinding implements Unbinder {
  private MyFeedBackHeaderFooterActivity target;

  /**
   * Only back has a click handler, so this is the single view whose listener unbind must clear.
   */
  private View backClickView;

  public MyFeedBackHeaderFooterActivity_ViewBinding(MyFeedBackHeaderFooterActivity target) {
    // Searches from the window's decor view, which covers the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedBackHeaderFooterActivity_ViewBinding(final MyFeedBackHeaderFooterActivity target,
      View source) {
    this.target = target;

    View view;
    target.myfeedBackHeaderfooter = Utils.findRequiredViewAsType(source, R.id.myfeed_back_headerfooter, "field 'myfeedBackHeaderfooter'", RecyclerView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    // back is both a field and a click target, so it is found as a plain View, then cast, and the
    // plain View keeps the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFeedBackHeaderFooterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above.
    this.target = null;

    target.myfeedBackHeaderfooter = null;
    target.emptyImg = null;
    target.emptyMsg = null;
    target.emptyRoot = null;
    target.ptr = null;
    target.back = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
