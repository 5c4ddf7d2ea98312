/*
 * Fetches party messages (type 2) from ScheduleInformPresenter in pages of six and shows them in a
 * list under pull-to-refresh. Tapping a message saves its index and asks the presenter to mark it
 * read; the answer comes back in showInfo, which marks the row read locally and opens
 * PartyDetailActivity. page moves forward only when a non-empty page arrives. frameLayout holds
 * the frame of the latest refresh or load-more, so that hideProgress can end its animation.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InformSysDto;
import com.evterix.epark.mvp.contracts.ScheduleInformContract;
import com.evterix.epark.mvp.presenters.ScheduleInformPresenter;
import com.evterix.epark.ui.adapters.SystemInformAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动消息: party messages (type 2) six per page, with pull to refresh and load more, between the
 * system (1) and schedule (3) lists. Tapping a message marks it read and opens its party.
 */
public class PartyInformAcitivity extends BaseActivity implements ScheduleInformContract.ScheduleInformView {
    private TextView title;
    private MyListView lv;
    private ImageView emptyImg;
    private TextView emptyMsg;
    private LinearLayout emptyRoot;
    private PtrClassicFrameLayout ptr;
    private ScheduleInformPresenter presenter;
    private SystemInformAdapter adapter;
    private List<InformSysDto> list;
    private int page = 1;
    /**
     * Index of the last tapped row, read by showInfo once the read request succeeds.
     */
    private int position;
    /**
     * Set at the start of every refresh and load-more, before the request goes out, so that
     * hideProgress has a frame to complete.
     */
    PtrFrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_inform_activity);
        title = findViewById(R.id.title);
        lv = findViewById(R.id.lv);
        emptyImg = findViewById(R.id.empty_img);
        emptyMsg = findViewById(R.id.empty_msg);
        emptyRoot = findViewById(R.id.empty_root);
        ptr = findViewById(R.id.ptr);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must exist before initView, whose autoRefresh leads to the first request.
        presenter = new ScheduleInformPresenter(this);
        initView();
    }

    private void initView() {
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.nomess));
        emptyMsg.setText("暂无消息");
        title.setText("活动消息");
        list = new ArrayList<>();
        adapter = new SystemInformAdapter(context, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Qualified with the outer class because the parameter of the same name hides the
                // field.
                PartyInformAcitivity.this.position = position;
                // The message id and group go to the read request; the detail screen is opened
                // only from showInfo after it succeeds.
                presenter.getInformRead(list.get(position).getId(), list.get(position).getGroup());
            }
        });
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Type 2, the current page and six rows; page is advanced in showList, not here.
                presenter.getTypeMsgList(2, page, 6);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Clearing before page is reset makes the refreshed first page replace the old
                // rows instead of following them.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getTypeMsgList(2, page, 6);
            }
        });
        ptr.autoRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        frameLayout.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        // "1" marks the row read in the list, without fetching the messages again.
        list.get(position).setStatus("1");
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(context, PartyDetailActivity.class);
        // The party is found by the message's business id, not by the message id used for the read
        // request.
        intent.putExtra("id", list.get(position).getBusinessId());
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<InformSysDto> list) {
        // Example: a first reply of six messages hides the empty view if it was shown, appends
        // them and sets page to 2.
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply shows "no more" when rows already exist; with none it swaps the list
            // for the empty view.
            if (this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        }
    }
}
