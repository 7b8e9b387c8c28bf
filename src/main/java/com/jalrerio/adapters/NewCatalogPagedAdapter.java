/*
 * Shows paged catalog cards with a title, prices, a discount, a shared badge, an image, delivery
 * texts, a rating and a dispatch message, and opens either a bottom sheet or CatalogDetailActivity
 * on tap. Items come from the PagedList submitted to the base PagedListAdapter, which uses
 * DIFF_CALLBACK to work out which rows changed between lists. onBindViewHolder fetches each item
 * by position and shows or hides the optional parts for that item.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.databinding.ItemCatalogBinding;
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

public class NewCatalogPagedAdapter extends PagedListAdapter<Catalog_model, NewCatalogPagedAdapter.NewCatalogViewHolder> {

    /**
     * Items count as the same when their ids are equal by equals. areContentsTheSame also compares
     * only the ids, so an item that keeps its id is treated as unchanged and its row is not
     * rebound on a new list. Both methods need non-null ids.
     */
    private static final DiffUtil.ItemCallback<Catalog_model> DIFF_CALLBACK = new DiffUtil.ItemCallback<Catalog_model>() {
        @Override
        public boolean areItemsTheSame(@NonNull Catalog_model oldItem, @NonNull Catalog_model newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Catalog_model oldItem, @NonNull Catalog_model newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    Context context;

    int type;
    Point point;

    /**
     * The context must be a FragmentActivity, because onBindViewHolder casts it to one to show the
     * bottom sheet.
     */
    public NewCatalogPagedAdapter(Context context, int type) {
        super(DIFF_CALLBACK);
        this.type = type;
        this.context = context;

    }

    /**
     * Leaves the stored context alone and only computes point from the given context with
     * DeviceUtil, passing 7, 4, and 10 dp converted to pixels twice.
     */
    public void setContext(Context context) {
        point = DeviceUtil.getImageDimension(context, 7, 4,
                DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));


    }

    @NonNull
    @Override
    public NewCatalogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCatalogBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.item_catalog, parent, false);
        return new NewCatalogViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewCatalogViewHolder holder, int position) {
        Catalog_model catalog = getItem(position);
        holder.getBinding().title.setText(catalog.getTitle());
        // When checkPriceEmpty accepts the market price, the card shows amount as the cut price
        // and sellamount as the selling price, each prefixed with the rupee sign (500 and 400 give
        // ₹ 500 and ₹ 400), and checkDiscountValidation handles the cut price and discount views
        // from off. Otherwise only the market string is shown and both of those views are hidden.
        if (AppUtils.checkPriceEmpty(catalog.getMarket_price())) {
            holder.getBinding().tvCutprice.setText("₹ " + catalog.getAmount());
            holder.getBinding().tvPrice.setText("₹ " + catalog.getSellamount());
            AppUtils.checkDiscountValidation(holder.getBinding().tvCutprice, holder.getBinding().tvDiscount, catalog.getOff());
        } else {
            holder.getBinding().tvPrice.setText("₹ " + catalog.getMarket_string());
            holder.getBinding().tvCutprice.setVisibility(View.GONE);
            holder.getBinding().tvDiscount.setVisibility(View.GONE);
        }

        //show the shared icon when the catalog is marked as shared
        if (catalog.getIs_shared() == 1) {
            holder.getBinding().imgShared.setVisibility(View.VISIBLE);

        } else {
            holder.getBinding().imgShared.setVisibility(View.GONE);

        }
        //set Images in catalog main Image view
        if (catalog.getImage() != null && !catalog.getImage().isEmpty()) {
            ImageUtil.loadImage(catalog.getImage(), holder.getBinding().img, R.mipmap.avtar_collection);

        }

        //Setting cod and shipping text
        AppUtils.setFreeShiipingData(holder.getBinding().tvCod, catalog.getCod_text());
        AppUtils.setFreeShiipingData(holder.getBinding().tvShipping, catalog.getExtra_text());

        //showing bottom sheet on click of view button
        holder.getBinding().tvView.setOnClickListener(v -> {
            // The cast requires the context to be a FragmentActivity, or the tap throws
            // ClassCastException.
            CatalogBottomFragment.getInstance(catalog).show(((FragmentActivity)context).getSupportFragmentManager(), "Custom Bottom Sheet");

        });

        holder.getBinding().card.setOnClickListener(v -> {
            // Passes the catalog id, and its title as the name.
            Intent intent = new Intent(context, CatalogDetailActivity.class);
            intent.putExtra("catalog_id", catalog.getId());
            intent.putExtra("catalog_name", catalog.getTitle());
            context.startActivity(intent);
        });
        // The rating and the dispatch message are each shown only for a non-null, non-empty string
        // and hidden otherwise, so a recycled card does not keep an earlier item's text.
        if (catalog.getC_ratting() != null && !catalog.getC_ratting().equals("")) {
            holder.getBinding().tvRating.setVisibility(View.VISIBLE);
            holder.getBinding().tvRating.setText(catalog.getC_ratting());
        } else {
            holder.getBinding().tvRating.setVisibility(View.GONE);
        }
        if (catalog.getH_message() != null && !catalog.getH_message().equals("")) {
            holder.getBinding().tvDispatchDate.setVisibility(View.VISIBLE);
            holder.getBinding().tvDispatchDate.setText(catalog.getH_message());
        } else {
            holder.getBinding().tvDispatchDate.setVisibility(View.GONE);
        }


    }

    public class NewCatalogViewHolder extends RecyclerView.ViewHolder {
        ItemCatalogBinding binding;

        NewCatalogViewHolder(ItemCatalogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCatalogBinding getBinding() {
            return binding;
        }
    }

}
