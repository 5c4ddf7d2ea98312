/*
 * Wires BookAllFragment's annotated fields and its onClick method to views found under a given
 * root view, and undoes that wiring in unbind. The constructor looks up each id as required, so a
 * missing view or one of the wrong type fails at bind time with an exception naming the field. The
 * two toggle views are also kept here, so unbind can clear their listeners after the fragment's
 * fields are nulled.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class BookAllFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what makes a repeat unbind throw.
     */
    private BookAllFragment target;

    private View bookAllTimeView;
    private View bookAllBookView;

    @UiThread
    public BookAllFragment_ViewBinding(final BookAllFragment target, View source) {
        this.target = target;

        View view;
        // The same view fills the field and receives the click listener, so the failure
        // description names both.
        view = Utils.findRequiredView(source, R.id.book_all_time_tv, "field 'bookAllTimeTv' and method 'onClick'");
        target.bookAllTimeTv = Utils.castView(view, R.id.book_all_time_tv, "field 'bookAllTimeTv'", TextView.class);
        bookAllTimeView = view;
        // The debouncing listener drops a further click that arrives before the main thread
        // re-enables debounced clicks. Otherwise it forwards the clicked view to onClick, whose id
        // picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.book_all_book_tv, "field 'bookAllBookTv' and method 'onClick'");
        target.bookAllBookTv = Utils.castView(view, R.id.book_all_book_tv, "field 'bookAllBookTv'", TextView.class);
        bookAllBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bookAllLv = Utils.findRequiredViewAsType(source, R.id.book_all_lv, "field 'bookAllLv'", MyListView.class);
        target.bookPtr = Utils.findRequiredViewAsType(source, R.id.book_ptr, "field 'bookPtr'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a repeat call throws
        // before any field is touched.
        BookAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookAllTimeTv = null;
        target.bookAllBookTv = null;
        target.bookAllLv = null;
        target.bookPtr = null;

        // Listeners are removed through the views kept here, because the target's fields were just
        // set to null.
        bookAllTimeView.setOnClickListener(null);
        bookAllTimeView = null;
        bookAllBookView.setOnClickListener(null);
        bookAllBookView = null;
    }
}
