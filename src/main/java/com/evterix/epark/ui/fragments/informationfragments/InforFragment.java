/*
 * Sets up a notice list screen. onCreateView inflates the layout, binds the ListView through
 * ButterKnife, then calls initView, which attaches an adapter over a new empty list. Nothing in
 * this class adds entries to that list, so the view starts empty.
 */
package com.evterix.epark.ui.fragments.informationfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformListDto;
import com.evterix.epark.ui.adapters.InformAdapter;

import java.util.ArrayList;
import java.util.List;

public class InforFragment extends Fragment {
    @BindView(R.id.inform_listview)
    ListView informListview;
    Activity context;
    private List<InformListDto> listDtos;
    private InformAdapter informAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inform_fragment_layout, null, false);
        context = getActivity();
        // Binding must happen before initView, because initView uses informListview.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The list is recreated each time the view is built, so entries do not carry over between
        // view creations.
        listDtos = new ArrayList<>();
        informAdapter = new InformAdapter(context,listDtos);
        informListview.setAdapter(informAdapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
