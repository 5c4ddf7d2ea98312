/*
 * Binds the single RecyclerView of BookRoomOtherPayActivity by id and clears it again on unbind.
 * No clickable views are bound, so there are no listeners to attach or remove.
 */
package com.evterix.epark.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookRoomOtherPayActivity_ViewBinding implements Unbinder {
  private BookRoomOtherPayActivity target;

  public BookRoomOtherPayActivity_ViewBinding(BookRoomOtherPayActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookRoomOtherPayActivity_ViewBinding(BookRoomOtherPayActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no book_recyclerView or it is not a RecyclerView.
    target.bookRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_recyclerView, "field 'bookRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookRoomOtherPayActivity target = this.target;
    // Rejects a repeated unbind; after the first call this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookRecyclerView = null;
  }
}
