/*
 * Lists the people signed up for one event in a grid. initView wires the back button by hand,
 * reads the event id from the intent and gives the adapter a list. It then asks
 * PartyApplyGridPresenter for the users, whose results arrive in showList. Only error messages
 * reach the user, because the progress and info callbacks do nothing.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ApplyUserDto;
import com.evterix.epark.mvp.contracts.PartyApplyGridContract;
import com.evterix.epark.mvp.presenters.PartyApplyGridPresenter;
import com.evterix.epark.ui.adapters.PartyApplyGridAdapter;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PartyApplyGridActivity extends BaseActivity implements PartyApplyGridContract.PartyApplyGridView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.gridView)
    GridView gridView;
    private PartyApplyGridPresenter presenter;
    private PartyApplyGridAdapter adapter;
    private List<ApplyUserDto> list;
    /**
     * Starts empty but is overwritten by the intent extra, which is null when the caller passed no
     * "id".
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_apply_grid_activity);
        ButterKnife.bind(this);
        presenter = new PartyApplyGridPresenter(this);

        initView();
    }

    private void initView() {
        // Back is wired here because this screen's binding attaches no click handlers.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        adapter = new PartyApplyGridAdapter(context, list);
        gridView.setAdapter(adapter);
        presenter.listUser(id);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<ApplyUserDto> resultList) {
        // Null or empty results are ignored. Other results are appended rather than replacing the
        // list, so a repeated call adds to the rows already shown.
        if(resultList != null && resultList.size() > 0) {
            list.addAll(resultList);
            adapter.notifyDataSetChanged();
        }
    }
}
