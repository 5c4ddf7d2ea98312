/*
 * Shows a fixed layout inflated without a parent and holds no state or logic.
 */
package com.evterix.epark.ui.fragments.workfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evterix.epark.R;

public class YuDingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yudingfragment_layout,null);
    }
}
