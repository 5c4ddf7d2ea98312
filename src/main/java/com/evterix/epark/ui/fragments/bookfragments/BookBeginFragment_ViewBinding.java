/*
 * Binds BookBeginFragment's bookEmptyBtn field to the required book_empty_btn view under the given
 * root, throwing at bind time if that view is missing or is not a TextView, and nulls the field
 * again in unbind.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;

public class BookBeginFragment_ViewBinding implements Unbinder {
    private BookBeginFragment target;

    @UiThread
    public BookBeginFragment_ViewBinding(BookBeginFragment target, View source) {
        this.target = target;

        target.bookEmptyBtn = Utils.findRequiredViewAsType(source, R.id.book_empty_btn, "field 'bookEmptyBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws instead of clearing again.
        BookBeginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookEmptyBtn = null;
    }
}
