/*
 * Shows supplier addresses in a RecyclerView, with one data-bound row per entry of the list given
 * to the constructor, filling in the name, display address and contact. When the constructor flag
 * is true, each row's select button passes its address to the listener. Otherwise this adapter
 * sets no handler on the button. The list is kept by reference, so a caller that changes it must
 * also send the adapter's change notices.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.databinding.AddressListItemBinding;
import com.jalrerio.models.AddressModelSupplier;

import java.util.List;

public class AddressAdapter_Supplier extends RecyclerView.Adapter<AddressAdapter_Supplier.ViewHolder> {
    Context con;
    OnItemSelectedListener listener;
    AddressModelSupplier prevmodel;
    /**
     * Every constructor call overwrites this value, and it stays fixed for the adapter's life, so
     * a recycled holder never needs its select handler cleared.
     */
    boolean isItemClicked = true;

    /**
     * Callback that receives the address whose select button was tapped.
     */
    public interface OnItemSelectedListener{
        public void onItemSelected(AddressModelSupplier address);
    }

    private final List<AddressModelSupplier> mValues;

    public AddressAdapter_Supplier(Context con, List<AddressModelSupplier> items, OnItemSelectedListener listener,boolean isItemClicked) {
        mValues = items;
        this.con=con;
        this.listener=listener;
        this.isItemClicked = isItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressListItemBinding addressListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_list_item, parent, false);
        return new ViewHolder(addressListItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Captured as final so the click lambda reports the model bound at this moment, not
        // whatever the position holds later.
        final AddressModelSupplier addressModel=mValues.get(position);

        holder.getBinding().name.setText(mValues.get(position).getName());
        holder.getBinding().address.setText(mValues.get(position).getDisplayAddressNew());
        // Prefixes the contact, so a contact of 98765 shows as "Mobile:- 98765".
        holder.getBinding().mobile.setText("Mobile:- " + mValues.get(position).getContact());

        if(isItemClicked) {
            holder.getBinding().btnSelect.setOnClickListener(v -> {
                // A null listener makes the button do nothing instead of throwing.
                if(listener!=null){
                    listener.onItemSelected(addressModel);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AddressListItemBinding binding;

        public ViewHolder(AddressListItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public AddressListItemBinding getBinding() {
            return binding;
        }
    }
}
