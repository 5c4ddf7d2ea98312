/*
 * Binds CommunityEnergyListDto items into RecyclerView rows showing name, date and start and end
 * numbers, and passes a tapped row's item to an optional EnergyDetialsListProtocol listener. The
 * listener is supplied through setProtocol, and until it is set, taps do nothing.
 */
package com.evterix.epark.ui.adapters.communityenergyadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.CommunityEnergyListDto

class CommunityEnergyAdapter (var context : Context, var list : List<CommunityEnergyListDto>)
    :RecyclerView.Adapter<CommunityEnergyAdapter.ViewHolder>(){

    /**
     * Listener for row taps. It stays null until setProtocol is called, and passing null turns
     * forwarding off again.
     */
    private var protocol : EnergyDetialsListProtocol? = null
        fun setProtocol(protocol: EnergyDetialsListProtocol?){
            this.protocol = protocol
        }

    /**
     * Looks up the four row TextViews once per inflated view, so each later bind of a recycled row
     * only writes text.
     */
    class ViewHolder(item : View) :  RecyclerView.ViewHolder(item) {

        val name_sb_tv: TextView = itemView.findViewById(R.id.name_sb_tv)
        val time_date_tv: TextView = itemView.findViewById(R.id.time_date_tv)
        val number_start_tv: TextView = itemView.findViewById(R.id.number_start_tv)
        val number_end_tv: TextView = itemView.findViewById(R.id.number_end_tv)
    }

    interface EnergyDetialsListProtocol{
        fun clickEnergyDetialsAction(dto  :  CommunityEnergyListDto? )
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * lets the layout's own size params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
        = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_energy_list_adapter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dto = list.get(position)

        holder.name_sb_tv.setText(dto.name)
        holder.time_date_tv.setText(dto.dateStr)
        holder.number_start_tv.setText(dto.startNum)
        holder.number_end_tv.setText(dto.endNum)

        // A tap sends the item at the bound position to the listener. With no listener set, the ?.
        // call skips it.
        holder.itemView.setOnClickListener {
            protocol?.clickEnergyDetialsAction(list.get(position))
        }
    }

    override fun getItemCount(): Int =  list.size

}
