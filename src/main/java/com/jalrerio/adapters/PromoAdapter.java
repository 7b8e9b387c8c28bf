/*
 * Shows a list of promo images loaded with Glide. When the adapter is built with itemClicked true,
 * tapping an image hands its PromoModel to the OnItemSelectedListener; otherwise the images are
 * not clickable.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrerio.R;
import com.jalrerio.models.PromoModel;
import com.jalrerio.utils.Logger;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link PromoModel}.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ViewHolder> {

	/**
	 * Kept by reference, so later changes to the caller's list show up once the adapter is
	 * notified.
	 */
	private final List<PromoModel> mValues;
	Context con;
	PromoModel prevmodel;
	/**
	 * Fixed at construction; when false, binding never attaches a click listener to the image.
	 */
	boolean isItemClicked=true;
	OnItemSelectedListener listener;


	public PromoAdapter(Context con, List<PromoModel> items, OnItemSelectedListener listener, boolean itemClicked) {
		// The list must be non-null, since its size is read here.
		Logger.e("jjj size","" + items.size());
		mValues = items;
		this.con = con;
		this.listener=listener;
		this.isItemClicked=itemClicked;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(con)
				.inflate(R.layout.promo_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {

		final PromoModel model = mValues.get(position);

		Glide.with(con).load(model.getPic()).into(holder.imgPromo);

		if (isItemClicked) {
			holder.imgPromo
					.setOnClickListener(view -> {
						// The listener may be null, in which case taps do nothing.
						if (listener != null){
							listener.onItemSelected(model);
						}

					});
		}
	}

	@Override
	public int getItemCount() {
		return mValues.size();
	}

	public interface OnItemSelectedListener {
		void onItemSelected(PromoModel model);

	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		ImageView imgPromo;

		public ViewHolder(View view) {
			super(view);
			imgPromo = view.findViewById(R.id.imgPromo);

		}


	}
}
