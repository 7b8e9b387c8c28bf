/*
 * Lists seller manifests, filling date, id and shipment text from format-string resources. Each
 * row's download button calls beginDownload on the hosting SellerManifestListActivity with that
 * manifest's PDF value, so the adapter must be created with that activity as its context.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.seller.SellerManifestListActivity;
import com.jalrerio.models.SellerManifest;

import java.util.ArrayList;

public class SellerManifestAdapter extends RecyclerView.Adapter<SellerManifestAdapter.SellerManifestViewHolder> {

    private Context context;
    /**
     * Held by reference; the adapter shows whatever the caller's list holds at bind time.
     */
    private ArrayList<SellerManifest> list;

    public SellerManifestAdapter(Context context, ArrayList<SellerManifest> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SellerManifestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_manifest_item, parent, false);
        return new SellerManifestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SellerManifestViewHolder holder, int position) {

        SellerManifest manifest = list.get(position);

        // Each resource string is a format template, and the model value is substituted into it;
        // the ID and shipment lines are built the same way.
        holder.tvDate.setText(String.format(context.getResources().getString(R.string.date_with_value), manifest.getAddUtc()));
        holder.tvID.setText(String.format(context.getResources().getString(R.string.id_with_value), manifest.getManifestID()));
        holder.tvShipment.setText(String.format(context.getResources().getString(R.string.shipment_with_value), manifest.getShipment()));


        // The context is cast to SellerManifestListActivity only when the button is tapped, so any
        // other context fails at that moment with a ClassCastException rather than at
        // construction.
        holder.btnDownload.setOnClickListener(view -> ((SellerManifestListActivity)context).beginDownload(manifest.getMainfestPdf()));


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*----V-I-E-W--H-O-L-D-E-R----*/

    class SellerManifestViewHolder extends RecyclerView.ViewHolder {


        TextView tvDate, tvID, tvShipment;
        Button btnDownload;

        SellerManifestViewHolder(View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tv_date);
            tvID = itemView.findViewById(R.id.tvID);
            tvShipment = itemView.findViewById(R.id.tvShipment);
            btnDownload = itemView.findViewById(R.id.btnDownload);

        }
    }

}
