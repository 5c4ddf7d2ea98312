/*
 * Shows a layout whose net-problem row opens NetProblemActivity. onCreateView inflates the layout,
 * caches the host activity, then binds with ButterKnife so that the row's click listener is
 * attached and routed into onClick.
 */
package com.evterix.epark.ui.fragments.butlerfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.NetProblemActivity;

public class ServiceTypeFragment extends Fragment {

    private Activity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_type_fragment_layout, null);
        context = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.service_netproblem_rl)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.service_netproblem_rl:
                // The activity cached in onCreateView serves as the Intent's context; the Intent
                // carries no extras and no result is awaited.
                Intent intent = new Intent(context, NetProblemActivity.class);
                startActivity(intent);
                break;
        }
    }
}
