/*
 * Shows shared records grouped under a formatted date heading, each row holding its own nested
 * vertical list of catalogs. Records arrive through addAll, which appends and refreshes the whole
 * list. Binding gives the nested RecyclerView a new layout manager and a new CatalogsAdapter
 * filled from the record's data, and tapping the heading shows or hides that nested list.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.databinding.SharedMultyListItemBinding;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.SharedRecordModel;
import com.jalrerio.utils.StaticDataHelper;

import java.util.ArrayList;
import java.util.List;

public class SharedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and only grows; addAll appends without clearing.
     */
    List<SharedRecordModel> mList;
    private Context context;
    OnItemClickListener listener;

    public SharedListAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
        // The context must implement OnItemClickListener, or this cast throws a ClassCastException
        // when the adapter is built.
        listener = (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SharedMultyListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.shared_multy_list_item, parent, false);
        return new Viewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SharedRecordModel model = mList.get(position);
        final Viewholder viewholder = (Viewholder) holder;

        viewholder.getBinding().title.setText(StaticDataHelper.Format_Date(model.getDate()));

        // A fresh layout manager and adapter are made on every bind, so a recycled row shows only
        // the current record's catalogs.
        viewholder.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CatalogsAdapter adapter = new CatalogsAdapter(context, false);
        viewholder.getBinding().recyclerView.setAdapter(adapter);
        adapter.addAll(model.getData());
        // Toggles between VISIBLE and GONE from the nested list's current visibility, so each tap
        // flips it.
        viewholder.getBinding().title.setOnClickListener(view -> {
            if (((Viewholder) holder).getBinding().recyclerView.getVisibility() == View.VISIBLE) {
                ((Viewholder) holder).getBinding().recyclerView.setVisibility(View.GONE);
            } else {
                ((Viewholder) holder).getBinding().recyclerView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Adds each record in order and then refreshes every row, so calling it twice with the same
     * data shows the records twice.
     */
    public void addAll(List<SharedRecordModel> myData) {
        for (SharedRecordModel moment : myData) {
            mList.add(moment);
        }
        notifyDataSetChanged();
    }
    /**
     * Reads straight from the backing list, so a position outside it throws
     * IndexOutOfBoundsException.
     */
    public SharedRecordModel getItem(int position) {
        return mList.get(position);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        SharedMultyListItemBinding binding;

        public Viewholder(SharedMultyListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SharedMultyListItemBinding getBinding() {
            return binding;
        }
    }


}
