/*
 * Shows parking spaces as rows with the space name, user and car number, a free or paid label and
 * the validity period. A selection image appears only for selectable items, and its drawable
 * reflects the item's selected flag. Row clicks pass the item itself and confirm clicks pass its
 * position, both to the listener set by setLIstHisLister, which must be called before any click.
 */
package com.evterix.epark.ui.adapters.caradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R
import com.evterix.epark.bean.EPCarParkListDto
import com.evterix.epark.utils.CommonUtil

class CarSpaceListAdapter(var context: Context, var list: List<EPCarParkListDto>) : RecyclerView.Adapter<CarSpaceListAdapter.ViewHolder>() {
    private lateinit var listener: OnClickListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_space_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = list.get(position)
        holder.car_comunity_type_tv.text = dto.spaceName
        holder.car_number_tv.text = "${dto.userName} - ${dto.carNumber}"
        // Only paidParking equal to "0" gets the free label. Any other value, null included, gets
        // the paid label.
        holder.car_park_type_tv.text = if (dto.paidParking == "0") "免费车位" else "付费车位"
        holder.car_time_tv.text = "有效期：${dto.orderStartTime} - ${dto.orderEndTime}"
        // Every branch sets both the visibility and the background, so a recycled holder never
        // shows the image state of an earlier item.
        if (dto.isCanSelected) {
            holder.car_card_select_img.visibility = View.VISIBLE
        } else {
            holder.car_card_select_img.visibility = View.GONE
        }
        if (dto.isSelected) {
            holder.car_card_select_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_select)
        } else {
            holder.car_card_select_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_normal)
        }
        // The row hands over the item object rather than its index. A change to isSelected appears
        // only after this row is bound again.
        holder.root.setOnClickListener {
            listener.onItemClick(dto)
        }
        holder.car_confirm_tv.setOnClickListener {
            listener.onBtnClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val car_comunity_type_tv: TextView = itemView.findViewById(R.id.car_comunity_type_tv)
        val car_number_tv: TextView = itemView.findViewById(R.id.car_number_tv)
        val car_park_type_tv: TextView = itemView.findViewById(R.id.car_park_type_tv)
        val car_time_tv: TextView = itemView.findViewById(R.id.car_time_tv)
        val car_card_select_img: ImageView = itemView.findViewById(R.id.car_card_select_img)
        val root: RelativeLayout = itemView.findViewById(R.id.root)
        val car_confirm_tv: TextView = itemView.findViewById(R.id.car_confirm_tv)
    }

    interface OnClickListner {
        fun onBtnClick(position: Int)
        fun onItemClick(model: EPCarParkListDto)
    }

    /**
     * The listener is lateinit, so a click before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setLIstHisLister(lister: OnClickListner) {
        listener = lister
    }
}
