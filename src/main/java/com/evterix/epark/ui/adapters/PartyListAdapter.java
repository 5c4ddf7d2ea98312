/*
 * Shows party activities in an AdapterView list. Each row shows a Glide-loaded poster, the topic,
 * the activity time and a status label derived from a string code. When the party takes sign-ups,
 * the row also shows how many people applied. Rows reuse convertView and keep their holder in its
 * tag. The caller's list is read on every getView call.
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

public class PartyListAdapter extends BaseAdapter {
    private Context context;
    private List<PartyItemDto> list;

    public PartyListAdapter(Context context, List<PartyItemDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Holders are created as PartyReleaseAdapter.ViewHolder, so the row layout inflated below
        // must contain the views that class binds.
        PartyReleaseAdapter.ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.party_release_new_item_layout, null);
            mHolder = new PartyReleaseAdapter.ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled view skip the view lookups. The else
            // branch therefore relies on every recycled view having passed through this branch
            // first.
            convertView.setTag(mHolder);
        } else {
            mHolder = (PartyReleaseAdapter.ViewHolder) convertView.getTag();
        }

        //加载图片
        RequestOptions options = new RequestOptions().error(R.mipmap.party_kong_img)
                .placeholder(R.mipmap.party_kong_img);
        Glide.with(context).load(list.get(position).getVerticalImageUrl()).apply(options)
                .into(mHolder.partyImg);

        mHolder.partyTitleTv.setText(list.get(position).getTopic());

        mHolder.partyTimeTv.setText(list.get(position).getActivityTime());

        //对应状态(1 待提交 2 待审核 3 待发布 4 报名中 5 报名结束 6 进行中 7 已结束 8 已取消 9 审核驳回 4-1、5-1 预开始)
        String status = list.get(position).getStatus();
        if("1".equals(status)) {
            mHolder.partyStatusTv.setText("待提交");
        }else if("2".equals(status)){
            mHolder.partyStatusTv.setText("待审核");
        }else if("3".equals(status)){
            mHolder.partyStatusTv.setText("待发布");
        }else if("4".equals(status)){
            mHolder.partyStatusTv.setText("报名中");
        }else if("4-1".equals(status) || "5-1".equals(status)){
            mHolder.partyStatusTv.setText("预开始");
        }else if("5".equals(status)){
            mHolder.partyStatusTv.setText("报名结束");
        }else if("6".equals(status)){
            mHolder.partyStatusTv.setText("进行中");
        }else if("7".equals(status)){
            mHolder.partyStatusTv.setText("已结束");
        }else if("8".equals(status)){
            mHolder.partyStatusTv.setText("已取消");
        }else if("9".equals(status)){
            mHolder.partyStatusTv.setText("审核驳回");
        }
        // Every status gets the same background drawable; only the text differs.
        mHolder.partyStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.home_party_status_wxz_radius12));

        // The count is the apply number followed by the sign-up suffix, so 12 gives "12人报名".
        mHolder.partyPersonNumTv.setText(list.get(position).getApplyNumber() + "人报名");
        // The count is shown only when needApply is non-empty. Its content is not checked, so any
        // non-empty value shows the count.
        if(!StringUtil.isNullOrEmpty(list.get(position).getNeedApply())) {
            mHolder.partyPersonNumTv.setVisibility(View.VISIBLE);
        }else{
            mHolder.partyPersonNumTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Declares the row's five views for ButterKnife, which fills them when the constructor runs.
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
