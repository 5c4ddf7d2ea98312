/*
 * Shows the communities passed in the launching intent as a list and marks the one whose name
 * equals the "title" extra as checked. When a row is tapped it posts a MemberEvent with that row's
 * name and id on the RxBus, then closes with a downward animation. Subscribers such as
 * MemberPerssionActivity use the event to switch the community they show.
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

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.MemberEvent;
import com.evterix.epark.ui.adapters.CommunityAdapter;

import java.util.List;

/**
 * 成员  切换成员 资源  权限
 */
public class MemberPermChangeActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listview)
    ListView listView;
    private CommunityAdapter adapter;
    private List<CommunityDto> list;
    private int id;
    private String communityName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_change_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The "list" extra must hold a serializable List of CommunityDto, and the adapter shows
        // this same list object.
        list = (List<CommunityDto>) intent.getSerializableExtra("list");
        communityName = intent.getStringExtra("title");
        // Rows whose name matches are set checked and every other row is cleared, so any checked
        // flag carried in the extra is overwritten; duplicate names would all be checked.
        for (int i = 0; i < list.size(); i++) {
            if (communityName.equals(list.get(i).getName())) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                context.overridePendingTransition(R.anim.activity_down, R.anim.activity_close);
            }
        });
        initView();
    }

    private void initView() {
        adapter = new CommunityAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberEvent event = new MemberEvent();
                event.setCommunityName(list.get(position).getName());
                // The numeric id is sent as a string, e.g. 12 becomes "12", which is the form
                // MemberPerssionActivity compares against.
                event.setId(""+list.get(position).getId());
                RxBus.getInstance().post(event);
                finish();
                context.overridePendingTransition(R.anim.activity_down, R.anim.activity_close);
            }
        });

    }
}
