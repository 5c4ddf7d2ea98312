/*
 * A dialog fragment that lists entry and exit record lines in a RecyclerView. The records come
 * from the constructor. onSaveInstanceState stores them under "records", so that a re-created
 * instance can take them back from the bundle in onCreateView before building the list.
 */
package com.evterix.epark.widget.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.tccaradapter.EntryExitAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A parking order's entry and exit records, one line each; close dismisses it.
 */
public class EntryExitDialog extends DialogFragment {
    private List<String> records;

    /** For the framework, which re-creates the dialog after a rotation; the records come from the saved state. */
    public EntryExitDialog() {
        this(null);
    }

    public EntryExitDialog(List<String> records) {
        // A null list is replaced by an empty one.
        this.records = records == null ? new ArrayList<>() : records;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Must read the same "records" key that onSaveInstanceState writes.
            records = savedInstanceState.getStringArrayList("records");
        }
        View view = inflater.inflate(R.layout.entry_exit_dialog_layout, container, false);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(new EntryExitAdapter(records));
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putStringArrayList takes an ArrayList, so the records are copied into one whatever list
        // type was given.
        outState.putStringArrayList("records", new ArrayList<>(records));
    }
}
