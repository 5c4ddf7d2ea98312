/*
 * Shows an account panel with two text views and a list, backed by CompanyInvestEAdapter, inside a
 * pull-to-refresh layout. onCreateView inflates the layout and binds the four views. It then
 * creates the adapter from the host activity and attaches it to the list. onDestroyView releases
 * the bindings through the stored Unbinder.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments.companyinvestfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.CompanyInvestEAdapter;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

public class CompanyInvestEFragment extends Fragment {
    @BindView(R.id.cpmpany_e_canuse_tv)
    TextView cpmpanyECanuseTv;
    @BindView(R.id.company_e_can_time_tv)
    TextView companyECanTimeTv;
    @BindView(R.id.company_e_lv)
    MyListView companyELv;
    @BindView(R.id.company_e_ptr)
    PtrClassicFrameLayout companyEPtr;
    Unbinder unbinder;
    CompanyInvestEAdapter adapter;
    Activity context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_invest_efrg, null);
        // Binding has to come before the adapter setup, because companyELv is null until
        // ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        adapter = new CompanyInvestEAdapter(context);
        companyELv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, so nothing may use them until onCreateView
        // runs again.
        unbinder.unbind();
    }
}
