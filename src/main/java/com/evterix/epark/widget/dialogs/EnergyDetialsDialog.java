package com.evterix.epark.widget.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CommunityEnergyListDetialsDto;
import com.evterix.epark.ui.adapters.communityenergyadapter.CommunityEnergyDetialsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the readings of one meter's sub-meters under the meter's name and date.
 */
public class EnergyDetialsDialog extends DialogFragment {
    private final List<CommunityEnergyListDetialsDto> list;
    private final String title;

    public EnergyDetialsDialog(List<CommunityEnergyListDetialsDto> list, String title) {
        this.list = list == null ? new ArrayList<>() : list;
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.energy_detials_dialog_layout, container, false);
        ((TextView) view.findViewById(R.id.dialog_title_tv)).setText(title);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new CommunityEnergyDetialsAdapter(requireContext(), list));
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
