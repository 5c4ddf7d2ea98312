/*
 * Fills BookRoomActivity's view fields from its layout and routes clicks on four views to its
 * onClick: back, the title area, the date area and the filter area. The back view is both a field
 * and a click source. The other three clickable views are kept only here, so unbind can remove
 * their listeners. Every lookup is required and typed, so a layout missing any of these ids, or
 * holding a different view class, fails at bind time. unbind nulls every field and listener and
 * throws on a second call.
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

public class BookRoomActivity_ViewBinding implements Unbinder {
  private BookRoomActivity target;

  private View backClickView;

  private View bookTitleLlClickView;

  private View bookRoomDateRlClickView;

  private View bookFilterClickView;

  public BookRoomActivity_ViewBinding(BookRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookRoomActivity_ViewBinding(final BookRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup casts to its declared type. For example, bookRoomLv and bookRoomRecyclerView
    // must both be RecyclerView instances in the layout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recyclerRoot = Utils.findRequiredViewAsType(source, R.id.recycler_root, "field 'recyclerRoot'", RelativeLayout.class);
    target.bookRoomLv = Utils.findRequiredViewAsType(source, R.id.book_room_lv, "field 'bookRoomLv'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.bookRoomRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_room_recyclerview, "field 'bookRoomRecyclerView'", RecyclerView.class);
    target.emptyRoot = Utils.findRequiredViewAsType(source, R.id.empty_root, "field 'emptyRoot'", LinearLayout.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    // Found only to attach a listener; onClick tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.book_title_ll, "method 'onClick'");
    bookTitleLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_room_date_rl, "method 'onClick'");
    bookRoomDateRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_filter, "method 'onClick'");
    bookFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookRoomActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rl = null;
    target.recyclerRoot = null;
    target.bookRoomLv = null;
    target.root = null;
    target.bookRoomRecyclerView = null;
    target.emptyRoot = null;
    target.emptyMsg = null;
    target.emptyImg = null;
    target.bookTitle = null;
    target.ptr = null;

    // Clearing the listeners drops the references that lead from the views back to the activity
    // through the anonymous listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bookTitleLlClickView.setOnClickListener(null);
    bookTitleLlClickView = null;
    bookRoomDateRlClickView.setOnClickListener(null);
    bookRoomDateRlClickView = null;
    bookFilterClickView.setOnClickListener(null);
    bookFilterClickView = null;
  }
}
