/*
 * Shows a paged, pull-to-refresh list of visitor guide entries. onCreateView binds the views,
 * creates the presenter and calls initView. initView builds a shared request map, installs refresh
 * and load-more handlers, and starts an automatic refresh. Each handler serializes the map with
 * Gson and asks the presenter for a page. The presenter answers through the view callbacks:
 * showListGuide appends rows and advances page, and hideProgress ends the pull on the frame the
 * handler stored. A GuideEvent posted on RxBus triggers another refresh until onDestroyView
 * disposes that subscription.
 */
package com.evterix.epark.ui.fragments.visitorfragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.GuideEvent;
import com.evterix.epark.mvp.contracts.MyGuideContract;
import com.evterix.epark.mvp.presenters.VisitorGuidePresenter;
import com.evterix.epark.ui.adapters.VisitorGuideAdapter;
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

public class VisitorGuideFragment extends Fragment implements MyGuideContract.MyGuideView {
    @BindView(R.id.guide_lv)
    MyListView guideLv;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.guide_ptr)
    PtrClassicFrameLayout guidePtr;
    Unbinder unbinder;
    VisitorGuideAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, so it must be
     * mutated rather than replaced or the adapter would stop seeing changes.
     */
    private List<VisitorGuideDto> list;
    private Activity context;
    private VisitorGuidePresenter myGuidePresenter;
    /**
     * Frame from the latest refresh or load-more callback; each handler sets it before requesting,
     * because hideProgress calls refreshComplete on it.
     */
    private PtrFrameLayout frame;
    private Disposable guideDisposable;
    /**
     * Next page to request, starting at 1; reset on refresh and advanced only when a non-empty
     * page arrives. Example: after pages 1 and 2 load, page is 3, so the next load-more asks for
     * page 3.
     */
    private int page = 1;
    private int rows = 6;
    /**
     * Request parameters shared by both handlers; the fixed keys are set once in initView, and
     * only page changes between requests.
     */
    Map map = new HashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visitor_guide_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        myGuidePresenter = new VisitorGuidePresenter(this);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        emptyMsg.setText("暂无访客");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList<>();
        adapter = new VisitorGuideAdapter(context, list, 1);
        guideLv.setAdapter(adapter);
        map.put("rows", rows);
        map.put("visitorName", "");
        map.put("visitorMobile", "");
        map.put("groupFlag", true);
        // One Gson instance, captured by both handlers, turns the map into the JSON request. For
        // example, on refresh the map holds rows 6, page 1, the two empty filter strings and
        // groupFlag true.
        final Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, guidePtr);
        guidePtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                VisitorGuideFragment.this.frame = frame;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                VisitorGuideFragment.this.frame = frame;
                // Emptying the list before the request means the reply starts from nothing, so an
                // empty first page reaches the empty-state branch of showListGuide instead of the
                // toast.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                myGuidePresenter.getGuideList(json);
            }
        });
        // Fires onRefreshBegin, so the first page loads as soon as the view is built.
        guidePtr.autoRefresh();
        // Any GuideEvent reloads from page 1; the Disposable is kept so onDestroyView can stop
        // these callbacks.
        guideDisposable = RxBus.getInstance().register(GuideEvent.class).subscribe(new Consumer<GuideEvent>() {
            @Override
            public void accept(GuideEvent guideEvent) throws Exception {
                guidePtr.autoRefresh();
            }
        });
    }

    @Override
    public void showList(List<MyGuideDto> list) {

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Completes the pull animation of whichever frame started the current request.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showListGuide(List<VisitorGuideDto> newlist) {
        // A non-empty page hides the empty view if it was shown, appends the rows and moves page
        // on by one.
        if (newlist != null && newlist.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                guideLv.setVisibility(View.VISIBLE);
            }
            page++;
            list.addAll(newlist);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty page after rows are already shown means load-more went past the end,
            // so only a toast appears; with no rows at all, the empty view replaces the list.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                guideLv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind keeps a later GuideEvent from calling autoRefresh on a released
        // guidePtr.
        guideDisposable.dispose();
        unbinder.unbind();
    }
}
