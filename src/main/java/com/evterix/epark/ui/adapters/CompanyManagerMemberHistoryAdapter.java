/*
 * Shows a list of member history entries, each row with a round avatar, a name and a mobile
 * number, and reports row taps by position. The caller hands in the list at construction and may
 * register an OnHistoryClick callback through setListner. getItemCount and every bind read that
 * same list, so changes to it appear once the adapter is notified. The divider line under a row is
 * hidden for the last row and shown for all others.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyManagerMemberHistoryDto;

import java.util.List;

public class CompanyManagerMemberHistoryAdapter extends RecyclerView.Adapter<CompanyManagerMemberHistoryAdapter.ViewHolder> {
    private Context context;

    /**
     * Held as the caller passed it, not copied; one row per entry.
     */
    private List<CompanyManagerMemberHistoryDto> list;

    public CompanyManagerMemberHistoryAdapter(Context context, List<CompanyManagerMemberHistoryDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Optional callback; while it is null, row taps do nothing.
     */
    private OnHistoryClick onHistoryClick;

    public interface OnHistoryClick {
        void onItemClick(int pos);
    }

    public void setListner(OnHistoryClick onHistoryClick) {
        this.onHistoryClick = onHistoryClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_member_history, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example with three entries: position 2 hides the line, positions 0 and 1 show it. The
        // else branch matters because a recycled holder keeps whatever visibility an earlier bind
        // gave it.
        if(list.size()>0){
            if(position == list.size()-1){
                holder.line.setVisibility(View.GONE);
            }else{
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        holder.childName.setText(list.get(position).getName());
        holder.childPhone.setText(list.get(position).getMobile());
        // Glide loads the avatar into the image view and crops it to a circle.
        Glide.with(context).load(list.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.childHeaderImg);
        // A new listener is attached on every bind, so the row reports the position of its latest
        // bind to the registered callback.
        holder.childItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHistoryClick != null) {
                    onHistoryClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_header_img)
        ImageView childHeaderImg;
        @BindView(R.id.child_name)
        TextView childName;
        @BindView(R.id.child_phone)
        TextView childPhone;
        @BindView(R.id.child_item_rl)
        RelativeLayout childItemRl;
        @BindView(R.id.line)
        View line;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
