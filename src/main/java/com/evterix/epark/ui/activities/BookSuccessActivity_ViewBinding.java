/*
 * Binds the views of the booking result screen to BookSuccessActivity and sends four clickable
 * views to its onClick. Six views are bound only as fields, two as fields with listeners, and the
 * home button only with a listener, since the activity has no field for it. unbind nulls the eight
 * fields, removes the four listeners and rejects a second call.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookSuccessActivity_ViewBinding implements Unbinder {
  private BookSuccessActivity target;

  /**
   * These private View fields keep the clickable views so unbind can detach their listeners;
   * view7f0800e1 is the only reference to the home button.
   */
  private View view7f0800a9;

  private View view7f0800e3;

  private View view7f0800df;

  private View view7f0800e1;

  public BookSuccessActivity_ViewBinding(BookSuccessActivity target) {
    // Uses the decor view as the search root, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  public BookSuccessActivity_ViewBinding(final BookSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the widget type differs, so layout changes to
    // these ids show up here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0800a9 = view;
    // The debouncing listener drops a click that comes too soon after the last one, which stops a
    // quick double tap from launching two copies of the next screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bookResultTv = Utils.findRequiredViewAsType(source, R.id.book_result_tv, "field 'bookResultTv'", TextView.class);
    target.bookResultLocation = Utils.findRequiredViewAsType(source, R.id.book_result_location, "field 'bookResultLocation'", TextView.class);
    target.bookResultTime = Utils.findRequiredViewAsType(source, R.id.book_result_time, "field 'bookResultTime'", TextView.class);
    target.bookResultMessage = Utils.findRequiredViewAsType(source, R.id.book_result_message, "field 'bookResultMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_result_yq_btn, "field 'bookResultYqBtn' and method 'onClick'");
    target.bookResultYqBtn = Utils.castView(view, R.id.book_result_yq_btn, "field 'bookResultYqBtn'", TextView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_result_look_btn, "field 'bookResultLookBtn' and method 'onClick'");
    target.bookResultLookBtn = Utils.castView(view, R.id.book_result_look_btn, "field 'bookResultLookBtn'", TextView.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The home button is bound only for its click, so no cast and no activity field are needed;
    // the stored view is what lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.book_result_home_btn, "method 'onClick'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so its fields can still be nulled after this.target is
    // cleared.
    BookSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight views that have activity fields are nulled; the home button has no field to
    // clear.
    target.back = null;
    target.title = null;
    target.bookResultTv = null;
    target.bookResultLocation = null;
    target.bookResultTime = null;
    target.bookResultMessage = null;
    target.bookResultYqBtn = null;
    target.bookResultLookBtn = null;

    // All four listeners are removed and the stored views dropped, so the view tree no longer
    // reaches the activity through these listeners.
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
