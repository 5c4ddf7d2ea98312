/*
 * Binds a list of SitCardDto items to RecyclerView rows that show each card's limitInfo and a
 * remaining-uses label. A tap on a row's root is passed to the callback stored by setOnClick,
 * along with the tapped position. That callback is lateinit, so setOnClick must run before any row
 * can be tapped.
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
import com.evterix.epark.bean.SitCardDto

class SitCardAdapter(var context: Context,var  list:List<SitCardDto>):RecyclerView.Adapter<SitCardAdapter.ViewHolder>() {

       /**
        * Row-tap callback that takes the bound position; only setOnClick assigns it.
        */
       lateinit var onClickListner:(Int)->Unit


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.item_sit_card,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.card_time.text=list[position].limitInfo
        // The count label is fixed text, then the raw leftNum value, then a closing unit
        // character; leftNum 3 puts 3 between them.
        holder.card_num.text="随心座次卡·剩余"+list[position].leftNum+"次"
        holder.root.setOnClickListener {
            if (onClickListner!=null){
                onClickListner.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
       return list.size
    }

    fun setOnClick(onClickListner:(Int)->Unit){
        this.onClickListner=onClickListner
    }

    /**
     * Looks up the three row views once per inflated row, so binding reuses them instead of
     * searching the view tree again.
     */
    class ViewHolder(item:View) : RecyclerView.ViewHolder(item){
         val card_time=itemView.findViewById(R.id.card_time) as TextView
         val card_num=itemView.findViewById(R.id.card_num) as TextView
         val root=itemView.findViewById(R.id.root) as RelativeLayout
    }
}
