/*
 * Lists member applications from a list of CompanyMemberApplyDto, one row each with avatar, user
 * name, content and status. A row whose status equals one fixed text shows applyTv in place of the
 * status text. A tap anywhere on the row reports the bound position to an optional
 * OnItemClickListener, which leaves the handling to the caller.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyMemberApplyDto;
import com.evterix.epark.widget.CircleImageView;

import java.util.List;

public class CompanyManagerMemberApplyAdapter extends RecyclerView.Adapter<CompanyManagerMemberApplyAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so it must not be null, and getItemCount follows its current size.
     */
    private List<CompanyMemberApplyDto> list;
    private OnItemClickListener onItemClickListener;
    public CompanyManagerMemberApplyAdapter(Context context, List<CompanyMemberApplyDto> companyMemberApplyDtoList) {
        this.context = context;
        this.list = companyMemberApplyDtoList;
    }

    public interface OnItemClickListener{
       void onItemClick(int position);
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CompanyManagerMemberApplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching keeps the row layout's own layout
        // params; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_member_apply,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The status text is set every time, even when the view is hidden below.
        holder.applyStatusTv.setText(list.get(position).getStatus());
        // Each row shows exactly one of applyTv and applyStatusTv; equals is called on the
        // literal, so a null status takes the else branch.
        if("\u7b49\u5f85\u5ba1\u6838".equals(list.get(position).getStatus())){
            holder.applyTv.setVisibility(View.VISIBLE);
            holder.applyStatusTv.setVisibility(View.GONE);
        }else{
            holder.applyTv.setVisibility(View.GONE);
            holder.applyStatusTv.setVisibility(View.VISIBLE);
        }

        holder.applyNameTv.setText(list.get(position).getUserName());
        holder.applyContentTv.setText(list.get(position).getContent());

        Glide.with(context).load(list.get(position).getUserLogo()).into(holder.avarterImg);

        // position is the value passed to this bind and stays fixed in the listener until the row
        // is bound again.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.avarter_img)
        CircleImageView avarterImg;
        @BindView(R.id.apply_name_tv)
        TextView applyNameTv;
        @BindView(R.id.apply_content_tv)
        TextView applyContentTv;
        @BindView(R.id.apply_tv)
        TextView applyTv;
        @BindView(R.id.apply_status_tv)
        TextView applyStatusTv;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.line)
        View line;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
