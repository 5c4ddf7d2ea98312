/*
 * Lists companies in a RecyclerView, each row showing name, space name and logo, and reports row
 * taps to a listener. A caller builds the adapter with the list and may set an OnItemClickListener
 * at any time. Taps on a row's root layout are forwarded with that row's position, and with no
 * listener set, taps do nothing.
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
import com.evterix.epark.bean.ApplyCompanyListDto;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ApplyCompanyListAdapter extends RecyclerView.Adapter<ApplyCompanyListAdapter.ViewHolder> {

    private Context context;
    private List<ApplyCompanyListDto> list;
    /**
     * The field is read at tap time rather than bind time, so setting it after rows are shown
     * still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ApplyCompanyListAdapter(List<ApplyCompanyListDto> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_company_list, null);

        return new ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.companyNameTv.setText(list.get(position).getCompanyName());
        // The second text line carries the space name, and companyApplyTv is left unset for this
        // list.
        viewHolder.companySocialTv.setText(list.get(position).getSpaceName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.apply_img_empty)    // 加载中显示的占位图片
                .error(R.mipmap.apply_img_empty);         // 加载失败显示的占位图片

        Glide.with(context)
                .load(list.get(position).getCompanyLogo())
                .apply(options)
                .into(viewHolder.companyImg);

        // The listener captures the position passed to this bind, so the reported index is the one
        // from this holder's latest bind; for example, a row bound at position 4 reports 4 until
        // it is rebound.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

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

    /**
     * Callback that receives the tapped row's position in the list.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
