/*
 * Connects the views in one BookTimeAdapter row to the fields of its ViewHolder, and later
 * releases them. The constructor looks up four views in the row view by id, checks each view's
 * type and stores it on the holder. unbind drops the holder reference and nulls those fields.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookTimeAdapter.ViewHolder target;

  @UiThread
  public BookTimeAdapter$ViewHolder_ViewBinding(BookTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bookAdapterTitle = Utils.findRequiredViewAsType(source, R.id.book_adapter_title, "field 'bookAdapterTitle'", TextView.class);
    target.bookAdapterTime = Utils.findRequiredViewAsType(source, R.id.book_adapter_time, "field 'bookAdapterTime'", TextView.class);
    target.bookAdapterLine = Utils.findRequiredView(source, R.id.book_adapter_line, "field 'bookAdapterLine'");
    target.bookAdapterRl = Utils.findRequiredViewAsType(source, R.id.book_adapter_rl, "field 'bookAdapterRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTimeAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind on the same binding finds it null and
    // throws. Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookAdapterTitle = null;
    target.bookAdapterTime = null;
    target.bookAdapterLine = null;
    target.bookAdapterRl = null;
  }
}
