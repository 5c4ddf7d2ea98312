/*
 * Feeds a list widget with one row per PartyItemDto, showing the party's image, topic, activity
 * time, a status label and the sign-up count. getView inflates a row view once, keeps a ViewHolder
 * in the view's tag and reuses it when the row is recycled, then fills every field from list at
 * the given position. The image view also stores the URL it last loaded under the party_img id
 * key, so a recycled row can skip reloading the same picture.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterix.epark.R;
import com.evterix.epark.bean.PartyItemDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PartyReleaseAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing rows, held by reference rather than copied; getCount and getView read it on every
     * call.
     */
    private List<PartyItemDto> list;

    public PartyReleaseAdapter(Context context, List<PartyItemDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Lookup by position is not provided here; getView reads row data straight from list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.party_release_new_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reload only when the image view has no recorded URL or a different one. Example: a
        // recycled row last showing URL A, now bound to an item with URL A, skips Glide; an item
        // with URL B loads B with the placeholder and error image and records B.
        if (holder.partyImg.getTag(R.id.party_img) == null) {
            Glide.with(context).load(list.get(position).getVerticalImageUrl())
                    .apply(new RequestOptions().error(R.mipmap.party_kong_img).placeholder(R.mipmap.party_kong_img))
                    .into(holder.partyImg);
            holder.partyImg.setTag(R.id.party_img,list.get(position).getVerticalImageUrl());
        } else if (holder.partyImg.getTag(R.id.party_img) != null && !holder.partyImg.getTag(R.id.party_img).equals(list.get(position).getVerticalImageUrl())) {
            Glide.with(context).load(list.get(position).getVerticalImageUrl())
                    .apply(new RequestOptions().error(R.mipmap.party_kong_img).placeholder(R.mipmap.party_kong_img))
                    .into(holder.partyImg);
            holder.partyImg.setTag(R.id.party_img,list.get(position).getVerticalImageUrl());
        }
        holder.partyTitleTv.setText(list.get(position).getTopic());
        holder.partyTimeTv.setText(list.get(position).getActivityTime());
        String status = list.get(position).getStatus();
        // Maps the string status code to a fixed label. Codes 4-1 and 5-1 share one label, and a
        // code outside the listed ones leaves the text as it was.
        if ("1".equals(status)) {
            holder.partyStatusTv.setText("待提交");
        } else if ("2".equals(status)) {
            holder.partyStatusTv.setText("待审核");
        } else if ("3".equals(status)) {
            holder.partyStatusTv.setText("待发布");
        } else if ("4".equals(status)) {
            holder.partyStatusTv.setText("报名中");
        } else if ("4-1".equals(status) || "5-1".equals(status)) {
            holder.partyStatusTv.setText("预开始");
        } else if ("5".equals(status)) {
            holder.partyStatusTv.setText("报名结束");
        } else if ("6".equals(status)) {
            holder.partyStatusTv.setText("进行中");
        } else if ("7".equals(status)) {
            holder.partyStatusTv.setText("已结束");
        } else if ("8".equals(status)) {
            holder.partyStatusTv.setText("已取消");
        } else if ("9".equals(status)) {
            holder.partyStatusTv.setText("审核驳回");
        }
        // The same background drawable is used for every status.
        holder.partyStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_status_wxz_radius12));
        // The count is joined to a fixed suffix, so an apply number of 12 shows as 12 followed by
        // that suffix.
        holder.partyPersonNumTv.setText(list.get(position).getApplyNumber() + "人报名");
        // The sign-up count is shown only when StringUtil reports needApply as not null or empty.
        // Both branches set visibility because a recycled row may still carry the other state.
        if (!StringUtil.isNullOrEmpty(list.get(position).getNeedApply())) {
            holder.partyPersonNumTv.setVisibility(View.VISIBLE);
        }else {
            holder.partyPersonNumTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the row's child views so a recycled row skips repeated lookups; ButterKnife.bind fills
     * the fields through the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.party_img)
        RoundedImageView partyImg;
        @BindView(R.id.party_title_tv)
        TextView partyTitleTv;
        @BindView(R.id.party_status_tv)
        TextView partyStatusTv;
        @BindView(R.id.party_time_tv)
        TextView partyTimeTv;
        @BindView(R.id.party_person_num_tv)
        TextView partyPersonNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
