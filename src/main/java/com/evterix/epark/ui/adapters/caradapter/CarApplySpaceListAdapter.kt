/*
 * Binds EPCarParkListDto entries to rows that show community, vehicle, start and end time and
 * estimated cost, and lets the user pick a start or end time on each row. onCreateViewHolder
 * inflates item_car_apply_space_list, and ViewHolder looks up its five TextViews once per holder.
 * onBindViewHolder fills those views and installs handlers that highlight the tapped time field,
 * then pass the row's model and that TextView to the registered OnClickListner. setLIstHisLister
 * must be called before any time field is tapped, because listener is lateinit and only these
 * handlers read it.
 */
package com.evterix.epark.ui.adapters.caradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evterix.epark.R
import com.evterix.epark.bean.EPCarParkListDto
import com.evterix.epark.utils.CommonUtil

class CarApplySpaceListAdapter(var context: Context, var list: List<EPCarParkListDto>) : androidx.recyclerview.widget.RecyclerView.Adapter<CarApplySpaceListAdapter.ViewHolder>() {

    /**
     * Assigned only through setLIstHisLister and read only inside the start and end click
     * handlers.
     */
    private lateinit var listener: OnClickListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarApplySpaceListAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_car_apply_space_list, parent, false)
        return CarApplySpaceListAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarApplySpaceListAdapter.ViewHolder, position: Int) {

        val dataModel = list[position]

        holder.car_community_tv.setText("所属社区   " + dataModel.spaceName)
        holder.car_number_tv.setText("缴费车辆   " + dataModel.carNumber)
        holder.car_startTime_tv.setText(dataModel.orderStart)
        holder.car_endTime_tv.setText(dataModel.orderEnd)
        // Both time fields go back to the plain background on every bind, so a recycled holder
        // does not keep the highlight from a tap on an earlier row.
        holder.car_startTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
        holder.car_endTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
        holder.car_money_tv.setText("预估费用   "+dataModel.amount)
        // Tapping start highlights it and resets end, and the end handler does the reverse, so at
        // most one of the pair looks selected until the row is bound again.
        holder.car_startTime_tv.setOnClickListener {
            holder.car_startTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_green_f6bg_radius_shape))
            holder.car_endTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
            // Passes the tapped TextView together with the row's model, so the listener can act on
            // this row's own field.
            listener.onStartClick(dataModel,holder.car_startTime_tv)
        }
        holder.car_endTime_tv.setOnClickListener {
            holder.car_startTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.bg_circle_f6f6f6_radius8))
            holder.car_endTime_tv.setBackground(CommonUtil.getDrawable(R.drawable.btn_green_f6bg_radius_shape))
            listener.onEndClick(dataModel,holder.car_endTime_tv)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(item: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(item) {
        val car_community_tv: TextView = itemView.findViewById<TextView>(R.id.car_community_tv)
        val car_number_tv: TextView = itemView.findViewById<TextView>(R.id.car_number_tv)
        val car_startTime_tv: TextView = itemView.findViewById<TextView>(R.id.car_startTime_tv)
        val car_endTime_tv: TextView = itemView.findViewById<TextView>(R.id.car_endTime_tv)
        val car_money_tv: TextView = itemView.findViewById<TextView>(R.id.car_money_tv)

    }

    fun setLIstHisLister(lister: OnClickListner) {

        listener = lister

    }

    interface OnClickListner {
        fun onStartClick(model: EPCarParkListDto,tv:TextView)
        fun onEndClick(model: EPCarParkListDto,tv:TextView)
    }

}
