/*
 * Builds the ended-party tab. It wires a PartyBeginAdapter with mode 1 into a list inside a
 * pull-to-refresh frame. It keeps the Unbinder that ButterKnife returns and releases the bindings
 * in onDestroyView. Its refresh and load-more callbacks run no code.
 */
package com.evterix.epark.ui.fragments.partyfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.PartyBeginAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

public class PartyEndFragment extends Fragment {
    @BindView(R.id.party_end_lv)
    MyListView partyEndLv;
    @BindView(R.id.party_end_ptr)
    PtrClassicFrameLayout partyEndPtr;
    Unbinder unbinder;
    private PartyBeginAdapter partyBeginAdapter;
    Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.party_end_fragment_layout, null);
        // The Unbinder is kept so onDestroyView can clear the bound fields; binding has to precede
        // initView, which dereferences them.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        // This is the same adapter class as the begin tab; the second argument is its mode.
        partyBeginAdapter = new PartyBeginAdapter(context, 1);
        partyEndLv.setAdapter(partyBeginAdapter);
        CommonUtil.setPtrStyle(context, partyEndPtr);
        partyEndPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, partyEndLv and partyEndPtr are null until the next onCreateView binds them
        // again, so no code may touch them in between.
        unbinder.unbind();
    }
}
