/*
 * Shows a catalog's products in a RecyclerView where each row has a checkbox. The checked state is
 * stored on the Product_model itself, so it survives recycling and setallItemChecked can tick or
 * clear every row. Binding fills in the name, prices, size text, thumbnail and shipping texts. The
 * card opens ProductDetailActivity with the model as an extra, and the cart button opens
 * SizeBottomFragment through the activity's fragment manager. Each holder's card is sized once
 * when it is created, using the caller's height and a device-derived width. The list grows through
 * add and addAll and shrinks through remove and clear.
 */
package com.jalrerio.adapters;

import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.ProductDetailActivity;
import com.jalrerio.databinding.CatalogProductListItemBinding;
import com.jalrerio.fragments.dialog_fragments.SizeBottomFragment;
import com.jalrerio.models.Product_model;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CatalogsProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private boolean isLoadingAdded = false;
    List<Product_model> mList;
    private AppCompatActivity context;
    /**
     * Supplied by the caller, and only its y value is used, as the card height.
     */
    Point point;
    /**
     * Computed from the device at construction, and only its x value is used, as the card width.
     */
    Point devicePoint;


    public CatalogsProductAdapter(AppCompatActivity context, Point point) {
        this.context = context;
        mList = new ArrayList<>();
        this.point=point;
        devicePoint = DeviceUtil.getImageDimension(context, 7, 4, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));

    }

    /**
     * Returns the live list, so a caller editing it directly sends no change notices.
     */
    public List<Product_model> getmList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CatalogProductListItemBinding productListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.catalog_product_list_item, parent, false);
        return new Viewholder(productListItemBinding);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        switch (getItemViewType(i)) {
            case ITEM:

                // Final so that the click and check lambdas act on this row's model.
                final Product_model product_model = mList.get(i);
                // The old row's listener is dropped before the checkbox state is restored, so it
                // can't flip the previous product; the new listener is set below.
                try {
                    if (product_model != null && ((Viewholder) holder).getBinding().checkButton != null ) {
                        ((Viewholder) holder).getBinding().checkButton.setOnCheckedChangeListener(null);
                        ((Viewholder) holder).getBinding().checkButton.setChecked(product_model.getChecked());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                final Viewholder viewholder = (Viewholder) holder;
                //Binding product data
                viewholder.getBinding().title.setText(product_model.getName_en());
                if(AppUtils.checkPriceEmpty(product_model.getMarket_price())){
                    viewholder.getBinding().tvCutprice.setText("₹ " +  product_model.getPrimary_price());
                    viewholder.getBinding().tvPrice.setText("₹ " +  product_model.getSelling_price());
                    viewholder.getBinding().productSize.setText(product_model.getSub_title());
                    AppUtils.checkDiscountValidation(viewholder.getBinding().tvCutprice,viewholder.getBinding().tvDiscount,product_model.getOff());
                }else {
                    viewholder.getBinding().tvPrice.setText("₹ " +  product_model.getMarket_string());
                    viewholder.getBinding().tvCutprice.setVisibility(View.GONE);
                    viewholder.getBinding().tvDiscount.setVisibility(View.GONE);
                }
                // The thumbnail must be non-null here, because an empty string skips the load but
                // null throws.
                if (!(product_model.getThumbnail().isEmpty())) {
                    ImageUtil.loadImage(product_model.getThumbnail(), viewholder.getBinding().img, R.mipmap.avtar_collection);
                }
                AppUtils.setFreeShiipingData(viewholder.getBinding().tvCod,product_model.getCod_text());
                AppUtils.setFreeShiipingData(viewholder.getBinding().tvShipping,product_model.getExtra_text());

                viewholder.getBinding().cardView.setOnClickListener(view -> context.startActivity(new Intent(context, ProductDetailActivity.class)
                        .putExtra("model", product_model)));
                // Each toggle writes the new state back to the model, which outlives the holder,
                // so later binds restore it.
                viewholder.getBinding().checkButton.setOnCheckedChangeListener((buttonView, isChecked) -> product_model.setChecked(isChecked));

                // Hides the cart button when the user is a supplier.
                if(AppUtils.isUserSupplier(context)){
                    viewholder.getBinding().tvCart.setVisibility(View.GONE);
                }
                viewholder.getBinding().tvCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the size sheet for this product under the tag "size Sheet".
                        SizeBottomFragment.getInstance(product_model).show(context.getSupportFragmentManager(), "size Sheet");
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Sets the card height from point.y and the width from devicePoint.x, then requests a new
     * layout so the change takes effect.
     */
    private void setParentAspectRatio(CardView cardView) {

        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.height = point.y;
        layoutParams.width = devicePoint.x;
        cardView.requestLayout();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        CatalogProductListItemBinding binding;
        public Viewholder(@NonNull CatalogProductListItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Called from the constructor, so each holder is sized once and not on every bind.
            setParentAspectRatio(binding.cardView);
        }

        public CatalogProductListItemBinding getBinding() {
            return binding;
        }
    }

    public void add(Product_model r) {
        mList.add(r);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Sets the flag on every model and sends one change notice per index; for 10 items that is 10
     * rebinds, each restoring its checkbox from the model.
     */
    public void setallItemChecked(boolean isChecked){
        if (isLoadingAdded) {
            removeLoadingFooter();
        }
        for (int i=0; i < mList.size(); i++){
            mList.get(i).setChecked(isChecked);
            notifyItemChanged(i);
        }
    }

    public void addAll(List<Product_model> moveResults) {
        if (isLoadingAdded) {
            removeLoadingFooter();
        }

        for (Product_model result : moveResults) {
            mList.add(result);
            notifyItemInserted(mList.size() - 1);
        }
    }

    public void remove(Product_model r) {
        // indexOf matches by equals and finds only the first occurrence; a model that isn't
        // present gives -1 and nothing changes.
        int position = mList.indexOf(r);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Repeatedly removes the item at index 0 with a removal notice each time, so 3 items produce
     * three removals at position 0.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Clears the flag, then removes the last element if it is non-null; a list of zero or one
     * element is left unchanged.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = mList.size() - 1;
        if(position <= 0 ){
            return;
        }
        Product_model result = getItem(position);
        if (result != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Product_model getItem(int position) {
        return mList.get(position);
    }
}
