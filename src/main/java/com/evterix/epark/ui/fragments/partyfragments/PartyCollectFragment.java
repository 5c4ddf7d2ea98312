/*
 * Inflates the collect-tab layout and returns it as is; no views are bound and no state is kept,
 * so whatever the tab shows comes from the layout alone.
 */
package com.evterix.epark.ui.fragments.partyfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

public class PartyCollectFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.party_collect_fragment_layout, null);
        return view;
    }
}
