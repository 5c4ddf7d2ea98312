/*
 * Shows a paged list of ApplyVoList records with applyStatus SIGN_IN for the activity id saved in
 * shared preferences. The pull-to-refresh frame drives every request. A refresh clears the rows
 * and restarts at page 1, and a load-more asks for the current page. Both send page, rows and
 * status as JSON to PartySignedPresenter.getSignList. Replies come back through the
 * PartySignedView methods that this fragment implements. showResult appends a page and advances
 * the counter, hideProgress stops the frame that started the request, and showErrorMsg shows a
 * toast. initList ends with autoRefresh, so the first page is requested when the view is created.
 */
package com.evterix.epark.ui.fragments.partysignfragments;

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
import com.evterix.epark.bean.ApplyVoList;
import com.evterix.epark.mvp.contracts.PartySignedContract;
import com.evterix.epark.mvp.presenters.PartySignedPresenter;
import com.evterix.epark.ui.adapters.PartySignedAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.SharePrefUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.lv.MyListView;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartySignedFrg extends Fragment implements PartySignedContract.PartySignedView {
    Unbinder unbinder;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    private PartySignedAdapter adapter;
    private Activity context;
    /**
     * This is the list handed to the adapter; the fragment changes it only by clear and addAll,
     * each followed by notifyDataSetChanged.
     */
    private List<ApplyVoList> list;
    private PartySignedPresenter signedPresenter;
    private String activityId;
    /**
     * One map is reused for every request and always gets the same three keys overwritten, so the
     * JSON holds page, rows and applyStatus. For example, the second page of 10 serializes page as
     * 2.
     */
    private Map map = new HashMap();
    /**
     * Next page to request: 1 after a refresh, and raised by one only when showResult receives a
     * non-empty page.
     */
    private int page = 1;
    /**
     * Remembers whichever frame began the latest request, so hideProgress can stop that frame's
     * refresh indicator.
     */
    private PtrFrameLayout frame;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.party_signed_frg, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {
        signedPresenter = new PartySignedPresenter(this);
        initList();
    }

    private void initList() {
        emptyMsg.setText("暂无记录");
        // The empty-state text and image are set once here, while the empty layout stays hidden
        // until a first page comes back empty.
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.party_sign_empty));
        // Read once per view creation; when the key is absent the empty default is sent as the
        // activity id.
        activityId = SharePrefUtil.getString(context, "activityId", "");
        list = new ArrayList<>();
        adapter = new PartySignedAdapter(context, list);
        listview.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more keeps existing rows and asks for the current page; after pages 1 and 2
                // have arrived, page is 3.
                frame = ptrFrameLayout;
                map.put("page", page);
                map.put("rows", 10);
                map.put("applyStatus", "SIGN_IN");
                Gson gson = new Gson();
                String mapStr = gson.toJson(map);
                signedPresenter.getSignList(activityId, mapStr);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // The old rows are dropped and the view notified before the request, so stale rows
                // never sit above the fresh page 1 when it arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("applyStatus", "SIGN_IN");
                Gson gson = new Gson();
                String mapStr = gson.toJson(map);
                signedPresenter.getSignList(activityId, mapStr);
            }
        });
        // Triggering a refresh here runs onRefreshBegin, so page 1 loads without the user pulling.
        ptr.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // frame is only assigned inside the two ptr callbacks, so this relies on a request having
        // been started by one of them.
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showResult(String totalCount, List<ApplyVoList> data) {
        // numTv is nulled by unbind together with every other bound view, so this one check drops
        // a reply that arrives after onDestroyView.
        if (numTv == null) {
            return;
        }
        // The total comes from the reply, not from list.size(), so it shows the server count, for
        // example 共 25 人 while only 10 rows are loaded.
        numTv.setText("共 " + totalCount + " 人");
        // A non-empty page hides the empty state, advances the page and appends. From a refresh
        // with 10 rows, page becomes 2 and the list holds 10.
        if (data != null && data.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                contentLl.setVisibility(View.VISIBLE);
            }
            page++;
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply means the data has run out when rows are already shown, giving a
            // toast. With no rows at all, the empty layout replaces the content.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.GONE);
            }
        }
    }
}
