/*
 * Binds each InvestGuideNewDto to an item_invite_user row showing the visitor's name and mobile;
 * rows are display-only, with no click handling. The list is held by reference, so a change to it
 * needs a notify call before the RecyclerView next lays out.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;

import java.util.List;

/**
 * 邀请成功页横排显示的访客(姓名、手机号)
 */
public class InviteGuideSuccessAdapter extends RecyclerView.Adapter<InviteGuideSuccessAdapter.ViewHolder> {
    private Context context;
    private List<InvestGuideNewDto> list;

    public InviteGuideSuccessAdapter(Context context, List<InvestGuideNewDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both fields are set on every bind, so a recycled row shows the current visitor.
        holder.nameTv.setText(list.get(position).getVisitorName());
        holder.phoneTv.setText(list.get(position).getVisitorMobile());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView phoneTv;

        ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.name_tv);
            phoneTv = view.findViewById(R.id.phone_tv);
        }
    }
}
