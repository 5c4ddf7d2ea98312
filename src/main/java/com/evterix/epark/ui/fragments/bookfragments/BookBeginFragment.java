/*
 * A fragment for bookings that have begun: it inflates its page and binds the empty-state book
 * button. The button is only bound here; this class attaches no click handling to it.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;

/**
 * The bookings that have begun: an empty page with its book button.
 */
public class BookBeginFragment extends Fragment {

    @BindView(R.id.book_empty_btn)
    TextView bookEmptyBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the page's own root layout params are dropped, and the fragment
        // manager adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.book_begin_fragment_layout, null);
        // Binding after inflating and before returning means bookEmptyBtn is set once the view
        // exists; before onCreateView it is null.
        ButterKnife.bind(this, view);
        return view;
    }
}
