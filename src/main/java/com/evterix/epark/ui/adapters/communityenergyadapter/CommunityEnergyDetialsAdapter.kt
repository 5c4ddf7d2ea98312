/*
 * Display-only RecyclerView adapter for CommunityEnergyListDetialsDto items, where each row shows
 * a date and the start, end and cut numbers, with no click handling. The list is read on each bind
 * and count, so after replacing or changing it the adapter has to be notified before the rows
 * update.
 */
package com.evterix.epark.ui.adapters.communityenergyadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.CommunityEnergyListDetialsDto

class CommunityEnergyDetialsAdapter (var context : Context, var list : List<CommunityEnergyListDetialsDto>)
    :RecyclerView.Adapter<CommunityEnergyDetialsAdapter.ViewHolder>() {

    /**
     * Caches the four TextViews of one inflated row so that rebinding a recycled row does no view
     * lookups.
     */
    class ViewHolder(item : View) :  RecyclerView.ViewHolder(item) {

        val name_date_tv: TextView = itemView.findViewById(R.id.name_date_tv)
        val number_start_tv: TextView = itemView.findViewById(R.id.number_start_tv)
        val number_end_tv: TextView = itemView.findViewById(R.id.number_end_tv)
        val number_cut_tv: TextView = itemView.findViewById(R.id.number_cut_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_energy_detials_list_adapter, parent, false))

    /**
     * Every field is written on each bind, so a recycled row never keeps text from the item it
     * showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dto = list.get(position)

        holder.name_date_tv.setText(dto.dateStr)
        holder.number_start_tv.setText(dto.startNum)
        holder.number_end_tv.setText(dto.endNum)
        holder.number_cut_tv.setText(dto.cutNum)
    }

    override fun getItemCount(): Int =  list.size
}
