/*
 * Lists offers in a RecyclerView for an inner screen, keeping a progress row as an empty
 * placeholder entry at the end while isLoadingAdded is set. Rows are bound through
 * OffersInnerListItemBinding and show a title and one image, sized by the Point computed in the
 * constructor. Tapping a row posts the two search keywords on the application bus and starts
 * whatever activity class was given through setmClass, so that setter must be called before any
 * row can be tapped. Pages are appended with addAll, and addLoadingFooter and removeLoadingFooter
 * toggle the progress row.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.OffersInnerListItemBinding;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.OfferModel;
import com.jalrerio.models.SubCategory_model;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OfferInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    private Context context;
    List<OfferModel> mList;
    Point point;
    boolean isImageRect;
    OnItemClickListener listener;
    /**
     * Target activity for row taps; it stays null until setmClass is called.
     */
    Class mClass=null;


    public void setmClass(Class mClass) {
        this.mClass = mClass;
    }

    public OfferInnerAdapter(Context context, boolean isImageRect) {
        this.context = context;

        this.isImageRect = isImageRect;
        mList = new ArrayList<>();
        // The context must implement OnItemClickListener, or this cast throws ClassCastException.
        this.listener = (OnItemClickListener) context;

        if (isImageRect) {
            // rectangular items use half of the three-column dimension in both directions
            point = DeviceUtil.getImageDimension(context, 3, 3, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));
            // Integer division rounds down, so a dimension of 201 by 351 pixels becomes 100 by
            // 175.
            point.x = point.x / 2;
            point.y = point.y / 2;

        } else {
            // Non-rectangular items use the returned dimension unchanged.
            point = DeviceUtil.getImageDimension(context, 6, 3, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only ever returns ITEM or LOADING, so the null default is not reached.
        switch (viewType) {

            case ITEM:
                OffersInnerListItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.offers_inner_list_item, parent, false);
                viewHolder = new Viewholder(itemBinding);
                break;
            case LOADING:
                View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same rule that chose the holder type, which is what keeps the casts below
        // valid.
        switch (getItemViewType(position)) {
            case ITEM:
                OfferModel model = mList.get(position);

                ((Viewholder) holder).getBinding().title.setText(model.getTitle());

                // getImage and getOfferimage must not return null, since isEmpty is called on
                // both.
                if (!model.getImage().isEmpty()) {
                    //here we pass image width and height based on the section
                    ImageUtil.loadImage(model.getImage(),
                            ((Viewholder) holder).getBinding().imgInner,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }

                // When both addresses are set, two loads go into imgInner and the offer image's
                // request is issued last.
                if (!model.getOfferimage().isEmpty()) {
                    //here we pass image width and height based on the section
                    ImageUtil.loadImage(model.getOfferimage(),
                            ((Viewholder) holder).getBinding().imgInner,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }
                // With neither image, a null address puts the placeholder in place of the picture
                // a recycled row showed before.
                if (model.getImage().isEmpty() && model.getOfferimage().isEmpty()) {
                    ImageUtil.loadImage(null,
                            ((Viewholder) holder).getBinding().imgInner,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }

                ((Viewholder) holder).getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two keywords are joined as "first,second"; a null keyword becomes
                        // the text null.
                        MyUIApplication.getInstance().bus().send(model.getSearch_keyword_1() + "," + model.getSearch_keyword_2());

                        SubCategory_model subCategory_model = new SubCategory_model();
                        subCategory_model.setId(model.getId());
                        subCategory_model.setName(model.getTitle());
                        subCategory_model.setOffer(true);

                        // new Intent(context, mClass) needs a non-null class, which only setmClass
                        // supplies.
                        context.startActivity(new Intent(context, mClass)
                                .putExtra("categoryName", model.getTitle())
                                .putExtra("type", 4)
                                .putExtra("keyword", model.getSearch_keyword_1())
                                .putExtra("keyword_extra", model.getSearch_keyword_2())
                                .setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
                    }
                });
                break;

            case LOADING:
                LoadingVH loadingVH = (LoadingVH) holder;
                // In the retry state the spinner is hidden; otherwise it is shown.
                if (retryPageLoad) {
                    loadingVH.mProgressBar.setVisibility(View.GONE);
                } else {
                    loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Wraps the binding without resizing anything, so rows keep the sizes set in their layout.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        OffersInnerListItemBinding binding;

        public Viewholder(OffersInnerListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }

        public OffersInnerListItemBinding getBinding() {
            return binding;
        }

    }

    /**
     * Sets a card to the shared size and, in rectangular mode, adds 8dp right and bottom margins.
     * The cast requires MarginLayoutParams, and requestLayout applies the change.
     */
    private void setParentAspectRatio(CardView cardView) {

        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        //here we pass image width and height based of the section
        params.height = point.y;
        params.width = point.x;

        if (isImageRect) {

            ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            cardViewMarginParams.setMargins(0, 0, DeviceUtil.convertDipToPixels(8, context), DeviceUtil.convertDipToPixels(8, context));
        }

        cardView.requestLayout();
    }

    /**
     * Gives an image the shared size; it requests no layout pass itself.
     */
    private void setImageAspectRatio(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //here we pass image width and height based of the section
        params.height = point.y;
        params.width = point.x;
    }


    @Override
    public int getItemViewType(int position) {
        // With 5 entries and the flag set, position 4 is LOADING and positions 0 to 3 are ITEM.
        return (position == mList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(OfferModel dataModel) {
        mList.add(dataModel);
        notifyItemInserted(mList.size() - 1);
    }

    public void addAll(List<OfferModel> dataModels) {
        // The placeholder comes off before appending and is not re-added, so a caller expecting
        // another page calls addLoadingFooter again.
        if (isLoadingAdded) {
            removeLoadingFooter();
        }
        for (OfferModel result : dataModels) {
            mList.add(result);
            notifyItemInserted(mList.size() - 1);
        }
    }

    public void remove(OfferModel dataModel) {
        // indexOf matches by equals, so only the first equal entry goes, and an absent one is
        // ignored.
        int position = mList.indexOf(dataModel);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Reset first so that entries added later are not taken for the progress row.
        isLoadingAdded = false;
        // Removing index 0 repeatedly empties the list, with one removal notice each time.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty OfferModel only marks the progress row's place and carries no offer data.
        add(new OfferModel());
    }

    public void removeLoadingFooter() {
        // The flag is cleared even when the list is empty.
        isLoadingAdded = false;

        int position = mList.size() - 1;
        // With no entry nothing is removed; a lone entry is the footer itself.
        if (position < 0) {
            return;
        }
        OfferModel result = getItem(position);

        // A null last entry stays in place; only a non-null one is removed.
        if (result != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public OfferModel getItem(int position) {
        return mList.get(position);
    }


    /**
     * Holds the progress row, with its spinner found by id in item_progress.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProgressBar mProgressBar;

        public LoadingVH(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
