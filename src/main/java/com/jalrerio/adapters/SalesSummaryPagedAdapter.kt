/*
 * Shows sales summaries in a paged RecyclerView list. The paging library hands each bound position
 * its item from the current paged list. Each row is inflated from item_sales_summary, and its
 * holder fills in status, order id, payment method, amount and an optional message.
 * DiffUtilCallBack lets the list match rows across updates by item_order_id and rebind a row only
 * when the two items are not equal.
 */
package com.jalrerio.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrerio.R
import unnamed.SalesSummary

class SalesSummaryPagedAdapter(ctx: Context) :
    PagedListAdapter<SalesSummary, SalesSummaryPagedAdapter.ViewHolder>(DiffUtilCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sales_summary, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left as
        // inflated, or as its previous bind left it.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvId: TextView = itemView.findViewById(R.id.tvId)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvOrderType: TextView = itemView.findViewById(R.id.tvOrderType)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val divider: View = itemView.findViewById(R.id.divider)

        fun bind(item: SalesSummary) {
            tvStatus.text = item.show_status
            // The order id is put into the localized order_id_with_value pattern, and the amount
            // into currency_with_value, through String.format.
            tvId.text =
                String.format(
                    itemView.context.resources.getString(R.string.order_id_with_value),
                    item.item_order_id
                )
            tvOrderType.text = item.payment_method
            tvAmount.text =
                String.format(
                    itemView.context.resources.getString(R.string.currency_with_value),
                    item.amount.toString()
                )

            // A message that is null or empty, for example "", takes the else branch, which hides
            // both the comment and the divider.
            if (item.message != null && !TextUtils.isEmpty(item.message)) {
                tvComment.text = item.message
                tvComment.visibility = View.VISIBLE
            } else {
                tvComment.visibility = View.GONE
                divider.visibility = View.GONE
            }
        }

    }

    class DiffUtilCallBack : DiffUtil.ItemCallback<SalesSummary>() {

        override fun areItemsTheSame(oldItem: SalesSummary, newItem: SalesSummary): Boolean {
            // Rows are matched by item_order_id, so two summaries with the same order id count as
            // the same row when the list updates.
            return oldItem.item_order_id == newItem.item_order_id
        }

        override fun areContentsTheSame(oldItem: SalesSummary, newItem: SalesSummary): Boolean {
            // Uses SalesSummary's equals, so a matched row is rebound only when that comparison
            // reports a difference.
            return oldItem == newItem
        }
    }
}
