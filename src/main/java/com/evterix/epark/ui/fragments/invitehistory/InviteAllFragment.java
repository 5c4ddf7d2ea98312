/*
 * Shows the user's visitor invitations as a paged list with pull-to-refresh and load-more.
 * initEvent must run before onLazyLoad, because the private initView uses the bound views and the
 * presenter that initEvent creates. initView builds the adapter, fills the shared request map,
 * installs the pull handler and starts a refresh. Each pull writes the current page into the map,
 * turns the map into JSON and passes it to the presenter. The results arrive through
 * showListGuide, and hideProgress ends the pull animation. A GuideEvent on RxBus forces a new
 * refresh until onDestroyView disposes the subscription.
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

public class InviteAllFragment extends BaseFragment implements MyGuideContract.MyGuideView {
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
     * Next page to request. It resets to 1 on refresh and advances only when a non-empty page
     * arrives, so after an empty reply the next load asks for the same page again.
     */
    private int page = 1;
    InviteAllFragmentAdapter adapter;
    /**
     * Request parameters shared by both pull directions. After initView sets the fixed filters,
     * only page changes between requests.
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
        // This tab sends an empty status, while the finished tab sends -1.
        map.put("status", "");
        Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, oderAllPtr);
        oderAllPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Saving the frame lets hideProgress end whichever pull started this request.
                InviteAllFragment.this.frame = frame;
                map.put("page", page);
                String jsons = gson.toJson(map);
                myGuidePresenter.getGuideList(jsons);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                InviteAllFragment.this.frame = frame;
                // The list is cleared and redrawn before the request, so each refresh appends to
                // an empty list.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }
        });
        oderAllPtr.autoRefresh();
        // Any GuideEvent posted on RxBus reloads from page 1. The Disposable is kept so
        // onDestroyView can stop these reloads.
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
        // frame is the layout from the most recent pull; both handlers set it before calling the
        // presenter.
        frame.refreshComplete();
    }

    @Override
    public void showListGuide(List<VisitorGuideDto> data) {
        // There are three cases. A non-empty page is appended and advances page. An empty or null
        // reply after earlier data only shows a "no more" toast. An empty first result swaps the
        // list for the empty-state layout. Example: with rows 6, replies of 6 and then 2 items
        // fill the list to 8 entries and set page to 3; a following empty reply only shows the
        // toast.
        if (data != null && data.size() > 0) {
            // This restores the list when a later load succeeds after an empty first result.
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
        // Disposing stops bus events from calling autoRefresh on a view that is being torn down.
        if (guideDisposable != null) {
            guideDisposable.dispose();
        }
        super.onDestroyView();
    }
}
