/*
 * Turns a list of image locations into square thumbnails loaded with Glide. A tap opens
 * PlusPictrueActivity with the whole list and the tapped index. Thumbnails are built in code
 * rather than inflated, so each holder's itemView is the ImageView itself.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.ui.activities.companymanager.PlusPictrueActivity;
import com.evterix.epark.utils.DensityUtil;

import java.util.ArrayList;

/**
 * 企业图片（横向列表），点开看大图
 */
public class CompanyDetailImgAdapter extends RecyclerView.Adapter<CompanyDetailImgAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> list;

    public CompanyDetailImgAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // The same size value is used for both width and height, so every cell is square.
        int size = DensityUtil.dpToPx(context, 120);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast holds only because onCreateViewHolder makes the itemView an ImageView; the two
        // must change together.
        Glide.with(context).load(list.get(position)).apply(RequestOptions.centerCropTransform()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlusPictrueActivity.class);
                intent.putStringArrayListExtra("img_list", list);
                // The index is the position captured at bind time, sent alongside the full list
                // under img_list.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
