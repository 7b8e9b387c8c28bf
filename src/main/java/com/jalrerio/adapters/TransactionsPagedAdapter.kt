/*
 * Shows payment transactions in a paged RecyclerView list. Each row from item_transactions shows
 * the status, the pay date converted from the server format, the transaction id, the UTR number
 * and the amount, all formatted through string resources. Tapping a row starts
 * TransactionDetailActivity and passes the transaction's id as a String extra under the key "id".
 * DiffUtilCallBack matches rows by id and compares contents with equals, so only rows whose items
 * changed are rebound after a new page list arrives.
 */
package com.jalrerio.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrerio.R
import com.jalrerio.activity.TransactionDetailActivity
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Constants
import unnamed.Transactions

class TransactionsPagedAdapter(ctx: Context) :
    PagedListAdapter<Transactions, TransactionsPagedAdapter.ViewHolder>(DiffUtilCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_transactions, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a placeholder that has not loaded yet; the row is not bound until its
        // data arrives.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * Caches the row's views once at creation; bind fills them in and sets the click handler.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvUTR: TextView = itemView.findViewById(R.id.tvUTR)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvTxnId: TextView = itemView.findViewById(R.id.tvTxnId)

        fun bind(item: Transactions) {
            tvStatus.text = item.status
            // pay_date is converted from SERVER_DATE_FORMAT to DATE_AND_TIME by
            // AppUtils.formatDate before it goes into date_with_value.
            tvDate.text = String.format(
                itemView.context.resources.getString(R.string.date_with_value),
                AppUtils.formatDate(
                    Constants.SERVER_DATE_FORMAT,
                    Constants.DATE_AND_TIME,
                    item.pay_date
                )
            )
            // txn_id, utr_no and amount are turned into text with toString before they are placed
            // into their format strings.
            tvTxnId.text =
                String.format(
                    itemView.context.resources.getString(R.string.txn_id_with_value),
                    item.txn_id.toString()
                )
            tvUTR.text = String.format(
                itemView.context.resources.getString(R.string.utr_no_with_value),
                item.utr_no.toString()
            )
            tvAmount.text = String.format(
                itemView.context.resources.getString(R.string.currency_with_value),
                item.amount.toString()
            )

            // The listener is replaced on every bind, so after recycling a tap always opens the
            // item currently shown. The id travels as a String under "id", so the receiving screen
            // has to read it as a String.
            itemView.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        TransactionDetailActivity::class.java
                    ).putExtra("id", item.id.toString())
                )
            }

        }

    }

    class DiffUtilCallBack : DiffUtil.ItemCallback<Transactions>() {

        override fun areItemsTheSame(oldItem: Transactions, newItem: Transactions): Boolean {
            // Identity is judged by id; an update that keeps the id rebinds the row when any
            // field changed.
            return oldItem.id == newItem.id
        }

        /**
         * Relies on Transactions' equals; rows whose items compare equal keep their current
         * binding.
         */
        override fun areContentsTheSame(oldItem: Transactions, newItem: Transactions): Boolean {
            return oldItem == newItem
        }
    }
}
