/*
 * Binds a list of Catalog_model entries to image tiles and, on a tap, opens
 * SubCategoriesDetailActivity for the tapped entry. The list passed in is kept by reference and
 * read on every bind and every count.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.SubCategoriesDetailActivity;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.utils.image.ImageUtil;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that shows category images and opens the category on click.
 */
public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.ViewHolder> {

    private final List<Catalog_model> mValues;
    Context con;

    public LikesAdapter(Context con, List<Catalog_model> items) {

        mValues = items;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.likes_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mItem is replaced on every bind and the click listener reads it from the holder, so a
        // recycled tile opens the item bound to it last.
        holder.mItem = mValues.get(position);

        // Only a non-empty image string starts a load; an empty one leaves the ImageView as it
        // was.
        if (!holder.mItem.getImage().isEmpty())
            ImageUtil.loadImage(holder.mItem.getImage(), holder.img_inner, R.mipmap.avtar_product);


        holder.mView.setOnClickListener(v -> {

            // The extras come from a fresh model holding only the id and the title, so
            // category_name carries getTitle, not getName as in CategoryAdapter.
            Catalog_model model = new Catalog_model();
            model.setId(holder.mItem.getId());
            model.setName(holder.mItem.getTitle());
            con.startActivity(new Intent(con, SubCategoriesDetailActivity.class)
                    .putExtra("category_id", model.getId())
                    .putExtra("category_name", model.getName()));

        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public Catalog_model mItem;
        public final ImageView img_inner;
        public CardView cardview;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            img_inner = view.findViewById(R.id.img_inner);
            cardview = view.findViewById(R.id.cardview);


        }


    }
}
