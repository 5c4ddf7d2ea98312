/*
 * Shows a list backed by EmployeeAdapter, together with a search field and an add button that
 * opens EmployeeAddActivity. onCreateView inflates the layout, binds views with ButterKnife while
 * keeping the Unbinder, caches the host activity, and calls initView. initView creates the adapter
 * over a new empty list. Only the add button has a click binding, and onDestroyView releases the
 * bindings.
 */
package com.evterix.epark.ui.fragments.companymanagerfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.bean.InformListDto;
import com.evterix.epark.ui.activities.EmployeeAddActivity;
import com.evterix.epark.ui.adapters.EmployeeAdapter;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFragment extends Fragment {

    @BindView(R.id.employee_search_edit)
    ClearableEditText employeeSearchEdit;
    @BindView(R.id.discovery_search_rl)
    RelativeLayout discoverySearchRl;
    @BindView(R.id.discovery_sousuo_img)
    ImageView discoverySousuoImg;
    @BindView(R.id.discover_sousuo_rl)
    LinearLayout discoverSousuoRl;
    @BindView(R.id.employee_add_tv)
    TextView employeeAddTv;
    @BindView(R.id.employee_lv)
    MyListView employeeLv;
    @BindView(R.id.employee_ptr)
    PtrClassicFrameLayout employeePtr;

    Unbinder unbinder;

    /**
     * Created empty in initView, and this same list instance is the one handed to the adapter.
     */
    private List<InformListDto> listDtos;

    private EmployeeAdapter adapter;

    private Activity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.employee_fragment_layout, null);
        // bind must run before initView, which dereferences employeeLv.
        unbinder= ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    /**
     * Tapping the add text view starts EmployeeAddActivity from the cached activity context;
     * nothing is put in the Intent and no result is awaited.
     */
    @OnClick({R.id.employee_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.employee_add_tv:
                Intent intent = new Intent(context, EmployeeAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        listDtos = new ArrayList<>();
        adapter = new EmployeeAdapter(context, listDtos);
        employeeLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the add button's listener, while the list and adapter
        // fields stay set.
        unbinder.unbind();
    }
}
