/*
 * Binds each Track in the list it was given to a track_list_item row through data binding, showing
 * its label name, address, date and comment.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.databinding.TrackListItemBinding;
import com.jalrerio.models.Track;

import java.util.List;

/**
 * Tracking events of a shipment, one row each: label, place, date and comment.
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Viewholder> {

    /**
     * The caller's list itself, not a copy; later changes to it show only after the adapter is
     * notified.
     */
    private List<Track> mList;

    public TrackAdapter(Context context, List<Track> list) {
        mList = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TrackListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.track_list_item, parent, false);
        // The holder keeps the binding, so onBindViewHolder reaches the views without lookups.
        return new Viewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // Positions map one to one onto the list; there is no header row.
        Track track = mList.get(position);
        holder.getBinding().tvName.setText(track.getLableName());
        holder.getBinding().tvAddress.setText(track.getLabelAddress());
        holder.getBinding().tvDate.setText(track.getLabelDate());
        holder.getBinding().tvComment.setText(track.getComment());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TrackListItemBinding binding;

        public Viewholder(TrackListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public TrackListItemBinding getBinding() {
            return binding;
        }
    }
}
