/*
 * Shows stock options as a single-choice list. Tapping an option clears the selected flag on every
 * model, sets it on the tapped one and redraws every row, which then shows white text on the
 * selected background or black text on the unselected one. getSelectedItem scans the models for
 * the chosen stock.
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
import com.jalrerio.models.StockSelectionModel;

import java.util.ArrayList;

public class StockSelectionAdapter extends RecyclerView.Adapter<StockSelectionAdapter.OccupationSelectionViewHolder> {


    private Context context;
    private ArrayList<StockSelectionModel> list;

    public StockSelectionAdapter(Context context, ArrayList<StockSelectionModel> list) {

        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public OccupationSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_occupation_selection_model, parent, false);

        return new OccupationSelectionViewHolder(view);
    }

    /**
     * Example: tapping row 2 of four clears rows 0 to 3, marks row 2, and the refresh redraws row
     * 2 as the only selected row.
     */
    @Override
    public void onBindViewHolder(@NonNull OccupationSelectionViewHolder holder, final int position) {

        // The listener is replaced on every bind and captures that bind's position, which stays
        // accurate because every selection change redraws all rows.
        holder.tvOccupation.setOnClickListener(view -> {

            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            list.get(position).setSelected(true);
            notifyDataSetChanged();
        });
        final StockSelectionModel model = list.get(position);
        holder.tvOccupation.setText(model.getStock());

        // Both branches set color and background, so a recycled row never keeps the look of its
        // previous item.
        if (model.getSelected()) {
            holder.tvOccupation.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvOccupation.setBackground(context.getResources().getDrawable(R.drawable.bg_occupation_selection_selected));
        } else {
            holder.tvOccupation.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvOccupation.setBackground(context.getResources().getDrawable(R.drawable.bg_occupation_selection_unselected));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // get selected stock
    public String getSelectedItem() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelected())
                return list.get(i).getStock();
        }
        return null;
    }

    /*-----V-I-E-W--H-O-L-D-E-R------*/
    class OccupationSelectionViewHolder extends RecyclerView.ViewHolder {

        TextView tvOccupation;

        OccupationSelectionViewHolder(View itemView) {
            super(itemView);

            tvOccupation = itemView.findViewById(R.id.tv_occupation);
        }
    }
}
