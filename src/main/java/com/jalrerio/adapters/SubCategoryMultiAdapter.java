/*
 * Lays out a mixed list. Position 0 is the auto-scrolling slider when sliders has any entry, and
 * every later position is one CategoryPOJO shifted by sliderCount(). getItemCount, getItemViewType
 * and onBindViewHolder all use that same offset, so they must change together. Each record row
 * gets its own horizontal CatalogsAdapter whose context is a CatalogClickContext, which turns a
 * catalog click into the bottom sheet on the hosting activity.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrerio.R;
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.models.CategoryPOJO;
import com.jalrerio.models.Slider;
import com.jalrerio.utils.AutoScrollViewPager;

import java.util.List;

/**
 * Header of the category screen: the slider images (when there are any) on top, then one row per
 * record with its title and a horizontal list of its catalogs.
 */
public class SubCategoryMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SLIDER = 1;
    private static final int TYPE_RECORD = 2;
    /**
     * Used for the slider and row adapters; the catalog click casts it to FragmentActivity, so it
     * must be one.
     */
    private Context context;
    private List<Slider> sliders;
    private List<CategoryPOJO> mList;

    public SubCategoryMultiAdapter(Context context, List<Slider> sliders, List<CategoryPOJO> list) {
        this.context = context;
        this.sliders = sliders;
        mList = list;
    }

    /**
     * The slider takes one row however many images it has: 0 when the list is null or empty,
     * otherwise 1.
     */
    private int sliderCount() {
        return sliders == null || sliders.isEmpty() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SLIDER) {
            return new SliderViewHolder(inflater.inflate(R.layout.item_offers_main, parent, false));
        }
        return new RecordViewHolder(inflater.inflate(R.layout.home_multy_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SLIDER) {
            SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
            // A new SlidingImageAdapter on every bind; the pager then advances every 3000 ms with
            // cycling on.
            sliderViewHolder.pager.setAdapter(new SlidingImageAdapter(context, sliders));
            sliderViewHolder.pager.startAutoScroll();
            sliderViewHolder.pager.setInterval(3000);
            sliderViewHolder.pager.setCycle(true);
            // The tabs act as the page indicator, following the pager.
            sliderViewHolder.tabs.setupWithViewPager(sliderViewHolder.pager);
            return;
        }
        // With a slider, position 3 reads mList[2]; without one, it reads mList[3].
        CategoryPOJO object = mList.get(position - sliderCount());
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.tvSeeMore.setVisibility(View.GONE);
        recordViewHolder.title.setText(object.getName());
        // Built fresh on each bind, so a recycled row never keeps another record's catalogs.
        CatalogsAdapter catalogsAdapter = new CatalogsAdapter(new CatalogClickContext(context));
        recordViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recordViewHolder.recyclerView.setAdapter(catalogsAdapter);
        catalogsAdapter.addAll(object.getData());
    }

    @Override
    public int getItemCount() {
        // For example, 4 records with sliders give 5 rows, and 4 records without sliders give 4.
        return sliderCount() + mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the slider, and only when sliderCount() is 1.
        return position < sliderCount() ? TYPE_SLIDER : TYPE_RECORD;
    }

    /**
     * CatalogsAdapter takes its click listener from its context; a catalog's "view" button opens
     * the bottom sheet, as in the paged list below the header.
     */
    private static class CatalogClickContext extends ContextWrapper implements OnItemClickListener {

        CatalogClickContext(Context base) {
            super(base);
        }

        @Override
        public void onRecyclerItemClick(Catalog_model model) {
            // getBaseContext() is the context given to the adapter; the sheet is shown on that
            // activity's fragment manager under the tag "Custom Bottom Sheet".
            CatalogBottomFragment.getInstance(model).show(((FragmentActivity) getBaseContext()).getSupportFragmentManager(), "Custom Bottom Sheet");
        }
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        AutoScrollViewPager pager;
        TabLayout tabs;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.recyclerViewoffer);
            tabs = itemView.findViewById(R.id.tabs);
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView title;
        TextView tvSeeMore;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            title = itemView.findViewById(R.id.title);
            tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
        }
    }
}
