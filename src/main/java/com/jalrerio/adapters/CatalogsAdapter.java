/*
 * Displays catalog cards in a RecyclerView that starts empty and grows through add and addAll,
 * with each inserted item announced by its own insertion notice. Binding fills in the title,
 * prices and discount, shared badge, image, shipping texts, rating and dispatch message. The view
 * button reports the catalog to the hosting Context, which both constructors cast to
 * OnItemClickListener. Tapping the card opens CatalogDetailActivity with the catalog's id and
 * title. The image size is computed once per adapter from the device, and the second constructor
 * can narrow it to 90% width.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.CatalogDetailActivity;
import com.jalrerio.databinding.ItemCatalogBinding;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CatalogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Starts false, and getItemViewType reports LOADING for the last row only while this is true.
     */
    private boolean isLoadingAdded = false;
    private List<Catalog_model> mList;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Target image size in pixels, computed once in the constructor and passed to every image
     * load.
     */
    private Point point;
    private boolean isWidthSet;


    public CatalogsAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
        // The context must implement OnItemClickListener, or this cast throws ClassCastException
        // and the adapter is never built.
        listener = (OnItemClickListener) context;
        // Both spacing arguments are 10dp converted to this device's pixels.
        point = DeviceUtil.getImageDimension(context, 7, 4, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));
    }


    public CatalogsAdapter(Context context, boolean isWidthSet) {
        this.context = context;
        mList = new ArrayList<>();
        this.isWidthSet=isWidthSet;
        listener = (OnItemClickListener) context;
        point = DeviceUtil.getImageDimension(context, 7, 4, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));
        if(isWidthSet){
            // Keeps 90% of the width, truncated by the int cast, so 301 px becomes 270.
            point.x = (int) (point.x * 0.9);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Viewholder viewholder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                ItemCatalogBinding itemCatalogBinding = DataBindingUtil.inflate(inflater, R.layout.item_catalog, parent, false);
                viewholder = new Viewholder(itemCatalogBinding);

                break;
            case LOADING:
                break;
        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        switch (getItemViewType(i)) {
            case ITEM:
                Catalog_model mModel = mList.get(i);
                final Viewholder viewholder = (Viewholder) holder;
                //Binding catalog data
                viewholder.getBinding().title.setText(mModel.getTitle());
                // The market price check picks the layout: either amount and sell amount with a
                // discount badge, or only the market string with cut price and discount hidden.
                if(AppUtils.checkPriceEmpty(mModel.getMarket_price())){
                    viewholder.getBinding().tvCutprice.setText("₹ " +  mModel.getAmount());
                    viewholder.getBinding().tvPrice.setText("₹ " +  mModel.getSellamount());
                    AppUtils.checkDiscountValidation(viewholder.getBinding().tvCutprice,viewholder.getBinding().tvDiscount,mModel.getOff());
                }else {
                    viewholder.getBinding().tvPrice.setText("₹ " +  mModel.getMarket_string());
                    viewholder.getBinding().tvCutprice.setVisibility(View.GONE);
                    viewholder.getBinding().tvDiscount.setVisibility(View.GONE);
                }
                // A shared value of exactly 1 shows the badge, and any other value hides it; both
                // branches set visibility because holders are recycled.
                if(mModel.getIs_shared()==1){
                    viewholder.getBinding().imgShared.setVisibility(View.VISIBLE);

                }else {
                    viewholder.getBinding().imgShared.setVisibility(View.GONE);
                }
                // Loads only a non-null, non-empty image URL, with avtar_collection as placeholder
                // and point as the requested size.
                if (mModel.getImage() != null && !(mModel.getImage().isEmpty())) {
                    ImageUtil.loadImage(mModel.getImage(), viewholder.getBinding().img, R.mipmap.avtar_collection, point.x, point.y);
                }
                AppUtils.setFreeShiipingData(viewholder.getBinding().tvCod,mModel.getCod_text());
                AppUtils.setFreeShiipingData(viewholder.getBinding().tvShipping,mModel.getExtra_text());
                // Reads mList.get(i) when clicked, using the position captured at bind time.
                viewholder.getBinding().tvView.setOnClickListener(view -> {
                    if(listener != null) {
                        listener.onRecyclerItemClick(mList.get(i));
                    }
                });
                // The rating appears only when it is a non-null, non-empty string; otherwise the
                // view is hidden so a recycled row doesn't keep an old rating.
                if(mList.get(i).getC_ratting()!=null && !mList.get(i).getC_ratting().equals("")) {
                    viewholder.getBinding().tvRating.setVisibility(View.VISIBLE);
                    viewholder.getBinding().tvRating.setText(mList.get(i).getC_ratting());
                }else {
                    viewholder.getBinding().tvRating.setVisibility(View.GONE);
                }
                if(mList.get(i).getH_message()!=null && !mList.get(i).getH_message().equals("")) {
                    viewholder.getBinding().tvDispatchDate.setVisibility(View.VISIBLE);
                    viewholder.getBinding().tvDispatchDate.setText(mList.get(i).getH_message());
                }else {
                    viewholder.getBinding().tvDispatchDate.setVisibility(View.GONE);
                }
                // Passes the catalog's id and title as the "catalog_id" and "catalog_name" extras.
                viewholder.getBinding().card.setOnClickListener(view -> context.startActivity(new Intent(context, CatalogDetailActivity.class)
                        .putExtra("catalog_id", mModel.getId())
                        .putExtra("catalog_name", mModel.getTitle())));


                break;
            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be LOADING, so with 5 items and the flag set, position 4 is
        // LOADING and 0–3 are ITEM.
        return (position == mList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(Catalog_model r) {
        mList.add(r);
        // Notifies after adding, so the new row is inserted at the current last index.
        notifyItemInserted(mList.size() - 1);
    }

    public void addAll(List<Catalog_model> moveResults) {
        // Sends one insert notice per element, so adding 3 items to a list of 2 announces
        // positions 2, 3 and 4 in turn.
        for (Catalog_model result : moveResults) {
            mList.add(result);
            notifyItemInserted(mList.size() - 1);
        }
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ItemCatalogBinding binding;

        public Viewholder(@NonNull ItemCatalogBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public ItemCatalogBinding getBinding() {
            return binding;
        }
    }

    /**
     * Reads straight from the backing ArrayList, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public Catalog_model getItem(int position) {
        return mList.get(position);
    }
}
