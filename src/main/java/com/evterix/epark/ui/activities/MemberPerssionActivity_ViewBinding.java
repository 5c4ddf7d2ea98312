/*
 * Binds MemberPerssionActivity's back button, title text and recycler view from the given root.
 * Clicks on the back button and the community switch row go to the activity's onClick, which tells
 * them apart by view id. unbind clears the fields and listeners and throws if called twice.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class MemberPerssionActivity_ViewBinding implements Unbinder {
  private MemberPerssionActivity target;

  private View viewBack;

  /**
   * Kept only so unbind can detach the listener; the switch row has no field in the activity, so
   * this is its sole reference.
   */
  private View viewMemberChangeLl;

  public MemberPerssionActivity_ViewBinding(MemberPerssionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberPerssionActivity_ViewBinding(final MemberPerssionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores any click that arrives before the re-enable it posts after
    // a click has run on the main thread, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member_change_ll, "method 'onClick'");
    viewMemberChangeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberPerssionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bookTitle = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMemberChangeLl.setOnClickListener(null);
    viewMemberChangeLl = null;
  }
}
