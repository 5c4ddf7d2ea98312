/*
 * Binds a list of team clock records to RecyclerView rows, each showing a staff photo, the name,
 * and the earliest and latest clock times. Rows are inflated once per holder and rebound as they
 * scroll, always reading from the current list.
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
 * getItemCount and onBindViewHolder read list directly, so a new list shows only once RecyclerView
 * is told to rebind.
 */
class TeamClockTypeDayAdapter(var context: Context, var list: List<TeamClockListDto>) : RecyclerView.Adapter<TeamClockTypeDayAdapter.ViewHolder>() {
    /**
     * The four views are found once when the row is inflated, so binding a recycled row needs no
     * lookups.
     */
    class ViewHolder(item:View) : RecyclerView.ViewHolder(item){
        val header_img: CircleImageView = itemView.findViewById(R.id.header_img)
        val name_tv: TextView = itemView.findViewById(R.id.name_tv)
        val go_work_tv: TextView = itemView.findViewById(R.id.go_work_tv)
        val go_home_tv: TextView = itemView.findViewById(R.id.go_home_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row correct layout params while
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_team_clock_day,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context).load(list[position].staffPhoto).into(holder.header_img)
        holder.name_tv.text = list[position].userName
        // A null or empty earlyTimeFull shows "--"; both branches set the text, so a recycled row
        // never keeps another person's time.
        if (StringUtil.isNullOrEmpty(list[position].earlyTimeFull)){
            holder.go_work_tv.text = "--"
        }else{
            holder.go_work_tv.text = list[position].earlyTimeFull
        }
        // The latest clock time follows the same rule, with "--" as the placeholder.
        if (StringUtil.isNullOrEmpty(list[position].lastTimeFull)){
            holder.go_home_tv.text = "--"
        }else{
            holder.go_home_tv.text = list[position].lastTimeFull
        }
    }

}
