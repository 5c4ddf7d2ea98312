/*
 * Binds BookInviteActivity's two input fields and routes clicks on the back and confirm views to
 * its onClick. Those two views have no activity field and are kept here only so unbind can remove
 * their listeners. unbind clears the fields and listeners, and throws if called again.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ClearableEditText;

public class BookInviteActivity_ViewBinding implements Unbinder {
  private BookInviteActivity target;

  private View backClickView;

  private View confrimRlClickView;

  public BookInviteActivity_ViewBinding(BookInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookInviteActivity_ViewBinding(final BookInviteActivity target, View source) {
    this.target = target;

    View view;
    target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_phoneNum, "field 'editPhoneNum'", ClearableEditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // This id has no field in the activity, so the error text names only the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_rl, "method 'onClick'");
    confrimRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhoneNum = null;
    target.editName = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    confrimRlClickView.setOnClickListener(null);
    confrimRlClickView = null;
  }
}
