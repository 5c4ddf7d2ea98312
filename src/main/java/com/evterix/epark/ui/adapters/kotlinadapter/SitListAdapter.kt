/*
 * Binds each SitListDto to a row of item_sit_list and forwards taps to a MemberSitInterface. The
 * host must call setMemberSitInterface before any row is tapped, because the listener is lateinit
 * and is read only inside the click lambdas. onBindViewHolder sets both the shown and the hidden
 * state of every view it toggles, so a recycled row never keeps settings from the item it showed
 * before. The buttonType value chooses between a location layout and a short-name layout.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.bean.SitListDto
import com.evterix.epark.ui.activities.sit.MemberSitInterface
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.KotlinUtil
import com.evterix.epark.widget.JustifyTextView
import com.evterix.epark.widget.LetterSpacingTextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * title 在线占位列表适配器
 */
class SitListAdapter(var context: Context, var list: List<SitListDto>) : RecyclerView.Adapter<SitListAdapter.ViewHolder>() {
    /**
     * Set by setMemberSitInterface; a tap before that call throws, because the lateinit property
     * is still uninitialized.
     */
    private lateinit var listener: MemberSitInterface
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_sit_list, parent, false) //填充布局
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row taps pass the bound position and the tapped view, while taps on the location block
        // report only the position.
        holder.root.setOnClickListener {
            listener.onItemClick(position, it)
        }
        holder.sit_location_rl.setOnClickListener {
            listener.onBtnClick(position)
        }
        Glide.with(context).load(list[position].moveSeatImg).into(holder.sit_img)

        // The community line text comes from KotlinUtil, which also receives left_epark_tv, the
        // full name, the "epark" key and 1.
        holder.right_community_tv.text = KotlinUtil().checkCurrentStringContiansEpark(context, list[position].fullName, "epark", 1, holder.left_epark_tv)
        holder.sit_num.text = list[position].moveSeatNum
        holder.sit_money.text = list[position].moveSeatPrice
        holder.sit_money_unit.text = list[position].moveSeatPriceUnit
        val showMoney = list[position].showMoney
        // Price and unit are hidden together when showMoney is false; the seat number and location
        // are left unchanged.
        if (showMoney) {
            holder.sit_money.visibility = View.VISIBLE
            holder.sit_money_unit.visibility = View.VISIBLE
        } else {
            holder.sit_money.visibility = View.GONE
            holder.sit_money_unit.visibility = View.GONE
        }
        // Any buttonType other than "1" takes the else branch, e.g. "2" hides the seat number and
        // location block and shows shortName with 16dp right padding.
        if (list[position].buttonType == "1") {
            // 显示地点
            holder.sit_num_left_tv.visibility = View.VISIBLE
            holder.sit_num.visibility = View.VISIBLE
            holder.sit_location_rl.visibility = View.VISIBLE
            // Padding is reset to zero because a recycled holder may still carry the 16dp from the
            // else branch.
            holder.sit_location.setPadding(0, 0, 0, 0)
            holder.sit_location.text = list[position].location
        } else {
            // 显示简称
            holder.sit_num_left_tv.visibility = View.GONE
            holder.sit_num.visibility = View.GONE
            holder.sit_location_rl.visibility = View.GONE
            holder.sit_location.setPadding(0, 0, CommonUtil.dp2px(16), 0)
            holder.sit_location.text = list[position].shortName
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     *  设置回调接口
     */
    fun setMemberSitInterface(lister: MemberSitInterface) {
        listener = lister
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Views are looked up once per holder and reused on every bind; each cast throws if the
         * layout's view with that id has another type.
         */
        val root = itemView.findViewById(R.id.root) as LinearLayout
        val sit_location_rl = itemView.findViewById(R.id.sit_location_rl) as RelativeLayout
        val sit_img = itemView.findViewById(R.id.sit_img) as RoundedImageView
        val right_community_tv = itemView.findViewById(R.id.right_community_tv) as JustifyTextView
        val left_epark_tv = itemView.findViewById(R.id.left_epark_tv) as LetterSpacingTextView
        val sit_num = itemView.findViewById(R.id.sit_num) as TextView
        val sit_money = itemView.findViewById(R.id.sit_money) as TextView
        val sit_money_unit = itemView.findViewById(R.id.sit_money_unit) as TextView
        val sit_num_left_tv = itemView.findViewById(R.id.sit_num_left_tv) as TextView
        val sit_location = itemView.findViewById(R.id.sit_location) as TextView
    }
}
