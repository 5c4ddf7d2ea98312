/*
 * Shows a paged, pull-to-refresh list of visitor guide records, requested from
 * VisitorGuidePresenter with the status filter fixed to the string "1". The view binding and
 * presenter are created in initEvent, and onLazyLoad later calls initView to set up the adapter,
 * the request map and the pull handlers before starting a refresh. Each pull turns the shared map
 * into JSON with Gson and requests one page. Results come back through showListGuide, which
 * appends them and advances the page, and hideProgress, which stops the pull animation. A
 * GuideEvent on RxBus triggers a reload until the view is destroyed.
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

public class InviteWaitFragment extends BaseFragment implements MyGuideContract.MyGuideView {
    @BindView(R.id.oder_all_lv)
    MyListView oderAllLv;
    Activity context;
    @BindView(R.id.oder_all_ptr)
    PtrClassicFrameLayout oderAllPtr;
    @BindView(R.id.empty_msg)
    TextView bookEmptyBtn;
    @BindView(R.id.empty_root)
    LinearLayout bookEmptyLayout;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    /**
     * Page to request next. It is set back to 1 on refresh and incremented only when a page with
     * rows arrives.
     */
    private int page = 1;
    /**
     * Number of rows asked for per page.
     */
    private int rows = 6;
    /**
     * Same list instance the adapter displays. Every add or clear is followed by
     * notifyDataSetChanged so the list view stays in step.
     */
    private List<VisitorGuideDto> list;
    InviteAllFragmentAdapter adapter;
    private VisitorGuidePresenter myGuidePresenter;
    /**
     * Shared request parameters. Each request overwrites "page", and the other keys keep what
     * initView put there.
     */
    Map map = new HashMap();
    /**
     * Frame of the most recent pull, remembered for hideProgress.
     */
    private PtrFrameLayout frame;
    /**
     * Kept so the GuideEvent subscription can be disposed in onDestroyView.
     */
    private Disposable guideDisposable;

    @Override
    public void onLazyLoad() {
        initView();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.invite_all_fragment_layout, null);
    }
    @Override
    public void initEvent(View v) {
        ButterKnife.bind(this, v);
        context = getActivity();
        myGuidePresenter = new VisitorGuidePresenter(this);
    }
    private void initView() {
        bookEmptyBtn.setText("暂无访客");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList<>();
        adapter = new InviteAllFragmentAdapter(context, list,1);
        oderAllLv.setAdapter(adapter);
        map.put("rows", rows);
        map.put("visitorName", "");
        map.put("visitorMobile", "");
        map.put("status", 1 + "");
        Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, oderAllPtr);
        // Pull-down resets to page 1; pull-up sends whatever page currently holds. For example, a
        // refresh sends page 1, six rows arrive so page becomes 2, and the next pull-up asks for
        // page 2.
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                InviteWaitFragment.this.frame= frame;
                map.put("page", page);
                String str = gson.toJson(map);
                myGuidePresenter.getGuideList(str);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                InviteWaitFragment.this.frame= frame;
                // Emptied before the request so a refresh replaces the rows instead of appending
                // to them.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String str = gson.toJson(map);
                myGuidePresenter.getGuideList(str);
            }
        });
        // Starts the first load by firing onRefreshBegin without user input.
        oderAllPtr.autoRefresh();
        guideDisposable = RxBus.getInstance().register(GuideEvent.class).subscribe(new Consumer<GuideEvent>() {
            @Override
            public void accept(GuideEvent guideEvent) throws Exception {
                oderAllPtr.autoRefresh();
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showInfo(String content) {

    }

    @Override
    public void showList(List<MyGuideDto> list) {

    }

    @Override
    public void showListGuide(List<VisitorGuideDto> list) {
        if (list != null && list.size() > 0) {
            if (bookEmptyLayout.getVisibility() == View.VISIBLE) {
                bookEmptyLayout.setVisibility(View.GONE);
                oderAllLv.setVisibility(View.VISIBLE);
            }
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (this.list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                bookEmptyLayout.setVisibility(View.VISIBLE);
                oderAllLv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops GuideEvent from reaching autoRefresh after the view is gone.
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
        super.onDestroyView();
    }
}
