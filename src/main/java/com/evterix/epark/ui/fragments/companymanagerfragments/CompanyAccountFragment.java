/*
 * Provides a screen with no behaviour of its own: onCreateView only inflates
 * company_account_fragment_layout and returns it, with no view binding, listeners or saved state.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

/**
 * 公司账号
 */
public class CompanyAccountFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_account_fragment_layout, null);
        return view;
    }
}
