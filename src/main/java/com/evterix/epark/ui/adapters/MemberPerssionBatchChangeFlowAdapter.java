/*
 * Creates tag views for a FlowLayout from MemberChildDto entries and styles each one by its
 * selected flag. Selected entries get the checked background with bg_white text, and the others
 * get the normal background with color_9AC1FF text.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;

import java.util.List;

public class MemberPerssionBatchChangeFlowAdapter extends TagAdapter<MemberChildDto> {
    private Context context;
    public MemberPerssionBatchChangeFlowAdapter(List<MemberChildDto> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, MemberChildDto dto) {
        // A new TextView is inflated without a parent for each call, so styling starts from the
        // layout's defaults every time.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.member_perssion_tv, null, false);
        tv.setText(dto.getTitle());

        // Both branches set the background and the text color, so the look depends only on
        // isSelected when getView runs; a later change shows only when getView is called again.
        if (dto.isSelected()){
            tv.setBackground(CommonUtil.getDrawable(R.drawable.perssion_change_flow_checked_bg));
            tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
        }else {
            tv.setBackground(CommonUtil.getDrawable(R.drawable.perssion_change_flow_normal_bg));
            tv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
        }
        return tv;
    }
}
