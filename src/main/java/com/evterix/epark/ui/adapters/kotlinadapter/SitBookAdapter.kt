/*
 * Shows SitBookDto bookings in rows from item_sit_book, each with a seat image loaded by Glide,
 * the community's short name, the order time and a status label. onBindViewHolder fills each
 * recycled holder from list[position] and connects the row's root layout to the lambda set by
 * setOnClick.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.bean.SitBookDto
import com.makeramen.roundedimageview.RoundedImageView

class SitBookAdapter(var context: Context, var list: List<SitBookDto>) : RecyclerView.Adapter<SitBookAdapter.ViewHolder> () {
    lateinit var onClickListner: ((position: Int) -> Unit)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sit_book, parent, false))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
                .load(list[position].moveSeatImg)
                .into(holder.sit_img)
        holder.sit_community.text = list[position].shortName
        holder.sit_time_tv.text = list[position].orderTimeStr
        // Status "0", "1" and "2" map to 待使用 (awaiting use), 使用中 (in use) and 已完成 (completed). Any
        // other value leaves the recycled row's previous label in place.
        if ("0".equals((list[position].status))) {
            holder.sit_status_tv.text = "待使用"
        } else if ("1".equals((list[position].status))) {
            holder.sit_status_tv.text = "使用中"
        } else if ("2".equals((list[position].status))) {
            holder.sit_status_tv.text = "已完成"
        }
        holder.root.setOnClickListener {
            // Taps are ignored until setOnClick has run, because the lateinit lambda is first
            // checked with isInitialized. The position passed is the one captured at bind time.
            if (this::onClickListner.isInitialized) onClickListner(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClick(onClickListner: (position: Int) -> Unit) {
        this.onClickListner = onClickListner
    }

    class ViewHolder (item: View) : RecyclerView.ViewHolder(item) {
        val sit_img: RoundedImageView = itemView.findViewById(R.id.sit_img)
        val sit_community: TextView = itemView.findViewById(R.id.sit_community)
        val sit_time_tv: TextView = itemView.findViewById(R.id.sit_time_tv)
        val sit_status_tv: TextView = itemView.findViewById(R.id.sit_status_tv)
        val root: LinearLayout = itemView.findViewById(R.id.root)
    }
}
