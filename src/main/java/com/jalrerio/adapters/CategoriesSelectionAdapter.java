/*
 * Shows category names as toggle chips in a RecyclerView. The selected flag lives on each
 * CategoriesSelectionModel, so a tap flips it and redraws every row. Selected rows get white text
 * on the selected background, and the rest get black text on the unselected one. getSelectedItems
 * joins the selected names with commas, or returns null when none is selected. The list is the
 * caller's own, so selection changes are visible to the caller as well.
 */
package com.jalrerio.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.models.CategoriesSelectionModel;

import java.util.ArrayList;

public class CategoriesSelectionAdapter extends RecyclerView.Adapter<CategoriesSelectionAdapter.OccupationSelectionViewHolder> {

    private Context context;
    private ArrayList<CategoriesSelectionModel> list;

    public CategoriesSelectionAdapter(Context context, ArrayList<CategoriesSelectionModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OccupationSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_occupation_selection_model, parent, false);
        return new OccupationSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OccupationSelectionViewHolder holder, @SuppressLint("RecyclerView") final int i) {

        final CategoriesSelectionModel categoryModel = list.get(i);
        // Toggles the model at the bound position, then notifyDataSetChanged rebinds every row so
        // the colors follow the new state.
        holder.tvOccupation.setOnClickListener(v -> {
            if (list.get(i).getSelected())
                list.get(i).setSelected(false);
            else
                list.get(i).setSelected(true);
            notifyDataSetChanged();
        });
        holder.tvOccupation.setText(categoryModel.getCategory());

        // Both branches set the text color and background, so a recycled holder never keeps the
        // previous row's look.
        if (categoryModel.getSelected()) {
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

    class OccupationSelectionViewHolder extends RecyclerView.ViewHolder {

        TextView tvOccupation;

        OccupationSelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOccupation = itemView.findViewById(R.id.tv_occupation);
        }
    }

    /**
     * Names appear in list order, so selecting "Men" and then "Kids" further down gives
     * "Men,Kids".
     */
    public String getSelectedItems() {
        ArrayList<String> selectedString = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelected()) {
                selectedString.add(list.get(i).getCategory());
            }
        }
        if (selectedString.size() > 0) {
            return TextUtils.join(",", selectedString);
        }
        // Returns null instead of an empty string when nothing is selected, so callers must check
        // for null.
        return null;
    }
}
