/*
 * Lists SitListDto entries as tappable cards that show location, card price and limit info. A tap
 * on a card's root passes the bind-time position to the callback from setOnClick. The card layout
 * is inflated against the parent without attaching.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.SitListDto

class MemberOnceListAdapter(
    var context: Context,
    var list: List<SitListDto>
) :
    RecyclerView.Adapter<MemberOnceListAdapter.ViewHolder>() {
    /**
     * lateinit, so a tap before setOnClick has run throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListner: (position: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.moblie_once_list_adapter_layout,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is captured when the row is bound, so it goes stale if entries are inserted or
        // removed without notifying the adapter.
        holder.root.setOnClickListener {
            onClickListner.invoke(position)
        }
        // Each text is read from the list again by position, and the three fields fill the
        // location, price and limit views in that order.
        holder.top_community_tv.setText(list.get(position).location)
        holder.once_bottom_money.setText(list.get(position).spaceCardPrice)
        holder.once_bottom_location.setText(list.get(position).limitInfo)


    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Finds the root layout and the three text views once per holder.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val root: RelativeLayout = itemView.findViewById(R.id.root)
        val top_community_tv: TextView = itemView.findViewById(R.id.top_community_tv)
        val once_bottom_money: TextView = itemView.findViewById(R.id.once_bottom_money)
        val once_bottom_location: TextView = itemView.findViewById(R.id.once_bottom_location)

    }

    fun setOnClick(onClickListner: (position: Int) -> Unit) {
        this.onClickListner = onClickListner
    }
}
