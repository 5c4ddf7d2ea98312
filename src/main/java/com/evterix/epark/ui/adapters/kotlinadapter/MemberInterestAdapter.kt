/*
 * Shows each interest entry as a picture loaded with Glide from its URL, with its name underneath.
 * The list is read by position on every bind and nothing in a row reacts to taps.
 */
package com.evterix.epark.ui.adapters.kotlinadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evterix.epark.R
import com.evterix.epark.bean.MemberDetialsInterestDto

class MemberInterestAdapter(
    var context: Context,
    var list: List<MemberDetialsInterestDto>
) : RecyclerView.Adapter<MemberInterestAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberInterestAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_member_detials_interest_layout, parent, false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: MemberInterestAdapter.ViewHolder, position: Int) {
        // Glide.with(context) ties the request to that context's lifecycle, and loading into the
        // same ImageView cancels the earlier request. A reused holder therefore does not finish
        // showing a previous row's picture.
        Glide.with(context).load(list.get(position).imageUrl).into(holder.membr_top_img)
        holder.membr_title_tv.setText(list.get(position).imageName)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds the image and caption views found once when the holder is created.
     */
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val membr_top_img: ImageView = itemView.findViewById(R.id.membr_top_img)
        val membr_title_tv: TextView = itemView.findViewById(R.id.membr_title_tv)
    }
}
