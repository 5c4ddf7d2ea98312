/*
 * Shows the lease information screen as a fixed layout with no bound views, listeners or data
 * loading.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

/**
 * 租赁信息
 */
public class LeaseInformationFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The parent is null, so the root's layout params are not taken from container; the host
      // attaches the view afterwards.
      View view = inflater.inflate(R.layout.lease_information_fragment_layout, null);
        return view;
    }
}
