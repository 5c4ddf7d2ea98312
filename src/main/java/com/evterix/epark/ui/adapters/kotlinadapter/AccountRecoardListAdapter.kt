/*
 * Shows refund application records in a RecyclerView. Each row gets the application time, a masked
 * and grouped account number, the amount with a yuan suffix, and a status label whose text and
 * colour come from the status code. Only rows with status "0" show a cancel control. Tapping it
 * passes the row position to the listener registered through setProtocol.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.AccountRecoardDto
import com.evterix.epark.utils.CommonUtil

class AccountRecoardListAdapter(
    var context: Context,
    var list: List<AccountRecoardDto>
) :
    RecyclerView.Adapter<AccountRecoardListAdapter.ViewHolder>() {

    /**
     * Stays null until setProtocol is called, and while it is null cancel taps do nothing.
     */
    private var protocol: CancleRecoardListener? = null

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val apply_time_tv: TextView = itemView.findViewById(R.id.apply_time_tv)
        val applu_accountNo_tv: TextView = itemView.findViewById(R.id.applu_accountNo_tv)
        val apply_amount_tv: TextView = itemView.findViewById(R.id.apply_amount_tv)
        val status_tv: TextView = itemView.findViewById(R.id.status_tv)
        val cancle_recoard_tv: TextView = itemView.findViewById(R.id.cancle_recoard_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_account_recoard_list_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply_time_tv.text = list[position].applyTime
        //银行卡号保留前四位和后四位，中间用*隐去
        val cardNum = list[position].accountNo ?: ""
        val hideNum = maskedBankCardNumber(cardNum)
        // Masking runs before grouping, so "6222021234567890" becomes "6222********7890" and then
        // "6222 **** **** 7890".
        val num = formattedBankCardNumber(hideNum)
        holder.applu_accountNo_tv.text = num
        holder.apply_amount_tv.text = list[position].amount + "元"

        // Codes "0" to "3" each get their own label, and any other value, including null, is shown
        // as refund completed.
        if ("0" == list[position].status) {
            holder.status_tv.text = "申请审核中"
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_F77802))
        } else if ("1" == list[position].status) {
            holder.status_tv.text = "申请不通过"
            holder.status_tv.setTextColor(Color.RED)
        } else if ("2" == list[position].status) {
            holder.status_tv.text = "申请退款成功"
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_666666))
        } else if ("3" == list[position].status) {
            holder.status_tv.text = "取消退款"
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_666666))
        } else {
            holder.status_tv.text = "退款完成"
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_00B0A5))
        }

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed before.
        if ("0" == list[position].status) {
            holder.cancle_recoard_tv.visibility = View.VISIBLE
        } else {
            holder.cancle_recoard_tv.visibility = View.GONE
        }

        // The listener captures this bind's position and is replaced on every bind, while the
        // protocol itself is read only at tap time.
        holder.cancle_recoard_tv.setOnClickListener {
            if (null != protocol) {
                protocol!!.clickCancleRecoradButton(position)
            }
        }

    }

    // 给银行卡号加星号的函数：不超过8位时原样返回，否则保留前四位和后四位
    private fun maskedBankCardNumber(cardNumber: String): String {
        // Length is counted without spaces, and eight or fewer characters come back unchanged,
        // spaces included, since head and tail would cover everything.
        val digits = cardNumber.replace(" ", "")
        if (digits.length <= 8) {
            return cardNumber
        }
        val head = digits.substring(0, 4)
        val tail = digits.takeLast(4)
        // Stars fill exactly the characters between the first four and last four, so 19 characters
        // give 11 stars.
        return head + "*".repeat(digits.length - 8) + tail
    }

    // 函数用于每四个数字添加一个空格
    private fun formattedBankCardNumber(cardNumber: String): String {
        // A short last group is kept, so 18 characters group as 4, 4, 4, 4 and 2.
        val groupedNumber =
            cardNumber.replace(" ", "") // 删除原有的空格
                .chunked(4) // 每四位分组
                .joinToString(" ") // 使用空格连接每组数字
        return groupedNumber
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setProtocol(protocol: CancleRecoardListener?) {
        this.protocol = protocol
    }

    /**
     * Receives the position of the row whose cancel control was tapped.
     */
    interface CancleRecoardListener {
        fun clickCancleRecoradButton(position: Int)
    }

}
