/*
 * Shows the guide records for one visitor, identified by the mobile and title extras, in a
 * pull-to-refresh list. Refresh and load-more both serialize the shared request map with Gson and
 * pass it to VisitorGuidePresenter.getGuideList. The presenter answers through the MyGuideView
 * callbacks: showListGuide appends rows and advances page, and hideProgress ends the pull gesture
 * recorded in frame. An RxBus subscription patches a row's remark in place, and the invite row
 * opens InviteGuideActivity prefilled with this visitor.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.RemarkEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.MyGuideContract;
import com.evterix.epark.mvp.presenters.VisitorGuidePresenter;
import com.evterix.epark.ui.activities.invite.InviteGuideActivity;
import com.evterix.epark.ui.adapters.VisitorGuideAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGuideDetailsActivity extends BaseActivity implements MyGuideContract.MyGuideView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.guide_lv)
    MyListView guideLv;
    @BindView(R.id.guide_ptr)
    PtrClassicFrameLayout guidePtr;
    VisitorGuideAdapter adapter;

    private VisitorGuidePresenter myGuidePresenter;
    private PtrFrameLayout frame;
    /**
     * Next page to request. It starts at 1, is reset by refresh and is incremented only when a
     * non-empty page arrives, so an empty reply leaves it on the same page for the next load-more.
     */
    private int page = 1;
    /**
     * Page size, sent as rows in every request.
     */
    private int rows = 6;
    /**
     * Backing list shared with the adapter; the adapter is notified after each change made here.
     */
    private List<VisitorGuideDto> list;
    private String mobile;
    private String name;
    /**
     * Request parameters reused across calls. rows, visitorName, visitorMobile and groupFlag are
     * set once in initView, and page is overwritten before each request.
     */
    Map map = new HashMap();
    /**
     * Held so onDestroy can dispose the subscription and stop remark events from reaching this
     * activity after it is gone.
     */
    private Disposable remarkDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_guide_activity_layout);
        ButterKnife.bind(this);
        myGuidePresenter = new VisitorGuidePresenter(this);
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        name = intent.getStringExtra("title");
        LogUtil.logI("mobile" + mobile + "name" + name);
        // Must run after bind, after the presenter exists and after the extras are read, because
        // it uses the bound views, name and mobile and starts the first request.
        initView();
    }

    @Override
    protected void onDestroy() {
        if (remarkDisposable != null) {
            remarkDisposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R.id.back, R.id.my_guide_invite_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_guide_invite_rl:
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_VISITOR_AGAIN);

                // Wraps this visitor in a one-element list because InviteGuideActivity receives a
                // list extra; the cast selects the Serializable overload of putExtra.
                List<InvestGuideNewDto> list1 = new ArrayList<>();
                InvestGuideNewDto investGuideNewDto =new InvestGuideNewDto();
                investGuideNewDto.setVisitorMobile(mobile);
                investGuideNewDto.setVisitorName(name);
                list1.add(investGuideNewDto);
                Intent intent = new Intent(context, InviteGuideActivity.class);
                intent.putExtra("list", (Serializable) list1);
                startActivity(intent);

        }
    }

    private void initView() {
        rightTitle.setText("再次邀请");
        title.setText(name);

        list = new ArrayList<>();
        adapter = new VisitorGuideAdapter(context, list, 2);
        guideLv.setAdapter(adapter);

        map.put("rows", rows);
        map.put("visitorName", name);
        map.put("visitorMobile", mobile);
        map.put("groupFlag", false);


        // A single Gson instance is captured by both handler callbacks.
        final Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, guidePtr);
        guidePtr.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Remembered so hideProgress can call refreshComplete on the layout that started
                // this request.
                frame = ptrFrameLayout;
                // Sends the current page without clearing. Once page 1 has arrived, page is
                // already 2, so this requests the next page and the reply is appended.
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // Clears the rows and rewinds to page 1 before requesting, so the reply replaces
                // the list instead of being appended to stale rows.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);

            }


        });
        // Starts the first load through the refresh handler, which also sets frame.
        guidePtr.autoRefresh();

        remarkDisposable = RxBus.getInstance().register(RemarkEvent.class).subscribe(new Consumer<RemarkEvent>() {
            @Override
            public void accept(RemarkEvent remarkEvent) throws Exception {
                if (remarkEvent != null) {
                    // The event's position indexes the currently loaded list, so it must refer to
                    // a row that is still present. The new remark is written into that DTO and the
                    // list is redrawn.
                    list.get(remarkEvent.getPosition()).setRemark(remarkEvent.getRemark());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void showList(List<MyGuideDto> list) {

    }

    @Override
    public void showListGuide(List<VisitorGuideDto> list) {

        // A non-empty page is appended and advances page. A null or empty page leaves page
        // unchanged and shows the no-more toast only if rows already exist, so an empty first load
        // stays silent.
        if (list != null && list.size() > 0) {
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");

            }
        }
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Ends the pull gesture started in either handler, using the layout stored in frame.
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);

    }
}
