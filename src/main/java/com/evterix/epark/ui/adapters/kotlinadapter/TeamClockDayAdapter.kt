/*
 * Shows one attendance row per TeamClockListDto: the staff photo through Glide, the user name, and
 * the day's earliest clock-in and latest clock-out. A missing time falls back to the duty date
 * followed by " --", so the row still shows which day it belongs to.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.bean.TeamClockListDto
import com.evterix.epark.utils.StringUtil
import com.evterix.epark.widget.CircleImageView

/**
 * title 团队考勤管理每天的记录列表
 */
class TeamClockDayAdapter(
    var context: Context,
    var list: List<TeamClockListDto>
) : RecyclerView.Adapter<TeamClockDayAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_team_clock_day, parent, false) //填充布局
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 头像
        Glide.with(context).load(list[position].staffPhoto).into(holder.header_img)
        // 姓名
        holder.name_tv.text = list[position].userName
        // 上班最早
        if (StringUtil.isNullOrEmpty(list[position].earlyTimeFull))
            // When StringUtil.isNullOrEmpty flags earlyTimeFull, a dutyDate of "D" renders as "D
            // --". Both branches assign the text, so a recycled row never shows a stale time.
            holder.go_work_tv.text = list[position].dutyDate + " --"
        else
            holder.go_work_tv.text = list[position].earlyTimeFull
        // 下班最晚
        if (StringUtil.isNullOrEmpty(list[position].lastTimeFull))
            // The same fallback is applied to the latest clock-out and checked on its own, so a
            // row can show a real clock-in next to "D --".
            holder.go_home_tv.text = list[position].dutyDate + " --"
        else
            holder.go_home_tv.text = list[position].lastTimeFull
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val header_img = itemView.findViewById(R.id.header_img) as CircleImageView
        val name_tv = itemView.findViewById(R.id.name_tv) as TextView
        val go_work_tv = itemView.findViewById(R.id.go_work_tv) as TextView
        val go_home_tv = itemView.findViewById(R.id.go_home_tv) as TextView
    }
}
