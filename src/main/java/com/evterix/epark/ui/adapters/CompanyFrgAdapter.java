/*
 * Shows companies in a RecyclerView, one row per CompanyListDto, with name, description, business
 * tags, a logo and up to three images. onCreateViewHolder inflates the row, and the ViewHolder
 * fills its view fields through ButterKnife. onBindViewHolder then reads the item at the position
 * and either fills or hides each part of the row. The list is held by reference and read on every
 * bind and count, so a caller that changes it must notify the adapter. Row taps go to the listener
 * given to setOnClick, which receives the bound position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyListDto;
import com.evterix.epark.utils.StringUtil;
import com.evterix.epark.widget.flow.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CompanyFrgAdapter extends RecyclerView.Adapter<CompanyFrgAdapter.ViewHolder> {
    private Context context;
    private List<CompanyListDto> list;
    /**
     * Stays null until setOnClick is called; until then row taps are ignored.
     */
    private OnItemClick onItemClick;

    public CompanyFrgAdapter(Context context, List<CompanyListDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.company_frg_adapter_layout,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(list.get(position).getCompanyName());
        holder.msgTv.setText(list.get(position).getDescription());
        // Tags are set only for a non-null, non-empty list. Otherwise the flow is hidden.
        if (list.get(position).getBusinessTags() != null && list.get(position).getBusinessTags().size() > 0){
            holder.flow.setAdapter(new CompanyTagAdapter(list.get(position).getBusinessTags(),context));
            holder.flow.setVisibility(View.VISIBLE);
        }else {
            holder.flow.setVisibility(View.GONE);
        }
        // A null or empty logo URL skips the load and clears the logo view.
        if (!StringUtil.isNullOrEmpty(list.get(position).getCompanyLogo())){
            Glide.with(context).load(list.get(position).getCompanyLogo()).into(holder.companyIconImg);
        }else {
            Glide.with(context).clear(holder.companyIconImg);
            holder.companyIconImg.setImageDrawable(null);
        }
        // The number of images picks the slots. One image fills img1 only, two fill img1 and img2,
        // and three or more fill all three from the first three entries. For example, a list of 5
        // images loads entries 0, 1 and 2 and ignores the rest.
        if (list.get(position).getImage() != null && list.get(position).getImage().size() > 0){
            if (list.get(position).getImage().size() == 1){
                Glide.with(context).load(list.get(position).getImage().get(0)).apply(RequestOptions.centerCropTransform()).into(holder.img1);
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.GONE);
                holder.img3.setVisibility(View.GONE);
            }else if (list.get(position).getImage().size() == 2){
                Glide.with(context).load(list.get(position).getImage().get(0)).apply(RequestOptions.centerCropTransform()).into(holder.img1);
                Glide.with(context).load(list.get(position).getImage().get(1)).apply(RequestOptions.centerCropTransform()).into(holder.img2);
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.GONE);
            }else {
                Glide.with(context).load(list.get(position).getImage().get(0)).apply(RequestOptions.centerCropTransform()).into(holder.img1);
                Glide.with(context).load(list.get(position).getImage().get(1)).apply(RequestOptions.centerCropTransform()).into(holder.img2);
                Glide.with(context).load(list.get(position).getImage().get(2)).apply(RequestOptions.centerCropTransform()).into(holder.img3);
                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                holder.img3.setVisibility(View.VISIBLE);
            }
        }else {
            // A null or empty image list hides all three slots, which also clears slots left
            // visible on a recycled row.
            holder.img1.setVisibility(View.GONE);
            holder.img2.setVisibility(View.GONE);
            holder.img3.setVisibility(View.GONE);
        }
        // The listener keeps the position passed to this bind and reports that value when the row
        // is tapped.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null){
                    onItemClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns 0 for every item. RecyclerView reads item ids only when stable ids are enabled, and
     * nothing here enables them.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.company_icon_img)
        ImageView companyIconImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.msg_tv)
        TextView msgTv;
        @BindView(R.id.flow)
        TagFlowLayout flow;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.img1)
        RoundedImageView img1;
        @BindView(R.id.img2)
        RoundedImageView img2;
        @BindView(R.id.img3)
        RoundedImageView img3;
        ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Receives the position a tapped row was bound with.
     */
    public interface OnItemClick{
        void onClick(int postion);
    }

    /**
     * Replaces any earlier listener; passing null stops tap delivery.
     */
    public void setOnClick(OnItemClick onClick){
        this.onItemClick = onClick;
    }
}
