/*
 * Shows an FAQ heading's sub-headings as bulleted rows. Tapping a row opens WebViewActivity in FAQ
 * mode with that row's link.
 */
package com.jalrerio.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrerio.R
import com.jalrerio.activity.WebViewActivity

import java.util.ArrayList

import unnamed.FAQSubHeading

class FAQSubHeadingAdapter(val context: Context, val list: ArrayList<FAQSubHeading>) : RecyclerView.Adapter<FAQSubHeadingAdapter.FAQViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_faq_sub_heading, parent, false)
        return FAQViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val item: FAQSubHeading = list[position]
        // Adds a bullet character and two spaces in front of the sub-heading text.
        holder.tvSubHeading.text = "\u2022  " + item.sub_heading
        // The "type" extra set to WebViewActivity.TYPE_FAQ and the "link" extra set to item.link
        // are what WebViewActivity receives. The item is captured per bind, so a recycled row
        // opens its current entry.
        holder.itemView.setOnClickListener { context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("type", WebViewActivity.TYPE_FAQ).putExtra("link", item.link)) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class FAQViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvSubHeading = v.findViewById<TextView>(R.id.tvSubHeading)

    }
}
