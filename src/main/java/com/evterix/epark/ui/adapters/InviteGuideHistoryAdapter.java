/*
 * Lists past visitors with name, mobile and a check image whose selected state mirrors each dto's
 * checked flag. Selection lives only in the dtos of the shared list. A tap flips one flag and
 * redraws every row. If a GetSelectNum listener is set, the tap then rebuilds the selected subset
 * from scratch, so the listener always gets the whole current choice, not a change.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisiteHistoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史访客(可多选): 点一行切换选中, 每次把当前全部选中项报给 GetSelectNum
 */
public class InviteGuideHistoryAdapter extends RecyclerView.Adapter<InviteGuideHistoryAdapter.ViewHolder> {
    private Context context;
    private List<VisiteHistoryDto> list;
    /**
     * Null until setGetSelectNum is called; taps still toggle rows without it.
     */
    private GetSelectNum getSelectNum;

    public InviteGuideHistoryAdapter(Context context, List<VisiteHistoryDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisiteHistoryDto dto = list.get(position);
        holder.nameTv.setText(dto.getVisitorName());
        holder.phoneTv.setText(dto.getVisitorMobile());
        holder.checkImg.setSelected(dto.isChecked());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dto.setChecked(!dto.isChecked());
                // The whole list is redrawn though only one row changed, which also re-binds this
                // row's check image.
                notifyDataSetChanged();
                if (getSelectNum != null) {
                    // A new list is built on each tap, in list order. For example, checking rows 0
                    // and 2 of three sends row 0 then row 2, and an empty list means nothing is
                    // selected.
                    List<VisiteHistoryDto> selected = new ArrayList<>();
                    for (VisiteHistoryDto d : list) {
                        if (d.isChecked()) {
                            selected.add(d);
                        }
                    }
                    getSelectNum.getSelectNum(selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setGetSelectNum(GetSelectNum getSelectNum) {
        this.getSelectNum = getSelectNum;
    }

    public interface GetSelectNum {
        /**
         * Receives the full current selection, possibly empty, after each toggle.
         */
        void getSelectNum(List<VisiteHistoryDto> list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView checkImg;
        TextView nameTv;
        TextView phoneTv;

        ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            checkImg = view.findViewById(R.id.check_img);
            nameTv = view.findViewById(R.id.name_tv);
            phoneTv = view.findViewById(R.id.phone_tv);
        }
    }
}
