/*
 * Connects a PartyCreateSuccessActivity to its layout. The constructor finds each required view
 * and stores it in the activity's fields. The back view and the three bottom buttons get debounced
 * click listeners that all forward to the activity's onClick, and those four views are also held
 * here so unbind can detach their listeners. unbind clears the fields and the listeners once; a
 * second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class PartyCreateSuccessActivity_ViewBinding implements Unbinder {
  private PartyCreateSuccessActivity target;

  /**
   * Each view field holds one clickable view, starting here with the back view, so unbind can
   * remove its listener after the activity field is nulled.
   */
  private View view2131296446;

  private View view2131299285;

  private View view2131299286;

  private View view2131299283;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public PartyCreateSuccessActivity_ViewBinding(PartyCreateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw IllegalStateException before
   * the remaining fields are assigned.
   */
  public PartyCreateSuccessActivity_ViewBinding(final PartyCreateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296446 = view;
    // Debounced: a click arriving before the previous one is re-enabled on the main thread is
    // dropped, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and the two message views get no listener, so none of them is tracked in a view field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.successResultTv = Utils.findRequiredViewAsType(source, R.id.success_result_tv, "field 'successResultTv'", TextView.class);
    target.successMsgTv = Utils.findRequiredViewAsType(source, R.id.success_msg_tv, "field 'successMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.success_botton_tv_one, "field 'successBottonTvOne' and method 'onClick'");
    target.successBottonTvOne = Utils.castView(view, R.id.success_botton_tv_one, "field 'successBottonTvOne'", TextView.class);
    view2131299285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_botton_tv_two, "field 'successBottonTvTwo' and method 'onClick'");
    target.successBottonTvTwo = Utils.castView(view, R.id.success_botton_tv_two, "field 'successBottonTvTwo'", TextView.class);
    view2131299286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_botton_tv_three, "field 'successBottonTvThree' and method 'onClick'");
    target.successBottonTvThree = Utils.castView(view, R.id.success_botton_tv_three, "field 'successBottonTvThree'", TextView.class);
    view2131299283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before any clearing makes a repeated unbind fail at the null check.
    PartyCreateSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.successResultTv = null;
    target.successMsgTv = null;
    target.successBottonTvOne = null;
    target.successBottonTvTwo = null;
    target.successBottonTvThree = null;

    // Removing the listeners drops their captured reference to the activity, which the views would
    // otherwise keep alive.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131299285.setOnClickListener(null);
    view2131299285 = null;
    view2131299286.setOnClickListener(null);
    view2131299286 = null;
    view2131299283.setOnClickListener(null);
    view2131299283 = null;
  }
}
