/*
 * Lists one row per day of a single person's month from TeamClockListDto. Each row shows the duty
 * date as its title, followed by the earliest clock-in and the latest clock-out. It uses the same
 * fallback as the daily team list: a missing time shows the duty date followed by " --".
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.TeamClockListDto
import com.evterix.epark.utils.StringUtil

/**
 * title 团队考勤每个月的详情统计
 */
class TeamClockMonthDetailAdapter(
    var context: Context,
    var list: List<TeamClockListDto>
) : RecyclerView.Adapter<TeamClockMonthDetailAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_team_clock_month_detail, parent, false) //填充布局
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 月份 第几号
        holder.name_tv.text = list[position].dutyDate
        // 上班最早
        if (StringUtil.isNullOrEmpty(list[position].earlyTimeFull))
            // A dutyDate of "D" with no earlyTimeFull renders "D --", repeating the date already
            // shown in name_tv.
            holder.go_work_tv.text = list[position].dutyDate + " --"
        else
            holder.go_work_tv.text = list[position].earlyTimeFull
        // 下班最晚
        if (StringUtil.isNullOrEmpty(list[position].lastTimeFull))
            holder.go_home_tv.text = list[position].dutyDate + " --"
        else
            holder.go_home_tv.text = list[position].lastTimeFull
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Only three views are bound: this holder loads no photo and the adapter sets no click
         * listener, unlike the monthly summary adapter.
         */
        val name_tv = itemView.findViewById(R.id.name_tv) as TextView
        val go_work_tv = itemView.findViewById(R.id.go_work_tv) as TextView
        val go_home_tv = itemView.findViewById(R.id.go_home_tv) as TextView
    }
}
