/*
 * Shows a list backed by BookAllAdapter, built with 1 where BookAllFragment passes 0, inside a
 * pull-to-refresh frame styled by CommonUtil. All setup happens in onCreateView, after
 * ButterKnife.bind has filled bookEndLv and bookEndPtr. It has no click handling and no state
 * beyond the adapter and the host activity.
 */
package com.evterix.epark.ui.fragments.bookfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.BookAllAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

public class BookEndFragment extends Fragment {

    @BindView(R.id.book_end_lv)
    MyListView bookEndLv;
    @BindView(R.id.book_end_ptr)
    PtrClassicFrameLayout bookEndPtr;

    private Activity context;

    private BookAllAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_end_fragment_layout, null);
        // Must come before the adapter and frame setup below, which dereference the bound fields.
        ButterKnife.bind(this, view);
        context = getActivity();

        adapter = new BookAllAdapter(context,1);
        bookEndLv.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, bookEndPtr);//样式
        bookEndPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
