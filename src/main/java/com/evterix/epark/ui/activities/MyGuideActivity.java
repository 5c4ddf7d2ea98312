/*
 * Shows a paged list of guide records in a MyListView with pull-to-refresh and load-more. Each
 * request is a JSON string that Gson builds from one shared map holding rows, which is 6, and the
 * current page. The presenter answers through showList, which appends rows and moves page forward
 * only when some arrive. A GuideEvent on RxBus starts a fresh refresh, and that subscription is
 * disposed in onDestroy. A header button opens InvistGuideActivity.
 */
package com.evterix.epark.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.GuideEvent;
import com.evterix.epark.mvp.contracts.MyGuideContract;
import com.evterix.epark.mvp.presenters.MyGuidePresenter;
import com.evterix.epark.ui.adapters.MyGuideAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGuideActivity extends BaseActivity implements MyGuideContract.MyGuideView {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.my_guide_invite_rl)
    RelativeLayout myGuide;
    @BindView(R.id.guide_lv)
    MyListView guideLv;
    @BindView(R.id.guide_ptr)
    PtrClassicFrameLayout guidePtr;
    /**
     * Next page to request. It goes back to 1 on refresh and only rises in showList after a
     * non-empty answer.
     */
    private int page = 1;
    private int rows = 6;
    private List<MyGuideDto> list;
    private PtrFrameLayout frame;
    private MyGuidePresenter myGuidePresenter;
    private Disposable guideEventDisposable;
    MyGuideAdapter adapter;
    /**
     * Raw map reused for every request. rows is put once in initView and page is overwritten
     * before each call, so both keys are present in every JSON sent.
     */
    Map map = new HashMap();
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_guide_activity_layout);
        ButterKnife.bind(this);
        myGuidePresenter = new MyGuidePresenter(this);
        initView();
    }

    @OnClick({R.id.back, R.id.my_guide_invite_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.my_guide_invite_rl:
                startActivity(new Intent(context, InvistGuideActivity.class));
                break;
        }
    }

    private void initView() {
        emptyMsg.setText("暂无访客");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList();
        adapter = new MyGuideAdapter(context, list);
        guideLv.setAdapter(adapter);
        map.put("rows", rows);
        // One Gson instance, captured by both handler callbacks.
        Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, guidePtr);
        guidePtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                MyGuideActivity.this.frame = frame;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                MyGuideActivity.this.frame = frame;
                list.clear();
                adapter.notifyDataSetChanged();
                // Worked case: a refresh sends rows 6 and page 1. Six rows back raise page to 2,
                // so the next load-more sends page 2, and an empty answer there leaves page at 2
                // with a no-more toast.
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }
        });
        guidePtr.autoRefresh();
        // Kept so onDestroy can dispose it; without that, the subscription would keep calling
        // autoRefresh on this activity after it is destroyed.
        guideEventDisposable = RxBus.getInstance().register(GuideEvent.class)
                .subscribe(new Consumer<GuideEvent>() {
                    @Override
                    public void accept(GuideEvent guideEvent) throws Exception {
                        //刷新数据
                        guidePtr.autoRefresh();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (guideEventDisposable != null && !guideEventDisposable.isDisposed()) {
            guideEventDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Relies on frame set by a handler callback; the autoRefresh in initView starts the first
        // load through onRefreshBegin.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<MyGuideDto> list) {
        if (list != null && list.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                guideLv.setVisibility(View.VISIBLE);
            }
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();

        } else {
            // With rows already shown, an empty answer only toasts. With none, the list view gives
            // way to the empty view.
            if (this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");

            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                guideLv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showListGuide(List<VisitorGuideDto> list) {

    }
}
