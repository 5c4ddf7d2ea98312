/*
 * Shows the visitor list as compact cards, followed by one extra trailing card that stands for
 * adding a visitor. onBindViewHolder tells the trailing slot apart by position == list.size(). A
 * visitor card shows the mobile and a name cut to at most two characters. Its delete icon removes
 * that entry from the list and rebinds every card. A tap on any card calls the registered add
 * listener. The list is kept by reference, so removals here change the caller's list too.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.InvestGuideNewDto;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

public class InviteGuideAdapter extends RecyclerView.Adapter<InviteGuideAdapter.ViewHolder> {

    private Context context;
    private List<InvestGuideNewDto> list;

    public InviteGuideAdapter(Context context, List<InvestGuideNewDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_guide, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteGuideAdapter.ViewHolder viewHolder, int i) {
        // With three visitors, getItemCount is 4 and position 3 is the add card, so list.get is
        // never called for it.
        if (i == list.size()) {
            viewHolder.addImg.setVisibility(View.VISIBLE);
            viewHolder.deleteImg.setVisibility(View.GONE);
            viewHolder.nameTv.setVisibility(View.GONE);
            viewHolder.phoneTv.setText("添加访客");
        } else {
            viewHolder.addImg.setVisibility(View.GONE);
            viewHolder.deleteImg.setVisibility(View.VISIBLE);
            viewHolder.nameTv.setVisibility(View.VISIBLE);
            // Empty or null values set an empty string, so a reused holder does not keep text from
            // the row it showed before.
            if (!StringUtil.isNullOrEmpty(list.get(i).getVisitorMobile())){
                viewHolder.phoneTv.setText(list.get(i).getVisitorMobile());
            } else {
                viewHolder.phoneTv.setText("");
            }
            if (!StringUtil.isNullOrEmpty(list.get(i).getVisitorName())){
                // Names longer than one character show their first two, e.g. "Alice" shows "Al"; a
                // one-character name is shown whole.
                if (list.get(i).getVisitorName().length() > 1){
                    viewHolder.nameTv.setText(list.get(i).getVisitorName().substring(0,2));
                } else {
                    viewHolder.nameTv.setText(list.get(i).getVisitorName());
                }
            } else {
                viewHolder.nameTv.setText("");
            }
        }
        // The listener keeps the bind-time index i. The delete icon is hidden on the add card, so
        // removal only runs for real entries. notifyDataSetChanged rebinds all cards, so each
        // listener gets the new index.
        viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(i);
                notifyDataSetChanged();
            }
        });
        // This is attached to every card, not just the add card. The null check covers the case
        // where setOnClickAddListener was never called.
        viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddListener != null){
                    onClickAddListener.onClickAddListener();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing add card, so an empty list still shows one card.
        return list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.add_img)
        ImageView addImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.delete_img)
        ImageView deleteImg;
        @BindView(R.id.item_root)
        RelativeLayout itemRoot;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Package-visible and null until setOnClickAddListener is called.
     */
    OnClickAddListener onClickAddListener;

    public interface OnClickAddListener{
        void onClickAddListener();
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }
}
