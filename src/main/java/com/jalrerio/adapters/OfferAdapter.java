/*
 * Shows a paged list of offers in a RecyclerView, with an optional progress row at the end.
 * Callers append pages through addAll and signal that more may follow with addLoadingFooter, which
 * appends an empty OfferModel and sets isLoadingAdded so getItemViewType treats the last position
 * as the progress row. The next addAll takes that entry off again before appending. Card and image
 * sizes come from one Point worked out in the constructor and applied when each row holder is
 * created. Tapping a row posts the offer's two search keywords on the application bus and opens
 * NewCatalogsActivity for that offer.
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
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.PagerItemBinding;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.OfferModel;
import com.jalrerio.models.SubCategory_model;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.Logger;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * True while the last list entry is the placeholder standing for the progress row;
     * getItemViewType, addAll and removeLoadingFooter all read it.
     */
    private boolean isLoadingAdded = false;
    /**
     * When true, the progress row hides its spinner instead of showing it.
     */
    private boolean retryPageLoad = false;
    private Context context;
    List<OfferModel> mList;
    /**
     * Pixel size shared by every card, image and image load, fixed in the constructor before any
     * holder exists.
     */
    Point point;
    boolean isImageRect;
    OnItemClickListener listener;

    public OfferAdapter(Context context, boolean isImageRect) {
        this.context = context;

        this.isImageRect = isImageRect;
        mList = new ArrayList<>();
        // The context must implement OnItemClickListener, or this cast throws ClassCastException.
        this.listener = (OnItemClickListener) context;

        if (isImageRect) {
            // rectangular items use half of the three-column dimension in both directions
            point = DeviceUtil.getImageDimension(context, 3, 3, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));
            // Integer division rounds down, so a dimension of 301 by 451 pixels becomes 150 by
            // 225.
            point.x = point.x / 2;
            point.y = point.y / 2;

        } else {
            // Non-rectangular items use the returned dimension as it is, without halving.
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
                PagerItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.pager_item, parent, false);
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
        // Uses the same rule that picked the holder type in onCreateViewHolder, which is what
        // makes the casts below match.
        switch (getItemViewType(position)) {
            case ITEM:
                OfferModel model = mList.get(position);

                // isImageRect is fixed for the adapter's lifetime, so in rectangular mode every
                // row shows the prize area.
                if (isImageRect) {
                    ((Viewholder) holder).getBinding().prizeLay.setVisibility(View.VISIBLE);
                }

                ((Viewholder) holder).getBinding().tvTitle.setText(model.getTitle());
                ((Viewholder) holder).getBinding().tvSub.setText(model.getSubtitle());


                // getImage and getOfferimage must not return null, since isEmpty is called on
                // both.
                if (!model.getImage().isEmpty()) {
                    //here we pass image width and height based on the section
                    ImageUtil.loadImage(model.getImage(),
                            ((Viewholder) holder).getBinding().img,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }

                // When both addresses are set, two loads go into the same view and the offer
                // image's request is issued last.
                if (!model.getOfferimage().isEmpty()) {
                    //here we pass image width and height based on the section
                    ImageUtil.loadImage(model.getOfferimage(),
                            ((Viewholder) holder).getBinding().img,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }
                // With neither image, a null address puts the placeholder in place of the picture
                // a recycled row showed before.
                if (model.getImage().isEmpty() && model.getOfferimage().isEmpty()) {
                    ImageUtil.loadImage(null,
                            ((Viewholder) holder).getBinding().img,
                            R.mipmap.avtar_collection,
                            point.x,
                            point.y);
                }

                ((Viewholder) holder).getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two keywords are joined as "first,second"; a null keyword appears as
                        // the text null.
                        MyUIApplication.getInstance().bus().send(model.getSearch_keyword_1() + "," + model.getSearch_keyword_2());

                        SubCategory_model subCategory_model = new SubCategory_model();
                        subCategory_model.setId(model.getId());
                        subCategory_model.setName(model.getTitle());
                        subCategory_model.setOffer(true);

                        // The title and both keywords also go to the new activity as extras, with
                        // type fixed at 4.
                        context.startActivity(new Intent(context, NewCatalogsActivity.class)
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
                // In the retry state the spinner is hidden; otherwise the progress row shows it.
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
     * Sizes its card and image from point once, at creation, so a recycled holder keeps those
     * sizes without any per-bind resizing.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        PagerItemBinding binding;

        public Viewholder(PagerItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            setParentAspectRatio(binding.cardView);
            setImageAspectRatio(binding.img);
        }

        public PagerItemBinding getBinding() {
            return binding;
        }

    }


    /**
     * Gives the card the shared width and height. In rectangular mode it also adds 8dp right and
     * bottom margins, which requires the card's layout params to be MarginLayoutParams.
     */
    private void setParentAspectRatio(CardView cardView) {

        Logger.e("width", point.x + "");
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        //here we pass image width and height based of the section
        params.height = point.y;
        params.width = point.x;

        if (isImageRect) {

            // This is the same params object as above, cast so that margins can be set.
            ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            cardViewMarginParams.setMargins(0, 0, DeviceUtil.convertDipToPixels(8, context), DeviceUtil.convertDipToPixels(8, context));



        }

        Logger.e("final", point.x + "");
        // Requests a new layout pass so the changed size and margins take effect.
        cardView.requestLayout();

    }

    /**
     * The holder is built before RecyclerView attaches it, so these params are read in its first
     * layout.
     */
    private void setImageAspectRatio(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //here we pass image width and height based of the section
        params.height = point.y;
        params.width = point.x;
    }


    @Override
    public int getItemViewType(int position) {
        // With 11 entries and the flag set, position 10 is LOADING and positions 0 to 9 are ITEM;
        // with the flag clear, all 11 are ITEM.
        return (position == mList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(OfferModel dataModel) {
        mList.add(dataModel);
        notifyItemInserted(mList.size() - 1);
    }

    public void addAll(List<OfferModel> dataModels) {
        // The placeholder comes off first so new entries follow the real items. The footer is not
        // re-added here, so a caller expecting another page calls addLoadingFooter again.
        if (isLoadingAdded) {
            removeLoadingFooter();
        }
        for (OfferModel result : dataModels) {
            mList.add(result);
            // Sends one insert notification per entry; an empty input changes nothing beyond the
            // footer removal.
            notifyItemInserted(mList.size() - 1);
        }
    }

    public void remove(OfferModel dataModel) {
        // indexOf matches by equals, so only the first equal entry is removed, and an absent one
        // is ignored.
        int position = mList.indexOf(dataModel);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Reset first so that items added after clearing are not taken for the progress row.
        isLoadingAdded = false;
        // Removing index 0 repeatedly empties the list, and each removal is notified on its own.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty OfferModel only marks where the progress row is bound; it carries no offer
        // data.
        add(new OfferModel());
    }

    public void removeLoadingFooter() {
        // The flag is cleared even when the list turns out to be empty.
        isLoadingAdded = false;

        int position = mList.size() - 1;
        // With no entry nothing is removed; a lone entry is the footer itself.
        if (position < 0) {
            return;
        }
        OfferModel result = getItem(position);

        // A null last entry stays in the list; only a non-null one is removed and notified.
        if (result != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public OfferModel getItem(int position) {
        return mList.get(position);
    }


    /**
     * Holds the progress row, with its spinner looked up by id from item_progress.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        private ProgressBar mProgressBar;

        public LoadingVH(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
        }
    }
}
