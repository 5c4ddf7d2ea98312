/*
 * Connects a MyGuideActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it into the activity's fields, and routes clicks on the back and
 * invite rows to the activity's onClick. unbind reverses this by nulling the activity fields and
 * detaching both click listeners, and it may run only once per binding.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class MyGuideActivity_ViewBinding implements Unbinder {
  private MyGuideActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener even after the activity's own
   * field has been nulled.
   */
  private View view7f0900be;

  /**
   * Keeps the invite row for the same reason: unbind needs it to remove the listener.
   */
  private View view7f0906f6;

  public MyGuideActivity_ViewBinding(MyGuideActivity target) {
    // Searches from the window's decor view, so every required id must be present somewhere in the
    // activity's content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuideActivity_ViewBinding(final MyGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    // The debouncing listener lets only one of several clicks that arrive together reach onClick,
    // so a double tap on back dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guideLv = Utils.findRequiredViewAsType(source, R.id.guide_lv, "field 'guideLv'", MyListView.class);
    target.guidePtr = Utils.findRequiredViewAsType(source, R.id.guide_ptr, "field 'guidePtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.my_guide_invite_rl, "field 'myGuide' and method 'onClick'");
    target.myGuide = Utils.castView(view, R.id.my_guide_invite_rl, "field 'myGuide'", RelativeLayout.class);
    view7f0906f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGuideActivity target = this.target;
    // A second unbind finds the null target left by the first and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.guideLv = null;
    target.guidePtr = null;
    target.myGuide = null;
    target.emptyMsg = null;
    target.emptyImg = null;
    target.emptyRoot = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0906f6.setOnClickListener(null);
    view7f0906f6 = null;
  }
}
