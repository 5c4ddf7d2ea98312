/*
 * Attaches a BookRecyclerImgAdapter.ViewHolder to one image item. The constructor resolves the
 * image, name text and root layout by id into the holder. unbind nulls the three fields and
 * releases the holder.
 */
package com.evterix.epark.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookRecyclerImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookRecyclerImgAdapter.ViewHolder target;

  @UiThread
  public BookRecyclerImgAdapter$ViewHolder_ViewBinding(BookRecyclerImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups throw, naming the field, if the layout lacks an id or the view there has
    // another type.
    target.bookConfirmImgImg = Utils.findRequiredViewAsType(source, R.id.book_confirm_img_img, "field 'bookConfirmImgImg'", ImageView.class);
    target.bookConfirmNameTv = Utils.findRequiredViewAsType(source, R.id.book_confirm_name_tv, "field 'bookConfirmNameTv'", TextView.class);
    target.book_img_root = Utils.findRequiredViewAsType(source, R.id.book_img_root, "field 'book_img_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecyclerImgAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookConfirmImgImg = null;
    target.bookConfirmNameTv = null;
    target.book_img_root = null;
  }
}
