/*
 * Builds a home screen as a vertical list of sections, turning each HomeMultiData entry into a
 * banner, a horizontal row of main categories, a three-column category grid, a horizontal catalog
 * strip or an auto-scrolling offer pager. getItemViewType maps the entry's view type string to one
 * of the TYPE constants, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. For the list-based sections, each bind creates a fresh nested adapter fed with the
 * section's getData list.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jalrerio.R;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.interfaces.OnItemClickListener;
import com.jalrerio.models.HomeMultiData;
import com.jalrerio.utils.AutoScrollViewPager;
import com.jalrerio.utils.NavigationHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes. TYPE_CATEGORIES is 5 and TYPE_MAIN_CATEGORIES is 1, so the codes do not
     * follow declaration order, and 0 is left for unknown sections.
     */
    public static final int TYPE_CATEGORIES = 5;
    public static final int TYPE_MAIN_CATEGORIES = 1;
    public static final int TYPE_OFFER = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_CATELOGS = 4;
    private Context context;

    OnItemClickListener listener;
    List<HomeMultiData> mList;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list must be followed
     * by notify calls. The context must implement OnItemClickListener, or the cast throws
     * ClassCastException.
     */
    public HomeMultiAdapter(Context context, ArrayList<HomeMultiData> list) {
        this.context = context;
        mList = list;
        listener = (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {

            case TYPE_BANNER:
                 view = inflater.inflate(R.layout.item_home_banner, parent, false);
                // Returning inside each case removes the need for break; default gives an empty
                // row for a view type this list does not know.
                return new BannerViewModel(view);
            case TYPE_MAIN_CATEGORIES:
                 view = inflater.inflate(R.layout.item_main_categories_home, parent, false);
                return new MainCatViewHolder(view);
            case TYPE_CATEGORIES:
                 view = inflater.inflate(R.layout.home_multy_list_item, parent, false);
                return new CategoryViewHolder(view);
            case TYPE_CATELOGS:
                 view = inflater.inflate(R.layout.home_multy_list_item, parent, false);
                return new CatalogsViewHolder(view);
            case TYPE_OFFER:
                 view = inflater.inflate(R.layout.item_offers_main, parent, false);
                return new OfferViewHolder(view);
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMultiData object = mList.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {


            case TYPE_BANNER:
                BannerViewModel bannerViewModel = (BannerViewModel) holder;
                // Glide loads the section image into the banner, starting a new load on every bind
                // of the holder.
                Glide.with(context).load(object.getImage()).into(bannerViewModel.imgBanner);
                // The banner is clickable only for type 2 with a non-empty link; a recycled holder
                // drops the listener of an earlier bind.
                if (object.getType()==2 && object.getLink() != null && !object.getLink().isEmpty())
                    holder.itemView.setOnClickListener(view -> new NavigationHandler().handleUrlNavigation(object.getLink(),context));
                else
                    holder.itemView.setOnClickListener(null);
                break;
            case TYPE_MAIN_CATEGORIES:
                // Each bind creates a new CategoryAdapter and a horizontal layout manager, so a
                // recycled holder never keeps the previous section's items; CategoryAdapter also
                // casts the context to OnItemClickListener.
                CategoryAdapter categoryAdapter = new CategoryAdapter(context);
                MainCatViewHolder mainCatViewHolder = (MainCatViewHolder) holder;
                mainCatViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                mainCatViewHolder.recyclerView.setAdapter(categoryAdapter);
                // addAll runs after setAdapter, so the nested list receives one insertion notice
                // per category.
                categoryAdapter.addAll(object.getData());
                break;
            case TYPE_CATEGORIES:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryViewHolder.tvSeeMore.setVisibility(View.GONE);
                categoryViewHolder.title.setText(object.getName());
                // LikesAdapter holds the section's list directly and shows it in a grid of 3
                // columns.
                LikesAdapter gridAdapter = new LikesAdapter(context, object.getData());
                categoryViewHolder.recyclerView.setAdapter(gridAdapter);
                categoryViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                break;
            case TYPE_CATELOGS:
                CatalogsViewHolder catalogsViewHolder = (CatalogsViewHolder) holder;
                // The See more label is hidden; the listener set below opens NewCatalogsActivity
                // with the category id, the name and type 2 when the label is clicked.
                catalogsViewHolder.tvSeeMore.setVisibility(View.GONE);
                catalogsViewHolder.title.setText(object.getName());
                CatalogsAdapter catalogsAdapter = new CatalogsAdapter(context);
                catalogsViewHolder.recyclerView.setAdapter(catalogsAdapter);
                catalogsAdapter.addAll(object.getData());
                catalogsViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                catalogsViewHolder.tvSeeMore.setOnClickListener(v -> {
                    Intent intent = new Intent(context, NewCatalogsActivity.class);
                    intent.putExtra("categoryId", object.getId());
                    intent.putExtra("categoryName", object.getName());
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                });
                break;
            case TYPE_OFFER:
                // Builds a new OfferHomeAdapter from the section data and starts the pager with an
                // interval of 3000 and cycling on; setupWithViewPager makes the tabs follow the
                // pager's pages.
                OfferHomeAdapter offerHomeAdapter = new OfferHomeAdapter(context,object.getData());
                OfferViewHolder offerViewHolder = (OfferViewHolder)  holder;
                offerViewHolder.pager.setAdapter(offerHomeAdapter);
                offerViewHolder.pager.startAutoScroll();
                offerViewHolder.pager.setInterval(3000);
                offerViewHolder.pager.setCycle(true);
                offerViewHolder.tabs.setupWithViewPager(offerViewHolder.pager);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        HomeMultiData data = mList.get(position);
        int flag = -1;
        // Two-step, case-sensitive mapping from the server string to a view type: Categories gives
        // TYPE_MAIN_CATEGORIES, Offer gives TYPE_OFFER, category gives TYPE_CATEGORIES, collection
        // gives TYPE_BANNER and Slider Offer gives TYPE_CATELOGS. For example, collection sets
        // flag 3, which returns TYPE_BANNER, 3. A null view type string makes this switch throw
        // NullPointerException.
        switch (data.getViewType()) {

            case "Categories":
                flag = 0;
                break;
            case "Offer":
                flag = 1;
                break;
            case "category":
                flag = 2;
                break;
            case "collection":
                flag = 3;
                break;
            case "Slider Offer":
                flag = 4;
                break;
        }

        switch (flag) {
            case 0:
                return TYPE_MAIN_CATEGORIES;
            case 1:
                return TYPE_OFFER;
            case 2:
                return TYPE_CATEGORIES;
            case 3:
                return TYPE_BANNER;
            case 4:
                return TYPE_CATELOGS;
            default:
                // An unknown string returns 0, which onCreateViewHolder turns into an empty row.
                return 0;
        }
    }

    // View Holder Class
    public class BannerViewModel extends RecyclerView.ViewHolder {
        ImageView imgBanner;

        public BannerViewModel(@NonNull View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
        }

    }
    /**
     * Holds the pager and its tab strip, both looked up once when the row is created.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        AutoScrollViewPager pager;
        TabLayout tabs;

        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.recyclerViewoffer);
            tabs = itemView.findViewById(R.id.tabs);
        }

    }

    public class MainCatViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public MainCatViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

    }

    /**
     * Uses the same home_multy_list_item layout as CatalogsViewHolder; the two classes differ only
     * in how onBindViewHolder fills them.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView title;
        TextView tvSeeMore;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            title = itemView.findViewById(R.id.title);
            tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
        }

    }
    public class CatalogsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView title;
        TextView tvSeeMore;

        public CatalogsViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            title = itemView.findViewById(R.id.title);
            tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
        }

    }

}
