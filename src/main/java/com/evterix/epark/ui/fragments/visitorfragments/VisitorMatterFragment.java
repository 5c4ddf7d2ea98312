/*
 * Shows a paged, pull-to-refresh list of visitor matters and opens a web page for a tapped item.
 * onCreateView binds the views, creates the presenter and calls initView. initView puts rows in a
 * shared request map and installs handlers that add the current page, serialize the map with Gson
 * and call getMatter. The presenter replies through the view callbacks: showList appends rows and
 * advances page, and hideProgress completes the pull on the frame the last handler stored. Tapping
 * a row starts WebShareActivity with that row's invite URL and id.
 */
package com.evterix.epark.ui.fragments.visitorfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorMatterDto;
import com.evterix.epark.mvp.contracts.VisitorMatterContract;
import com.evterix.epark.mvp.presenters.VisitorMatterPresenter;
import com.evterix.epark.ui.activities.WebShareActivity;
import com.evterix.epark.ui.adapters.VisitorMatterAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorMatterFragment extends Fragment implements VisitorMatterContract.VisitorMatterView {

    @BindView(R.id.visitor_matter_lv)
    MyListView visitorMatterLv;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.visitor_matter_ptr)
    PtrClassicFrameLayout visitorMatterPtr;
    Unbinder unbinder;
    @BindView(R.id.root)
    LinearLayout root;
    Activity context;
    private VisitorMatterPresenter matterPresenter;
    /**
     * Adapter's backing list; cleared and appended in place so the adapter keeps seeing the same
     * object.
     */
    private List<VisitorMatterDto> list;
    private VisitorMatterAdapter adapter;
    /**
     * Set by each handler before its request, because hideProgress calls refreshComplete on it.
     */
    private PtrFrameLayout frame;
    private int rows = 6;
    /**
     * Holds only rows and page, for example rows 6 and page 1 on a refresh.
     */
    Map map = new HashMap();
    /**
     * Next page to fetch, starting at 1; reset on refresh and incremented only after a non-empty
     * page arrives.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visitor_matter_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        matterPresenter = new VisitorMatterPresenter(this);
        this.context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        emptyMsg.setText("暂无事项");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.novisit));
        list = new ArrayList<>();
        adapter = new VisitorMatterAdapter(context, list);
        visitorMatterLv.setAdapter(adapter);
        map.put("rows", rows);
        final Gson gson = new Gson();
        CommonUtil.setPtrStyle(context, visitorMatterPtr);
        visitorMatterPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                VisitorMatterFragment.this.frame = frame;
                map.put("page", page);
                String json = gson.toJson(map);
                // The load-more request body is logged before it is sent; the refresh path does
                // not log it.
                LogUtil.logI(json);
                matterPresenter.getMatter(json);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                VisitorMatterFragment.this.frame = frame;
                // Clearing first makes an empty reply to page 1 show the empty view rather than
                // the "no more" toast.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                String json = gson.toJson(map);
                matterPresenter.getMatter(json);
            }
        });
        // Starts the first load by firing onRefreshBegin.
        visitorMatterPtr.autoRefresh();
        visitorMatterLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position i is used directly as an index into list to read the tapped
                // item's invite URL and id.
                Intent intent = new Intent(context,WebShareActivity.class);
                intent.putExtra("url",list.get(i).getInviteUrl());
                intent.putExtra("id",list.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
        // Ends the pull animation that started the current request.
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
    public void showList(List<VisitorMatterDto> newlist) {
        // A non-empty page restores the list if the empty view was showing, then appends the rows
        // and advances page.
        if (newlist != null && newlist.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                visitorMatterLv.setVisibility(View.VISIBLE);
            }
            page++;
            list.addAll(newlist);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty reply shows a toast when rows already exist (load-more past the
            // end); otherwise the empty view takes the list's place.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                visitorMatterLv.setVisibility(View.GONE);
            }
        }
    }
}
