/*
 * Renders MemberOrderListDto orders as RecyclerView rows and picks each row's labels, background
 * image, opacity and visible controls from the item's type, cardType, cardStatus, leftNum and
 * isSelected strings and flags. Types "1" and "3" become plain membership rows with no select,
 * confirm or transfer controls. Every other type is a count card with a confirm button and
 * optional select and transfer controls. Row, confirm and transfer taps are all forwarded, with
 * the position captured at bind time, to the single OnClickListner given through setLIstHisLister.
 * canSelected is fixed at construction and decides whether the select marker may appear on count
 * cards.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.MemberOrderListDto
import com.evterix.epark.utils.CommonUtil
import com.evterix.epark.utils.DateCommonUtil
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat

class SitCardListAdapter(
    var context: Context,
    var list: List<MemberOrderListDto>,
    var canSelected: Boolean
) : RecyclerView.Adapter<SitCardListAdapter.ViewHolder>() {


    /**
     * Receives all three kinds of tap. It is lateinit and only setLIstHisLister assigns it, so it
     * must be set before rows are tapped.
     */
    private lateinit var listener: OnClickListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_sit_card_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Output pattern for the validity range; the start and end strings are parsed as
        // yyyy-MM-dd and printed with dots in place of dashes.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        holder.member_once_time_tv.text = list[position].leftNum
        holder.member_location_restrictions_tv.text = list[position].limitInfo
        // cardStatus "1" marks an expired card: the validity text becomes a fixed label and the
        // row is dimmed to half opacity whatever leftNum holds.
        if (list[position].cardStatus == "1") {
            holder.member_time_tv.text = "已过期"
            holder.root.alpha = 0.5f
        } else {
            holder.member_time_tv.text =
                String.format(
                    "有效期限：%s-%s",
                    sdf.format(
                        DateCommonUtil.stringtoDate(
                            list[position].startTimeStr,
                            "yyyy-MM-dd"
                        )
                    ),
                    sdf.format(
                        DateCommonUtil.stringtoDate(
                            list[position].endTimeStr,
                            "yyyy-MM-dd"
                        )
                    )
                )
            // A live card with no uses left is dimmed too; otherwise alpha goes back to 1, because
            // a recycled holder keeps the opacity of the row it last showed.
            if (list[position].leftNum == "0") {
                holder.root.alpha = 0.5f
            } else {
                holder.root.alpha = 1.0f

            }
        }
        // Types "1" and "3" share one layout and differ only in background image and card-type
        // label; both label the community with spaceShortName instead of location.
        if (list[position].type == "1") {

            holder.member_location_restrictions_tv.visibility = View.VISIBLE
            holder.once_bottom_cishu_ll.visibility = View.GONE
            holder.member_confirm_tv.visibility = View.GONE
            holder.sit_img.background = CommonUtil.getDrawable(R.mipmap.once_card_list_adapter)

            // The select marker is hidden here even when canSelected is true.
            holder.member_card_select_img.visibility = View.GONE
            holder.member_card_community.text = list[position].spaceShortName
            holder.member_zc_tv.visibility = View.GONE
            holder.member_card_type_tv.visibility = View.VISIBLE
            holder.member_card_type_tv.text="公区移动会员"
        } else if (list[position].type == "3") {
            holder.member_location_restrictions_tv.visibility = View.VISIBLE
            holder.once_bottom_cishu_ll.visibility = View.GONE
            holder.member_confirm_tv.visibility = View.GONE
            holder.sit_img.background = CommonUtil.getDrawable(R.mipmap.fixed_card_list_adapter)
            holder.member_card_select_img.visibility = View.GONE
            holder.member_card_community.text = list[position].spaceShortName
            holder.member_zc_tv.visibility = View.GONE
            holder.member_card_type_tv.visibility = View.VISIBLE
            holder.member_card_type_tv.text="固定工位会员"
        } else {
            // Count-card branch: the uses area and confirm button show, and the community text
            // comes from location.
            holder.once_bottom_cishu_ll.visibility = View.VISIBLE
            holder.member_confirm_tv.visibility = View.VISIBLE
            holder.member_card_community.text = list[position].location
            // For a selectable list, the marker shows only while uses remain, so leftNum "0" hides
            // it.
            if (canSelected) {
                if (list[position].leftNum == "0")
                    holder.member_card_select_img.visibility = View.GONE
                else
                    holder.member_card_select_img.visibility = View.VISIBLE
            }
            // Transfer is offered only on a live cardType "3" card with uses left; cardType "3",
            // cardStatus "0" and leftNum "2" show it, while leftNum "0" or cardStatus "1" hides
            // it.
            if (list[position].cardStatus != "1" && list[position].cardType == "3" && list[position].leftNum != "0") {
                holder.member_zc_tv.visibility = View.VISIBLE
            } else {
                holder.member_zc_tv.visibility = View.GONE

            }
            // cardType "3" and "4" get the red background and a visible event-card label, with "4"
            // using a longer variant of the text; any other cardType uses the default background
            // and hides the label.
            if (list[position].cardType == "3" || list[position].cardType == "4") {
                holder.sit_img.background = CommonUtil.getDrawable(R.mipmap.once_card_list_adapter_red)
                holder.member_card_type_tv.visibility = View.VISIBLE
                if ("3" == list[position].cardType) {
                    holder.member_card_type_tv.text = "活动限定预约卡"
                } else {
                    holder.member_card_type_tv.text = "活动限定预约卡-赠卡"
                }
            } else {
                holder.sit_img.background = CommonUtil.getDrawable(R.mipmap.once_card_list_adapter)
                holder.member_card_type_tv.visibility = View.GONE
            }

        }
        // isSelected only changes the marker's image; its visibility was settled by the type
        // branches above.
        if (list[position].isSelected) {
            holder.member_card_select_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_select)
        } else {
            holder.member_card_select_img.background = CommonUtil.getDrawable(R.mipmap.book_pay_normal)
        }
        // Each listener call receives the position captured when this row was bound.
        holder.root.setOnClickListener {
            listener.onItemClick(position)
        }
        holder.member_zc_tv.setOnClickListener {
            listener.onTransferClick(position)
        }
        holder.member_confirm_tv.setOnClickListener {
            listener.onBtnClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setLIstHisLister(lister: OnClickListner) {
        this.listener = lister
    }

    /**
     * Caches the row's view lookups once per inflated view; sit_img is a RoundedImageView whose
     * background changes with the card type.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val member_once_time_tv = itemView.findViewById(R.id.member_once_time_tv) as TextView
        val member_location_restrictions_tv =
            itemView.findViewById(R.id.member_location_restrictions_tv) as TextView
        val member_time_tv = itemView.findViewById(R.id.member_time_tv) as TextView
        val root = itemView.findViewById(R.id.root) as RelativeLayout
        val once_bottom_cishu_ll = itemView.findViewById(R.id.once_bottom_cishu_ll) as LinearLayout
        val member_confirm_tv = itemView.findViewById(R.id.member_confirm_tv) as TextView
        val sit_img = itemView.findViewById(R.id.sit_img) as RoundedImageView
        val member_card_select_img =
            itemView.findViewById(R.id.member_card_select_img) as ImageView
        val member_card_community = itemView.findViewById(R.id.member_card_community) as TextView
        val member_zc_tv = itemView.findViewById(R.id.member_zc_tv) as TextView
        val member_card_type_tv = itemView.findViewById(R.id.member_card_type_tv) as TextView
    }


    /**
     * Contract for the caller: a whole-row tap, a confirm-button tap and a transfer tap, each
     * given the adapter position.
     */
    interface OnClickListner {

        fun onItemClick(position: Int)

        fun onBtnClick(position: Int)

        fun onTransferClick(position: Int)
    }
}
