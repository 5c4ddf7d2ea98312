/*
 * Lists system messages with pull-to-refresh and load-more paging, six per page, and marks a
 * message read when tapped. Refresh and load-more both call getTypeMsgList with type 1 and the
 * current page. Results come back through showList, which appends rows and advances the page, and
 * hideProgress ends the pull gesture. A tap sends a read request for that row, and showInfo then
 * marks the same row read.
 */
package com.evterix.epark.ui.activities;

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

public class SystemInformActivity extends BaseActivity implements ScheduleInformContract.ScheduleInformView {
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    private ScheduleInformPresenter presenter;
    private List<InformSysDto> list;
    private SystemInformAdapter adapter;
    /**
     * Next page to request; reset to 1 on refresh and advanced only when a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Frame of the pull in progress, kept so hideProgress can end it; both handlers set it, and
     * autoRefresh sets it before any reply arrives.
     */
    PtrFrameLayout frameLayout;
    /**
     * Row tapped last; showInfo updates this row when the read reply arrives.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_inform_activity);
        ButterKnife.bind(this);
        presenter = new ScheduleInformPresenter(this);
        initView();
    }

    private void initView() {
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.nomess));
        emptyMsg.setText("暂无消息");
        list = new ArrayList<>();
        adapter = new SystemInformAdapter(context,list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemInformActivity.this.position = position;
                // Sends the id and group of the tapped row; the row changes only after the reply
                // reaches showInfo.
                presenter.getInformRead(list.get(position).getId(),list.get(position).getGroup());
            }
        });
        CommonUtil.setPtrStyle(context,ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Requests the current page without clearing, so results append below the rows
                // already shown.
                frameLayout = frame;
                presenter.getTypeMsgList(1,page, 6);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frameLayout = frame;
                // Clears the rows and resets paging before the request, so a refresh shows page 1
                // alone.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                presenter.getTypeMsgList(1,page, 6);
            }
        });
        // Triggers onRefreshBegin at start, which loads page 1.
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
        frameLayout.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        // Status 1 marks the row read, and the adapter redraws it.
        list.get(position).setStatus("1");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showList(List<InformSysDto> list) {
        // Example: a refresh gets 6 items, page becomes 2, and the next load-more asks for page 2;
        // an empty reply leaves page unchanged.
        if (list!=null&&list.size()>0){
            if (emptyRoot.getVisibility()==View.VISIBLE){
                emptyRoot.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            // An empty page after earlier rows means the end was reached, which is shown as a
            // toast; with no rows at all, the empty view replaces the list.
            if (this.list!=null&&this.list.size()>0){
                ToastUtils.showToast(context,"没有更多了");
            }else {
                emptyRoot.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }

        }
    }
}
