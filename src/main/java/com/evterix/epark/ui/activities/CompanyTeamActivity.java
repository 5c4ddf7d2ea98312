/*
 * Shows a grid of ApplyUserDto entries for the id passed in the launching intent. initView builds
 * an empty list, shares it with PartyApplyGridAdapter and asks CompanyTeamPresenter for data. The
 * presenter reports back through the CompanyTeamView callbacks. showList appends the results to
 * the shared list and refreshes the grid.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.mvp.contracts.CompanyTeamContract;
import com.evterix.epark.mvp.presenters.CompanyTeamPresenter;
import com.evterix.epark.ui.adapters.PartyApplyGridAdapter;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyTeamActivity extends BaseActivity implements CompanyTeamContract.CompanyTeamView{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private CompanyTeamPresenter presenter;
    private List<ApplyUserDto> list;
    private PartyApplyGridAdapter adapter;
    /**
     * Overwritten in initView with the "id" intent extra, which is null when the extra is absent.
     */
    private String id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_apply_grid_activity);
        ButterKnife.bind(this);
        // Created before initView, which calls the presenter.
        presenter = new CompanyTeamPresenter(this);
        initView();
    }

    private void initView() {
        titleTv.setText("团队");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        // The adapter holds this same list object, so showList changes it in place rather than
        // replacing it.
        adapter = new PartyApplyGridAdapter(context,list);
        gridView.setAdapter(adapter);
        presenter.getUserAvatar(id);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showList(List<ApplyUserDto> lists) {
        // Null or empty results leave the grid unchanged; non-empty ones go after the existing
        // items, so two calls show both batches.
        if (lists != null && lists.size() > 0) {
            list.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }
}
