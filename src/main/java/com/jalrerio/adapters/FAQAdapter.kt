/*
 * Lists FAQ headings, each with a support line and an image loaded by Glide. Tapping a heading
 * opens FAQSubListActivtiy with that heading's sub-heading list and title passed as extras.
 */
package com.jalrerio.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalrerio.R
import com.jalrerio.activity.FAQSubListActivtiy

import java.io.Serializable
import java.util.ArrayList

import unnamed.FAQHeading

/**
 * Rows are built from the list as given. The adapter never filters or reorders it.
 */
class FAQAdapter(val context: Context, val list: ArrayList<FAQHeading>) : RecyclerView.Adapter<FAQAdapter.FAQViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_faq_heading, parent, false)
        return FAQViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val item: FAQHeading = list[position]
        holder.tvHeading.text = item.heading
        holder.tvSupportLine.text = item.supportLine
        // Glide loads item.image into the row's ImageView.
        Glide.with(context).load(item.image).into(holder.imgFAQ)
        // The intent is built for this row's item at bind time, so the click opens the entry the
        // row currently shows. The cast to Serializable throws if sub_heading does not implement
        // it.
        val detailIntent = Intent(context, FAQSubListActivtiy::class.java).putExtra("list", item.sub_heading as Serializable).putExtra("heading", item.heading)
        holder.itemView.setOnClickListener {
            context.startActivity(detailIntent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class FAQViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvHeading = v.findViewById<TextView>(R.id.tvHeading)
        val tvSupportLine = v.findViewById<TextView>(R.id.tvSupportLine)
        val imgFAQ = v.findViewById<ImageView>(R.id.imgFAQ)

    }
}
