/*
 * Displays a static announcements screen: the fragment only inflates its layout and keeps no
 * state, adapters or listeners.
 */
package com.evterix.epark.ui.fragments.informationfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

public class AnnounceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announce_fragment_layout, null, false);
        return view;
    }
}
