/*
 * Shows a fixed card-number screen: the fragment only inflates its layout and keeps no state,
 * listeners or data of its own.
 */
package com.evterix.epark.ui.fragments.ecardfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

public class NumberFragment  extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ecard_number_fragment_layout, null, false);
        return view;
    }

}
