/*
 * Shows a company's meeting room bookings in a RecyclerView, one CompanyManagerMeetDto per row.
 * The row shows the room name, subject, order status, payment content and booking time.
 * onCreateViewHolder inflates the row and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills the text, hides the divider on the last row and sends taps on the content
 * area to the listener set by setOnClick.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.CompanyManagerMeetDto;

import java.util.List;

public class CompanyManagerMeetAdapter extends RecyclerView.Adapter<CompanyManagerMeetAdapter.ViewHolder> {
    private Context context;
    private List<CompanyManagerMeetDto> list;
    /**
     * Null until setOnClick is called; until then taps are ignored.
     */
    private ManagerMeetOnClick onClick;

    public void setOnClick(ManagerMeetOnClick onClick){
        this.onClick = onClick;
    }

    public CompanyManagerMeetAdapter(Context context, List<CompanyManagerMeetDto> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_manager_meet,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.meetNameTv.setText(list.get(position).getRoomName());
        holder.meetThemeTv.setText(list.get(position).getMeetingSubject());
        holder.meetStatusTv.setText(list.get(position).getOrderStatus());
        holder.meetPriceTv.setText(list.get(position).getPayContent());
        holder.meetTimeTv.setText(list.get(position).getBookingMeeting());
        // Only the last row hides its divider. With 4 items, position 3 hides line while positions
        // 0 to 2 show it, and the else branch restores it on recycled rows.
        if (list.size() > 0 && (list.size()-1) == position){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The tap reports the position this bind received, kept by the anonymous listener.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null){
                    onClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.meet_name_tv)
        TextView meetNameTv;
        @BindView(R.id.meet_theme_tv)
        TextView meetThemeTv;
        @BindView(R.id.meet_status_tv)
        TextView meetStatusTv;
        @BindView(R.id.meet_time_tv)
        TextView meetTimeTv;
        @BindView(R.id.meet_creat_tv)
        TextView meetCreatTv;
        @BindView(R.id.meet_price_tv)
        TextView meetPriceTv;
        @BindView(R.id.meet_e_pay_tv)
        TextView meetEPayTv;
        @BindView(R.id.meet_pay_tv)
        TextView meetPayTv;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.content)
        RelativeLayout content;
        ViewHolder( View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Receives the bound position of a tapped meeting row.
     */
    public interface ManagerMeetOnClick{
        void onItemClick(int postion);
    }
}
