/*
 * Shows the invest money screen as a fixed layout with no views bound and no data loaded.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments.companyinvestfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

public class CompanyInvestMoneyFragment extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is null, so the root's layout params are not taken from container before the
        // host attaches the view.
        View view = inflater.inflate(R.layout.company_invest_money_frg,null);
        return view;
    }
}
