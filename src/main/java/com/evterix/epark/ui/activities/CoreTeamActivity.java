/*
 * Shows a list backed by CoreTeamAdapter inside a pull-to-refresh container, with a back button
 * that closes the screen and a save button that opens CoreTeamAddActivity.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.ui.adapters.CoreTeamAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

public class CoreTeamActivity extends BaseActivity{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.core_team_lv)
    ListView coreTeamLv;
    @BindView(R.id.core_team_ptr)
    PtrClassicFrameLayout coreTeamPtr;
    private CoreTeamAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_team_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The switch dispatches on the clicked view's id, so an id added to the annotation also needs
     * a case here or its click does nothing.
     */
    @OnClick({R.id.save, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                Intent intent = new Intent(context, CoreTeamAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        adapter = new CoreTeamAdapter(context);
        coreTeamLv.setAdapter(adapter);
        // Applies shared styling from CommonUtil to the container before the handler is set.
        CommonUtil.setPtrStyle(context, coreTeamPtr);
        // The handler takes both the pull-down refresh and the pull-up load-more callbacks, so any
        // loading of data into the adapter belongs here.
        coreTeamPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }
        });
        // Runs last, after the adapter and handler are in place, so the refresh it starts reaches
        // the handler.
        coreTeamPtr.autoRefresh();
    }
}
