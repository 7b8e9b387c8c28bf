package com.jalrerio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.R;
import com.jalrerio.activity.OrderDetailSupplierActivity;
import com.jalrerio.databinding.OrderListItemSupplierBinding;
import com.jalrerio.interfaces.ChangeStatusCallback;
import com.jalrerio.models.OrderModel;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.image.ImageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged list of the supplier's orders; an order awaiting the supplier (status 1) shows the
 * accept/reject buttons, and a tap opens the supplier order detail.
 */
public class SupplierOrderAdapter extends PagedListAdapter<OrderModel, SupplierOrderAdapter.Viewholder> {
    /**
     * Both checks compare item ids only, so an order keeping its id in a newly submitted list is
     * not rebound even if its other fields differ.
     */
    private static final DiffUtil.ItemCallback<OrderModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull OrderModel oldItem, @NonNull OrderModel newItem) {
            return oldItem.getItemId().equals(newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderModel oldItem, @NonNull OrderModel newItem) {
            return oldItem.getItemId().equals(newItem.getItemId());
        }
    };
    private Activity context;
    private ChangeStatusCallback callback;
    /**
     * Orders as the server returned them after a status change, by item id; they replace the
     * paged copies, which can't be edited.
     */
    private Map<Integer, OrderModel> updated = new HashMap<>();

    public SupplierOrderAdapter(Activity context, ChangeStatusCallback callback) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderListItemSupplierBinding mbinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.order_list_item_supplier, parent, false);
        return new Viewholder(mbinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        OrderModel model = getItem(position);
        // A server copy saved by updateItem takes precedence over the paged copy with the same id.
        if (updated.containsKey(model.getItemId())) model = updated.get(model.getItemId());
        final OrderModel order = model;
        OrderListItemSupplierBinding binding = holder.getBinding();
        binding.tvHeading.setText(order.getProductName());
        binding.tvId.setText(order.getItemId() + "");
        binding.tvDate.setText(GlobalData.getDateOrder(order.getOrderDate()));
        binding.tvAmount.setText("\u20B9 " + order.getSellamount());
        binding.tvStatus.setText(order.getShowMsg());
        // An empty image path leaves imgp as it is.
        if (!order.getImage().isEmpty()) {
            ImageUtil.loadImage(order.getImage(), binding.imgp, R.mipmap.avtar_product);
        }

        // Accept "2" and reject "11" are only open while the order awaits the supplier.
        int visibility = order.getOrderStatus() == 1 ? View.VISIBLE : View.GONE;
        binding.accept.setVisibility(visibility);
        binding.reject.setVisibility(visibility);
        // Position is read at tap time, not bind time, so it follows rows that moved; while the
        // row is being removed it is RecyclerView.NO_POSITION.
        binding.accept.setOnClickListener(view -> callback.onChange("2", order, holder.getBindingAdapterPosition()));
        binding.reject.setOnClickListener(view -> callback.onChange("11", order, holder.getBindingAdapterPosition()));
        // The item id goes out as a String extra "itemid".
        binding.getRoot().setOnClickListener(view -> context.startActivity(new Intent(context, OrderDetailSupplierActivity.class)
                .putExtra("itemid", "" + order.getItemId())));
    }

    /** A list loaded again from the server already holds the changed orders. */
    @Override
    public void submitList(PagedList<OrderModel> pagedList) {
        // Cleared first, so stale overrides never cover the rows of the new list.
        updated.clear();
        super.submitList(pagedList);
    }

    /**
     * Shows the order the server returned after a status change in place of the row at position.
     */
    public void updateItem(int position, OrderModel model) {
        // A null model is ignored and the row keeps what it showed.
        if (model == null) return;
        updated.put(model.getItemId(), model);
        // position must be the row's current adapter position, or a different row is redrawn,
        // while the override still follows the id.
        notifyItemChanged(position);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        OrderListItemSupplierBinding binding;

        public Viewholder(OrderListItemSupplierBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public OrderListItemSupplierBinding getBinding() {
            return binding;
        }
    }
}
