/*
 * Shows permission groups whose tags can be switched on and off. Each row shows a group title and
 * a TagFlowLayout filled by a new MemberPerssionChangeFlowAdapter built from that group's
 * children. Tapping a tag flips that child's checked flag directly in the MemberChildDto list the
 * caller passed in, so the caller can read the chosen permissions back from the same list. After
 * each flip the row's flow adapter is notified.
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
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagFlowLayout;

import java.util.List;

public class CompanyManagerMemberPerssionChangeAdapter extends RecyclerView.Adapter<CompanyManagerMemberPerssionChangeAdapter.ViewHolder> {
    private Context context;

    private List<MemberChildDto> list;

    public CompanyManagerMemberPerssionChangeAdapter(Context context, List<MemberChildDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the read-only permission adapter.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_perssion, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        holder.title.setText(list.get(pos).getTitle());
        final MemberPerssionChangeFlowAdapter adapter = new MemberPerssionChangeFlowAdapter(list.get(pos).getChildren(), context);
        holder.flow.setAdapter(adapter);
        // Replaced on every bind. pos and adapter are captured, so a tap acts on the group and
        // flow adapter of this bind.
        holder.flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position is the tag's index within the group's children, while pos is the group
                // row. Example: tapping the third tag in row 1 flips
                // list.get(1).getChildren().get(2) from checked to unchecked, or the reverse.
                if (list.get(pos).getChildren().get(position).getChecked()) {
                    list.get(pos).getChildren().get(position).setChecked(false);

                } else {
                    list.get(pos).getChildren().get(position).setChecked(true);
                }
                adapter.notifyDataChanged();
                return false;
            }
        });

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
