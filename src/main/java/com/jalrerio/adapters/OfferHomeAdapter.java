/*
 * Supplies ViewPager pages of catalog offers, inflating one page per catalog each time the pager
 * asks for it. Each page shows the catalog's main image, or its offer image when the main one is
 * empty, sized by a Point fixed in the constructor. Tapping the image posts the two search
 * keywords on the application bus and opens NewCatalogsActivity for that catalog. The inflated
 * page view itself is the key object handed back to the pager, and isViewFromObject and
 * destroyItem rely on this.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalrerio.R;
import com.jalrerio.activity.NewCatalogsActivity;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.models.Catalog_model;
import com.jalrerio.models.SubCategory_model;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OfferHomeAdapter extends PagerAdapter {
    private Context context;
    Point point;

    private List<Catalog_model> list = new ArrayList<>();

    public OfferHomeAdapter(Context context, List<Catalog_model> list) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so after changing it the caller must call
        // notifyDataSetChanged for the pager to see the new count.
        this.list = list;
        // Every page image is loaded at this one size.
        point = DeviceUtil.getImageDimension(context, 6, 3, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by reference, because instantiateItem returns the page view itself as
        // its key.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflate the page layout
        ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.item_offer_pager, container, false);
        // The pager only asks for positions below getCount.
        final Catalog_model catalog = list.get(position);

        ImageView img = view.findViewById(R.id.img);
        CardView cardView = view.findViewById(R.id.cardView);
        // getImage() is loaded, or the offer image when it is the only one. Both getters must not
        // be null.
        if (!catalog.getImage().isEmpty() || !catalog.getOfferimage().isEmpty()){
            //here we pass image width and height based on the section
            ImageUtil.loadImage(catalog.getImage().isEmpty() ? catalog.getOfferimage() : catalog.getImage(),
                    img,
                    R.mipmap.avtar_collection,
                    point.x,
                    point.y);
        }

        img.setOnClickListener(v -> {

            // The keywords are joined as "first,second"; a null keyword becomes the text null.
            MyUIApplication.getInstance().bus().send(catalog.getSearchKeyword1() + "," + catalog.getSearchKeyword2());

            SubCategory_model subCategory_model = new SubCategory_model();
            subCategory_model.setId(catalog.getId());
            subCategory_model.setName(catalog.getTitle());
            subCategory_model.setOffer(true);
            // type is fixed at 4, and the title and keywords go to the new activity as extras.
            context.startActivity(new Intent(context, NewCatalogsActivity.class)
                    .putExtra("categoryName", catalog.getTitle())
                    .putExtra("type", 4)
                    .putExtra("keyword", catalog.getSearchKeyword1())
                    .putExtra("keyword_extra", catalog.getSearchKeyword2())
                    .setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));

        });
        // Add the page to the ViewPager
        container.addView(view);

        // The returned view is the key object that the pager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page from the ViewPager
        container.removeView((View) object);
    }

}
