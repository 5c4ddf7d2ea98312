/*
 * Lists communities with the current one checked, passes a tapped item to onChosen, and closes
 * with a slide-down animation. onCreate sets up the list and adapter before calling request, so
 * the presenter's reply in showCommunity always finds the adapter in place. The list is shared
 * with the adapter and refilled in place, never replaced, so notifyDataSetChanged is enough.
 * Subclasses override request to fetch a different list and onChosen to post a different event.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CommunityDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CommunityChangeEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CommunityChangeContract;
import com.evterix.epark.mvp.presenters.CommunityChangePresenter;
import com.evterix.epark.ui.adapters.PopCommunityAdapter;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换社区：列出社区，当前社区打勾，选中后发出 CommunityChangeEvent 并关闭。
 * 子类换一个列表请求（request）或换一个选中后的事件（onChosen）。
 */
public class CommunityChangeActivity extends BaseActivity implements CommunityChangeContract.CommunityChangeView {
    protected CommunityChangePresenter presenter;
    /**
     * This same instance is handed to the adapter; assigning a new list would leave the adapter
     * drawing the old one.
     */
    private final List<CommunityDto> list = new ArrayList<>();
    private PopCommunityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_change_layout);
        ((TextView) findViewById(R.id.title)).setText("切换社区");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopCommunityAdapter(context, list);
        recycler.setAdapter(adapter);
        adapter.setOnClickListener(new PopCommunityAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                // position indexes the shared list, which matches the rows drawn after the last
                // notify.
                onChosen(list.get(position));
                close();
            }
        });
        presenter = new CommunityChangePresenter(this);
        request();
    }

    /** 社区列表 */
    protected void request() {
        presenter.getSpaceGroup();
    }

    /** 当前社区的 id：打开时传入的 "id"，没有就用保存的社区 */
    protected String currentId() {
        // The saved community id is the default for getIntExtra, so a missing "id" yields the
        // saved id, and with neither the text is "-1". Concatenating with "" gives the string form
        // compared against dto ids, e.g. 12 becomes "12".
        return "" + getIntent().getIntExtra("id", SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1));
    }

    protected void onChosen(CommunityDto dto) {
        CommunityChangeEvent event = new CommunityChangeEvent();
        event.setId(dto.getId());
        RxBus.getInstance().post(event);
    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.activity_down, R.anim.activity_close);
    }

    @Override
    public void showCommunity(List<CommunityDto> dtoList) {
        list.clear();
        // A null reply leaves the list empty, and the adapter is still notified so old rows
        // disappear.
        if (dtoList != null) {
            for (CommunityDto dto : dtoList) {
                // An item is checked only when its string id equals the current id text exactly;
                // currentId is re-read for each item.
                dto.setChecked(currentId().equals(dto.getId()));
            }
            list.addAll(dtoList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showToast(context, info);
    }
}
