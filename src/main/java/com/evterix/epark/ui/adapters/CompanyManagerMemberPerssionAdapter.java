/*
 * Shows permission groups read-only, with one row per group holding its title and a tag flow of
 * its children. On every bind, onBindViewHolder builds a fresh MemberPerssionFlowAdapter from that
 * group's children and sets it on the row's TagFlowLayout. A recycled row therefore shows the tags
 * of the group now bound to it. No click handling is attached here.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.List;

public class CompanyManagerMemberPerssionAdapter extends RecyclerView.Adapter<CompanyManagerMemberPerssionAdapter.ViewHolder> {
    private Context context;

    /**
     * Each entry is one row: getTitle fills the heading and getChildren feeds the tags.
     */
    private List<MemberChildDto> list;

    public CompanyManagerMemberPerssionAdapter(Context context, List<MemberChildDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_perssion, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        MemberPerssionFlowAdapter adapter = new MemberPerssionFlowAdapter(list.get(position).getChildren(), context);
        holder.flow.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.flow)
        TagFlowLayout flow;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
