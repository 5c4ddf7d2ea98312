package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.evterix.epark.R;
import com.evterix.epark.bean.InformDetailGroupDto;
import com.evterix.epark.bean.InformDto;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

/**
 * Grouped notice list. Each group has a header with its publish time, one child per message, and
 * no footer.
 */
public class MyInformDetailGroupAdapter extends GroupedRecyclerViewAdapter {

    private Context context;
    private List<InformDetailGroupDto> list;
    private String type;

    public MyInformDetailGroupAdapter(Context context, List<InformDetailGroupDto> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<InformDto> informDtoList = list.get(groupPosition).getMessages();
        // A null or empty message list still yields one child, so the header keeps a row under it.
        // 0 messages give 1 child, 3 give 3.
        return informDtoList != null && informDtoList.size() != 0 ? informDtoList.size() : 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_my_inform_group_layout;
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.my_bill_empty_layout, viewGroup, false);
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_my_inform_child_group;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, since hasFooter is always false.
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.date_tv, list.get(groupPosition).getPublishTime());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<InformDto> informDtoList = list.get(groupPosition).getMessages();
        // 空分组仍占一个子项，此时无消息可绑定
        if (informDtoList == null || childPosition >= informDtoList.size()) {
            return;
        }
        InformDto informDto = informDtoList.get(childPosition);
        holder.setText(R.id.item_msg_tv, informDto.getContent());
        holder.setText(R.id.item_title_tv, informDto.getTitle());
        holder.setText(R.id.item_time_tv, informDto.getSendTime());

        // Only "0" counts as unread here. A null or empty status shows as read.
        if ("0".equals(informDto.getStatus())) {
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            holder.setVisible(R.id.notify_view, 0);
            holder.setTextColor(R.id.item_msg_tv, CommonUtil.getColor(R.color.color_222222));
        } else {
            holder.setVisible(R.id.notify_view, 8);
            holder.setTextColor(R.id.item_msg_tv, CommonUtil.getColor(R.color.text_gray));
        }
    }
}
