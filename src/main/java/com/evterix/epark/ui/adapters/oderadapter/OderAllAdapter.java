/*
 * Fills a list of booking orders, one row per OrderListDto. For each row it maps the order's
 * status code to a label, a label colour and a set of buttons, then copies room, floor, time,
 * price, address and hours into the row and loads its image with Glide. Rows are recycled through
 * a ViewHolder kept in the view's tag. Taps on the two row buttons are passed to an
 * OnOrderListener as positions, while a tap on the row itself opens MyBookDetailActivity for that
 * order. A sparse array of CountDownTimer is held by the adapter and can be stopped as a group
 * with cancelAllTimers.
 */
package com.evterix.epark.ui.adapters.oderadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evterix.epark.R;
import com.evterix.epark.bean.OrderListDto;
import com.evterix.epark.ui.activities.bookpackage.MyBookDetailActivity;
import com.evterix.epark.utils.CommonUtil;

import java.util.List;

public class OderAllAdapter extends BaseAdapter {
    private Context context;


    /**
     * Backing data, read by position on every getView. The adapter keeps this reference rather
     * than a copy, so the owner's changes show after notifyDataSetChanged.
     */
    private List<OrderListDto> list;

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }


    /**
     * May stay null. Both button handlers check it before calling, so taps do nothing until
     * setOnOrderListener is called.
     */
    private OnOrderListener onOrderListener;

    public OderAllAdapter(Context context, List<OrderListDto> list) {
        this.context = context;
        this.list = list;
        countDownMap = new SparseArray<>();
    }


    /**
     * Created empty in the constructor.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Walks the sparse array by index, turning each index into its key with keyAt and then
     * fetching the timer by that key, and cancels every non-null timer. Entries stay in the map
     * after cancelling, so a second call cancels the same timers again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        // Size is read once before the loop. The loop only cancels and never removes entries, so
        // the index range stays valid.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }


    }


    @Override
    public int getCount() {
        // The row count follows the backing list's size, so an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers get no item object and no distinct id from the adapter; getView reads row data
        // from list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A null convertView means no row is free for reuse, so a new row is inflated, its holder
        // is bound once and the holder is stored as the tag. A reused row brings back its holder
        // from the tag with no new lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.oder_unpaid_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Status is a string code compared with equals on the constant side, so a null status
        // falls through every branch to the final else. Each branch rewrites the label and its
        // colour, and most also set the buttons' visibility, text, background and typeface. This
        // is needed because a recycled row still carries whatever the previous order set.
        String status = list.get(position).getStatus();
        // Status -1: the cancel button is hidden and the pay button is labelled to cancel the
        // booking. This cancel action therefore reaches the listener through onPay, not onDelete.
        if ("-1".equals(status)) {
            holder.oderItemType.setText("待审核");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.color_FFAC2A));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("取消预订");
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("0".equals(status)) {//未支付
            holder.oderItemType.setText("待付款");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.color_00b0a5));
            holder.oderItemCancelTv.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("去支付");
            holder.oderItemCancelTv.setText("取消预订");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("8".equals(status)) {//待使用

            holder.oderItemType.setText("待使用");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("邀请参会人");
            holder.oderItemCancelTv.setText("取消预订");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("9".equals(status)) {//使用中
            holder.oderItemType.setText("使用中");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderAddGuideRl.setVisibility(View.GONE);

        } else if ("6".equals(status)) {//已完成
            holder.oderItemType.setText("已完成");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemCancelTv.setText("删除订单");

            // Only the exact string 0 means not yet reviewed; a flag of 1 or null, for example,
            // shows the already-reviewed text. Both labels go to onPay, so the listener has to
            // read the flag from the order to tell them apart.
            if ("0".equals(list.get(position).getEvaluateFlag())) {
                holder.oderItemPayTv.setText("去评价");
            } else {
                holder.oderItemPayTv.setText("已评价");
            }
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("2".equals(status)) {//交易失败
            holder.oderItemType.setText("交易失败");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("删除订单");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("3".equals(status)) {//交易超时
            holder.oderItemType.setText("交易超时");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("删除订单");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("5".equals(status)) {//交易关闭
            holder.oderItemType.setText("交易关闭");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("删除订单");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("4".equals(status)) {//已取消
            holder.oderItemType.setText("已取消");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("删除订单");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {//已取消
            holder.oderItemType.setText("已取消");
            holder.oderItemType.setTextColor(CommonUtil.getColor(R.color.text_gray));
            holder.oderItemCancelTv.setVisibility(View.GONE);
            holder.oderItemPayTv.setVisibility(View.VISIBLE);
            holder.oderAddGuideRl.setVisibility(View.VISIBLE);
            holder.oderItemPayTv.setText("删除订单");
            holder.oderItemPayTv.setBackground(CommonUtil.getDrawable(R.drawable.btn_222_radius13_shape));
            holder.oderItemPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        holder.oderItemHuiyishi.setText(list.get(position).getRoomName());
        holder.oderItemSeetNum.setText(list.get(position).getMeetingType());

        // The floor number is shown with a floor suffix appended, and total hours are shown with a
        // leading slash.
        holder.oderItemFloorNum.setText(list.get(position).getFloor() + "层");

        holder.oderItemTimeTv.setText(list.get(position).getMeetingDateStr());
        holder.oderItemPriceTv.setText("￥" + list.get(position).getTotalAmount());
        holder.oderItemLocaTv.setText(list.get(position).getAddress());
        holder.oderItemAllTimeTv.setText("/" + list.get(position).getAllHours());
        // Glide loads the order's image URL into the row image using the adapter's context.
        // Loading into a reused ImageView replaces any pending load started for that view's
        // previous order.
        Glide.with(context).load(list.get(position).getImageUrl()).into(holder.oderUnpaidImg);


        // Listeners are set again on every getView, so a recycled row reports the position it now
        // shows, captured from the final parameter, and not the position it was first created for.
        holder.oderItemCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOrderListener) {
                    onOrderListener.onDelete(position);
                }
            }
        });
        holder.oderItemPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOrderListener) {
                    onOrderListener.onPay(position);
                }
            }
        });


        // Opens the detail screen with the order id, its status string and the list position as
        // extras named orderId, status and position. The list is read when the row is tapped, so
        // the extras reflect the list at that moment.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyBookDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("status", list.get(position).getStatus());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });



        return convertView;
    }

    /**
     * Holds the row's widgets so getView avoids repeated id lookups. The fields are filled by the
     * matching ViewBinding class when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.oder_unpaid_img)
        ImageView oderUnpaidImg;
        @BindView(R.id.oder_item_huiyishi)
        TextView oderItemHuiyishi;
        @BindView(R.id.oder_item_type)
        TextView oderItemType;
        @BindView(R.id.oder_item_time_tv)
        TextView oderItemTimeTv;
        @BindView(R.id.oder_item_price_tv)
        TextView oderItemPriceTv;
        @BindView(R.id.oder_item_cancel_tv)
        TextView oderItemCancelTv;
        @BindView(R.id.oder_item_pay_tv)
        TextView oderItemPayTv;
        @BindView(R.id.oder_item_floor_num)
        TextView oderItemFloorNum;
        @BindView(R.id.oder_item_seet_num)
        TextView oderItemSeetNum;
        @BindView(R.id.oder_item_loca_tv)
        TextView oderItemLocaTv;


        @BindView(R.id.oder_item_all_time_tv)
        TextView oderItemAllTimeTv;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        @BindView(R.id.oder_add_guide_rl)
        RelativeLayout oderAddGuideRl;

        public CountDownTimer countDownTimer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Both methods receive only the row position, so the implementer has to look up the order by
     * position to know which action the current button label stands for.
     */
    public interface OnOrderListener {
        void onDelete(int position);

        void onPay(int position);
    }

}
