/*
 * Shows a searchable, paged list of past visitor invitations and lets the user pick some to pass
 * back. Search typing, pull-to-refresh and load-more fill one shared map with name, mobile, invite
 * type, page and a page size of 6. That map is serialized with Gson and sent to the presenter. The
 * presenter answers through showList, which appends rows and advances the page, and through
 * hideProgress, which ends the pull gesture. The adapter reports the current selection, which
 * drives the confirm button; confirming posts that selection on RxBus and closes the screen.
 */
package com.evterix.epark.ui.activities.invite;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.VisiteHistoryDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.InviteHistoryEvent;
import com.evterix.epark.mvp.contracts.InviteHistoryContract;
import com.evterix.epark.mvp.presenters.InviteHistoryPresenter;
import com.evterix.epark.ui.adapters.InviteGuideHistoryAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ClearableEditText;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteHistoryActivity extends BaseActivity implements InviteHistoryContract.InviteHistoryView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.edit_search)
    ClearableEditText editSearch;

    /**
     * Renders list and reports selections back through the GetSelectNum callback set in
     * initRecycler.
     */
    private InviteGuideHistoryAdapter adapter;
    private InviteHistoryPresenter presenter;
    /**
     * Rows currently shown. The adapter is given this list, and it is only ever cleared or
     * appended in place, each time followed by notifyDataSetChanged.
     */
    private List<VisiteHistoryDto> list;
    /**
     * Holds the adapter's most recent selection; this is what the confirm click sends.
     */
    private List<VisiteHistoryDto> listSelect;
    /**
     * Frame of the pull gesture in progress, saved by both handlers so hideProgress can finish it.
     * Null until the first refresh or load-more begins.
     */
    private PtrFrameLayout frame;

    private String visitorName = "";

    private String visitorMobile = "";
    /**
     * Request parameters reused across calls. Every request overwrites all five keys first, so no
     * stale value is sent.
     */
    private Map map = new HashMap<>();
    /**
     * 1-based page to request next. It is reset to 1 whenever the list is cleared, and raised by
     * showList only after a non-empty page arrives. Example: after pages 1 and 2 both return rows,
     * page is 3, so load-more asks for page 3.
     */
    private int page = 1;
    Gson gson=new Gson();
    /**
     * Read from the launching intent's inviteType extra and sent unchanged with every request. It
     * is null if the extra is absent.
     */
    private String inviteType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_guide_history_layout);
        // Binding must follow setContentView so the ids exist. The lists must be created before
        // initRecycler hands list to the adapter.
        ButterKnife.bind(this);
        presenter = new InviteHistoryPresenter(this);
        list = new ArrayList<>();
        listSelect = new ArrayList<>();
        inviteType=getIntent().getStringExtra("inviteType");
        initRecycler();
        // initPtr ends with autoRefresh, which loads the first page.
        initPtr();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                visitorName = editSearch.getText().toString();
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                map.put("visitorName", visitorName);
                map.put("visitorMobile", visitorMobile);
                map.put("inviteType", inviteType);
                map.put("page", page);
                map.put("rows", 6);
                presenter.getListHis(gson.toJson(map));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.logI(" actionId = "+actionId);
                // Hides the keyboard on the Done action. Returning false leaves the editor's own
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    InviteHistoryActivity.hideKeyboard(editSearch);
                return false;
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new InviteGuideHistoryAdapter(context, list);
        recycler.setAdapter(adapter);
        adapter.setGetSelectNum(new InviteGuideHistoryAdapter.GetSelectNum() {
            @Override
            public void getSelectNum(List<VisiteHistoryDto> list) {
                LogUtil.logI("list = "+list.size());
                listSelect.clear();
                if(list.size()==0){
                    confirmTv.setText("完成");
                    confirmTv.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
                    confirmRl.setClickable(false);
                }else{
                    listSelect.addAll(list);
                    confirmTv.setText("完成("+list.size()+")");
                    confirmTv.setTextColor(CommonUtil.getColor(R.color.color_222222));
                    confirmRl.setClickable(true);
                }
            }
        });
    }

    private void initPtr() {
        CommonUtil.setPtrStyle(context, ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                InviteHistoryActivity.this.frame = frame;
                map.put("visitorName", visitorName);
                map.put("visitorMobile", visitorMobile);
                map.put("inviteType", inviteType);
                map.put("page", page);
                map.put("rows", 6);
                String json = new Gson().toJson(map);
                presenter.getListHis(json);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                InviteHistoryActivity.this.frame = frame;
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("visitorName", visitorName);
                map.put("visitorMobile", visitorMobile);
                map.put("inviteType", inviteType);
                map.put("page", page);
                map.put("rows", 6);
                String json = new Gson().toJson(map);
                presenter.getListHis(json);
            }
        });
        // Starts the first load as soon as the screen is set up, through onRefreshBegin.
        ptr.autoRefresh();
    }

    @OnClick({R.id.back, R.id.confirm_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_rl:
                InviteHistoryEvent event=new InviteHistoryEvent();
                event.setList(listSelect);
                RxBus.getInstance().post(event);
                finish();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void hideProgress() {
        frame.refreshComplete();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showList(List<VisiteHistoryDto> listPage) {
        LogUtil.logI("suc");
        if (listPage != null && listPage.size() > 0) {
            page++;
            list.addAll(listPage);
            adapter.notifyDataSetChanged();
        }else{
            if(list!=null&&list.size()>0){
                ToastUtils.showToast(context,"没有更多了");
            }
        }
    }

    @Override
    public void showInfo(String msg) {

    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
