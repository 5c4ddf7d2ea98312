/*
 * Lists visitor invitations filtered by status -1, using the same layout, adapter and paging flow
 * as the all tab. initEvent binds the views and creates the presenter, and it must run before
 * onLazyLoad. onLazyLoad then builds the list, the request map and the pull handler, and starts a
 * refresh. Refresh and load-more both turn the shared map, with the current page written in, into
 * JSON for the presenter. showListGuide appends each reply and hideProgress closes the pull. A
 * GuideEvent on RxBus triggers a new refresh until onDestroyView disposes the subscription.
 */
package com.evterix.epark.ui.fragments.invitehistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseFragment;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.GuideEvent;
import com.evterix.epark.mvp.contracts.MyGuideContract;
import com.evterix.epark.mvp.presenters.VisitorGuidePresenter;
import com.evterix.epark.ui.adapters.InviteAllFragmentAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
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

public class InviteFinishedFragment extends BaseFragment implements MyGuideContract.MyGuideView {
    @BindView(R.id.oder_all_lv)
    MyListView oderAllLv;
    @BindView(R.id.empty_msg)
    TextView bookEmptyBtn;
    @BindView(R.id.empty_root)
    LinearLayout bookEmptyLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;
    private PtrFrameLayout frame;
    private Disposable guideDisposable;
    Activity context;
    private List<VisitorGuideDto> list;
    private VisitorGuidePresenter myGuidePresenter;
    /**
     * Page counter sent with each request. It returns to 1 on refresh and increases only after a
     * non-empty reply, so an empty reply leaves it unchanged for the next load.
     */
    private int page = 1;
    InviteAllFragmentAdapter adapter;
    /**
     * Request map reused for every pull. rows and the filters are set once in initView; page is
     * rewritten before each request.
     */
    Map map = new HashMap<>();
    private int rows = 6;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.invite_all_fragment_layout, null, false);
        return view;
    }

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        context = getActivity();
        myGuidePresenter = new VisitorGuidePresenter(this);
    }

    private void initView() {
        bookEmptyBtn.setText("暂无访客");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList<>();
        adapter = new InviteAllFragmentAdapter(context, list, 1);
        oderAllLv.setAdapter(adapter);
        map.put("rows", rows);
        map.put("visitorName", "");
        map.put("visitorMobile", "");
        // This status is the only request difference from the all tab, which sends an empty
        // string.
        map.put("status", "-1");
        Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, oderAllPtr);
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // hideProgress later completes the layout stored here, so it must be set before
                // the presenter is called.
                InviteFinishedFragment.this.frame = frame;
                map.put("page", page);
                String jsons = gson.toJson(map);
                myGuidePresenter.getGuideList(jsons);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                InviteFinishedFragment.this.frame = frame;
                // Clearing before the request, rather than on the reply, keeps the following
                // addAll from duplicating rows already shown.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }
        });
        oderAllPtr.autoRefresh();
        // Any GuideEvent reloads this tab from page 1. The subscription is stored so onDestroyView
        // can dispose it.
        guideDisposable = RxBus.getInstance().register(GuideEvent.class).subscribe(new Consumer<GuideEvent>() {
            @Override
            public void accept(GuideEvent myEvent) throws Exception {
                oderAllPtr.autoRefresh();
            }
        });

    }


    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showList(List<MyGuideDto> data) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void hideProgress() {
        // Ends the animation of the pull that issued the last request, whether it was a refresh or
        // a load-more.
        frame.refreshComplete();
    }

    @Override
    public void showListGuide(List<VisitorGuideDto> data) {
        // Handles three cases. Non-empty data is appended and page advances. A null or empty reply
        // with rows already listed shows a "no more" toast. A null or empty reply with nothing
        // listed shows the empty-state layout. Example: with rows 6, a first reply of 4 items
        // lists 4 and sets page to 2; an empty reply to page 2 only shows the toast.
        if (data != null && data.size() > 0) {
            // Switching back is needed only when an earlier empty result left the empty layout
            // showing.
            if (bookEmptyLayout.getVisibility() == View.VISIBLE) {
                bookEmptyLayout.setVisibility(View.GONE);
                oderAllLv.setVisibility(View.VISIBLE);
            }
            page++;
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else if (list.size() > 0) {
            ToastUtils.showToast(context, "没有更多了");
        } else {
            bookEmptyLayout.setVisibility(View.VISIBLE);
            oderAllLv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops RxBus from calling autoRefresh after the view is gone.
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
        super.onDestroyView();
    }
}
