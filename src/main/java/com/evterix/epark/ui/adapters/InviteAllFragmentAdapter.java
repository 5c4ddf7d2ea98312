/*
 * Lists visitor invitations as BaseAdapter rows over a caller-owned list of VisitorGuideDto. Each
 * row shows the name, mobile, reasons, invite type, a time range and a coloured status. getView
 * reuses a row's ViewHolder through the view tag and fills it from the entry at that position.
 * Tapping a row sends an analytics event and opens InviteHistoryDetail with the invitation's id
 * and the visitor's mobile. getItem returns null and getItemId returns 0, so callers cannot look
 * entries up through them.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.invite.InviteHistoryDetail;
import com.evterix.epark.utils.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class InviteAllFragmentAdapter extends BaseAdapter {

    private Context context;
    private List<VisitorGuideDto> list;
    private int from;

    public InviteAllFragmentAdapter(Context context, List<VisitorGuideDto> list, int from){
        this.context = context;
        this.list = list;
        this.from = from;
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
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag, so later calls skip the view lookups.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_invite_all_fragment,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(list.get(position).getVisitorName());
        viewHolder.phoneTv.setText(list.get(position).getVisitorMobile());
        viewHolder.seasonTv.setText(list.get(position).getReasons());
        viewHolder.inviteTypeTv.setText(list.get(position).getInviteType());
        String endTime = list.get(position).getEndTime();
        // The time shows the start time, a dash, then the second space-separated part of endTime.
        // For example, a start of "S" and an endTime of "X Y" display "S-Y". endTime must contain
        // a space, or split[1] is out of range.
        String[] split = endTime.split(" ");
        viewHolder.timeTv.setText(list.get(position).getStartTime() + "-" + split[1]);

        // Values 1, 0 and -1 each set both the text and the colour. Any other value leaves both as
        // they were on the recycled row.
        int status = list.get(position).getStatus();

        //待来访为1，进行中为0，已过期为 - 1
        if(status ==1){
            viewHolder.statusTv.setText("待来访");
            viewHolder.statusTv.setTextColor(CommonUtil.getColor(R.color.color_00b0a5));
        }else if(status == 0){
            viewHolder.statusTv.setText("进行中");
            viewHolder.statusTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        }else if(status == -1){
            viewHolder.statusTv.setText("已过期");
            viewHolder.statusTv.setTextColor(CommonUtil.getColor(R.color.text_gray));
        }

        // The listener is replaced on each bind, so it always reads the entry at this row's
        // current position. The id is sent as a String by adding "".
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_QRCODE_CLICK);
                Intent intent = new Intent(context, InviteHistoryDetail.class);
                intent.putExtra("id", list.get(position).getInviteId()+"");
                intent.putExtra("mobile", list.get(position).getVisitorMobile());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter; ButterKnife.bind fills its fields through
     * InviteAllFragmentAdapter$ViewHolder_ViewBinding.
     */
    static
    class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.season_tv)
        TextView seasonTv;
        @BindView(R.id.invite_type_tv)
        TextView inviteTypeTv;
        @BindView(R.id.root)
        LinearLayout root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
