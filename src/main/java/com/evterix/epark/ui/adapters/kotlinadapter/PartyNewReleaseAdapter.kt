/*
 * Fills RecyclerView rows from party_list_new_adapter_layout with PartyItemDto data: a Glide
 * poster, the topic, the activity time, a coloured status label and the number of people
 * registered. ViewHolder caches the view lookups. onBindViewHolder rewrites every field from
 * list[position] whenever a holder is reused. Row taps go out as positions through the lambda that
 * setOnClick stores.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evterix.epark.R
import com.evterix.epark.bean.PartyItemDto
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.StringUtil
import com.makeramen.roundedimageview.RoundedImageView

class PartyNewReleaseAdapter(var context: Context, var list: List<PartyItemDto>) : RecyclerView.Adapter<PartyNewReleaseAdapter.ViewHolder>() {
    /**
     * This lateinit property has no default value, so a row tapped before setOnClick runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListner: ((position: Int) -> Unit)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.party_list_new_adapter_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is fixed when the row is bound and is handed unchanged to the listener.
        holder.root_party_ll.setOnClickListener { v -> onClickListner(position) }
        // A single empty-party image serves as both placeholder and error drawable, so a pending
        // load and a failed one look alike.
        Glide.with(context)
                .load(list[position].verticalImageUrl)
                .apply(RequestOptions().error(R.mipmap.party_kong_img).placeholder(R.mipmap.party_kong_img))
                .into(holder.party_img)
        holder.party_title_tv.text = list[position].topic
        holder.party_time_tv.text = list[position].activityTime
        var status = list[position].status
        // Turns status codes into labels; for example "8" becomes 已取消 (cancelled), and "4-1" and
        // "5-1" share 预开始 (about to start). An unmatched code skips every branch, so the label
        // keeps whatever a previous binding of this holder wrote.
        if ("1".equals(status)) {
            holder.party_status_tv.text = "待提交"
        } else if ("2".equals(status)) {
            holder.party_status_tv.text = "待审核"
        } else if ("3".equals(status)) {
            holder.party_status_tv.text = "待发布"
        } else if ("4".equals(status)) {
            holder.party_status_tv.text = "报名中"
        } else if ("4-1".equals(status) || "5-1".equals(status)) {
            holder.party_status_tv.text = "预开始"
        } else if ("5".equals(status)) {
            holder.party_status_tv.text = "报名结束"
        } else if ("6".equals(status)) {
            holder.party_status_tv.text = "进行中"
        } else if ("7".equals(status)) {
            holder.party_status_tv.text = "已结束"
        } else if ("8".equals(status)) {
            holder.party_status_tv.text = "已取消"
        } else if ("9".equals(status)) {
            holder.party_status_tv.text = "审核驳回"
        }
        // Only "4" (报名中, registration open) gets white text on the selected background, and all
        // other codes get grey. Each branch sets both the colour and the background, so a reused
        // holder drops its old style.
        if ("4".equals(status)) {           //  ----   报名中
            holder.party_status_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
            holder.party_status_tv.background = CommonUtil.getDrawable(R.drawable.home_party_status_xz_radius12)
        } else {
            holder.party_status_tv.setTextColor(CommonUtil.getColor(R.color.color_757473))
            holder.party_status_tv.background = CommonUtil.getDrawable(R.drawable.home_party_status_wxz_radius12)
        }
        // An applyNumber of 5 renders as "5人报名" (5 people registered).
        holder.party_person_num_tv.text = "" + list[position].applyNumber + "人报名"
        // The count is hidden with GONE, which also removes its space, whenever
        // StringUtil.isNullOrEmpty reports needApply as empty.
        if (!StringUtil.isNullOrEmpty(list[position].needApply)) {
            holder.party_person_num_tv.visibility = View.VISIBLE
        } else {
            holder.party_person_num_tv.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClick(onClickListner: (position: Int) -> Unit) {
        this.onClickListner = onClickListner;
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val root_party_ll: RelativeLayout = itemView.findViewById(R.id.root_party_ll)
        val party_img: RoundedImageView = itemView.findViewById(R.id.party_img)
        val party_title_tv: TextView = itemView.findViewById(R.id.party_title_tv)
        val party_time_tv: TextView = itemView.findViewById(R.id.party_time_tv)
        val party_status_tv: TextView = itemView.findViewById(R.id.party_status_tv)
        val party_person_num_tv: TextView = itemView.findViewById(R.id.party_person_num_tv)
    }
}
