/*
 * Shows a vertical list of company entries in a RecyclerView. onCreateView binds the recycler and
 * then calls initView. initView attaches a CompanyAdapter to a list the fragment owns and fills
 * that list with five fixed strings.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.CompanyAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyFragment extends Fragment {
    @BindView(R.id.company_recycler)
    RecyclerView companyRecycler;
    Activity context;
    CompanyAdapter adapter;
    List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_layout, null);
        context = getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The adapter is set first and the rows are added afterwards, so notifyDataSetChanged runs
     * after the last add to report them.
     */
    private void initView() {
        list = new ArrayList<>();
        companyRecycler.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so it can skip a full relayout for them.
        companyRecycler.setHasFixedSize(true);
        companyRecycler.setNestedScrollingEnabled(true);
        adapter = new CompanyAdapter(context, list);
        companyRecycler.setAdapter(adapter);
        list.add("范德萨发的");
        list.add("反倒是");
        list.add("千万人让我");
        // The same string is added three times in a row; the list keeps duplicates, so it ends
        // with five entries.
        list.add("千万人让我");
        list.add("千万人让我");

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
