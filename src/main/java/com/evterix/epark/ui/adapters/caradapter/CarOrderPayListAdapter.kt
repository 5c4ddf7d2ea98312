/*
 * Shows a list of parking pay orders as rows with the space name, order period, amount, status
 * name and car number. onBindViewHolder sets the status text color and shows or hides the bottom
 * bar with the refund and contract buttons from each model's status and amount. Both buttons
 * report the bound row position to the listener set through setListListener.
 */
package com.evterix.epark.ui.adapters.caradapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.EPCarPayListModel
import com.evterix.epark.ui.fragments.carorderfragments.CarPayOrderListFragment
import com.evterix.epark.utils.CommonUtil

/**
 * The adapter reads list only through the index RecyclerView passes in, so list and getItemCount
 * must describe the same items.
 */
class CarOrderPayListAdapter(var context: Context, var list: List<EPCarPayListModel>) : RecyclerView.Adapter<CarOrderPayListAdapter.ViewHolder>() {
    private lateinit var listener: OnClickListner
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_order_pay_list, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list.get(position)
        holder.car_community_tv.text = "关联社区：${model.spaceName}"
        holder.car_creatTime_tv.text = "申请时间：${model.orderStart} - ${model.orderEnd}"
        holder.car_money_tv.text = "付款金额：${model.amount}元"
        holder.oder_item_satus.text = model.statusName
        holder.car_number_tv.text = "车辆牌号：${model.carNumber}"
        holder.oder_item_satus.setTextColor(Color.GRAY)
        // The default color is reset on every bind because holders are recycled. Statuses "0" and
        // "-1" then override it, so a recycled row never keeps an old status color.
        holder.oder_item_satus.setTextColor(CommonUtil.getColor(R.color.text_gray))
        // Statuses "6" and "1" show the bottom bar and the contract button. Every other status,
        // "0" and "-1" included, hides the bar.
        holder.car_oder_bottom_rl.visibility = View.GONE
        when (model.status) {
            "6" -> {
                // A null amount counts as 0.0. The refund button shows only for a positive amount:
                // 12.5 shows it, while 0.0 or null hides it.
                if ((model.amount ?: 0.0) > 0.0) {
                    holder.car_oder_apply_refund_tv.visibility = View.VISIBLE
                } else {
                    holder.car_oder_apply_refund_tv.visibility = View.GONE
                }
                holder.car_oder_bottom_rl.visibility = View.VISIBLE
                holder.car_oder_contract_tv.visibility = View.VISIBLE
            }
            "0" -> {
                holder.oder_item_satus.setTextColor(CommonUtil.getColor(R.color.color_green))
            }
            "1" -> {
                // This is the same amount check as in status "6", so both statuses offer refunds
                // only on positive amounts.
                if ((model.amount ?: 0.0) > 0.0) {
                    holder.car_oder_apply_refund_tv.visibility = View.VISIBLE
                } else {
                    holder.car_oder_apply_refund_tv.visibility = View.GONE
                }
                holder.car_oder_bottom_rl.visibility = View.VISIBLE
                holder.car_oder_contract_tv.visibility = View.VISIBLE
            }
            "-1" -> {
                holder.oder_item_satus.setTextColor(Color.parseColor("#FFA500"))
            }
            else -> {
                holder.car_oder_bottom_rl.visibility = View.GONE
            }
        }
        // The handlers are set again on every bind, so each click reports the position of this
        // bind. A lambda capturing position can report a stale index if items move without a
        // rebind.
        holder.car_oder_apply_refund_tv.setOnClickListener { listener.onRefundClick(position) }
        holder.car_oder_contract_tv.setOnClickListener { listener.onContractClick(position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each view is looked up once when the holder is created and then reused for every row it
     * binds.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val car_community_tv: TextView = itemView.findViewById(R.id.car_community_tv)
        val car_creatTime_tv: TextView = itemView.findViewById(R.id.car_creatTime_tv)
        val car_money_tv: TextView = itemView.findViewById(R.id.car_money_tv)
        val oder_item_satus: TextView = itemView.findViewById(R.id.oder_item_satus)
        val car_number_tv: TextView = itemView.findViewById(R.id.car_number_tv)
        val car_oder_apply_refund_tv: TextView = itemView.findViewById(R.id.car_oder_apply_refund_tv)
        val car_oder_bottom_rl: RelativeLayout = itemView.findViewById(R.id.car_oder_bottom_rl)
        val car_oder_contract_tv: TextView = itemView.findViewById(R.id.car_oder_contract_tv)

    }

    /**
     * A position given here is an index into list as it was at bind time.
     */
    interface OnClickListner {
        fun onRefundClick(position: Int)
        fun onContractClick(position: Int)
    }

    /**
     * The fragment is stored as an OnClickListner, so it must implement that interface. It is the
     * only handler for both buttons.
     */
    fun setListListener(lister: CarPayOrderListFragment) {
        // This must run before any row is clicked, because listener is lateinit.
        listener = lister
    }
}
