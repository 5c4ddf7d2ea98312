/*
 * Creates FlowLayout tag views from MemberChildDto entries in three styles. Unchecked entries use
 * the normal background with color_9AC1FF text. Checked entries that are pre use the filled
 * shape_47c691_full background, and other checked entries use the checked background. Both checked
 * styles use bg_white text.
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

public class MemberPerssionChangeFlowAdapter extends TagAdapter<MemberChildDto> {
    private Context context;
    public MemberPerssionChangeFlowAdapter(List<MemberChildDto> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, MemberChildDto dto) {
        // A fresh view is made per call, so each branch below must set both the background and the
        // text color.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.member_perssion_tv, null, false);
        tv.setText(dto.getTitle());

        // Checked is tested first, so isPre only matters for checked entries: checked false with
        // pre true still gets the normal style.
        if (dto.getChecked()){
            if (dto.isPre()){
                tv.setBackground(CommonUtil.getDrawable(R.drawable.shape_47c691_full));
                tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            }else {
                tv.setBackground(CommonUtil.getDrawable(R.drawable.perssion_change_flow_checked_bg));
                tv.setTextColor(CommonUtil.getColor(R.color.bg_white));
            }
        }else {
            tv.setBackground(CommonUtil.getDrawable(R.drawable.perssion_change_flow_normal_bg));
            tv.setTextColor(CommonUtil.getColor(R.color.color_9AC1FF));
        }
        return tv;
    }
}
