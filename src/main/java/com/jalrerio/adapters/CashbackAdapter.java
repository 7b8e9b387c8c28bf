/*
 * Lists cashback history entries in a RecyclerView using the scratch-card row layout, writing each
 * entry's amount, order number and reason. Each holder looks up its three text views once, and
 * every bind reuses them.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.models.CashbackHistory;

import java.util.ArrayList;

public class CashbackAdapter extends RecyclerView.Adapter<CashbackAdapter.CashbackHolder> {

    /**
     * The empty list is only an initial value, because the constructor always replaces it with the
     * caller's list.
     */
    private ArrayList<CashbackHistory> list =new ArrayList<>();
    private Context context;

    public CashbackAdapter(Context context, ArrayList<CashbackHistory> list) {
        this.context = context;
        this.list=list;
    }

    @NonNull
    @Override
    public CashbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scratch_card, parent, false);
        return new CashbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashbackHolder holder, int position) {

        CashbackHistory cashbackHistory=list.get(position);
        // Adds a rupee sign, so an amount of 50 shows as "₹ 50".
        holder.tvAmount.setText("₹ "+cashbackHistory.getAmount());
        holder.tvOrderNo.setText("Order NO:- "+cashbackHistory.getOrderId());
        holder.tvReason.setText(cashbackHistory.getReason());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static holder that caches the row's text views, so binding doesn't search the view tree each
     * time.
     */
    public static class CashbackHolder extends RecyclerView.ViewHolder {

        TextView tvAmount,tvOrderNo,tvReason;

        public CashbackHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            tvOrderNo=itemView.findViewById(R.id.tvOrderNo);
            tvReason=itemView.findViewById(R.id.tvReason);
        }
    }
}
