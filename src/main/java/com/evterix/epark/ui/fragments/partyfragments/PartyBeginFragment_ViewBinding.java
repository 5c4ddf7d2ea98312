/*
 * Looks up the four views that PartyBeginFragment declares with @BindView and writes them into its
 * package-private fields. unbind later sets those fields back to null. Every lookup is required,
 * so an instance must be built against the inflated party_begin layout. A missing id or a view of
 * the wrong type fails during construction.
 */
package com.evterix.epark.ui.fragments.partyfragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evterix.epark.R;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class PartyBeginFragment_ViewBinding implements Unbinder {
    private PartyBeginFragment target;

    public PartyBeginFragment_ViewBinding(PartyBeginFragment target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception ButterKnife raises when this view is
        // absent or has the wrong type.
        target.partyBeginLv = Utils.findRequiredViewAsType(source, R.id.party_begin_lv, "field 'partyBeginLv'", MyListView.class);
        target.partyBeginPtr = Utils.findRequiredViewAsType(source, R.id.party_begin_ptr, "field 'partyBeginPtr'", PtrClassicFrameLayout.class);
        target.bookEmptyBtn = Utils.findRequiredViewAsType(source, R.id.book_empty_btn, "field 'bookEmptyBtn'", TextView.class);
        target.bookEmptyLayout = Utils.findRequiredViewAsType(source, R.id.book_empty_layout, "field 'bookEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartyBeginFragment target = this.target;
        // The target is cleared before its fields are, so a second unbind on the same binding
        // always throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partyBeginLv = null;
        target.partyBeginPtr = null;
        target.bookEmptyBtn = null;
        target.bookEmptyLayout = null;
    }
}
