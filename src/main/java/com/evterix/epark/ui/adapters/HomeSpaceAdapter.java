/*
 * Shows a horizontal-style list of project spaces in a RecyclerView. Each card loads an image with
 * Glide and shows a title and address. A tap opens WebAllActivity with the item's URL when one
 * exists, and it logs an analytics event first. Cards are forced to the parent's height, and the
 * image takes a fixed share of that height. This sizing runs both when a holder is created and
 * again on every bind, because the parent may only have a measured height later.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.evterix.epark.bean.HomeSpaceDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.evterix.epark.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeSpaceAdapter extends RecyclerView.Adapter<HomeSpaceAdapter.ViewHolder> {
    /**
     * Image height as a share of card height. For example, a 352 px parent gives round(352 ×
     * 0.7244318) = 255 px for the image.
     */
    private static final float IMAGE_HEIGHT_RATIO = 0.7244318F;

    private Context context;
    private List<HomeSpaceDto> list;

    public HomeSpaceAdapter(Context context,List<HomeSpaceDto> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public HomeSpaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching creates layout params of the parent's
        // type, so ensureItemSize has params whose height it can set.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_space_item_layout,parent,false);
        ensureItemSize(parent, view);
        return new HomeSpaceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeSpaceAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.homeSpaceItemImg);
        holder.homeSpaceTitleTv.setText(list.get(position).getProjectName());
        holder.homeSpaceAdreeTv.setText(list.get(position).getAddress());
        // On first bind the item view may not be attached yet; getParent then returns null and
        // ensureItemSize does nothing.
        ensureItemSize((ViewGroup) holder.itemView.getParent(), holder.itemView);

        //详情点击
        holder.homeSpaceItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with a null or empty URL ignore taps: no event is logged and no screen
                // opens.
                if(!StringUtil.isNullOrEmpty(list.get(position).getUrl())){
                    MobclickAgent.onEvent(context, Constans.HOME_SPACE_DETAIL_CLICK);
                    Intent intent=new Intent(context, WebAllActivity.class);
                    // The web screen receives token mode 2 and the item's URL as extras.
                    intent.putExtra("tokenMode",2);
                    intent.putExtra("url",list.get(position).getUrl());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses the first usable parent height from three sources: a fixed height in the parent's
     * layout params, then the parent's measured height, then the dp_352 dimension.
     */
    private void ensureItemSize(ViewGroup parent, View itemView) {
        if (parent == null || itemView == null) {
            return;
        }
        int parentHeight = 0;
        ViewGroup.LayoutParams parentLayoutParams = parent.getLayoutParams();
        if (parentLayoutParams != null) {
            parentHeight = parentLayoutParams.height;
        }
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so they fall through to the
        // measured height.
        if (parentHeight <= 0) {
            parentHeight = parent.getHeight();
        }
        if (parentHeight <= 0) {
            parentHeight = parent.getResources().getDimensionPixelSize(R.dimen.dp_352);
        }

        ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
        if (itemLayoutParams != null) {
            // The card takes the full parent height. Item views without layout params keep their
            // own height.
            itemLayoutParams.height = parentHeight;
            itemView.setLayoutParams(itemLayoutParams);
        }

        // The inner root is set to the same height, and the image gets the ratio share of it.
        setViewHeight(itemView.findViewById(R.id.home_space_item_root), parentHeight);

        int imageHeight = Math.round(parentHeight * IMAGE_HEIGHT_RATIO);
        setViewHeight(itemView.findViewById(R.id.home_space_item_img), imageHeight);
    }

    /**
     * Skips zero or negative heights and views without layout params. It also skips when the
     * height already matches, so rebinding does not request another layout.
     */
    private void setViewHeight(View view, int height) {
        if (view == null || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null || layoutParams.height == height) {
            return;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // Every element of list becomes a card; there is no cap.
        return list.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_space_item_img)
        RoundedImageView homeSpaceItemImg;
        @BindView(R.id.home_space_title_tv)
        TextView homeSpaceTitleTv;
        @BindView(R.id.home_space_adress_tv)
        TextView homeSpaceAdreeTv;
        @BindView(R.id.home_space_item_root)
        LinearLayout homeSpaceItemRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
