/*
 * Feeds a ViewPager with one image page per Slider. Each page is inflated and its image loaded at
 * the size held in point, which one constructor computes from the width and height ratios through
 * DeviceUtil and the other takes from the caller. The page view itself serves as the pager's key
 * object, which is what destroyItem and isViewFromObject rely on. No pager state is saved or
 * restored.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalrerio.R;
import com.jalrerio.models.Slider;
import com.jalrerio.utils.DeviceUtil;
import com.jalrerio.utils.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SlidingImageAdapter extends PagerAdapter {

	private Context context;
	private List<Slider> mList = new ArrayList<>();
	private LayoutInflater inflater;
	private Point point;
	/**
	 * Passed to DeviceUtil.getImageDimension as the width and height ratio when the caller gives
	 * no size.
	 */
	private int widthRatio = 6;
	private int heightRatio = 3;

	public SlidingImageAdapter(Context context, List<Slider> mList) {
		this.context = context;
		this.mList = mList;
		inflater = LayoutInflater.from(context);
		point = DeviceUtil.getImageDimension(context, widthRatio, heightRatio, 0, 0);

	}

	public SlidingImageAdapter(Context context, List<Slider> mList, Point point) {
		this.context = context;
		this.mList = mList;
		inflater = LayoutInflater.from(context);
		this.point = point;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {

		return mList.size();


	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		View myImageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
		ImageView myImage = myImageLayout.findViewById(R.id.image);

		// An empty image string skips loading, so the page keeps the layout's own drawable.
		if (!mList.get(position).getImage().isEmpty()){
			ImageUtil.loadImage(mList.get(position).getImage(), myImage, R.mipmap.avtar_product, point.x, point.y);
		}
		// The page view is returned as the key object, so isViewFromObject can compare it directly
		// with the view.
		view.addView(myImageLayout, 0);
		return myImageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Returning null and ignoring restoreState means pages are always rebuilt from the list.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
}
