/*
 * Lists the communities passed in the "listCommunity" extra and ticks the one whose id matches the
 * "checked" extra. When an item is tapped, a new CheckedSpace holding that item's id, name and
 * isPark is posted on RxBus and the screen closes. The caller receives the choice only through
 * that RxBus event, not as an activity result.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CheckedSpace;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.ui.adapters.VisiteCommunityAdapter;
import com.evterix.epark.utils.LogUtil;

import java.util.List;

public class VisiteCommunityAcitivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.invist_confirm)
    RelativeLayout invistConfirm;
    @BindView(R.id.visite_lv)
    ListView visiteLv;

    private List<CheckedSpace> spaceList;
    private CheckedSpace checkedSpace;
    private VisiteCommunityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visite_community_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; a missing extra leaves the list null and the
        // adapter gets null.
        spaceList = (List<CheckedSpace>) intent.getSerializableExtra("listCommunity");
        checkedSpace = (CheckedSpace) intent.getSerializableExtra("checked");
        if (checkedSpace != null) {
            LogUtil.logI("id = " + checkedSpace.getId());
        }
        // Without a list, or without a checked item, the items keep whatever checked flags they
        // arrived with.
        if (spaceList != null && spaceList.size() > 0 && checkedSpace != null) {
            for (int i = 0; i < spaceList.size(); i++) {
                LogUtil.logI("listId = " + spaceList.get(i).getId());
                // Each item is reset before the comparison, so only items whose id equals the
                // checked id end up ticked; if several items share that id, all of them are
                // ticked.
                spaceList.get(i).setChecked(false);
                if (spaceList.get(i).getId().equals(checkedSpace.getId())) {
                    spaceList.get(i).setChecked(true);
                }
            }
        }

        adapter = new VisiteCommunityAdapter(context, spaceList);
        visiteLv.setAdapter(adapter);

        visiteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh object is posted rather than the list element, so subscribers get only
                // id, name and isPark, with the checked flag left at its default.
                CheckedSpace space = new CheckedSpace();
                space.setId(spaceList.get(position).getId());
                space.setName(spaceList.get(position).getName());
                space.setIsPark(spaceList.get(position).getIsPark());
                // Posts before finishing so subscribers receive the choice while this screen
                // closes.
                RxBus.getInstance().post(space);
                finish();
            }
        });
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
