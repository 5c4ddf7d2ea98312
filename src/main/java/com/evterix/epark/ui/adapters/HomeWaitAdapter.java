/*
 * Lists pending items in a RecyclerView. Each row shows a title, a date and a schedule name, plus
 * a left colour strip chosen by the item's type code. A row tap reports its position to an
 * optional OnHomeWaitClick callback. A total count can be set from outside and is written to the
 * log on each bind.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.HomeWaitDto;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.LogUtil;

import java.util.List;

public class HomeWaitAdapter extends RecyclerView.Adapter<HomeWaitAdapter.ViewHolder> {
    private Context context;
    private List<HomeWaitDto> waitDtoList;
    private OnHomeWaitClick onHomeWaitClick;

    /**
     * Starts at 0 until setTotal is called; onBindViewHolder only logs it.
     */
    private int total=0;
    public void setTotal(int total){
        this.total=total;
    }

    public HomeWaitAdapter(Context context, List<HomeWaitDto> waitDtoList){
        this.context=context;
        this.waitDtoList=waitDtoList;
    }

    /**
     * Stores the row-click callback. With none set, taps are ignored.
     */
    public void onHomeClick(OnHomeWaitClick onHomeWaitClick) {
        this.onHomeWaitClick=onHomeWaitClick;
    }

    @Override
    public HomeWaitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets RecyclerView layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.home_wait_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeWaitAdapter.ViewHolder holder, int position) {
        holder.homeWaitAdapterTitleTv.setText(waitDtoList.get(position).getTitle());
        holder.homeWaitAdapterTimeTv.setText(waitDtoList.get(position).getDate());
        holder.homeWaitAdapterMsgTv.setText(waitDtoList.get(position).getScheduleName());
        String type = waitDtoList.get(position).getType();
        // The strip colour comes from the type code. M1 and M4 share one drawable, and M2, M3 and
        // MA each have their own. Any other code, including null, gets the white drawable, because
        // equals is called on the literal.
        if ("M1".equals(type)) {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_ebd178_radius6));
        } else if ("M2".equals(type)) {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_b4c8d8_radius6));
        } else if ("M3".equals(type)) {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_58999e_radius6));
        } else if ("M4".equals(type)) {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_ebd178_radius6));
        } else if ("MA".equals(type)) {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_app3_0_b25379_radius6));
        }else {
            holder.waitLeftTipview.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_white_radius6));
        }

        "0".equals(waitDtoList.get(position).getRemindWay());

        LogUtil.logI("total = "+total);
        // Passes the position that was bound into this listener, not a value looked up at tap
        // time.
        holder.homeWaitAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHomeWaitClick!=null){
                    onHomeWaitClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return waitDtoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_wait_adapter_title_tv)
        TextView homeWaitAdapterTitleTv;
        @BindView(R.id.home_wait_adapter_msg_tv)
        TextView homeWaitAdapterMsgTv;
        @BindView(R.id.home_wait_adapter_time_tv)
        TextView homeWaitAdapterTimeTv;
        @BindView(R.id.home_wait_adapter_rl)
        RelativeLayout homeWaitAdapterRl;
        @BindView(R.id.home_sch_lefttip_view)
        View waitLeftTipview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Callback for row taps and for a "more" action. Only onClick is called from this adapter.
     */
    public interface OnHomeWaitClick{
        void onClick(int position);

        void onClickMore();
    }
}
