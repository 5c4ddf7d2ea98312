/*
 * Shows a space screen with a banner and three sections, each made of an image, a title and a
 * list. onCreateView binds the ten views, then initVeiw gives each of the three lists its own
 * SpaceAdapter built from the host activity.
 */
package com.evterix.epark.ui.fragments.discoveryfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.ui.adapters.SpaceAdapter;
import com.evterix.epark.widget.banner.Banner;
import com.evterix.epark.widget.lv.MyListView;

public class SpaceFragment extends Fragment {
    @BindView(R.id.space_banner)
    Banner spaceBanner;
    @BindView(R.id.space_gx_img)
    ImageView spaceGxImg;
    @BindView(R.id.space_gx_tv)
    TextView spaceGxTv;
    @BindView(R.id.space_gx_lv)
    MyListView spaceGxLv;
    @BindView(R.id.space_cj_img)
    ImageView spaceCjImg;
    @BindView(R.id.space_cj_tv)
    TextView spaceCjTv;
    @BindView(R.id.space_cj_lv)
    MyListView spaceCjLv;
    @BindView(R.id.space_ts_img)
    ImageView spaceTsImg;
    @BindView(R.id.space_ts_tv)
    TextView spaceTsTv;
    @BindView(R.id.space_ts_lv)
    MyListView spaceTsLv;
    /**
     * Set from getActivity before initVeiw runs, since initVeiw needs it to build the adapters.
     */
    Activity context;
    SpaceAdapter adapterCJ;
    SpaceAdapter adapterGX;
    SpaceAdapter adapterTS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_layout, null);
        context = getActivity();
        ButterKnife.bind(this, view);
        initVeiw();
        return view;
    }

    private void initVeiw() {
        // Three separate adapters are created so that each list keeps its own rows; one shared
        // adapter would show the same rows in all three lists.
        adapterCJ = new SpaceAdapter(context);
        adapterGX = new SpaceAdapter(context);
        adapterTS = new SpaceAdapter(context);
        // Adapters are paired by suffix: adapterCJ with spaceCjLv, adapterGX with spaceGxLv and
        // adapterTS with spaceTsLv, whatever order the lists have on screen.
        spaceCjLv.setAdapter(adapterCJ);
        spaceGxLv.setAdapter(adapterGX);
        spaceTsLv.setAdapter(adapterTS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
