/*
 * Supplies ViewPager pages for a list of Slider entries, inflating one page from item_offer_pager
 * each time the pager asks for it. Each page's image is loaded from the slider's address at a size
 * fixed once in the constructor. The page view itself is the key returned to the pager, and
 * isViewFromObject and destroyItem depend on that.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalrerio.R;
import com.jalrerio.models.Slider;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OfferPagerAdapter extends PagerAdapter {
    private Context context;
    Point point;

    private List<Slider> list = new ArrayList<>();

    public OfferPagerAdapter(Context context, List<Slider> list) {
        this.context = context;
        // Keeps the caller's list rather than a copy, so after changing it the caller must call
        // notifyDataSetChanged before the pager sees the new count.
        this.list = list;
        point = DeviceUtil.getImageDimension(context, 6, 3, DeviceUtil.convertDipToPixels(10, context), DeviceUtil.convertDipToPixels(10, context));

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by reference to the view that instantiateItem returned.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflate the page layout
        ViewGroup view = (ViewGroup) layoutInflater.inflate(R.layout.item_offer_pager, container, false);
        final Slider slider = list.get(position);
        ImageView img = view.findViewById(R.id.img);
        CardView cardView = view.findViewById(R.id.cardView);
        // getImage must not return null; with an empty address nothing is loaded and the newly
        // inflated image keeps its layout's default.
        if (!slider.getImage().isEmpty()){
            //here we pass image width and height based on the section
            ImageUtil.loadImage(slider.getImage(),
                    img,
                    R.mipmap.avtar_collection,
                    point.x,
                    point.y);
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Add the page to the ViewPager
        container.addView(view);

        // The returned view is the key that the pager later passes to destroyItem for removal.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page from the ViewPager
        container.removeView((View) object);
    }
}
