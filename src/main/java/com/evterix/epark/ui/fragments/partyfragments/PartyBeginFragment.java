/*
 * Sets up the tab that lists parties through a PartyBeginAdapter built with mode 0, placed inside
 * a pull-to-refresh frame. onCreateView inflates the layout, binds the four @BindView fields and
 * only then calls initView, because initView reads the bound list and frame. The refresh and
 * load-more callbacks have no body, so pulling the frame runs no code in this class. onClick reads
 * the clicked view's id but takes no action for any id.
 */
package com.evterix.epark.ui.fragments.partyfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.PartyBeginAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

public class PartyBeginFragment extends Fragment {

    @BindView(R.id.party_begin_lv)
    MyListView partyBeginLv;
    @BindView(R.id.party_begin_ptr)
    PtrClassicFrameLayout partyBeginPtr;
    @BindView(R.id.book_empty_btn)
    TextView bookEmptyBtn;
    @BindView(R.id.book_empty_layout)
    LinearLayout bookEmptyLayout;
    private PartyBeginAdapter partyBeginAdapter;
    Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflated view comes back unattached, and the fragment framework
        // adds it to the container itself.
        View view = inflater.inflate(R.layout.party_begin_fragment_layout, null);
        // Binding fills the fields through PartyBeginFragment_ViewBinding, which throws if any of
        // the four ids is missing from the layout.
        ButterKnife.bind(this, view);
        // Captured before initView because both the adapter and the frame styling need the
        // activity.
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        // The int argument selects the adapter's mode; PartyEndFragment builds the same adapter
        // class with 1.
        partyBeginAdapter = new PartyBeginAdapter(context, 0);
        partyBeginLv.setAdapter(partyBeginAdapter);
        // Styling for the pull-to-refresh frame comes from CommonUtil, so every list fragment here
        // gets the same look.
        CommonUtil.setPtrStyle(context, partyBeginPtr);
        partyBeginPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {

            }
        });

    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.book_empty_btn:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
