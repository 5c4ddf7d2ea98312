/*
 * Shows one row per message type, with its name, an icon chosen by the type code and a red count
 * badge. A tap opens InformDetailActivity. onBindViewHolder first installs a plain click listener.
 * The when block then calls initIntent in every branch, so each row ends up with a listener that
 * also passes the type and its name. A new QBadgeView is bound to the icon container on each bind.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evterix.epark.R
import com.evterix.epark.bean.MsgTypeNumsDto
import com.evterix.epark.ui.activities.kotlinactivity.InformDetailActivity
import com.evterix.epark.utils.CommonUtil
import q.rorbin.badgeview.QBadgeView

class InformKotlinAdapter(
    val context: Context,
    var list: MutableList<MsgTypeNumsDto>
) : RecyclerView.Adapter<InformKotlinAdapter.MyViewHolder>() {
    /**
     * Stored by setOnClick; because it is lateinit, reading it before setOnClick has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListner: (position: String) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_inform_layout, null)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // While this flag is false, RecyclerView does not recycle the holder for other positions,
        // so the badge and listeners set below stay with this one row.
        holder.setIsRecyclable(false)

        // This listener starts the detail screen with no extras, but it never survives the bind:
        // the else branch means initIntent runs for every possible msgType and replaces it.
        holder.itemView.setOnClickListener {

            var intent: Intent =
                Intent(context, InformDetailActivity::class.java)

            context.startActivity(intent)
        }

        var msgTypeName = list.get(position).msgTypeName
        holder.item_title_tv.setText(msgTypeName)
        // The code picks the icon, for example "M3" shows the party icon, while an unlisted code
        // such as "M9" falls to else and gets the same system icon as "M6".
        var msgType = list.get(position).msgType
        // Each branch replaces the click listener above with one that passes the message type
        when (msgType) {
            "M1" -> {
                holder.img_title.setBackground(
                    CommonUtil.getDrawable(
                        R.mipmap.icon_meetting_inform
                    )
                )
                initIntent(msgType, msgTypeName, holder)
            }
            "M2" -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_guide_inform))
                initIntent(msgType, msgTypeName, holder)
            }
            "M3" -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_party_inform))
                initIntent(msgType, msgTypeName, holder)
            }
            "M4" -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_schedule_inform))
                initIntent(msgType, msgTypeName, holder)
            }
            "M5" -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_community))
                initIntent(msgType, msgTypeName, holder)
            }
            "M6" -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_system_inform))
                initIntent(msgType, msgTypeName, holder)
            }
            else -> {
                holder.img_title.setBackground(CommonUtil.getDrawable(R.mipmap.icon_system_inform))
                initIntent(msgType, msgTypeName, holder)
            }
        }
        // The badge attaches to img_container rather than the ImageView, and END or TOP places it
        // in the container's top-right corner.
        val target = QBadgeView(context).bindTarget(holder.img_container)
        target.setBadgeGravity(Gravity.END or Gravity.TOP)
        // The boolean arguments make QBadgeView read 11 and 2 as scaled units rather than raw
        // pixels.
        target.setBadgeTextSize(11f, true)
        target.setBadgePadding(2f, true)
        target.setBadgeBackgroundColor(CommonUtil.getColor(R.color.color_C63848))
        target.setBadgeNumber(list.get(position).msgNums.toInt())
    }

    /**
     * Replaces any listener on the row with one that starts InformDetailActivity carrying the type
     * and name under the keys "msgType" and "msgTypeName". It is called once per bind, so the last
     * call wins.
     */
    fun initIntent(
        msgType: String,
        msgTypeName: String,
        holder: MyViewHolder
    ) {
        holder.itemView.setOnClickListener {

            val intent = Intent(context, InformDetailActivity::class.java)
            intent.putExtra("msgType", msgType)
            intent.putExtra("msgTypeName", msgTypeName)
            context.startActivity(intent)
        }
    }

    /**
     * list is a mutable var, so after editing or replacing it the caller must notify the adapter
     * before the count and rows agree.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the title, icon and icon container once per holder so binding does not search the
     * view tree again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_title_tv: TextView = itemView.findViewById(R.id.item_title_tv)
        val img_title: ImageView = itemView.findViewById(R.id.img_title)
        val img_container: RelativeLayout = itemView.findViewById(R.id.img_container)

    }

    fun setOnClick(onClickListner: (position: String) -> Unit) {
        this.onClickListner = onClickListner
    }


}
