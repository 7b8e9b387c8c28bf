/*
 * Backs a RecyclerView of catalog categories, where each row shows a name and an image and opens
 * either a shared list screen or a sub-category screen on tap. Rows live in mList and are appended
 * through add or addAll, which notify the view one insertion at a time; remove and clear take them
 * out again. While isLoadingAdded is set, getItemViewType reports the last row as a loading
 * footer, and onBindViewHolder then shows or hides its progress bar according to retryPageLoad.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.SharedListActivity;
import com.jalrerio.activity.SubCategoriesDetailActivity;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.CategoryListItemBinding;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.Catalog_model;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; only these two are produced.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    OnItemClickListener listener;

    List<Catalog_model> mList;
    /**
     * While true, the last entry of mList is drawn as the loading footer instead of a category;
     * addAll, clear and removeLoadingFooter reset it to false.
     */
    private boolean isLoadingAdded = false;
    /**
     * Chooses the footer's look: true hides its progress bar, false shows it.
     */
    private boolean retryPageLoad = false;

    private Context context;


    public CategoryAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
        // The context must implement OnItemClickListener, or this cast throws ClassCastException
        // at construction.
        listener = (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than ITEM or LOADING, and getItemViewType returns
        // neither.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType){
            case ITEM:
                CategoryListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.category_list_item,
                        parent, false);
                viewHolder = new Viewholder(binding);
                break;
            case LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case ITEM:
                Catalog_model catalog_model = mList.get(position);
                Viewholder viewholder = (Viewholder)holder;
                viewholder.getBinding().title.setText(catalog_model.getName());

                // Loads the item's image into imgInner through the application-wide helper,
                // passing the avtar_product mipmap and 500 by 500.
                MyUIApplication.getInstance().LoadImage(R.mipmap.avtar_product, 500,
                        500, context, catalog_model.getImage(),viewholder.getBinding().imgInner, false);
                viewholder.getBinding().getRoot().setOnClickListener(v -> {
                    // A type equal to share, ignoring case, opens SharedListActivity with type 5;
                    // any other type opens SubCategoriesDetailActivity with the category id and
                    // name. The lambda captures this bind's item, so a recycled row opens the item
                    // bound to it last.
                    if (catalog_model.getType().equalsIgnoreCase("share"))
                        context.startActivity(new Intent(context,SharedListActivity.class).putExtra("type",5));
                    else
                        context.startActivity(new Intent(context, SubCategoriesDetailActivity.class)
                                .putExtra("category_id",catalog_model.getId())
                                .putExtra("category_name",catalog_model.getName()));
                });
                break;
            case LOADING:
                LoadingVH loadingVH = (LoadingVH) holder;
                // Visibility is set in both branches, so a recycled footer does not keep the state
                // of an earlier bind.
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


    @Override
    public int getItemViewType(int position) {
        // Example: with four entries and isLoadingAdded true, position 3 is LOADING and positions
        // 0 to 2 are ITEM; with the flag false, every position is ITEM.
        return (position == mList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        CategoryListItemBinding binding;

        public Viewholder(CategoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CategoryListItemBinding getBinding() {
            return binding;
        }
    }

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


    public void add(Catalog_model catalog_model) {
        mList.add(catalog_model);
        // Notifies only the new last position, so rows already shown are not rebound.
        notifyItemInserted(mList.size() - 1);
    }



    public void addAll(List<Catalog_model> catalog_models) {
        // Drops the last entry while it is flagged as the footer, so the new items follow the real
        // categories.
        if (isLoadingAdded)
            removeLoadingFooter();
        // Each item gets its own insertion notice; adding two items to a list of three notifies
        // position 3 and then position 4.
        for (Catalog_model catalog_model : catalog_models) {
            mList.add(catalog_model);
            notifyItemInserted(mList.size() - 1);
        }


    }

    public void remove(Catalog_model catalog) {
        // indexOf matches by equals, so only the first equal entry is removed, and an absent item
        // leaves the list unchanged.
        int position = mList.indexOf(catalog);
        if (position > -1) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes from the front one entry at a time, so n entries yield n removal notices, all at
        // position 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /*
     Helpers
     _________________________________________________________________________________________________
  */

    public void removeLoadingFooter() {
        // Cleared before the size check, so even the early return leaves the footer flag off.
        isLoadingAdded = false;

        // The last index is 0 with one entry and -1 with none, and both cases return early, so a
        // sole entry is not taken out; with five entries, index 4 is removed.
        int position = mList.size() - 1;
        if (position <= 0)
            return;
        Catalog_model result = getItem(position);

        // A null entry at the end stays in the list; only a non-null one is removed and announced.
        if (result != null) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public Catalog_model getItem(int position) {
        return mList.get(position);
    }
}
