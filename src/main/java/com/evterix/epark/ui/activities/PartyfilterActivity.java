/*
 * Filter screen with a tag cloud of five fixed categories and two mutually exclusive text options.
 * The categories live in list and are drawn by PartyFilterAdapter inside a TagFlowLayout. Each tap
 * updates the select flags in list and tells the adapter to redraw. The back view closes the
 * screen with custom exit animations.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.PartyFilterDto;
import com.evterix.epark.ui.adapters.PartyFilterAdapter;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PartyfilterActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.flow)
    TagFlowLayout flow;
    @BindView(R.id.party_filter_all_two)
    TextView partyFilterAllTwo;
    @BindView(R.id.party_filter_wjz)
    TextView partyFilterWjz;
    private PartyFilterAdapter adapter;
    /**
     * Order matters: index 0 is the "all" entry, which the click logic treats specially.
     */
    private List<PartyFilterDto> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_filter_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        PartyFilterDto all =new PartyFilterDto();
        PartyFilterDto shenghuo =new PartyFilterDto();
        PartyFilterDto jianshen =new PartyFilterDto();
        PartyFilterDto yingshi =new PartyFilterDto();
        PartyFilterDto yundong =new PartyFilterDto();
        all.setName("全部"); shenghuo.setName("生活"); jianshen.setName("健身"); yingshi.setName("影视"); yundong.setName("运动");
        list.add(all);list.add(shenghuo);list.add(jianshen);list.add(yingshi);list.add(yundong);

        // select uses 1 for chosen and 0 for not chosen. The "all" entry starts chosen.
        all.setSelect(1);
        adapter =new PartyFilterAdapter(list,context);
        flow.setAdapter(adapter);
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(position == 0){
                    if(list.get(position).getSelect() == 1){
                        list.get(position).setSelect(0);
                    }else{
                        list.get(position).setSelect(1);
                        for(int i=1;i<list.size();i++){
                            list.get(i).setSelect(0);
                        }
                    }
                }else{
                    if(list.get(position).getSelect() == 1){
                        list.get(position).setSelect(0);
                    }else{
                        list.get(position).setSelect(1);
                        list.get(0).setSelect(0);
                    }
                }
                // Redraws the tags from the updated flags. Returning true marks the tap as
                // handled.
                adapter.notifyDataChanged();
                return true;
            }
        });
    }

    @OnClick({R.id.back, R.id.party_filter_all_two, R.id.party_filter_wjz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Called after finish() so the exit uses the down/close animations instead of the
                // default.
                context.overridePendingTransition(R.anim.activity_down, R.anim.activity_close);
                break;
            case R.id.party_filter_all_two:
                // The two options act as a pair: selecting one always unselects the other.
                partyFilterAllTwo.setSelected(true);
                partyFilterWjz.setSelected(false);
                break;
            case R.id.party_filter_wjz:
                partyFilterAllTwo.setSelected(false);
                partyFilterWjz.setSelected(true);
                break;
        }
    }
}
