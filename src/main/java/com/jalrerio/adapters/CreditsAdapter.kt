/*
 * Binds a list of Credits entries to item_credits rows. Each row shows four text fields: name,
 * licence, link and licence detail.
 */
package com.jalrerio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrerio.R
import com.jalrerio.models.Credits

import java.util.ArrayList

/**
 * The list is read on each bind, not copied. Changes to it only appear after the caller notifies
 * the adapter.
 */
class CreditsAdapter(val context: Context, val list: ArrayList<Credits>) : RecyclerView.Adapter<CreditsAdapter.CreditsViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_credits, parent, false)
        return CreditsViewHolder(itemView)
    }

    /**
     * Each field is copied as plain text, so the link is shown but is not made clickable here.
     */
    override fun onBindViewHolder(holder: CreditsViewHolder, position: Int) {
        val credits: Credits = list[position]
        holder.tvName.text = credits.name
        holder.tvLicence.text = credits.licence
        holder.tvLink.text = credits.link
        holder.tvDetail.text = credits.licenceDetail
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The views are looked up once when the holder is created and then reused for every row it
     * binds.
     */
    class CreditsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName = v.findViewById<TextView>(R.id.tvName)
        val tvLicence = v.findViewById<TextView>(R.id.tvLicence)
        val tvLink = v.findViewById<TextView>(R.id.tvLink)
        val tvDetail = v.findViewById<TextView>(R.id.tvLicenceDetail)

    }
}
