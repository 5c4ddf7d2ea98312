/*
 * Lists each staff member's monthly attendance summary from TeamClockMonthDto: photo, name, days
 * actually attended, and counts of late arrivals, absences and early leaves. Taps on a row go to
 * an optional IKotlinItemClickListener, which receives the row's position. The listener may be set
 * at any time before or after binding.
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
import com.evterix.epark.bean.TeamClockMonthDto
import com.evterix.epark.widget.CircleImageView

/**
 * title 团队考勤每个月的人员列表统计
 */
class TeamClockMonthAdapter(
    var context: Context,
    var list: List<TeamClockMonthDto>
) : RecyclerView.Adapter<TeamClockMonthAdapter.ViewHolder>() {

    /**
     * This is nullable so the adapter works without a listener; a tap with no listener set does
     * nothing.
     */
    private var itemClickListener: IKotlinItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_team_clock_month, parent, false) //填充布局
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 头像
        Glide.with(context).load(list[position].staffPhoto).into(holder.header_img)
        // 姓名
        holder.name_tv.text = list[position].userName
        // The attended-days count is wrapped in a fixed label prefix and a day suffix, e.g. a
        // realMarks of 22 yields the prefix, then 22, then the suffix.
        holder.really_day_tv.text = "实际出勤：" + list[position].realMarks + "天"
        holder.late_num_tv.text = list[position].lateNum
        holder.absenceNum.text = list[position].absenceNum
        holder.early_leave_tv.text = list[position].leaveEarlyNum
        // The listener is read at click time rather than bind time, so setting it after rows are
        // bound still takes effect.
        holder.rootRl.setOnClickListener {
            itemClickListener?.onItemClickListener(
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     *  条目点击事件回调
     */
    interface IKotlinItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound.
         */
        fun onItemClickListener(position: Int)
    }

    /**
     *  设置条目点击的事件回调
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val header_img = itemView.findViewById(R.id.header_img) as CircleImageView
        val name_tv = itemView.findViewById(R.id.name_tv) as TextView
        val really_day_tv = itemView.findViewById(R.id.really_day_tv) as TextView
        val late_num_tv = itemView.findViewById(R.id.late_num_tv) as TextView
        val absenceNum = itemView.findViewById(R.id.absenceNum) as TextView
        val early_leave_tv = itemView.findViewById(R.id.early_leave_tv) as TextView
        val rootRl = itemView.findViewById(R.id.rootRl) as LinearLayout
    }
}
