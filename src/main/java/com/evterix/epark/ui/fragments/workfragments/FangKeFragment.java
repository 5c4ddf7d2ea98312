/*
 * Shows a list of guide items in a fragment. onCreateView inflates and binds the layout, keeps the
 * hosting activity, and attaches an adapter to the list view. onDestroyView releases the bindings.
 * The list starts empty, and nothing in this class adds to it.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.ui.adapters.MyGuideAdapter;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FangKeFragment extends Fragment {

    @BindView(R.id.guide_lv)
    MyListView guideLv;
    @BindView(R.id.guide_ptr)
    PtrClassicFrameLayout guidePtr;
    @BindView(R.id.fangke_root)
    LinearLayout fangkeRoot;
    Unbinder unbinder;

    private List<MyGuideDto> list;
    MyGuideAdapter adapter;

    Activity context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fangkefragment_layout, null);
        // The returned Unbinder is kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);

        // Captured before initView, which hands it to the adapter.
        context = getActivity();
        initView();

        return view;
    }

    private void initView() {
        list = new ArrayList<>();

        adapter = new MyGuideAdapter(context,list);

        guideLv.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind throws if called twice. This stays balanced because each onCreateView binds once
        // and each onDestroyView unbinds once.
        unbinder.unbind();
    }
}
