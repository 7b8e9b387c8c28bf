/*
 * Fills a list of notification rows with a title, a description and an optional image taken from
 * NotificationModel items. The list given to the constructor is kept by reference and read on
 * every bind and every count.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.databinding.ItemNotificationsBinding;
import com.jalrerio.models.NotificationModel;
import com.jalrerio.utils.image.ImageUtil;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    Context con;
    private final List<NotificationModel> mValues;

    public NotificationAdapter(Context con, List<NotificationModel> mValues) {
        this.mValues = mValues;
        this.con = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemNotificationsBinding dataBind = DataBindingUtil.inflate(inflater,
                R.layout.item_notifications, parent, false);
        return new ViewHolder(dataBind);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NotificationModel mModel = mValues.get(position);
        // A null entry returns before any view is touched, so its row keeps whatever an earlier
        // bind put there.
        if (mModel == null) {
            return;
        }
        holder.getBinding().name.setText(mModel.getTitle());
        holder.getBinding().desc.setText(mModel.getDesc());
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // image. Every bind sets the visibility, so a recycled row shows an image only when its
        // own entry has one.
        if (TextUtils.isEmpty(mModel.getImg())) {
            holder.getBinding().img.setVisibility(View.GONE);
        } else {
            holder.getBinding().img.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(mModel.getImg(),holder.getBinding().img, R.mipmap.avtar_collection);
        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationsBinding binding;

        public ViewHolder(ItemNotificationsBinding view) {
            super(view.getRoot());
            binding = view;
        }

        public ItemNotificationsBinding getBinding() {
            return binding;
        }
    }
}
