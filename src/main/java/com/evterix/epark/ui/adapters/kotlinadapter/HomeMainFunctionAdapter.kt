/*
 * Builds the home screen function grid from a list of function codes. Each code from "101" to
 * "108" picks a fixed title and icon for its tile. A tap on the tile's container reports the
 * tile's position, not its code, to the listener set through setProtocol, so the caller maps it
 * back through the same list. The listener is read at tap time, so it can be set or replaced after
 * binding, and taps are ignored while it is null.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.utils.CommonUtil

class HomeMainFunctionAdapter(
    val context: Context,
    var list: List<String>
) : RecyclerView.Adapter<HomeMainFunctionAdapter.ViewHolder>() {

    private var protocol: HomeMainFunctionListener? = null

    /**
     * The view is asserted non-null, and onCreateViewHolder always passes a freshly inflated view.
     */
    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val title_tv: TextView = itemView.findViewById(R.id.title_tv)
        val top_img: ImageView = itemView.findViewById(R.id.top_img)
        val container: RelativeLayout = itemView.findViewById(R.id.container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with a null root, so the parent RecyclerView is not used to build the item's
        // layout parameters.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_home_function_layout,
                null
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A code outside "101" to "108" changes neither title nor icon, so a recycled tile keeps
        // whatever it showed before.
        when (list[position]) {
            "101" -> {
                holder.title_tv.text = "会议室"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_meeting)
            }
            "102" -> {
                holder.title_tv.text = "邀请访客"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_guide)
            }
            "103" -> {
                holder.title_tv.text = "移动会员"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_seat)
            }
            "104" -> {
                holder.title_tv.text = "创新e站"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_cxez)
            }
            "105" -> {
                holder.title_tv.text = "社区服务"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_community)
            }
            "106" -> {
                holder.title_tv.text = "企业服务"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_qiyefuwu)
            }
            "107" -> {
                holder.title_tv.text = "在线工单"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_feedback)
            }
            "108" -> {
                holder.title_tv.text = "AI小助手"
                holder.top_img.background =
                    CommonUtil.getDrawable(R.mipmap.icon_home_aihelp)
            }
        }

        // Each bind replaces the click listener so that it carries the current position.
        holder.container.setOnClickListener {
            protocol?.clickCurrentItem(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Passing null turns off tap callbacks.
     */
    fun setProtocol(protocol: HomeMainFunctionListener?) {
        this.protocol = protocol
    }

    /**
     * Implemented by the screen that owns the list to react to a tapped tile by its position.
     */
    interface HomeMainFunctionListener {
        fun clickCurrentItem(position: Int)
    }

}
