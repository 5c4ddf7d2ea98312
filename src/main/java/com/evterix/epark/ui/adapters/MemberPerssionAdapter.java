/*
 * Creates one tag view for each MemberChildDto in a FlowLayout: a TextView inflated from
 * member_perssion_tv showing the entry's title, with no styling that depends on the entry's state.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evterix.epark.R;
import com.evterix.epark.bean.MemberChildDto;
import com.evterix.epark.widget.flow.FlowLayout;
import com.evterix.epark.widget.flow.TagAdapter;

import java.util.List;

public class MemberPerssionAdapter extends TagAdapter<MemberChildDto> {
    private Context context;
    public MemberPerssionAdapter(List<MemberChildDto> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, MemberChildDto dto) {
        // Inflated without a parent on every call, so no view is reused and the root's layout
        // params are not applied here.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.member_perssion_tv, null, false);
        tv.setText(dto.getTitle());
        return tv;
    }
}
