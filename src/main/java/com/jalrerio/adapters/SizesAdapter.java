/*
 * Shows a row of sizes where selecting one unselects the one selected before it, tracked through
 * prevmodel. Binding draws a selected size with the filled circle and white text, and it also
 * reports that size to the listener and records it as prevmodel. A tap clears the previous size,
 * flips the tapped one, refreshes all rows, then reports the tapped size. The selected flag lives
 * on each SizeModel, so the selection lasts as long as the caller's list.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.models.SizeModel;
import com.jalrerio.utils.Logger;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link SizeModel}.
 */
public class SizesAdapter extends RecyclerView.Adapter<SizesAdapter.ViewHolder> {

	private final List<SizeModel> mValues;
	Context con;
	/**
	 * The last size that was selected or bound as selected; setPreviousModel clears it on the next
	 * tap of a different size.
	 */
	SizeModel prevmodel;
	boolean isItemClicked=true;
	OnItemSelectedListener listener;

	public SizesAdapter(Context con, List<SizeModel> items,OnItemSelectedListener listener, boolean itemClicked) {
		Logger.e("jjj size","" + items.size());
		mValues = items;
		this.con = con;
		this.listener=listener;
		this.isItemClicked=itemClicked;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.size_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.mItem = mValues.get(position);
		holder.title.setText(mValues.get(position).getName());
		Logger.e("position","" + position);

		setItemBackground(holder);

		// Click handling is only attached when the adapter was built with itemClicked true.
		if (isItemClicked) {
			holder.mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Example: with M selected, tapping L clears M, sets L, and prevmodel becomes
					// L; tapping L again leaves it as prevmodel (same name) and flips it off, and
					// the listener still receives L.
					setPreviousModel(holder);
					if (holder.mItem.isSelected()) {
						holder.mItem.setSelected(false);
					} else {
						holder.mItem.setSelected(true);
					}

					// Redraws every row because the previously selected size may be anywhere in
					// the list.
					notifyDataSetChanged();

					prevmodel = holder.mItem;

					if (listener != null)
						listener.onItemSelected(holder.mItem);
				}
			});
		}
	}


	/**
	 * Names are compared case-insensitively, so tapping the size already held in prevmodel skips
	 * clearing it and lets the toggle below turn it off.
	 */
	private void setPreviousModel(ViewHolder holder) {

		if (prevmodel == null) {
			return;
		}
		if (holder.mItem.getName().equalsIgnoreCase(prevmodel.getName())) {
			return;
		}
		prevmodel.setSelected(false);
	}
	void setItemBackground(ViewHolder holder) {
		Logger.e("item ", "" + holder.mItem.toString());
		// Because this runs on every bind, scrolling a selected size back into view calls the
		// listener again with it.
		if (holder.mItem.isSelected()) {
			holder.top_view.setBackgroundResource(R.drawable.gray_outline_circle_selected);
			holder.title.setTextColor(Color.WHITE);
			if (listener != null)
				listener.onItemSelected(holder.mItem);

			prevmodel = holder.mItem;
		} else {

			holder.top_view.setBackgroundResource(R.drawable.gray_outline_circle);
			holder.title.setTextColor(Color.BLACK);
		}
	}

	@Override
	public int getItemCount() {
		return mValues.size();
	}

	public interface OnItemSelectedListener {
		void onItemSelected(SizeModel model);

	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public final View mView;
		public final TextView title;
		public final LinearLayout top_view;
		public SizeModel mItem;

		public ViewHolder(View view) {
			super(view);
			mView = view;
			title = view.findViewById(R.id.title);
			top_view = view.findViewById(R.id.top_view);
		}

		@Override
		public String toString() {
			return super.toString() + " '" + title.getText() + "'";
		}
	}
}
