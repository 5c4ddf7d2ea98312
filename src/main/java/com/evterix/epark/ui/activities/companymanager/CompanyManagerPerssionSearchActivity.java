/*
 * Reuses the member search but shows the results as the only group, titled 搜索结果, of an expandable
 * adapter. The group is built around the parent's shared result list, so the parent's showResult
 * fills it.
 */
package com.evterix.epark.ui.activities.companymanager;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.bean.WorkerChildBean;
import com.evterix.epark.bean.WorkerGroupBean;
import com.evterix.epark.ui.adapters.CompanyManagerMemberPerssionsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 门禁权限成员搜索：结果列在一个展开的“搜索结果”分组里，行显示卡号和绑定状态，点开看该成员的门禁权限
 */
public class CompanyManagerPerssionSearchActivity extends CompanyManagerMemberSearchActivity {
    private WorkerGroupBean group;
    private CompanyManagerMemberPerssionsAdapter perssionsAdapter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Runs from the parent's onCreate; the group receives the same list object that the
        // parent's showResult clears and refills.
        group = new WorkerGroupBean();
        group.setTitle("搜索结果");
        group.setExpended(true);
        group.setCellData(list);
        List<WorkerGroupBean> groups = new ArrayList<>();
        groups.add(group);
        perssionsAdapter = new CompanyManagerMemberPerssionsAdapter(groups, context);
        perssionsAdapter.setOnWorkerClickerListener(new CompanyManagerMemberPerssionsAdapter.OnWorkerClickerListener() {
            @Override
            public void onGroupStatusListener(WorkerGroupBean bean, boolean isExpand) {
            }
        });
        return perssionsAdapter;
    }

    @Override
    public void showResult(List<WorkerChildBean> dto) {
        super.showResult(dto);
        // The parent has already refilled the list and notified the adapter; expanding the group
        // again keeps the new results visible.
        perssionsAdapter.expandGroup(group);
    }
}
