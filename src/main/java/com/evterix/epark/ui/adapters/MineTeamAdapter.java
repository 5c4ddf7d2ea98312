/*
 * Shows team entries in a RecyclerView, each identified by a numeric code string. Each code is
 * mapped to a fixed title and icon at bind time. The two flag setters toggle a red dot on the
 * entries coded 101 and 102, and they redraw the whole list only when a flag actually changes.
 * Taps on an entry are passed, by adapter position, to a listener registered through setListener.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class MineTeamAdapter extends RecyclerView.Adapter<MineTeamAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the codes in display order. The constructor stores the caller's list reference, so the
     * caller's later changes show after a notify call.
     */
    private List<String> list;
    /**
     * Package-private and read at click time, so a listener set after binding still receives taps.
     * When it is null, taps are ignored.
     */
    TeamClickListener listener;
    private boolean newInfoFlag;
    private boolean receivedFlag;

    public MineTeamAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /*红点标示*/
    public void setNewInfoFlag(boolean newInfoFlag) {
        // Skipping unchanged values avoids a full notifyDataSetChanged rebind on every repeated
        // call.
        if (this.newInfoFlag == newInfoFlag) {
            return;
        }
        this.newInfoFlag = newInfoFlag;
        notifyDataSetChanged();
    }

    public void setReceivedFlag(boolean receivedFlag) {
        // Same guard as setNewInfoFlag. This flag drives the dot on the 101 entry.
        if (this.receivedFlag == receivedFlag) {
            return;
        }
        this.receivedFlag = receivedFlag;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_mine_team_layout, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String type = list.get(position);
        // Only codes 101 and 102 can show a dot. For example, code 101 with receivedFlag true
        // shows it, while code 102 with only receivedFlag true hides it.
        boolean showDot = ("101".equals(type) && receivedFlag) || ("102".equals(type) && newInfoFlag);
        // Visibility is set on every bind because holders are recycled and may still show a dot
        // from an earlier position.
        holder.circleView.setVisibility(showDot ? View.VISIBLE : View.GONE);
        // A code outside 101 to 110 matches no branch, so the holder keeps the title and icon it
        // showed before.
        if ("101".equals(type)) {
            holder.titleTv.setText("E企账户");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_e));
        } else if ("102".equals(type)) {
            holder.titleTv.setText("团队成员");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_member));
        } else if ("103".equals(type)) {
            holder.titleTv.setText("团队数据");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_team));
        } else if ("104".equals(type)) {
            holder.titleTv.setText("门禁权限");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_perssion));
        } else if ("105".equals(type)) {
            holder.titleTv.setText("会议订单");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_company_book));
        } else if ("106".equals(type)) {
            holder.titleTv.setText("打印记录");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_company_print));
        } else if ("107".equals(type)) {
            holder.titleTv.setText("团队考勤");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.mine_team_clock));
        } else if ("108".equals(type)) {
            holder.titleTv.setText("租务信息");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_company_theme));
        } else if ("109".equals(type)) {
            holder.titleTv.setText("能源管理");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_energy));
        } else if ("110".equals(type)) {
            holder.titleTv.setText("车位管理");
            holder.topImg.setBackground(CommonUtil.getDrawable(R.mipmap.icon_mine_carpark));
        }

        // The position captured here is the one passed at bind time, and it is the value the
        // listener receives.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(TeamClickListener listener) {
        this.listener = listener;
    }

    public interface TeamClickListener {
        void onClick(int position);
    }

    /**
     * Its fields are filled by the matching ViewHolder_ViewBinding when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_img)
        ImageView topImg;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.circle_view)
        View circleView;

        ViewHolder(View view) {
            super((view));
            ButterKnife.bind(this, view);
        }
    }
}
