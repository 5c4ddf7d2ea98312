/*
 * Shows news items from a list of HomeNewsDto in a RecyclerView. Each row is inflated from
 * home_news_item_layout and bound to a ViewHolder by ButterKnife. It is then filled with the
 * item's image loaded by Glide, plus its title, subtitle and publish time. Tapping the row logs an
 * analytics event and opens WebAllActivity with the item's news URL. The list is held by
 * reference, so the item count and each bind reflect its contents at that moment.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.evterix.epark.R;
import com.evterix.epark.bean.HomeNewsDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.WebAllActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing data, read by position and never modified by the adapter; getItemCount needs it to
     * be non-null.
     */
    private List<HomeNewsDto> list;

    public HomeNewsAdapter(Context context, List<HomeNewsDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.home_news_item_layout, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Captured as final so the listener below reads this item's URL. Rebinding the holder
        // replaces the listener with one for the new item.
        final HomeNewsDto homeNewsDto = list.get(position);
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.homeNewsItemImg);
        holder.homeNewsMsg.setText(homeNewsDto.getSubtitle());
        holder.homeNewsTitle.setText(homeNewsDto.getTitle());
        holder.homeNewsTime.setText(homeNewsDto.getPubTime());
        holder.homeSpaceItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, before the activity starts.
                MobclickAgent.onEvent(context, Constans.HOME_REALINFO_DETAIL_CLICK);
                Intent intent = new Intent(context, WebAllActivity.class);
                intent.putExtra("url", homeNewsDto.getNewsUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_news_title)
        TextView homeNewsTitle;
        @BindView(R.id.home_news_msg)
        TextView homeNewsMsg;
        @BindView(R.id.home_news_time)
        TextView homeNewsTime;
        @BindView(R.id.home_news_item_img)
        RoundedImageView homeNewsItemImg;
        @BindView(R.id.home_space_item_root)
        LinearLayout homeSpaceItemRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
