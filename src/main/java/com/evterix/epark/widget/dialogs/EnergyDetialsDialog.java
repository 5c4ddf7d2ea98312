/*
 * A dialog fragment that lists meter readings. The list and title given to the constructor are
 * shown in a title text view and a vertical RecyclerView through a CommunityEnergyDetialsAdapter,
 * and the close view dismisses the dialog.
 */
package com.evterix.epark.widget.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.CommunityEnergyListDetialsDto;
import com.evterix.epark.ui.adapters.communityenergyadapter.CommunityEnergyDetialsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The readings of one meter, under a title; close dismisses it.
 */
public class EnergyDetialsDialog extends DialogFragment {
    /**
     * Never null, because a null list passed in is replaced by an empty one.
     */
    private final List<CommunityEnergyListDetialsDto> childs;
    private final String title;

    public EnergyDetialsDialog() {
        // The no-argument form shows an empty list under no title.
        this(null, null);
    }

    public EnergyDetialsDialog(List<CommunityEnergyListDetialsDto> childs, String title) {
        this.childs = childs == null ? new ArrayList<>() : childs;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.energy_detials_dialog_layout, container, false);
        ((TextView) view.findViewById(R.id.dialog_title_tv)).setText(title);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the same list object held here, not a copy.
        recycler.setAdapter(new CommunityEnergyDetialsAdapter(requireContext(), childs));
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
