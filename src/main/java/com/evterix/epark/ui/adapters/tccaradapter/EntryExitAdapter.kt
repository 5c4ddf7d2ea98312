/*
 * Shows a fixed list of strings in a RecyclerView, one inflated TextView row per string, reading
 * the given list by position without changing it.
 */
package com.evterix.epark.ui.adapters.tccaradapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evterix.epark.R

class EntryExitAdapter(private val records: List<String>) : RecyclerView.Adapter<EntryExitAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast requires the root of item_entry_exit_layout to be a TextView; any other root
        // type throws ClassCastException here.
        val textView = LayoutInflater.from(parent.context).inflate(R.layout.item_entry_exit_layout, parent, false) as TextView
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = records[position]
    }

    override fun getItemCount(): Int {
        return records.size
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

}
