/*
 * Offers a fixed list of visit reasons with a custom entry last, and marks the reason passed in
 * under "season". It reports the chosen reason through RxBus as a VisiteSeasonEvent before
 * closing. Tapping a preset posts at once. Tapping the custom entry shows a text field and confirm
 * button, and confirm posts the trimmed text only when it is non-empty. initData decides which
 * item starts checked, based on the incoming text.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.VisiteSeasonDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.VisiteSeasonEvent;
import com.evterix.epark.ui.adapters.VisiteSeasonAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VisiteSeasonActivity extends BaseActivity {

    /**
     * Filled only by initData, in display order. Its last element is the custom entry that the
     * item-click handler relies on.
     */
    private List<VisiteSeasonDto> list;
    @BindView(R.id.visite_lv)
    ListView visiteLv;
    VisiteSeasonAdapter adapter;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.invist_confirm)
    RelativeLayout invistConfirm;
    @BindView(R.id.season_edit_rl)
    RelativeLayout seasonEditRl;

    /**
     * The incoming reason. isContainsSeason calls equals on it, so it must be non-null.
     */
    private String season;
    @BindView(R.id.invist_remark_edit)
    EditText invistRemarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visite_season_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        season = getIntent().getStringExtra("season");
        list = new ArrayList<>();
        // The adapter wraps this same list instance, so entries that initData adds appear once
        // notifyDataSetChanged runs.
        adapter = new VisiteSeasonAdapter(context, list);
        visiteLv.setAdapter(adapter);
        initData();
        visiteLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                list.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                //自定义事由
                if (position == list.size() - 1) {
                    seasonEditRl.setVisibility(View.VISIBLE);
                    invistConfirm.setVisibility(View.VISIBLE);
                } else {
                    seasonEditRl.setVisibility(View.GONE);
                    invistConfirm.setVisibility(View.GONE);
                    VisiteSeasonEvent seasonEvent = new VisiteSeasonEvent();
                    seasonEvent.setSeason(list.get(position).getName());
                    RxBus.getInstance().post(seasonEvent);
                    finish();
                }
            }
        });
    }

    private void initData() {
        VisiteSeasonDto dto1 = new VisiteSeasonDto();
        dto1.setName("面试");
        VisiteSeasonDto dto2 = new VisiteSeasonDto();
        dto2.setName("会议/洽谈");
        VisiteSeasonDto dto3 = new VisiteSeasonDto();
        dto3.setName("活动/培训");
        VisiteSeasonDto dto4 = new VisiteSeasonDto();
        dto4.setName("商务拜访");
        VisiteSeasonDto dto5 = new VisiteSeasonDto();
        dto5.setName("自定义");

        list.add(dto1);
        list.add(dto2);
        list.add(dto3);
        list.add(dto4);
        list.add(dto5);

        // Example: "商务拜访" matches index 3, so only that item is checked. "自定义" matches index 4 and
        // checks it without opening the editor. "邀请事由" matches nothing and leaves every item
        // unchecked. Any other text checks the last item and prefills the editor with that text.
        if (isContainsSeason() != -1) {
            list.get(isContainsSeason()).setChecked(true);
        } else {
            if (!"邀请事由".equals(season)) {
                list.get(list.size() - 1).setChecked(true);
                invistRemarkEdit.setText(season);
                seasonEditRl.setVisibility(View.VISIBLE);
                invistConfirm.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.invist_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.invist_confirm:
                // This local variable shadows the field, so the incoming reason stays as it was.
                // Trimming makes blank input show a toast.
                String season = invistRemarkEdit.getText().toString().trim();
                if(!StringUtil.isNullOrEmpty(season)){
                    VisiteSeasonEvent seasonEvent = new VisiteSeasonEvent();
                    seasonEvent.setSeason(season);
                    RxBus.getInstance().post(seasonEvent);
                    finish();
                }else {
                    ToastUtils.showToast(context,"请输入自定义事由");
                }

                break;
        }
    }

    /**
     * 判断邀请事由类别
     */
    private int isContainsSeason() {
        for (int i = 0; i < list.size(); i++) {
            // Returns the first index whose name equals the reason, or -1. Unlike the location
            // screen, the custom label counts as a valid match here.
            if (season.equals(list.get(i).getName())){
                return i;
            }
        }
        return -1;
    }
}
