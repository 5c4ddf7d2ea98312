/*
 * Two presenters drive this screen. PersonApplyCompanyPresenter reports to the activity: company
 * search results go to showList, a successful application goes to showInfo, and progress shows a
 * loading dialog. ApplyCompanyHistoryPresenter reports to the inner HistoryView, which fills the
 * history list. onCreate runs one search with the edit's current text and loads the history;
 * tapping a company opens a dialog whose text is sent with that company's id.
 */
package com.evterix.epark.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.ApplyCompanyHistoryDto;
import com.evterix.epark.bean.ApplyCompanyListDto;
import com.evterix.epark.mvp.contracts.ApplyCompanyHistoryContract;
import com.evterix.epark.mvp.contracts.PersonApplyCompanyContract;
import com.evterix.epark.mvp.presenters.ApplyCompanyHistoryPresenter;
import com.evterix.epark.mvp.presenters.PersonApplyCompanyPresenter;
import com.evterix.epark.ui.adapters.ApplyCompanyHistoryAdapter;
import com.evterix.epark.ui.adapters.ApplyCompanyListAdapter;
import com.evterix.epark.utils.ToastUtils;
import com.evterix.epark.widget.dialogs.ApplyCompanyDialog;
import com.evterix.epark.widget.dialogs.ApplyCompanyNotifyDialog;
import com.evterix.epark.widget.dialogs.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请入驻企业：按名称搜索企业，点企业写一句申请说明后提交；下方是我的申请记录。
 */
public class PersonApplyCompanyActivity extends BaseActivity implements PersonApplyCompanyContract.PersonApplyCompanyView {
    private PersonApplyCompanyPresenter presenter;
    /**
     * Given its own view object because its showList takes history items, not search results; its
     * empty progress callbacks let the history reload without a loading dialog.
     */
    private ApplyCompanyHistoryPresenter historyPresenter;
    private EditText searchEdit;
    private final List<ApplyCompanyListDto> list = new ArrayList<>();
    private final List<ApplyCompanyHistoryDto> historyList = new ArrayList<>();
    private ApplyCompanyListAdapter adapter;
    private ApplyCompanyHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_apply_company_layout);
        searchEdit = findViewById(R.id.edit_search);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyCompanyListAdapter(list, context);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ApplyCompanyListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the list that showList last replaced, so it matches what
                // the adapter shows.
                apply(list.get(position));
            }
        });
        RecyclerView historyRecycler = findViewById(R.id.history_recycler);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ApplyCompanyHistoryAdapter(context, historyList);
        historyRecycler.setAdapter(historyAdapter);
        presenter = new PersonApplyCompanyPresenter(this);
        historyPresenter = new ApplyCompanyHistoryPresenter(new HistoryView());
        // The first search sends whatever the edit holds, which after trimming is normally
        // {"keyWord":""}.
        search();
        historyPresenter.applyHistory();
    }

    private void search() {
        Map<String, String> map = new HashMap<>();
        // Trimmed, so "  abc " is sent as "abc".
        map.put("keyWord", searchEdit.getText().toString().trim());
        presenter.applyCompanyList(new Gson().toJson(map));
    }

    private void apply(final ApplyCompanyListDto company) {
        // The prompt names the company; the dialog passes the user's text back through click.
        ApplyCompanyDialog dialog = new ApplyCompanyDialog(context, "我申请加入" + company.getCompanyName());
        dialog.setListener(new ApplyCompanyDialog.DIYClickLisenter() {
            @Override
            public void click(String text) {
                // The request pairs the company's id with the typed text as "companyId" and
                // "content"; the outcome comes back to showInfo or showErrorMsg.
                Map<String, String> map = new HashMap<>();
                map.put("companyId", company.getId());
                map.put("content", text);
                presenter.applyCompany(new Gson().toJson(map));
            }
        });
        dialog.show();
    }

    @Override
    public void showProgress() {
        LoadingDialog.show(context);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dissmiss();
    }

    /** 申请已提交 */
    @Override
    public void showInfo(String info) {
        // The history is fetched again first, so the new application appears in the list behind
        // the dialog.
        historyPresenter.applyHistory();
        // The message adds a note about waiting for the company administrator's review; the
        // listener's click closes the screen, and which button calls it is up to the dialog.
        ApplyCompanyNotifyDialog dialog = new ApplyCompanyNotifyDialog(context, info + "，请等待企业管理员审核", "继续申请", "完成");
        dialog.setListener(new ApplyCompanyNotifyDialog.DIYClickLisenter() {
            @Override
            public void click() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showList(List<ApplyCompanyListDto> applyCompanyListDtos) {
        // Each search replaces the results; a null reply leaves the list empty.
        list.clear();
        if (applyCompanyListDtos != null) {
            list.addAll(applyCompanyListDtos);
        }
        adapter.notifyDataSetChanged();
    }

    /** 申请记录列表 */
    private class HistoryView implements ApplyCompanyHistoryContract.ApplyCompanyHistoryView {
        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showErrorMsg(String errorMsg) {
            ToastUtils.showToast(context, errorMsg);
        }

        @Override
        public void showInfo(String info) {
        }

        @Override
        public void showList(List<ApplyCompanyHistoryDto> dto) {
            // Replaced wholesale as well, so refetching after an application adds no duplicates.
            historyList.clear();
            if (dto != null) {
                historyList.addAll(dto);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }
}
