/*
 * Supplies a fixed set of five discovery rows to a RecyclerView. Each row inflates
 * home_recycle_item, and ButterKnife binds its views into a HomeDiscoverHolder. On bind, the only
 * work is a click listener on the root layout that opens PartyEnterActivity.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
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

import com.evterix.epark.R;
import com.evterix.epark.ui.activities.PartyEnterActivity;

public class HomeDiscoverAdapter extends RecyclerView.Adapter<HomeDiscoverAdapter.HomeDiscoverHolder>{

    /**
     * Used both to inflate rows and to start PartyEnterActivity from every row's click listener.
     */
    Context context;

    public HomeDiscoverAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomeDiscoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the inflated view has no layout params yet; RecyclerView assigns its
        // default ones when the row is added.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_recycle_item, null);
        HomeDiscoverHolder holder = new HomeDiscoverHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDiscoverHolder holder, int position) {
        // A new listener replaces the previous one each time a recycled holder is rebound. The
        // position is not used, so every row opens the same screen.
        holder.partyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartyEnterActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows five rows; onBindViewHolder reads no
        // data by position.
        return 5;
    }

    static class HomeDiscoverHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_item_img)
        ImageView homeItemImg;
        @BindView(R.id.home_item_title_tv)
        TextView homeItemTitleTv;
        @BindView(R.id.home_item_time_tv)
        TextView homeItemTimeTv;
        @BindView(R.id.home_item_location_tv)
        TextView homeItemLocationTv;
        @BindView(R.id.home_item_hot_tv1)
        TextView homeItemHotTv1;
        @BindView(R.id.home_item_hot_tv2)
        TextView homeItemHotTv2;
        @BindView(R.id.home_item_hot_tv3)
        TextView homeItemHotTv3;
        @BindView(R.id.party_root)
        LinearLayout partyRoot;

        public HomeDiscoverHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
