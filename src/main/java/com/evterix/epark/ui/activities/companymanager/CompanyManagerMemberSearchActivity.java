/*
 * Lets an admin search company members by name: a tap on the search label or the keyboard's search
 * key trims the typed text and, if any is left, passes it to the presenter, which answers through
 * showResult, showInfo or showErrorMsg. Results go into one shared list that the adapter from
 * createAdapter reads, so a subclass can swap the adapter and keep the search and result handling.
 * onCreate builds the adapter before the presenter exists.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.base.BaseActivity;
import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.mvp.contracts.CompanyManagerPerssionSearchContract;
import com.evterix.epark.mvp.presenters.CompanyManagerPerssionSearchPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMbSearchAdapter;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队成员搜索：按姓名搜索企业成员，点成员看详情（管理员）
 */
public class CompanyManagerMemberSearchActivity extends BaseActivity implements CompanyManagerPerssionSearchContract.CompanyManagerPerssionSearchView {
    /**
     * Handed by reference to the adapter; showResult refills it in place instead of replacing it,
     * so the adapter keeps reading the same list.
     */
    protected final List<WorkerChildBean> list = new ArrayList<>();
    protected RecyclerView.Adapter adapter;
    private CompanyManagerPerssionSearchPresenter presenter;
    private EditText searchEdit;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_search_layout);
        searchEdit = findViewById(R.id.edit_search);
        emptyTv = findViewById(R.id.empty_msg);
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
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; returning true consumes it,
                // while other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Built through the overridable hook inside onCreate, so a subclass's createAdapter runs
        // here and must set up whatever fields it needs itself.
        adapter = createAdapter();
        recycler.setAdapter(adapter);
        presenter = new CompanyManagerPerssionSearchPresenter(this);
    }

    protected RecyclerView.Adapter createAdapter() {
        return new CompanyManagerMbSearchAdapter(context, list);
    }

    private void search() {
        // Trimmed, so input of only spaces counts as empty and is refused with a toast without
        // reaching the presenter.
        String keyword = searchEdit.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(keyword)) {
            ToastUtils.showToast(context, "请输入姓名");
            return;
        }
        presenter.searchMember(keyword);
    }

    @Override
    public void showResult(List<WorkerChildBean> dto) {
        list.clear();
        // A null reply counts as no results: the list stays empty and the empty message is shown.
        if (dto != null) {
            list.addAll(dto);
        }
        emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * Left empty, so no loading indicator appears during a search.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void hideProgress() {
    }
}
