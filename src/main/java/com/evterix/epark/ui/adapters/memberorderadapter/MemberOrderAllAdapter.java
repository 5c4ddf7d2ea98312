/*
 * Shows a list of member orders, one inflated row per order, and routes taps either to a
 * caller-supplied listener or to the order detail screen. getView reuses a recycled row's holder.
 * It picks the status label, colour and visible buttons from the order status string and the card
 * label from the type string. It then fills in the space name, time span, duration and image. Row
 * data is read from the caller's list by position each time a row is drawn or tapped, so changes
 * to that list show only when rows are drawn again. Timers in countDownMap can be stopped with
 * cancelAllTimers.
 */
package com.evterix.epark.ui.adapters.memberorderadapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.bean.MemberOrderListDto;
import com.evterix.epark.ui.activities.mobilemember.MoblieMemberOrderDetialsActivity;
import com.evterix.epark.utils.CommonUtil;
import com.evterix.epark.utils.KotlinUtil;
import com.evterix.epark.widget.LetterSpacingTextView;

import java.util.List;

public class MemberOrderAllAdapter extends BaseAdapter {

    private Context context;
    private List<MemberOrderListDto> list;

    /**
     * Timers keyed by an int. The map is created empty here and is read by cancelAllTimers.
     */
    private SparseArray<CountDownTimer> countDownMap;//存放CountDownTimer的集合
    public MemberOrderAllAdapter(Context context, List<MemberOrderListDto> list) {
        this.context = context;
        this.list = list;
        countDownMap =new SparseArray();
    }


    @Override
    public int getCount() {
        // The row count follows the list's current size, so the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Receives pay and cancel taps. It is read at tap time, so it may be set after rows are drawn,
     * and taps are ignored while it is null.
     */
    private  OnOrderListener onOrderListener;

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        Log.e("TAG","size :  "+countDownMap.size());
        // The size is read once at the start. Cancelled timers stay in the map, so a later call
        // cancels them again, which CountDownTimer allows.
        for  (int i=0,length = countDownMap.size();i<length;i++){
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt!=null){
                cdt.cancel();
            }
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle, so a new one is inflated. Its holder is
        // stored as the tag so that later calls reuse the bound views instead of looking them up
        // again.
        if (view == null) {
            view = View.inflate(context, R.layout.member_order_all_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Every branch sets the label text and colour and the visibility of the pay button, the
        // guide row and the cancel link. This matters because a recycled row still holds the state
        // of the order it showed before. Only "-1" hides the pay button and shows the cancel link.
        String orderStatus = list.get(position).getOrderStatus();
        if ("-1".equals(orderStatus)) {
            holder.oderItemType.setText("待审核");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.color_FFAC2A));
            holder.oderItemPayTv.setVisibility(View.GONE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.VISIBLE);

        } else if ("0".equals(orderStatus)) {
            holder.oderItemType.setText("待付款");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.color_00b0a5));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("去支付");

        } else if ("8".equals(orderStatus)) {
            holder.oderItemType.setText("待使用");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("查看详情");
        } else if ("9".equals(orderStatus)) {
            holder.oderItemType.setText("使用中");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("查看详情");
        } else if ("6".equals(orderStatus)||"1".equals(orderStatus)) {
            holder.oderItemType.setText("已完成");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("查看详情");
        } else if ("2".equals(orderStatus)) {
            holder.oderItemType.setText("交易失败");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("删除订单");


        } else if ("3".equals(orderStatus)) {
            holder.oderItemType.setText("交易超时");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("删除订单");

        } else if ("5".equals(orderStatus)) {
            holder.oderItemType.setText("交易关闭");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("删除订单");

        } else if ("4".equals(orderStatus)) {
            holder.oderItemType.setText("已取消");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("删除订单");

        } else {
            holder.oderItemType.setText("已取消");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_white_gray));
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oder_item_cancel_tv.setVisibility(View.GONE);
            holder.oderItemPayTv.setText("删除订单");

        }
        // Types "1" and "2" get their own card labels, and every other value gets 固定工位会员. equals
        // is called on type itself, so it must not be null.
        String type = list.get(position).getType();
        if (type.equals("1")) {
            holder.member_card_type.setText("公区移动会员");
        } else if (type.equals("2")) {
            holder.member_card_type.setText("预约次卡");
        } else {
            holder.member_card_type.setText("固定工位会员");
        }

        KotlinUtil kotlinUtil = new KotlinUtil();
        // The helper receives the space name, "epark", 1 and the huiyishi view, and its return
        // value becomes the community text.
        holder.communityName.setText(kotlinUtil.checkCurrentStringContiansEpark(context, list.get(position).getSpaceName(), "epark", 1, holder.oderItemHuiyishi));
        // Start and end are joined with a tilde. For example, "09:00" and "18:00" give "09:00 ~
        // 18:00".
        holder.oderItemTimeTv.setText(String.format("%s ~ %s", list.get(position).getStartTimeStr(), list.get(position).getEndTimeStr()));
        // The rate string follows the fixed prefix. For example, "30天" gives "有效时长：30天".
        holder.oderItemPriceTv.setText(String.format("有效时长：%s",list.get(position).getRateStr() ));

        // Glide ties the load to the context. Loading into a reused ImageView replaces the request
        // made for the row's earlier order.
        Glide.with(context).load(list.get(position).getMoveSeatImg()).into(holder.oderUnpaidImg);

        // Listeners are set again on every bind, so a recycled row reports the position it now
        // shows rather than the one it was created for. The same button means pay, details or
        // delete depending on status, and the listener must work out which from the position.
        holder.oderItemPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderListener != null) {
                    onOrderListener.onPay(position);
                }
            }
        });
        holder.oder_item_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderListener != null) {
                    onOrderListener.onCancleOrder(position);
                }
            }
        });
        // Opens the detail screen with the order id, its status string and the row position as
        // extras. These are read from the list at tap time.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MoblieMemberOrderDetialsActivity.class);
                intent.putExtra("orderId", list.get(position).getOrderId());
                intent.putExtra("status", list.get(position).getOrderStatus());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holder kept as the row's tag. Its constructor fills the annotated fields through the
     * generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.oder_unpaid_img)
        ImageView oderUnpaidImg;
        @BindView(R.id.oder_item_huiyishi)
        LetterSpacingTextView oderItemHuiyishi;
        @BindView(R.id.right_community_tv)
        TextView communityName;
        @BindView(R.id.oder_item_type)
        TextView oderItemType;
        @BindView(R.id.oder_item_time_tv)
        TextView oderItemTimeTv;
        @BindView(R.id.oder_item_price_tv)
        TextView oderItemPriceTv;
        @BindView(R.id.oder_item_pay_tv)
        TextView oderItemPayTv;
        @BindView(R.id.oder_item_cancel_tv)
        TextView oder_item_cancel_tv;
        @BindView(R.id.member_card_type)
        TextView member_card_type;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        @BindView(R.id.oder_add_guide_rl)
        LinearLayout oderAddGuideRl;
        public CountDownTimer countDownTimer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks get only the row position, so the receiver looks the order up in the same
     * list it gave this adapter.
     */
    public interface OnOrderListener {
        void onPay(int position);       //支付
        void onCancleOrder(int position);        //取消订单
    }

}
