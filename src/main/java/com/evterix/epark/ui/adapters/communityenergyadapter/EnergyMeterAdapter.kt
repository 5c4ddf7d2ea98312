/*
 * Shows MeterListDto items as selectable rows, marking each row's image from the item's selected
 * flag and passing taps to an optional EnergyMeterListProtocol listener. The isCompany flag, fixed
 * per adapter, hides the area line on every row when true. The adapter never changes selected
 * itself, so a tap alters nothing on screen until the items are updated and the adapter is
 * notified.
 */
package com.evterix.epark.ui.adapters.communityenergyadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.MeterListDto

class EnergyMeterAdapter (var context: Context,var isCompany : Boolean ,var list: List<MeterListDto>):RecyclerView.Adapter<EnergyMeterAdapter.ViewHolder>() {
    private var protocol : EnergyMeterListProtocol? = null
    fun setProtocol(protocol: EnergyMeterListProtocol?){
        this.protocol = protocol
    }

    /**
     * Holds the selection image and the name and area TextViews, looked up once per inflated row.
     */
    class ViewHolder(item : View) :  RecyclerView.ViewHolder(item) {

        val img_select : ImageView =  itemView.findViewById(R.id.img_select) as ImageView
        val company_name_tv : TextView = itemView.findViewById(R.id.company_name_tv) as TextView
        val company_type_tv : TextView = itemView.findViewById(R.id.company_type_tv) as TextView

    }

    interface EnergyMeterListProtocol{
        fun selectEnergyMeterAction(dto  :  MeterListDto?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_energy_meter_list_adapter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dto = list.get(position)
        // The selected state is written on every bind, so a recycled row cannot keep another
        // item's selection mark.
        holder.img_select.isSelected = dto.selected
        holder.company_name_tv.setText(dto.name)
        holder.company_type_tv.setText(dto.area)
        // Both branches set visibility explicitly so the row does not depend on what a recycled
        // holder last had. When isCompany is true, the area text is still set but hidden.
        if(isCompany){
            holder.company_type_tv.visibility = View.GONE
        }else{
            holder.company_type_tv.visibility = View.VISIBLE
        }

        // A tap reports the item at the bound position to the listener, and is ignored while no
        // listener is set.
        holder.itemView.setOnClickListener {
            protocol?.selectEnergyMeterAction(list.get(position))
        }
    }

    override fun getItemCount(): Int=  list.size

}
