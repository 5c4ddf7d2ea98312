/*
 * Connects BookFilterActivity's fields to the views of its layout and routes the four buttons'
 * clicks to its onClick. The constructor looks up each view by id and casts it into the matching
 * activity field. It installs a click listener on each clickable view and keeps those views so
 * unbind can detach the listeners and clear the fields. unbind may run once; a second call throws.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.flow.TagFlowLayout;

public class BookFilterActivity_ViewBinding implements Unbinder {
  private BookFilterActivity target;

  private View backClickView;

  private View bookFilterNullClickView;

  private View bookFilterShoufeiClickView;

  private View bookFilterConfirmClickView;

  /**
   * Uses the activity's window decor view as the lookup root, so the content view must already be
   * set, as onCreate does before ButterKnife.bind.
   */
  public BookFilterActivity_ViewBinding(BookFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookFilterActivity_ViewBinding(final BookFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while a previous click is still
    // being dispatched. It then forwards to the shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_filter_null, "field 'bookFilterNull' and method 'onClick'");
    target.bookFilterNull = Utils.castView(view, R.id.book_filter_null, "field 'bookFilterNull'", TextView.class);
    bookFilterNullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // flow only needs a field here; its tag clicks are wired in initView.
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.book_filter_shoufei, "field 'bookFilterShoufei' and method 'onClick'");
    target.bookFilterShoufei = Utils.castView(view, R.id.book_filter_shoufei, "field 'bookFilterShoufei'", TextView.class);
    bookFilterShoufeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_filter_confirm, "field 'bookFilterConfirm' and method 'onClick'");
    target.bookFilterConfirm = Utils.castView(view, R.id.book_filter_confirm, "field 'bookFilterConfirm'", TextView.class);
    bookFilterConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookFilterActivity target = this.target;
    // target is nulled below, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bookFilterNull = null;
    target.flow = null;
    target.bookFilterShoufei = null;
    target.bookFilterConfirm = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bookFilterNullClickView.setOnClickListener(null);
    bookFilterNullClickView = null;
    bookFilterShoufeiClickView.setOnClickListener(null);
    bookFilterShoufeiClickView = null;
    bookFilterConfirmClickView.setOnClickListener(null);
    bookFilterConfirmClickView = null;
  }
}
