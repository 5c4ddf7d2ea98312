/*
 * Shows a paged, pull-to-refresh list of member history records and opens a detail screen for the
 * tapped row. onCreate binds the views and creates the presenter; initView then wires the adapter
 * and bus subscription, and initPtr starts the first refresh. Refresh and load-more both call the
 * presenter with the shared page and rows values, and the presenter answers through showList and
 * hideProgress. When the detail screen posts a MemberHistoryEvent, the last tapped row is removed
 * from the list.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyManagerMemberHistoryDto;
import com.evterix.epark.datas.rxbus.RxBus;
import com.evterix.epark.framwork.event.MemberHistoryEvent;
import com.evterix.epark.mvp.contracts.CompanyManagerMemberHistoryContract;
import com.evterix.epark.mvp.presenters.CompanyManagerMemberHistoryPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberHistoryAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagerMemberHistoryActivity extends BaseActivity implements CompanyManagerMemberHistoryContract.CompanyManagerMemberHistoryView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;

    /**
     * Next page number to request: it starts at 1, resets to 1 on refresh and rises only when a
     * non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;

    /**
     * Set by both pull callbacks before the presenter is called, so hideProgress can end the
     * animation that started the request.
     */
    private PtrFrameLayout frame;
    private CompanyManagerMemberHistoryPresenter historyPresenter;
    /**
     * Rows passed to the adapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<CompanyManagerMemberHistoryDto> list;
    private CompanyManagerMemberHistoryAdapter adapter;
    /**
     * Index of the last tapped row, -1 until a row is tapped; a MemberHistoryEvent removes the row
     * at this index.
     */
    private int position = -1;
    /**
     * Kept so onDestroy can end the bus subscription.
     */
    private Disposable historyEventDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_history_layout);
        ButterKnife.bind(this);
        // Created before initView because initPtr starts a refresh that calls the presenter at
        // once.
        historyPresenter = new CompanyManagerMemberHistoryPresenter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the bus from delivering events to a destroyed activity.
        if (historyEventDisposable != null && !historyEventDisposable.isDisposed()) {
            historyEventDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView(){
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyManagerMemberHistoryAdapter(context,list);
        recycler.setAdapter(adapter);
        adapter.setListner(new CompanyManagerMemberHistoryAdapter.OnHistoryClick() {
            @Override
            public void onItemClick(int i) {
                // Remembered so a later MemberHistoryEvent removes this row. For example, tapping
                // row 3 and confirming on the detail screen removes list index 3.
                position = i;
                Intent intent = new Intent(context,CompanyManagerMemberHistoryDetailActivity.class);
                // The id is turned into a String because the detail activity reads it with
                // getStringExtra("userId").
                intent.putExtra("userId",list.get(i).getId()+"");
                context.startActivity(intent);
            }
        });
        initPtr();
        // The event arrives from CompanyManagerMemberHistoryDetailActivity.showInfo, which posts
        // it before that screen finishes.
        historyEventDisposable = RxBus.getInstance().register(MemberHistoryEvent.class).subscribe(new Consumer<MemberHistoryEvent>() {
            @Override
            public void accept(MemberHistoryEvent event) throws Exception {
                if (position != -1 && event != null){
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initPtr(){
        CommonUtil.setPtrStyle(context,ptr);
        ptr.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frameLayout) {
                // Load-more requests the current page value, which showList has already moved past
                // the last loaded page.
                frame = frameLayout;
                historyPresenter.getHistoryEmp(page,rows);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frameLayout) {
                frame = frameLayout;
                // The page is reset and the rows are cleared before the request, so the new first
                // page replaces the old rows instead of being appended.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                historyPresenter.getHistoryEmp(page,rows);
            }
        });
        // Starts a refresh from code, so the first page is requested without the user pulling.
        ptr.autoRefresh();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Ends the pull animation for whichever direction started the load.
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String s) {

    }

    @Override
    public void showErrorMsg(String s) {
        ToastUtils.showToast(context, s);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showList(List<CompanyManagerMemberHistoryDto> list) {
        // Example with rows 10: page 1 returns 10 items, so page becomes 2. Page 2 returns 4, so
        // page becomes 3. Page 3 returns nothing, so a toast appears and page stays at 3. An empty
        // first page shows no toast because no rows are loaded yet.
        if (list != null && list.size() > 0){
            page++;
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            if (this.list.size() > 0){
                ToastUtils.showToast(context,"暂无更多");
            }
        }
    }
}
