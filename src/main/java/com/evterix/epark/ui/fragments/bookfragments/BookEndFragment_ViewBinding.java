/*
 * Fills BookEndFragment's list and pull-to-refresh fields from required views under the given
 * root, failing at bind time if either id is missing or has the wrong type, and nulls both fields
 * in unbind; no click listeners are involved.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class BookEndFragment_ViewBinding implements Unbinder {
    private BookEndFragment target;

    @UiThread
    public BookEndFragment_ViewBinding(BookEndFragment target, View source) {
        this.target = target;

        target.bookEndLv = Utils.findRequiredViewAsType(source, R.id.book_end_lv, "field 'bookEndLv'", MyListView.class);
        target.bookEndPtr = Utils.findRequiredViewAsType(source, R.id.book_end_ptr, "field 'bookEndPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes any repeat unbind throw
        // IllegalStateException.
        BookEndFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookEndLv = null;
        target.bookEndPtr = null;
    }
}
