/*
 * Shows the user's delivery addresses in a RecyclerView and keeps at most one of them marked as
 * selected. The selection lives in each DeliveryAddress's isSelected flag, not in the adapter. Row
 * taps and updateSelectedItem both clear every flag, set one, and then redraw the whole list. The
 * edit button hands the address back to the hosting activity.
 */
package com.jalrerio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrerio.R
import com.jalrerio.activity.DeliveryAddressesActivity

import unnamed.DeliveryAddress

class AddressAdapter(val con: Context, val mValues: List<DeliveryAddress>) : RecyclerView.Adapter<AddressAdapter.ViewHolder>() {
    /**
     * Scans in list order and returns the first flagged address, or null when none is flagged or
     * the list is empty.
     */
    val selectedAddress: DeliveryAddress?
        get() {
            for (model in mValues) if (model.isSelected) return model
            return null
        }

    override fun getItemCount(): Int {
        return mValues.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView>(R.id.name)
        val address = view.findViewById<TextView>(R.id.address)
        val mobile = view.findViewById<TextView>(R.id.mobile)
        val btnEdit = view.findViewById<TextView>(R.id.btnEdit)
        val rbSelected = view.findViewById<RadioButton>(R.id.rbSelected)
        fun bind(model: DeliveryAddress) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_reseller, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mValues[position]
        holder.name.setText(model.name)
        // The string resource is a format pattern that receives five values in this order:
        // address, address2, state, city, zipcode.
        holder.address.setText(String.format(con.resources.getString(R.string.delivery_address), model.address, model.address2, model.state, model.city, model.zipcode))
        holder.mobile.setText(model.contact)
        holder.rbSelected.isChecked = model.isSelected
        // Clearing every flag before setting this one keeps the selection single. A full refresh
        // is used because the row that was selected before may be anywhere in the list and needs
        // its radio button unchecked.
        holder.itemView.setOnClickListener {
            for (address in mValues) address.isSelected = false
            model.isSelected = true
            notifyDataSetChanged()
        }
        // The cast requires this adapter to be built with a DeliveryAddressesActivity as con. With
        // any other context, the tap throws ClassCastException.
        holder.btnEdit.setOnClickListener { (con as DeliveryAddressesActivity).openEditDialog(model) }
    }

    /**
     * Selects the address whose entity_id equals entityId. For ids [5, 7] and entityId 7, index 1
     * is flagged. If nothing matches, every address is left unselected.
     */
    fun updateSelectedItem(entityId: Int?) {
        var deliveryIndex = -1
        for (i in mValues.indices) {
            if (entityId == mValues[i].entity_id) {
                deliveryIndex = i
                break
            }
        }
        for (model in mValues) {
            model.isSelected = false
        }
        if (deliveryIndex != -1) {
            mValues[deliveryIndex].isSelected = true
        }
        notifyDataSetChanged()
    }
}
