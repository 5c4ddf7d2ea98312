/*
 * Shows a paged, pull-to-refresh list of grouped account records, lets the user filter them by
 * account type through a bottom popup, and lets them claim an item. onCreate binds the views and
 * creates the presenter, initView wires the adapters and the refresh handler, and autoRefresh
 * starts the first request. The presenter answers through the contract callbacks: showList appends
 * a page, showInfo confirms a claim, and showProgress and hideProgress toggle the loading state.
 * The page, type, list and frame fields are shared between the refresh handler, the popup and
 * those callbacks. Each of them resets or advances these fields before or after a request.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.CompanyEGroupBean;
import com.evterix.epark.bean.CompanyEPopDto;
import com.evterix.epark.bean.CompanyETopBean;
import com.evterix.epark.https.Constans;
import com.evterix.epark.mvp.contracts.CompanyEAccountContract;
import com.evterix.epark.mvp.presenters.CompanyEAccountPresenter;
import com.evterix.epark.ui.adapters.CompanyEAdapter;
import com.evterix.epark.ui.adapters.CompanyEPopAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.PopupUtils;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.evterix.epark.widget.ptr.PtrClassicFrameLayout;
import com.evterix.epark.widget.ptr.PtrDefaultHandler2;
import com.evterix.epark.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's view, so the presenter pushes results and errors back through the
 * overridden methods below.
 */
public class CompanyEAccountActivity extends BaseActivity implements CompanyEAccountContract.CompanyEAccountView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.printy_time_tv)
    TextView printyTimeTv;
    @BindView(R.id.print_time_ll)
    LinearLayout printTimeLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.invest_ptr)
    PtrClassicFrameLayout investPtr;
    @BindView(R.id.root)
    LinearLayout root;

    private List<CompanyEGroupBean> list;
    private CompanyEAdapter adapter;

    private CompanyEAccountPresenter presenter;
    Map map = new HashMap();
    /**
     * Next page number to request. It starts at 1, goes back to 1 on refresh or filter change, and
     * is incremented only when showList gets a non-empty batch. For example, after page 1 loads it
     * becomes 2, so a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Pull-to-refresh layout that started the latest load; hideProgress calls refreshComplete on
     * it to stop the indicator.
     */
    private PtrFrameLayout frame;
    /**
     * Account-type filter sent with every list request; the initial -1 matches the first popup
     * entry, which showPop marks as selected.
     */
    private int type = -1;
    private List<CompanyEPopDto> listPop;
    private CompanyEPopAdapter popAdapter;
    /**
     * Position of the item whose claim was last requested; showInfo relies on these to know which
     * item to update.
     */
    private int groupPosition;
    private int childPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_e_account_layout);
        ButterKnife.bind(this);
        presenter = new CompanyEAccountPresenter(this);

        // initView must run before showPop because showPop adds entries to the listPop list that
        // initView creates and hands to the popup adapter.
        initView();

        showPop();

    }

    @OnClick({R.id.back, R.id.print_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.print_time_ll: {
                MobclickAgent.onEvent(context, Constans.MY_ACCOUNT_BILLSCREEN_CLICK);
                // Before the popup opens, the first filter entry is marked selected whenever this
                // condition holds.
                if (StringUtil.isNullOrEmpty(type) && listPop.size() > 0 && listPop != null) {
                    listPop.get(0).setSelected(true);
                }
                initTypePop();
                break;
            }
        }
    }

    private void initView() {
        listPop = new ArrayList<>();
        popAdapter = new CompanyEPopAdapter(context, listPop);

        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyEAdapter(context, list);
        recycler.setAdapter(adapter);
        adapter.showEmptyView(true);
        // On a claim tap the positions are saved first, then the item's issue id goes to the
        // presenter; the matching showInfo call uses the saved positions.
        adapter.setOnGetClickListener(new CompanyEAdapter.OnGetClickListener() {
            @Override
            public void onGetClickListener(int groupPosition, int childPosition) {
                CompanyEAccountActivity.this.groupPosition = groupPosition;
                CompanyEAccountActivity.this.childPosition = childPosition;
                presenter.saveCoin(list.get(groupPosition).getDataList().get(childPosition).getIssueId());
            }
        });

        CommonUtil.setPtrStyle(context, investPtr);
        investPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                CompanyEAccountActivity.this.frame = frame;
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                presenter.listCoinAcc(page, 3, type);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CompanyEAccountActivity.this.frame = frame;
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                presenter.listCoinAcc(page, 3, type);
            }
        });

        // Starts a refresh programmatically, so the first page is requested without a pull
        // gesture.
        investPtr.autoRefresh();

    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        // Besides closing the dialog, this ends the pull indicator on whichever frame started the
        // load.
        LoadingDialog.dissmiss();
        frame.refreshComplete();
    }

    @Override
    public void showInfo(String info) {
        // Success callback for a claim: the item saved in groupPosition and childPosition gets
        // coin status "1", and the adapter is redrawn.
        list.get(groupPosition).getDataList().get(childPosition).setCoinStatus("1");//标志为已领取
        adapter.notifyDataChanged();
        ToastUtils.showToast(context, info);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    @Override
    public void showList(List<CompanyEGroupBean> companyFBeans, CompanyETopBean coinBean) {
        // A non-empty batch advances page, attaches the top summary bean to the first group of
        // that batch and appends it; because this happens per batch, each loaded page's first
        // group carries the bean.
        if (companyFBeans != null && companyFBeans.size() > 0) {
            page++;
            companyFBeans.get(0).setCompanyETopBean(coinBean);
            list.addAll(companyFBeans);
            adapter.notifyDataSetChanged();
        } else {
            // An empty batch with rows already shown means paging has run out, so a toast says
            // there is no more; with nothing shown, the adapter is simply refreshed to show its
            // empty state.
            if (list != null && list.size() > 0) {
                ToastUtils.showToast(context, "没有更多了");
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds three fixed filter entries with types -1, 1 and 2. Only the first starts selected,
     * which matches the initial value of the type field.
     */
    private void showPop() {
        CompanyEPopDto dto1 = new CompanyEPopDto();
        CompanyEPopDto dto2 = new CompanyEPopDto();
        CompanyEPopDto dto3 = new CompanyEPopDto();
        dto1.setName("全部");
        dto1.setType(-1);
        dto1.setSelected(true);
        dto2.setName("E币账户");
        dto2.setType(1);
        dto2.setSelected(false);
        dto3.setName("资金账户");
        dto3.setType(2);
        dto3.setSelected(false);
        listPop.add(dto1);
        listPop.add(dto2);
        listPop.add(dto3);
    }

    /**
     * Inflates a new popup on every open, anchored to the bottom of root, but reuses popAdapter
     * and listPop so the chosen entry stays selected between openings.
     */
    private void initTypePop() {
        View popView = LayoutInflater.from(context).inflate(R.layout.schedule_remind_pop_layout, null);
        PopupWindow remindWindow = PopupUtils.showWindow(context, popView, root, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = popView.findViewById(R.id.schedule_remind_pop_lv);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every entry is cleared, then only the tapped one is marked.
                for (int i = 0; i < listPop.size(); i++) {
                    listPop.get(i).setSelected(false);
                }
                listPop.get(position).setSelected(true);
                // Changing the filter repeats the refresh sequence (clear the list, reset page to
                // 1, request) with the new type, then closes the popup.
                type = listPop.get(position).getType();
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("page", page);
                map.put("rows", 10);
                map.put("type", type);
                presenter.listCoinAcc(page, 3, type);
                popAdapter.notifyDataSetChanged();
                remindWindow.dismiss();

            }
        });
        popView.findViewById(R.id.schedule_repeat_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindWindow.dismiss();
            }
        });
    }

}
