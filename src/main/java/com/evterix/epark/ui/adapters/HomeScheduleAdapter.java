/*
 * Lists up to three schedule entries in a plain list adapter. getCount caps the row count, and
 * getView builds a new row for each call. The row layout depends on the total list size: one entry
 * gets the single-schedule layout, and more entries get the compact multi-schedule layout. Each
 * row shows the schedule name, the time part of its start time, and a reminder icon when a
 * reminder way is set. A click listener can be stored for the caller.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.HomeScheduleBean;

import java.util.List;

public class HomeScheduleAdapter extends BaseAdapter {
    private Context context;
    private List<HomeScheduleBean> list;
    private HomeClickListener mListener;
    private LinearLayout llMainHome;

    public HomeScheduleAdapter(Context context,List<HomeScheduleBean> list,LinearLayout llMainHome){
        this.context=context;
        this.list=list;
        this.llMainHome=llMainHome;
    }
    @Override
    public int getCount() {
        // Shows at most three rows. For example, a list of five schedules gives 3, a list of two
        // gives 2, and an empty list gives 0, so getView is then never called.
        if(list.size()>3){
            return 3;
        }else{
            return list.size();
        }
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
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view=LayoutInflater.from(context).inflate(R.layout.home_schedule_item_more_layout,null);

        // The branch depends on the whole list's size, not on pos, so every row in one list uses
        // the same layout.
        if(list.size()>1){
            //大于1个日程
            view=LayoutInflater.from(context).inflate(R.layout.home_schedule_item_more_layout,null);
            // The reminder icon is visible for any nonzero remind way and hidden only for 0.
            if(list.get(pos).getRemindWay()!=0){
                view.findViewById(R.id.home_schedule_notify_img).setVisibility(View.VISIBLE);
            }else{
                view.findViewById(R.id.home_schedule_notify_img).setVisibility(View.GONE);
            }
            TextView homeSheduleMsgTv=view.findViewById(R.id.home_shedule_msg_tv);
            TextView homeSheduleTimeTv=view.findViewById(R.id.home_shedule_time_tv);
            homeSheduleMsgTv.setText(list.get(pos).getScheduleName());
            String startTime=list.get(pos).getStartTime();
            startTime.split(" ");
            // Shows the second space-separated token of startTime. For example, "day 09:30" shows
            // "09:30". A start time without a space makes the index 1 lookup throw
            // ArrayIndexOutOfBoundsException.
            homeSheduleTimeTv.setText(startTime.split(" ")[1]);
        }else if(list.size()==1){
            //只有一个日程
            view=LayoutInflater.from(context).inflate(R.layout.home_schedule_item_only_layout,null);
            // Same visibility rule as the multi-schedule branch, applied to the single-row icon.
            if(list.get(pos).getRemindWay()!=0){
                view.findViewById(R.id.home_schedule_only_img).setVisibility(View.VISIBLE);
            }else{
                view.findViewById(R.id.home_schedule_only_img).setVisibility(View.GONE);
            }
            TextView homeScheduleOnlyMsg=view.findViewById(R.id.home_schedule_only_msg);
            TextView homeScheduleOnlyTimeTv=view.findViewById(R.id.home_schedule_only_time_tv);
            homeScheduleOnlyMsg.setText(list.get(pos).getScheduleName());
            String startTime=list.get(pos).getStartTime();
            startTime.split(" ");
            // Same time extraction as above: the text after the first space.
            homeScheduleOnlyTimeTv.setText(startTime.split(" ")[1]);
        }

        return view;
    }
    /**
     * Holds the multi-schedule row's views. ButterKnife.bind fills the annotated fields through
     * the matching ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.home_shedule_msg_tv)
        TextView homeSheduleMsgTv;
        @BindView(R.id.home_schedule_notify_img)
        ImageView homeScheduleNotifyImg;
        @BindView(R.id.home_shedule_time_tv)
        TextView homeSheduleTimeTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holds the single-schedule row's views, bound the same way as ViewHolder.
     */
    static class ViewHolder1 {
        @BindView(R.id.home_schedule_only_msg)
        TextView homeScheduleOnlyMsg;
        @BindView(R.id.home_schedule_only_img)
        ImageView homeScheduleOnlyImg;
        @BindView(R.id.home_schedule_only_time_tv)
        TextView homeScheduleOnlyTimeTv;
        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //接口回调
    public interface HomeClickListener{
        /**
         * Receives the clicked view and the schedule bean it belongs to.
         */
        void clickListener(View view, HomeScheduleBean model);

        void notifyListener(View view, HomeScheduleBean model);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(HomeClickListener listener){
        this.mListener=listener;
    }
}
