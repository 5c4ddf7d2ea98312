/*
 * Renders option chips from MemberDetialsInterestDto entries. Each entry's selected flag picks the
 * chip background and text colour, and a tap reports the row position through the callback given
 * to setOnClick. The adapter only reads selection state and never changes it. The caller must
 * update the flags and notify the adapter before a chip redraws as selected or normal.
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
import com.evterix.epark.bean.MemberDetialsInterestDto
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.KotlinUtil

class MemberOnceAdapter(
    var context: Context,
    var list: List<MemberDetialsInterestDto>
) : RecyclerView.Adapter<MemberOnceAdapter.ViewHolder>() {

    /**
     * lateinit, so setOnClick must run before the first tap or the click handler throws.
     */
    lateinit var onClickListner: (position: Int) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberOnceAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_member_detials_once_layout, parent, false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: MemberOnceAdapter.ViewHolder, position: Int) {
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the other state's look.
        if (list.get(position).selected) {
            holder.membr_title_tv.background =
                CommonUtil.getDrawable(R.drawable.member_once_selected_bg)
            holder.membr_title_tv.setTextColor(CommonUtil.getColor(R.color.bg_white))
        } else {
            holder.membr_title_tv.background =
                CommonUtil.getDrawable(R.drawable.member_once_normal_bg)
            holder.membr_title_tv.setTextColor(CommonUtil.getColor(R.color.color_222222))
        }

        // A new KotlinUtil is created on each bind, and the typeface it returns for argument 1 is
        // applied to every chip.
        holder.membr_title_tv.typeface = KotlinUtil().onlyChangeZiti(
            context,
            1
        )

        holder.membr_title_tv.text = list.get(position).imageName


        // The lambda captures position at bind time, so if items move without a rebind a tap can
        // report an outdated index.
        holder.root.setOnClickListener {
            onClickListner.invoke(position)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Caches the chip text view and the clickable root layout.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val membr_title_tv: TextView = itemView.findViewById(R.id.membr_title_tv)
        val root: RelativeLayout = itemView.findViewById(R.id.root)
    }

    fun setOnClick(onClickListner: (position: Int) -> Unit) {
        this.onClickListner = onClickListner
    }
}
