/*
 * Lists membership application records fetched through the presenter's applyManagerHistory,
 * reloaded each time the screen resumes, and opens a detail screen for a tapped record. Results
 * arrive through showList, which either fills the list or switches to an empty-state view. Info
 * and error messages from the presenter appear as toasts.
 */
package com.evterix.epark.ui.activities.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.mvp.contracts.CompanyMemberApplyContract;
import com.evterix.epark.mvp.presenters.CompanyMemberApplyPresenter;
import com.evterix.epark.ui.adapters.CompanyManagerMemberApplyAdapter;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagerMemberApplyActivity extends BaseActivity implements CompanyMemberApplyContract.CompanyMemberApplyView{
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_root)
    LinearLayout emptyRoot;
    private CompanyManagerMemberApplyAdapter adapter;
    private List<CompanyMemberApplyDto> list;
    private CompanyMemberApplyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager_member_apply_layout);
        ButterKnife.bind(this);
        // initView runs before the presenter exists, which works because the first load only
        // happens in onResume, after onCreate.
        initView();
        presenter = new CompanyMemberApplyPresenter(this);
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
    protected void onResume() {
        super.onResume();
        presenter.applyManagerHistory();
    }

    private void initView() {
        // Sets the empty-state image and text once; showList only toggles their visibility.
        emptyImg.setBackground(CommonUtil.getDrawable(R.mipmap.no_apply_history));
        emptyMsg.setText("暂无记录");
        list = new ArrayList<>();
        adapter = new CompanyManagerMemberApplyAdapter(context, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new CompanyManagerMemberApplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context,CompanyMemberApplyDetailActivity.class);
                // Passes the tapped record's id under the key "id"; position indexes the same list
                // that showList refills.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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
    public void showList(List<CompanyMemberApplyDto> applyDtos) {
        // Non-empty results hide the empty view, show the container and replace every row. Null or
        // empty results show the empty view and hide the container, but the old rows stay in list
        // behind it.
        if (null!=applyDtos&&applyDtos.size()>0){
            if (emptyRoot.getVisibility()==View.VISIBLE){
                emptyRoot.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }
            list.clear();
            list.addAll(applyDtos);
            adapter.notifyDataSetChanged();
        }else {
            emptyRoot.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }
}
