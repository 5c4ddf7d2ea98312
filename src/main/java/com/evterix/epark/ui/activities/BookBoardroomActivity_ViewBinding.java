/*
 * Attaches BookBoardroomActivity's fields to views found under a root view. It routes clicks on
 * four views to the activity's single onClick: back, book_title_ll, book_room_date_rl and
 * book_filter. Only back is both a field and clickable; the other three are looked up solely to
 * receive listeners. unbind clears every field and listener once and throws if called again.
 */
package com.evterix.epark.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class BookBoardroomActivity_ViewBinding implements Unbinder {
  private BookBoardroomActivity target;

  /**
   * The four view7f… fields remember each clickable view so unbind can remove its listener; for
   * three of them these are the only references kept.
   */
  private View view7f0900be;

  private View view7f09016d;

  private View view7f090147;

  private View view7f090129;

  public BookBoardroomActivity_ViewBinding(BookBoardroomActivity target) {
    // Searches the whole decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BookBoardroomActivity_ViewBinding(final BookBoardroomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bookRoomLv = Utils.findRequiredViewAsType(source, R.id.book_room_lv, "field 'bookRoomLv'", ListView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Both a ListView and a RecyclerView are required, as are the empty_* views; an id missing
    // from the layout makes the lookup throw IllegalStateException naming the field.
    target.bookRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_room_recyclerview, "field 'bookRoomRecyclerView'", RecyclerView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    // Bound only for its click, so onClick receives this view and must tell it apart by id from
    // back, book_room_date_rl and book_filter.
    view = Utils.findRequiredView(source, R.id.book_title_ll, "method 'onClick'");
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_room_date_rl, "method 'onClick'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_filter, "method 'onClick'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookBoardroomActivity target = this.target;
    // A second unbind finds target already null and throws, rather than dereferencing listener
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rl = null;
    target.bookRoomLv = null;
    target.root = null;
    target.bookRoomRecyclerView = null;
    target.emptyRoot = null;
    target.emptyMsg = null;
    target.emptyImg = null;
    target.bookTitle = null;
    target.ptr = null;

    // Each click listener captured the activity, so clearing the listeners stops these views from
    // keeping the activity reachable.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
