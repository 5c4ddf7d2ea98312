/*
 * Shows a RecyclerView list of past company applications, one row per ApplyCompanyHistoryDto with
 * name, content text, status text and logo. Rows are inflated in onCreateViewHolder and their
 * views found through the ButterKnife-bound ViewHolder. onBindViewHolder then fills each row from
 * its list entry. The list is held by reference, so changes to it appear only after the adapter is
 * notified.
 */
package com.evterix.epark.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.ApplyCompanyHistoryDto;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ApplyCompanyHistoryAdapter extends RecyclerView.Adapter<ApplyCompanyHistoryAdapter.ViewHolder> {

    private Context context;
    private List<ApplyCompanyHistoryDto> list;

    public ApplyCompanyHistoryAdapter(Context context, List<ApplyCompanyHistoryDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_company_history, null);

        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.companyNameTv.setText(list.get(position).getCompanyName());
        viewHolder.companySocialTv.setText(list.get(position).getContent());
        // Status is shown as text taken straight from the item, with no mapping or colouring here.
        viewHolder.companyApplyTv.setText(list.get(position).getStatus());

        // Using one image for both cases means a row whose logo never loads looks the same as one
        // still loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.apply_img_empty)    // 加载中显示的占位图片
                .error(R.mipmap.apply_img_empty);         // 加载失败显示的占位图片

        Glide.with(context)
                .load(list.get(position).getCompanyLogo())
                .apply(options)
                .into(viewHolder.companyImg);
    }

    /**
     * Row count follows the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.company_img)
        RoundedImageView companyImg;
        @BindView(R.id.company_name_tv)
        TextView companyNameTv;
        @BindView(R.id.company_social_tv)
        TextView companySocialTv;
        @BindView(R.id.company_apply_tv)
        TextView companyApplyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
