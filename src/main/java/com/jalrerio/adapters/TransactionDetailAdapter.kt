/*
 * Shows a fixed ArrayList of transaction details in a RecyclerView, with no paging and no diffing.
 * The item count is the list size, and each bind formats the date, order id, amount, commission
 * and TCS through localized string resources. An extra block, vgExtra, is shown only when
 * AppUtils.isUserSupplier reports a supplier user. The adapter keeps the caller's list, so changes
 * to it appear only after one of the adapter's notify methods is called.
 */
package com.jalrerio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrerio.R
import com.jalrerio.utils.AppUtils
import com.jalrerio.utils.Constants
import unnamed.TransactionDetail

class TransactionDetailAdapter(val context: Context, val list: ArrayList<TransactionDetail>) :
    RecyclerView.Adapter<TransactionDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaction_detail, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position stays within 0 until list.size, because getItemCount returns list.size.
        val model: TransactionDetail = list[position]
        // created_date is converted from the SERVER_DATE_FORMAT pattern to the DATE_AND_TIME
        // pattern by AppUtils.formatDate, and the result is placed into date_with_value.
        holder.tvDate.text = String.format(
            context.resources.getString(R.string.date_with_value),
            AppUtils.formatDate(
                Constants.SERVER_DATE_FORMAT,
                Constants.DATE_AND_TIME,
                model.created_date
            )
        )

        holder.tvComment.text = model.comment
        holder.tvId.text =
            String.format(
                context.resources.getString(R.string.order_id_with_value),
                model.item_order_id
            )
        holder.tvAmount.text =
            String.format(
                context.resources.getString(R.string.currency_with_value),
                model.amount
            )
        holder.tvCommission.text =
            String.format(
                context.resources.getString(R.string.commission_with_value),
                model.commission
            )
        holder.tvTCS.text =
            String.format(
                context.resources.getString(R.string.tcs_with_value),
                model.tcs
            )
        // Visibility is set in both branches, so a recycled row never keeps the supplier state of
        // the row it showed before.
        if (AppUtils.isUserSupplier(context)) {
            holder.vgExtra.visibility = View.VISIBLE
        } else {
            holder.vgExtra.visibility = View.GONE
        }

    }


    /**
     * Holds the views looked up once when the holder is created, so each bind reuses them instead
     * of repeating findViewById.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvId: TextView = itemView.findViewById(R.id.tvId)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)
        val tvCommission: TextView = itemView.findViewById(R.id.tvCommission)
        val tvTCS: TextView = itemView.findViewById(R.id.tvTCS)
        val vgExtra: View = itemView.findViewById(R.id.vgExtra)
    }
}
