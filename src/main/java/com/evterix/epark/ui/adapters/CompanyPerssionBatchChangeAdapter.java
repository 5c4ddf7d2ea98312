/*
 * Shows one row per MemberChildDto with its title and a tag flow of its children. It borrows the
 * view holder type of CompanyManagerMemberPerssionChangeAdapter, so both share one row layout. A
 * tapped tag flips that child's selected flag directly in the shared list, which is the record of
 * choices; only the tapped row's flow is refreshed.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.List;

/**
 * 批量修改门禁权限：每个区域一行，点一个门禁标签切换它的 selected，保存时读回同一个列表
 */
public class CompanyPerssionBatchChangeAdapter extends RecyclerView.Adapter<CompanyManagerMemberPerssionChangeAdapter.ViewHolder> {
    private Context context;
    private List<MemberChildDto> list;

    public CompanyPerssionBatchChangeAdapter(Context context, List<MemberChildDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CompanyManagerMemberPerssionChangeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_perssion, parent, false);
        return new CompanyManagerMemberPerssionChangeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyManagerMemberPerssionChangeAdapter.ViewHolder holder, final int pos) {
        holder.title.setText(list.get(pos).getTitle());
        // A fresh flow adapter is built on every bind, so a recycled row never shows the previous
        // region's tags.
        final MemberPerssionBatchChangeFlowAdapter adapter = new MemberPerssionBatchChangeFlowAdapter(list.get(pos).getChildren(), context);
        holder.flow.setAdapter(adapter);
        holder.flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // pos is the row captured at bind time and position is the tag within that row's
                // children.
                MemberChildDto dto = list.get(pos).getChildren().get(position);
                dto.setSelected(!dto.isSelected());
                adapter.notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
