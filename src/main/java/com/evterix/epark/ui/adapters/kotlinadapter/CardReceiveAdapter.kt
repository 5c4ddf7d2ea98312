/*
 * Binds a list of card transfer records to rows showing the transfer time, share count, receive
 * time, receiver name and phone, and a status label. Rows are inflated from
 * item_member_card_receive_layout and filled straight from the list entry at the bound position,
 * and no click handling is attached.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.CardReceiveDto

class CardReceiveAdapter(var context: Context, var list: List<CardReceiveDto>) :
    RecyclerView.Adapter<CardReceiveAdapter.ViewHolder>() {

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val transfer_time_tv: TextView = itemView.findViewById(R.id.transfer_time_tv)
        val receive_once_tv: TextView = itemView.findViewById(R.id.receive_once_tv)
        val receive_time_tv: TextView = itemView.findViewById(R.id.receive_time_tv)
        val receive_person_tv: TextView = itemView.findViewById(R.id.receive_person_tv)
        val receive_person_phone_tv: TextView = itemView.findViewById(R.id.receive_person_phone_tv)
        val status_tv: TextView = itemView.findViewById(R.id.status_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_member_card_receive_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.transfer_time_tv.text = list[position].sharingTime
        // The text property takes a CharSequence, so the numeric share count is converted with
        // toString first.
        holder.receive_once_tv.text = list[position].sharingNums.toString()
        holder.receive_time_tv.text = list[position].getTime
        holder.receive_person_tv.text = list[position].getUserName
        holder.receive_person_phone_tv.text = list[position].getUserMobile

        // Only codes "0", "1" and "2" set a label, meaning being gifted, received and expired, and
        // any other value sets no status text.
        if ("0" == list[position].status) {
            holder.status_tv.text = "赠送中"
        } else if ("1" == list[position].status) {
            holder.status_tv.text = "已领取"
        } else if ("2" == list[position].status) {
            holder.status_tv.text = "已失效"
        }
    }

    /**
     * The count follows whatever list the list property currently holds.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
