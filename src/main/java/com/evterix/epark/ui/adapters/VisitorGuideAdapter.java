/*
 * Turns a list of visitor invitation records into list rows, reusing each row's views through a
 * holder stored in the row's tag. For every row, getView writes the visitor name, phone, surname,
 * reason, visit time range and a status badge. It then attaches click handlers that read the
 * record at that row's position when tapped. The from value chooses what the bottom strip shows
 * and opens. With 1 it shows the invitation count and opens a details screen; with any other value
 * it shows the remark and opens a remark editor. Tapping the phone opens the dialer. Tapping the
 * top area logs an analytics event and opens a share screen for the invitation.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.VisitorGuideDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.MyGuideDetailsActivity;
import com.evterix.epark.ui.activities.RemarkActivity;
import com.evterix.epark.ui.activities.WebShareActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VisitorGuideAdapter extends BaseAdapter {
    private Context context;
    private List<VisitorGuideDto> list;
    /**
     * Mode flag compared against 1 in getView: 1 selects invitation-history rows, and every other
     * value selects remark rows.
     */
    private int from;

    public VisitorGuideAdapter(Context context, List<VisitorGuideDto> list, int from) {
        this.context = context;
        // The list reference is kept as given, not copied; getCount and getView read it on every
        // call, so changes to that list show up on the next redraw.
        this.list = list;
        this.from = from;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed; getView and the click handlers take records straight
        // from list by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are inflated and given a holder only when the list has no recycled view to offer; a
        // recycled view already carries its holder in the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.my_guide_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.guidePersonNameTv.setText(list.get(position).getVisitorName());
        holder.guidePhoneTv.setText(list.get(position).getVisitorMobile());
        holder.guideTypeTv.setText(list.get(position).getVisitorSurname());
        holder.guideSeasonTv.setText(list.get(position).getReasons());
        // The end time must contain a space, with the time part after the first space. For
        // example, "<day> 18:30" yields "18:30", so the row shows the full start time, a
        // full-width tilde, then "18:30". With no space, index 1 is out of range and getView
        // throws.
        String[] endParts = list.get(position).getEndTime().split(" ");
        holder.guideTimeTv.setText(list.get(position).getStartTime() + "～" +endParts[1]);
        int status = list.get(position).getStatus();
        // Status 1 is shown as awaiting visit (blue), 0 as in progress (green) and -1 as expired
        // (grey). All three mark the code image as selected.
        if (status == 1){
            holder.guideStatusTv.setText("待来访");
            holder.guideStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.blue_left_radius));
            holder.guideEwmImg.setSelected(true);

        }else if (status == 0){
            holder.guideStatusTv.setText("进行中");
            holder.guideStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.green_left_radius));
            holder.guideEwmImg.setSelected(true);

        }else if (status == -1){
            holder.guideStatusTv.setText("已过期");
            holder.guideStatusTv.setBackground(CommonUtil.getDrawable(R.drawable.gray_left_radius));

            holder.guideEwmImg.setSelected(true);
        }
        // A new listener is set on every bind so that it captures this call's position; a recycled
        // row therefore dials the number of the record it now shows.
        holder.guidePhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed to start it.
                intent.setData(Uri.parse("tel:" + list.get(position).getVisitorMobile()));
                context.startActivity(intent);
            }
        });
        // In history mode, the strip shows how many times this visitor was invited. A tap passes
        // the visitor's mobile number and name to the details screen.
        if (from == 1){
            holder.bottomImg.setBackground(CommonUtil.getDrawable(R.mipmap.zhankai));
            holder.guideTimesTv.setText("Ta有" + list.get(position).getInviteTimes() +"次被邀请记录");
            holder.bottomRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyGuideDetailsActivity.class);
                    intent.putExtra("mobile",list.get(position).getVisitorMobile());
                    intent.putExtra("title",list.get(position).getVisitorName());
                    context.startActivity(intent);
                }
            });
        }else {
            holder.bottomImg.setBackground(CommonUtil.getDrawable(R.mipmap.visitor_bianji));
            // An empty or missing remark is replaced by a prompt asking the user to add one, so
            // the strip is never blank in remark mode.
            if (StringUtil.isNullOrEmpty(list.get(position).getRemark())) {
                holder.guideTimesTv.setText("在此添加备注信息");
            } else {
                holder.guideTimesTv.setText(list.get(position).getRemark());
            }
            holder.bottomRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor receives the record id, the current remark, update type 1
                    // (remark) and this row's index in the list.
                    Intent intent = new Intent(context, RemarkActivity.class);
                    intent.putExtra("id",list.get(position).getId());
                    intent.putExtra("remark",list.get(position).getRemark());
                    //类型位 1 备注信息
                    intent.putExtra("updateType",1);
                    //位置
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });

        }
        //顶部
        holder.topRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, Constans.MINE_VISITOR_QRCODE_CLICK);//我的-访客-点击二维码
                Intent intent = new Intent(context, WebShareActivity.class);
                intent.putExtra("url",list.get(position).getVisitorUrl());
                intent.putExtra("id",list.get(position).getInviteId());

                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holder for the views of one row. Its fields are filled by ButterKnife from the ids in
     * my_guide_item_layout, so every annotated id must exist in that layout.
     */
    static class ViewHolder {
        @BindView(R.id.guide_type_tv)
        TextView guideTypeTv;
        @BindView(R.id.guide_type_content_ll)
        LinearLayout guideTypeContentLl;
        @BindView(R.id.guide_person_name_tv)
        TextView guidePersonNameTv;
        @BindView(R.id.guide_phone_title_tv)
        TextView guidePhoneTitleTv;
        @BindView(R.id.guide_phone_tv)
        TextView guidePhoneTv;
        @BindView(R.id.guide_time_title_tv)
        TextView guideTimeTitleTv;
        @BindView(R.id.guide_time_tv)
        TextView guideTimeTv;
        @BindView(R.id.guide_season_title_tv)
        TextView guideSeasonTitleTv;
        @BindView(R.id.guide_season_tv)
        TextView guideSeasonTv;
        @BindView(R.id.guide_status_tv)
        TextView guideStatusTv;
        @BindView(R.id.guide_ewm_img)
        ImageView guideEwmImg;
        @BindView(R.id.top_root_ll)
        LinearLayout topRootLl;
        @BindView(R.id.bottom_img)
        ImageView bottomImg;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.guide_times_tv)
        TextView guideTimesTv;
        @BindView(R.id.bottom_rl)
        RelativeLayout bottomRl;

        ViewHolder(View view) {
            // Fills the annotated fields from this row; it runs once per inflated row, not on each
            // rebind.
            ButterKnife.bind(this, view);
        }
    }
}
