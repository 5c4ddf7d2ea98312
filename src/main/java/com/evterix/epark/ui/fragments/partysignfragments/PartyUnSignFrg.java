/*
 * Lists ApplyVoList records with applyStatus APPLY_SUCCESS for the activity id held in shared
 * preferences, using the same party_signed_frg layout and PartySignedPresenter as the signed tab.
 * Each pull on the frame builds a JSON request. A refresh empties the rows and sets page to 1,
 * while load-more requests the stored page; both go to getSignList. The PartySignedView callbacks
 * this class implements then append results, stop the refresh indicator or show a toast.
 * autoRefresh at the end of initList fetches page 1 as soon as the view exists.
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

public class PartyUnSignFrg extends Fragment implements PartySignedContract.PartySignedView {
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
     * Backing rows for the adapter; they change only through clear and addAll, each followed by
     * notifyDataSetChanged.
     */
    private List<ApplyVoList> list;
    private PartySignedPresenter signedPresenter;
    private String activityId;
    /**
     * A single parameter map is overwritten on each request with page, rows and applyStatus, so no
     * key carries over stale; page 3 with 10 rows serializes page as 3.
     */
    private Map map = new HashMap();
    /**
     * Page to fetch next: reset to 1 on refresh and raised only after a non-empty page arrives, so
     * an empty reply leaves it unchanged and the next load-more asks again.
     */
    private int page = 1;
    /**
     * The frame from the latest pull, kept so hideProgress can complete its refresh.
     */
    private PtrFrameLayout frame;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with PartySignedFrg, so both bindings look up the same seven ids.
        View view = inflater.inflate(R.layout.party_signed_frg, null);
        // The activity is captured before binding, and both must be in place before initView,
        // which reads the bound views and passes context to the adapter and preferences.
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        signedPresenter = new PartySignedPresenter(this);
        initList();
    }

    private void initList() {
        emptyMsg.setText("暂无记录");
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.party_sign_empty));
        // An absent preference yields the empty default, which is then sent as the activity id.
        activityId = SharePrefUtil.getString(context, "activityId", "");
        list = new ArrayList<>();
        adapter = new PartySignedAdapter(context, list);
        listview.setAdapter(adapter);
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more appends, so nothing is cleared; with pages 1 and 2 loaded this
                // requests page 3.
                frame = ptrFrameLayout;
                map.put("page", page);
                map.put("rows", 10);
                map.put("applyStatus", "APPLY_SUCCESS");
                Gson gson = new Gson();
                String mapStr = gson.toJson(map);
                signedPresenter.getSignList(activityId, mapStr);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                frame = ptrFrameLayout;
                // Clearing and notifying first keeps old rows from showing while the new page 1 is
                // on its way.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("applyStatus", "APPLY_SUCCESS");
                Gson gson = new Gson();
                String mapStr = gson.toJson(map);
                signedPresenter.getSignList(activityId, mapStr);
            }
        });
        // Starts a refresh in code, which reaches onRefreshBegin and loads the first page without
        // a pull.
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
        // frame is set only by the ptr callbacks, so this assumes one of them began the request.
        frame.refreshComplete();
    }

    @Override
    public void showErrorMsg(final String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showResult(String totalCount, List<ApplyVoList> data) {
        // unbind nulls numTv along with the other views, so this single check stops a late reply
        // from touching a destroyed view.
        if (numTv == null) {
            return;
        }
        // The total is the server's count, which can exceed the rows loaded so far; for example, 共
        // 40 人 can be shown with 10 rows.
        numTv.setText("共 " + totalCount + " 人");
        // For a non-empty page the empty layout is swapped for content, page advances and rows
        // append. A first page of 10 leaves page at 2 and the list at 10 rows.
        if (data != null && data.size() > 0) {
            if (emptyRoot.getVisibility() == View.VISIBLE) {
                emptyRoot.setVisibility(View.GONE);
                contentLl.setVisibility(View.VISIBLE);
            }
            page++;
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            // With no new rows, existing rows mean the end of the data and a toast. An empty list
            // means nothing exists, so the empty layout is shown instead of the content.
            if (list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                emptyRoot.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.GONE);
            }
        }
    }
}
