/*
 * Shows the user's feedback work orders in a RecyclerView, one item per FeedBackListDto. Each bind
 * fills the item's text, then sets click handlers. Tapping the row or the evaluate button opens a
 * screen directly, and the other action buttons call back to an optional OnFeedClickListener. Each
 * bind first hides every action button, then shows only those the record's status code and lottery
 * flags allow.
 */
package com.evterix.epark.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evterix.epark.R;
import com.evterix.epark.bean.FeedBackListDto;
import com.evterix.epark.https.Constans;
import com.evterix.epark.ui.activities.FeedBackDetailActivity;
import com.evterix.epark.ui.activities.FeedBackEvaluateActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class MyFeedBackAdapter extends RecyclerView.Adapter<MyFeedBackAdapter.ViewHolder> {

    private Context context;
    private List<FeedBackListDto> list;

    /**
     * Callbacks for the item buttons whose actions are handled outside the adapter; each callback
     * receives the row's record and its adapter position.
     */
    public interface OnFeedClickListener {
        void closeOrder(FeedBackListDto feedBackListDto ,int position);

        void getRewardsOrder(FeedBackListDto feedBackListDto ,int position);

        void cuiOrder(FeedBackListDto feedBackListDto ,int position);

        void getEvalMoneyOrder(FeedBackListDto feedBackListDto ,int position);
    }

    /**
     * May stay null; each button that uses it checks for null first, so those taps do nothing
     * until setListener is called.
     */
    private OnFeedClickListener listener;


    public void setListener(OnFeedClickListener listener) {
        this.listener = listener;
    }

    public MyFeedBackAdapter(Context context, List<FeedBackListDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyFeedBackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_feedback_item_layout, parent, false);
        return new MyFeedBackAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyFeedBackAdapter.ViewHolder holder, final int position) {
        // Text fields are filled straight from the record at this position.
        holder.work_order_number_tv.setText(list.get(position).getWorkOrderNo());
        holder.work_order_type_tv.setText(list.get(position).getWorkOrderType());
        holder.sheetStatusTv.setText(list.get(position).getStatus());
        holder.work_order_title_tv.setText(list.get(position).getTitle());
        holder.sheetTimeTv.setText(list.get(position).getCreateTime());
        // Tapping the row logs an analytics event through MobclickAgent, then opens the detail
        // screen with the record id.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的工单列表-查看详情
                MobclickAgent.onEvent(context, Constans.MY_FEEDBACKLIST_DETAILS);
                Intent intent = new Intent(context, FeedBackDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        holder.sheet_close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.closeOrder(list.get(position),position);
            }
        });

        holder.sheet_cui_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.cuiOrder(list.get(position),position);
            }
        });

        holder.sheetEvaluateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的工单列表-评价
                MobclickAgent.onEvent(context, Constans.MY_FEEDBACKLIST_EVALUATE_CLICK);
                Intent intent = new Intent(context, FeedBackEvaluateActivity.class);
                // The whole record goes to the evaluate screen as a Serializable extra, so the
                // cast requires FeedBackListDto to implement Serializable; the id and the list
                // position are passed with it.
                intent.putExtra("dto" , (Serializable) list.get(position));
                intent.putExtra("id" , list.get(position).getId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });


        holder.sheet_reward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.getRewardsOrder(list.get(position),position);
            }
        });

        holder.sheet_eval_money_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.getEvalMoneyOrder(list.get(position) ,position);
            }
        });
        // Views are recycled, so every action button is hidden first and the status branches below
        // show only the ones this record needs; without this, a button shown for an earlier record
        // would stay visible.
        holder.sheet_eval_money_tv.setVisibility(View.GONE);
        holder.sheet_reward_tv.setVisibility(View.GONE);
        holder.sheet_close_tv.setVisibility(View.GONE);
        holder.sheet_cui_tv.setVisibility(View.GONE);
        holder.sheetEvaluateTv.setVisibility(View.GONE);

        String statusCode = list.get(position).getStatusCode();
        Boolean hasLottery = list.get(position).getHasLottery();
        Boolean holdLottery = list.get(position).getHoldLottery();
        Boolean evalLottery = list.get(position).getEvalLottery();
        String evalLotteryId = list.get(position).getEvalLotteryId();

        // Status "1" and status "2" both show the close and sheet_cui_tv buttons; status "2" also
        // colours the status red and may add the reward button.
        if ("1".equals(statusCode)) {
            holder.sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));

            holder.sheet_close_tv.setVisibility(View.VISIBLE);

            holder.sheet_cui_tv.setVisibility(View.VISIBLE);

        } else if ("2".equals(statusCode)) {

            holder.sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.text_red));

            holder.sheet_close_tv.setVisibility(View.VISIBLE);

            holder.sheet_cui_tv.setVisibility(View.VISIBLE);
            // The reward button appears only when the record has a lottery. Once the reward is
            // held, the button is grey, shows the claimed text and is made non-clickable.
            // setClickable runs after setOnClickListener above, which makes the view clickable
            // again, so this order is needed.
            if (hasLottery) {
                holder.sheet_reward_tv.setVisibility(View.VISIBLE);
                if (holdLottery) {
                    holder.sheet_reward_tv.setText("奖励已领");
                    holder.sheet_reward_tv.setTextColor(CommonUtil.getColor(R.color.color_999999));
                    holder.sheet_reward_tv.setClickable(false);
                } else {
                    holder.sheet_reward_tv.setText("领取奖励");
                    holder.sheet_reward_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
                    holder.sheet_reward_tv.setClickable(true);
                }
            }
        } else if ("4".equals(statusCode)) {
            holder.sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_green));
            // For status "4", the evaluate button shows only while isFlag() is false.
            if (!list.get(position).isFlag()) {
                //待评价
                holder.sheetEvaluateTv.setVisibility(View.VISIBLE);
            } else {
                holder.sheetEvaluateTv.setVisibility(View.GONE);
            }
            if (hasLottery) {
                holder.sheet_reward_tv.setVisibility(View.VISIBLE);
                if (holdLottery) {
                    holder.sheet_reward_tv.setText("奖励已领");
                    holder.sheet_reward_tv.setTextColor(CommonUtil.getColor(R.color.color_999999));
                    holder.sheet_reward_tv.setClickable(false);

                    //评价是否已经发放券无券id为评价发放券
                    if (evalLottery) {//评价发放券
                        if (!StringUtil.isNullOrEmpty(evalLotteryId)) {
                             holder.sheet_eval_money_tv.setVisibility(View.GONE);
                        }else {
                             holder.sheet_eval_money_tv.setVisibility(View.VISIBLE);
                        }
                    }else {
                        holder.sheet_eval_money_tv.setVisibility(View.GONE);
                    }
                } else {
                    holder.sheet_reward_tv.setText("领取奖励");
                    holder.sheet_reward_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802));
                    holder.sheet_reward_tv.setClickable(true);
                }
            }
        } else {
            // Any other status code, including null, gets the dark status colour and keeps all
            // action buttons hidden.
            holder.sheetStatusTv.setTextColor(CommonUtil.getColor(R.color.color_2F2F2F));

        }
    }


    @Override
    public int getItemCount() {
        // The item count follows the shared list's size directly, so the caller must notify the
        // adapter after changing the list.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_order_number_tv)
        TextView work_order_number_tv;// 工单号
        @BindView(R.id.work_order_title_tv)
        TextView work_order_title_tv;//标题
        @BindView(R.id.work_order_type_tv)
        TextView work_order_type_tv;//问题类型
        @BindView(R.id.sheet_time_tv)
        TextView sheetTimeTv;//提交时间
        @BindView(R.id.sheet_status_tv)
        TextView sheetStatusTv;//工单状态
        @BindView(R.id.sheet_close_tv)
        TextView sheet_close_tv;//关闭工单
        @BindView(R.id.sheet_cui_tv)
        TextView sheet_cui_tv;//催单
        @BindView(R.id.sheet_evaluate_tv)
        TextView sheetEvaluateTv;//评价
        @BindView(R.id.sheet_reward_tv)
        TextView sheet_reward_tv;//领取奖励
        @BindView(R.id.sheet_eval_money_tv)
        TextView sheet_eval_money_tv;//领取评价代金券
        @BindView(R.id.item_root)
        RelativeLayout itemRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
