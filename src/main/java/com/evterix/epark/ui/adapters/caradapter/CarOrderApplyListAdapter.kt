/*
 * Shows EPCarApplyListDto applications, one row each, with linked community, creation time, total
 * amount and a multi-line breakdown of the detail entries. Each row also has a status whose text
 * color and action buttons depend on statusName. onCreateViewHolder inflates
 * item_car_order_apply_list, and ViewHolder finds its views once per holder. onBindViewHolder
 * fills those views and wires the pay and cancel buttons to report the bound position to the
 * OnClickListner. setLIstHisLister must run before any button is tapped, since listener is
 * lateinit.
 */
package com.evterix.epark.ui.adapters.caradapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.evterix.epark.R
import com.evterix.epark.bean.EPCarApplyListDto
import com.evterix.epark.ui.fragments.carorderfragments.CarApplyOrderListFragment
import com.evterix.epark.utils.CommonUtil

class CarOrderApplyListAdapter(var context: Context, var list: List<EPCarApplyListDto>) : androidx.recyclerview.widget.RecyclerView.Adapter<CarOrderApplyListAdapter.ViewHolder>() {

    private lateinit var listener: OnClickListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarOrderApplyListAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_car_order_apply_list, parent, false)
        return CarOrderApplyListAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarOrderApplyListAdapter.ViewHolder, position: Int) {

        val dataModel = list[position]

        // Only the first detail entry supplies the community name, and a null or empty detail list
        // leaves the name empty after the label.
        holder.car_community_tv.setText("关联社区："+(dataModel.detail?.firstOrNull()?.spaceName ?: ""))
        holder.car_creatTime_tv.setText("申请时间：" + dataModel.createTime)
        holder.car_money_tv.setText("付款金额：" + dataModel.totalAmount+"元")
        // Each detail entry becomes one line, with null fields printed as empty text; for example
        // carNumber A1, orderStart 08:00, orderEnd 10:00 and amount 5 give "A1   08:00-10:00
        // 5元".
        if (!dataModel.detail.isNullOrEmpty()) {
            holder.car_details_tv.setText(dataModel.detail.map { "${it.carNumber ?: ""}   ${it.orderStart ?: ""}-${it.orderEnd ?: ""}   ${it.amount ?: ""}元" }.joinToString("\n"))
        } else {
            // Cleared explicitly, because a recycled holder would otherwise keep the previous
            // row's breakdown.
            holder.car_details_tv.setText("")
        }

        holder.oder_item_satus.setText(dataModel.statusName)
        // Matching is on the exact status text: pending review shows cancel only, pending payment
        // shows cancel and pay, and completed shows cancel only. Every branch sets all three
        // visibilities, so recycled rows are fully reset.
        when (dataModel.statusName) {
            "待审核" -> {
                holder.oder_item_satus.setTextColor(Color.parseColor("#FFA500"))
                holder.car_oder_item_cancel_tv.visibility = View.VISIBLE
                holder.car_oder_item_pay_tv.visibility = View.GONE
                holder.car_oder_bottom_rl.visibility = View.VISIBLE
            }
            "待付款" -> {
                holder.oder_item_satus.setTextColor(CommonUtil.getColor(R.color.color_green))
                holder.car_oder_item_cancel_tv.visibility = View.VISIBLE
                holder.car_oder_item_pay_tv.visibility = View.VISIBLE
                holder.car_oder_bottom_rl.visibility = View.VISIBLE
            }
            "已完成" -> {
                holder.oder_item_satus.setTextColor(CommonUtil.getColor(R.color.text_gray))
                holder.car_oder_item_cancel_tv.visibility = View.VISIBLE
                holder.car_oder_item_pay_tv.visibility = View.GONE
                holder.car_oder_bottom_rl.visibility = View.VISIBLE
            }
            else -> {
                holder.car_oder_item_cancel_tv.visibility = View.GONE
                holder.car_oder_item_pay_tv.visibility = View.GONE
                holder.oder_item_satus.setTextColor(CommonUtil.getColor(R.color.text_gray))
                holder.car_oder_bottom_rl.visibility = View.GONE
            }
        }
        // Handlers capture the position given to this bind and report only that index, not the
        // model, so the listener must map the index back to a row itself.
        holder.car_oder_item_pay_tv.setOnClickListener {
            listener.onPayClick(position)
        }
        holder.car_oder_item_cancel_tv.setOnClickListener {
            listener.onCancleClick(position)
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(item: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(item) {
        val car_community_tv: TextView = itemView.findViewById<TextView>(R.id.car_community_tv)
        val car_creatTime_tv: TextView = itemView.findViewById<TextView>(R.id.car_creatTime_tv)
        val car_money_tv: TextView = itemView.findViewById<TextView>(R.id.car_money_tv)
        val car_details_tv: TextView = itemView.findViewById<TextView>(R.id.car_details_tv)
        val oder_item_satus: TextView = itemView.findViewById<TextView>(R.id.oder_item_satus)
        val car_oder_item_cancel_tv: TextView = itemView.findViewById<TextView>(R.id.car_oder_item_cancel_tv)
        val car_oder_item_pay_tv: TextView = itemView.findViewById<TextView>(R.id.car_oder_item_pay_tv)
        val car_oder_bottom_rl: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.car_oder_bottom_rl)

    }

    /**
     * Accepts only CarApplyOrderListFragment, and the assignment compiles only because that type
     * implements OnClickListner.
     */
    fun setLIstHisLister(lister: CarApplyOrderListFragment) {

        listener = lister

    }

    interface OnClickListner {
        fun onPayClick(position: Int)
        fun onCancleClick(position: Int)

    }

}
