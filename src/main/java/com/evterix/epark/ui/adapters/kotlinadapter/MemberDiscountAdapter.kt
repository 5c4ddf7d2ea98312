/*
 * Turns each discount entry into a display-only row that shows its rate text, discount and price
 * in list order, with no click handling. Each row is inflated against the parent without
 * attaching, and the holder caches its three text views.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.MemberDetialsDiscountDto

class MemberDiscountAdapter(
    var context: Context,
    var list: List<MemberDetialsDiscountDto>
) : RecyclerView.Adapter<MemberDiscountAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false keeps the item root's XML layout params and
        // leaves attaching the view to RecyclerView.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_member_detials_discount_layout, parent, false
        )
        return ViewHolder(
            view
        )
    }

    /**
     * Reads the entry by adapter position, so the list must not change size without a matching
     * notify call.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.member_timelone_tv.text = list[position].rateStr
        holder.member_discount_tv.text = list[position].discount
        holder.member_price_tv.text = list[position].price
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * itemView is the view passed as item, so all three lookups search this row's layout.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val member_timelone_tv: TextView = itemView.findViewById(R.id.member_timelone_tv)

        val member_discount_tv: TextView = itemView.findViewById(R.id.member_discount_tv)

        val member_price_tv: TextView = itemView.findViewById(R.id.member_price_tv)

    }

}
