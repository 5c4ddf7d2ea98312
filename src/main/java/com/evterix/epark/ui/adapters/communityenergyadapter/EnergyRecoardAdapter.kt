/*
 * Renders DeliveryRecordListDto items as record rows and passes a tapped row's item to an optional
 * EnergyRecoardListProtocol listener. Each bind maps the item's string codes to labels and
 * colours. type picks the badge style, normal_meter hides that badge, shifts the name and chooses
 * month or company text, and status picks one of four labels. The ViewHolder captures the name's
 * layout margin at creation so binds can switch between a fixed 10dp margin and that default.
 */
package com.evterix.epark.ui.adapters.communityenergyadapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.DeliveryRecordListDto
import com.evterix.epark.utils.CommonUtil

class EnergyRecoardAdapter (var context : Context, var list : List<DeliveryRecordListDto>)
    :RecyclerView.Adapter<EnergyRecoardAdapter.ViewHolder>() {

    private var protocol : EnergyRecoardListProtocol? = null
    fun setProtocol(protocol: EnergyRecoardListProtocol?){
        this.protocol = protocol
    }

    class ViewHolder(item : View) :  RecyclerView.ViewHolder(item) {

        val company_type_tv: TextView = itemView.findViewById(R.id.company_type_tv) as TextView
        val name_sb_tv: TextView = itemView.findViewById(R.id.name_sb_tv) as TextView
        val status_tv: TextView = itemView.findViewById(R.id.status_tv) as TextView
        val number_tv: TextView = itemView.findViewById(R.id.number_tv) as TextView
        val company_name_tv: TextView = itemView.findViewById(R.id.company_name_tv) as TextView
        val time_date_tv: TextView = itemView.findViewById(R.id.time_date_tv) as TextView
        /**
         * Read once at construction, before any bind changes the shared layout params, so it keeps
         * the margin from the layout file for restoring later.
         */
        val name_default_left_margin: Int = (name_sb_tv.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
    }

    interface EnergyRecoardListProtocol{
        fun clickEnergyRecoardAction(dto  :  DeliveryRecordListDto?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_recoard_list_adapter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dto = list.get(position)

        // Only the code "0" gets the first badge text with a white-on-coloured background. Any
        // other value, including null, falls to the second style.
        if(dto.type.equals("0")){
            holder.company_type_tv.setText("登入")
            holder.company_type_tv.background = CommonUtil.getDrawable(R.drawable.bg_00b0a5_raduis4)
            holder.company_type_tv.setTextColor(CommonUtil.getColor(R.color.white))
        }else{
            holder.company_type_tv.setText("登出")
            holder.company_type_tv.background = CommonUtil.getDrawable(R.drawable.bg_f2f2f2_raduis4)
            holder.company_type_tv.setTextColor(CommonUtil.getColor(R.color.color_000000))
        }

        // For normal meters the badge is hidden, so the name moves to a fixed 10dp left margin in
        // place of its default offset.
        if(dto.normal_meter){
            holder.company_type_tv.visibility = View.GONE

            val param = holder.name_sb_tv.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 10dp to pixels for the current screen. At density 3.0 it becomes 30px, and
            // at 1.5 it becomes 15px, truncated by toInt.
            param.leftMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                holder.itemView.resources.displayMetrics
            ).toInt()
            // The params object is edited in place, and setting it again makes the view request a
            // new layout with the changed margin.
            holder.name_sb_tv.setLayoutParams(param)

        }else{
            holder.company_type_tv.visibility = View.VISIBLE

            // Restores the margin captured at creation, because this holder may have been moved to
            // 10dp while bound to a normal-meter item.
            val param = holder.name_sb_tv.layoutParams as ViewGroup.MarginLayoutParams
            param.leftMargin = holder.name_default_left_margin
            holder.name_sb_tv.setLayoutParams(param)
        }

        // Status codes "0", "1" and "2" each get their own label and colour. Any other value, null
        // included, gets the fourth label in grey.
        if(dto.status.equals("0")){
            holder.status_tv.setText("待确认")
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_FF592F))
        }else if(dto.status.equals("1")){
            holder.status_tv.setText("已确认")
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.color_green))
        }else if(dto.status.equals("2")){
            holder.status_tv.setText("不同意")
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.aura_red))
        }else{
            holder.status_tv.setText("已失效")
            holder.status_tv.setTextColor(CommonUtil.getColor(R.color.text_gray))
        }

        holder.name_sb_tv.setText(dto.meterName)
        holder.number_tv.setText(dto.num)

        // Normal-meter rows show the month text in this slot, and other rows show the company
        // name.
        if(dto.normal_meter){
            holder.company_name_tv.setText(dto.monthStr)
        }else{
            holder.company_name_tv.setText(dto.companyName)
        }

        holder.time_date_tv.setText(dto.createTime)

        // The click hands the item at the bound position to the listener. While no listener is
        // set, the tap is dropped.
        holder.itemView.setOnClickListener {
            protocol?.clickEnergyRecoardAction(list.get(position))
        }
    }

    override fun getItemCount(): Int =  list.size

}
