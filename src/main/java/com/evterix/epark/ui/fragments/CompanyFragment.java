/*
 * Shows a paged list of companies for the selected community, or an empty panel when no user id is
 * stored. When a user exists, onCreateView sets up a CompanyPresenter, the RecyclerView adapter
 * and the pull-to-refresh frame, then starts the first load. Results come back through showList,
 * which appends rows and advances page. The fields page, rows, projectId and list are shared by
 * the refresh, load-more and community-change paths, and each of those paths calls getCompanyList
 * with the current values. hideProgress ends the refresh or load animation on the frame captured
 * by the last pull callback.
 */
package com.evterix.epark.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyListDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.CommunityChangeEvent;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyContract;
import com.evterix.epark.mvp.presenters.CompanyPresenter;
import com.evterix.epark.ui.activities.CompanyDetailActivity;
import com.evterix.epark.ui.adapters.CompanyFrgAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业展示fragment
 */

public class CompanyFragment extends Fragment implements CompanyContract.CompanyView {


    Unbinder unbinder;
    @BindView(R.id.company_recycler)
    RecyclerView companyRecycler;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.recycler_rl)
    RelativeLayout recyclerRl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    private Activity context;
    /**
     * Next page to request, starting at 1. showList increments it only after a non-empty page
     * arrives, and refresh and community change reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int rows = 7;
    private CompanyFrgAdapter adapter;
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CompanyListDto> list;
    private CompanyPresenter presenter;
    /**
     * Frame passed to the most recent load-more or refresh callback, kept so hideProgress can end
     * that animation.
     */
    private PtrFrameLayout frame;

    private int projectId;
    private String uid;
    private Disposable communityDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.company_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // -1 is the default when no community id has been saved.
        projectId = SharePrefUtil.getInt(context, Constans.COMMUNITY_ID, -1);
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
        // The string "-1" is the default used when no user id is stored. In that case only the
        // empty panel shows and initView is skipped, so the presenter, list and event subscription
        // are never created.
        if ("-1".equals(uid)) {
            emptyLl.setVisibility(View.VISIBLE);
            recyclerRl.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            recyclerRl.setVisibility(View.VISIBLE);
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        uid = SharePrefUtil.getString(context, Constans.USERID, "-1");
    }

    private void initView() {
        presenter = new CompanyPresenter(this);
        initList();//初始化recycler
        initPtr();
        // Switching community discards the loaded rows and reloads from page 1 for the new id.
        // getId is parsed as an int, so a non-numeric id throws inside the consumer.
        communityDisposable = RxBus.getInstance().register(CommunityChangeEvent.class).subscribe(new Consumer<CommunityChangeEvent>() {
            @Override
            public void accept(CommunityChangeEvent communityChangeEvent) throws Exception {
                if (communityChangeEvent != null) {
                    projectId = Integer.parseInt(communityChangeEvent.getId());
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    presenter.getCompanyList(projectId + "", page, rows);
                }
            }
        });
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new CompanyFrgAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        companyRecycler.setLayoutManager(manager);
        companyRecycler.setAdapter(adapter);
        companyRecycler.setNestedScrollingEnabled(false);
        adapter.setOnClick(new CompanyFrgAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                MobclickAgent.onEvent(context, Constans.COMPANY_LIST_DETAILS);
                Intent intent = new Intent(context, CompanyDetailActivity.class);
                intent.putExtra("from", 0);
                // position indexes the shared list, which matches the adapter's rows because both
                // use the same object.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initPtr() {
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more requests the page after the last one loaded, since page already points
                // past it.
                CompanyFragment.this.frame = frame;
                presenter.getCompanyList(projectId + "", page, rows);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CompanyFragment.this.frame = frame;
                // Clearing the list and resetting page makes a refresh start over. For example,
                // after pages 1 and 2 have loaded, page is 3, and a refresh sets it back to 1.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.getCompanyList(projectId + "", page, rows);
            }
        });
        // Triggers onRefreshBegin from code, which issues the first request.
        ptr.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription exists only when initView ran, hence the null check. Disposing it stops
        // community events from reaching a destroyed view.
        if (communityDisposable != null) {
            communityDisposable.dispose();
            communityDisposable = null;
        }
        unbinder.unbind();
    }

    @Override
    public void hideProgress() {
        frame.refreshComplete();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<CompanyListDto> mlist) {
        // A non-empty result reveals the list if the empty panel was showing, appends the rows and
        // moves page forward by one. An empty or null result either toasts that nothing more
        // exists, when rows are already shown, or switches to the empty panel with its text.
        if (mlist != null && mlist.size() > 0) {
            if (emptyLl.getVisibility() == View.VISIBLE) {
                emptyLl.setVisibility(View.GONE);
                recyclerRl.setVisibility(View.VISIBLE);
            }
            list.addAll(mlist);
            page++;
        }else{
            if (list.size()>0){
                ToastUtils.showToast(context,"没有更多了");
            }else{
                emptyLl.setVisibility(View.VISIBLE);
                recyclerRl.setVisibility(View.GONE);
                emptyTv.setText("暂无企业");
            }
        }
        // Runs on both branches so the adapter reflects every change to list.
        adapter.notifyDataSetChanged();
    }
}
