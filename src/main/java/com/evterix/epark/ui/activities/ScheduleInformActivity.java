/*
 * Lists schedule messages in a pull-to-refresh list with paging; tapping a message marks it read
 * and opens the schedule screen for its date. A pull refresh clears the list and reloads from page
 * 1, while load-more requests the current page; both ask the presenter for message type 3 in pages
 * of 6. The presenter answers through showList, which appends rows and advances the page, and
 * through hideProgress, which ends the pull gesture. A tap stores the row position before asking
 * the presenter to mark the message read, and showInfo later uses that stored position.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ScheduleInformActivity extends BaseActivity implements ScheduleInformContract.ScheduleInformView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    private ScheduleInformPresenter presenter;

    private SystemInformAdapter adapter;
    private List<InformSysDto> list;
    /**
     * Next page to request; starts at 1 and is incremented only when a non-empty page arrives, so
     * an empty result asks for the same page again on the next load-more.
     */
    private int page = 1;
    /**
     * Row tapped most recently; showInfo reads it after the read request completes.
     */
    private int position;
    /**
     * Frame from the latest refresh or load-more callback; hideProgress ends the gesture through
     * it.
     */
    PtrFrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_inform_activity);
        ButterKnife.bind(this);
        presenter = new ScheduleInformPresenter(this);
        initView();
    }

    private void initView(){
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.nomess));
        emptyMsg.setText("暂无消息");
        title.setText("日程消息");
        list = new ArrayList<>();
        adapter = new SystemInformAdapter(context,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScheduleInformActivity.this.position = position;
                // The read request carries both the message id and its group.
                presenter.getInformRead(list.get(position).getId(),list.get(position).getGroup());
            }
        });
        CommonUtil.setPtrStyle(context,ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                presenter.getTypeMsgList(3,page,6);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // The list is cleared and the page reset before the request, so a refresh replaces
                // the rows instead of appending to them.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getTypeMsgList(3,page,6);

            }
        });
        ptr.autoRefresh();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Ends whichever gesture, refresh or load-more, last set frameLayout.
        frameLayout.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        // Status "1" is set locally so the row shows as read without reloading the list.
        list.get(position).setStatus("1");
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(context,ScheduleActivity.class);
        intent.putExtra("select",list.get(position).getQueryDate());
        intent.putExtra("id",list.get(position).getBusinessId());
        startActivity(intent);

    }

    @Override
    public void showErrorMsg(String error) {
        ToastUtils.showToast(context,error);
    }

    @Override
    public void showList(List<InformSysDto> listt) {
        if (listt != null && listt.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }
            // For example, after page 1 returns rows, page becomes 2 and the next load-more asks
            // for page 2.
            ++page;
            list.addAll(listt);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page with rows already shown means the end was reached and only a toast
            // appears; with no rows at all, the empty-state view replaces the list.
            if (list != null && list.size() > 0) {

                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        }
    }
}
