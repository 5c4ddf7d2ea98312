/*
 * Binds visitor invitation records to rows of a BaseAdapter list, reusing each row's ViewHolder
 * through the view tag. getView sets the reason label, visitor name, phone, surname, status, visit
 * time span and invite-count bar for the item. It then wires three taps: the phone number opens
 * the dialer, the bottom bar opens MyGuideDetailsActivity with the visitor's mobile and name, and
 * the image opens WebShareActivity with the visitor URL and id. The list is read live on every
 * call and click.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.MyGuideDto;
import com.evterix.epark.ui.activities.MyGuideDetailsActivity;
import com.evterix.epark.ui.activities.WebShareActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;

import java.util.List;

public class MyGuideAdapter extends BaseAdapter {
    private Context context;
    private List<MyGuideDto> list;

    public MyGuideAdapter(Context context, List<MyGuideDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // This always returns null, so callers that need a row's data read it from their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyGuideAdapter.ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is offered. Otherwise the
        // holder stored in the tag is reused, so every field below is set on each call to
        // overwrite values left by the previous row.
        if (view == null) {
            view = View.inflate(context, R.layout.my_guide_item_layout, null);
            holder = new MyGuideAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MyGuideAdapter.ViewHolder) view.getTag();
        }

        // Codes 0, 1 and 2 each pick a fixed label, and any other value, including negatives, gets
        // the last label.
        int reasons = list.get(position).getReasons();
        if (reasons == 0) {
            holder.guideSeasonTv.setText("会议洽谈");
        } else if (reasons == 1) {
            holder.guideSeasonTv.setText("商务活动");
        } else if (reasons == 2) {
            holder.guideSeasonTv.setText("面试");
        } else {
            holder.guideSeasonTv.setText("其他");
        }

        holder.guidePersonNameTv.setText(list.get(position).getVisitorName());
        holder.guidePhoneTv.setText(list.get(position).getVisitorMobile());
        // setFlags replaces all paint flags with underline only, so anti-aliasing is switched back
        // on in the next line.
        holder.guidePhoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.guidePhoneTv.getPaint().setAntiAlias(true);//抗锯齿
        holder.guideTypeTv.setText(list.get(position).getVisitorSurname());

        // Status 0 gets the first label, a dark color and a selected image. Any other status gets
        // the second label, grey and unselected.
        if (list.get(position).getStatus() == 0) {
            holder.guideStatusTv.setText("待会见");
            holder.guideStatusTv.setTextColor(CommonUtil.getColor(R.color.color_1a1a1a));
            holder.guideEwmImg.setSelected(true);
        } else {
            holder.guideStatusTv.setText("已会见");
            holder.guideStatusTv.setTextColor(CommonUtil.getColor(R.color.color_aaaaaa));
            holder.guideEwmImg.setSelected(false);
        }

        String inviteTimes = list.get(position).getInviteTimes();
        // Non-empty text must be an integer, or parseInt throws NumberFormatException. For
        // example, "3" shows the bar and divider, while "1", "0" or empty hides both.
        if (!StringUtil.isNullOrEmpty(inviteTimes)) {
            if (Integer.parseInt(inviteTimes) > 1) {
                holder.bottomRl.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomRl.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.GONE);
            }
        } else {
            holder.bottomRl.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        }
        // The text is set whatever the bar's visibility, so a hidden bar still holds the current
        // row's count.
        holder.guideTimesTv.setText("Ta有" + list.get(position).getInviteTimes() + "次被邀请记录");

        // The end time must contain a space, because only the part after the first space is shown.
        // For "D T", the row reads start time, a dash, then T. Without a space, ss[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] ss = list.get(position).getEndTime().split(" ");
        holder.guideTimeTv.setText(list.get(position).getStartTime() + '-' + ss[1]);

        // Each of the three listeners is replaced on every call so a recycled row acts on its
        // current position, and the list is read again when tapped.
        holder.guidePhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + list.get(position).getVisitorMobile());
                intent.setData(data);
                context.startActivity(intent);
            }
        });

        holder.bottomRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyGuideDetailsActivity.class);
                intent.putExtra("mobile", list.get(position).getVisitorMobile());
                intent.putExtra("title", list.get(position).getVisitorName());
                context.startActivity(intent);
            }
        });

        holder.guideEwmImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebShareActivity.class);
                intent.putExtra("url", list.get(position).getVisitorUrl());
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * This holder is static and independent of the adapter, and its fields are filled by
     * ButterKnife.bind when it is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.guide_season_tv)
        TextView guideSeasonTv;
        @BindView(R.id.guide_type_tv)
        TextView guideTypeTv;
        @BindView(R.id.guide_person_name_tv)
        TextView guidePersonNameTv;
        @BindView(R.id.guide_time_tv)
        TextView guideTimeTv;
        @BindView(R.id.guide_phone_tv)
        TextView guidePhoneTv;
        @BindView(R.id.guide_status_tv)
        TextView guideStatusTv;
        @BindView(R.id.guide_ewm_img)
        ImageView guideEwmImg;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.bottom_rl)
        RelativeLayout bottomRl;
        @BindView(R.id.guide_times_tv)
        TextView guideTimesTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
