/*
 * Shows a paged list of orders, one card per OrderModel, and opens OrderDetailActivity for the
 * tapped card. DIFF_CALLBACK tells the paging library that two entries are the same order by order
 * id and need no rebind when their Gson JSON matches. onBindViewHolder fills the card from the
 * model, shows a "RTO " prefix when the order's rto_status is "1", and picks the status badge's
 * background drawable and text color from the numeric order status. Each row reaches its views
 * through the data-binding object kept in Viewholder.
 */
package com.jalrerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrerio.R;
import com.jalrerio.activity.OrderDetailActivity;
import com.jalrerio.application.MyUIApplication;
import com.jalrerio.databinding.ItemListOrderBinding;
import com.jalrerio.models.OrderModel;
import com.jalrerio.utils.AppUtils;
import com.jalrerio.utils.GlobalData;
import com.jalrerio.utils.image.ImageUtil;

public class OrdersAdapter extends PagedListAdapter<OrderModel, RecyclerView.ViewHolder> {
    private static final DiffUtil.ItemCallback<OrderModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull OrderModel oldItem, @NonNull OrderModel newItem) {
            // Identity is the order id alone, so a refreshed page with the same id keeps the row
            // in place and only the contents check decides on a rebind.
            return oldItem.getOrderId().equals(newItem.getOrderId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderModel oldItem, @NonNull OrderModel newItem) {
            // Every field counts, so a changed status or amount rebinds the row.
            Gson gson = MyUIApplication.getInstance().getGson();
            return gson.toJson(oldItem).equals(gson.toJson(newItem));
        }
    };
    /**
     * Used to start the detail activity and to resolve strings; startActivity is called on it
     * without FLAG_ACTIVITY_NEW_TASK, so it is expected to be an Activity.
     */
    private Context context;

    public OrdersAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListOrderBinding mbinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_order, parent, false);
        return new Viewholder(mbinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderModel model = getItem(position);
        Viewholder viewholder = (Viewholder) holder;
        viewholder.getBinding().products.tvHeading.setText(model.getProductName());

        // The literal goes first in neither form, so rto_status must be non-null; "1" gives for
        // example "RTO Delivered" when the message is "Delivered".
        if (model.getRto_status().equals("1")) {
            viewholder.getBinding().tvStatus.setText("RTO " + model.getShowMsg());
        } else {
            viewholder.getBinding().tvStatus.setText(model.getShowMsg());
        }
        viewholder.getBinding().products.tvOrderType.setText(model.getOrderType() + "");
        viewholder.getBinding().products.tvMessage.setText(model.getRcReason());

        // An empty or null date text hides the view, so a recycled row never shows a stale date
        // from an earlier order.
        if (model.getDateText() != null && !model.getDateText().equals("")) {
            viewholder.getBinding().products.tvDateText.setText(model.getDateText());
            viewholder.getBinding().products.tvDateText.setVisibility(View.VISIBLE);
        } else {
            viewholder.getBinding().products.tvDateText.setVisibility(View.GONE);
        }


        viewholder.getBinding().products.tvId.setText(model.getItemId() + "");
        viewholder.getBinding().products.tvQty.setText(model.getQty() + "");
        viewholder.getBinding().products.tvSize.setText(model.getSize() + "");
        viewholder.getBinding().products.tvDate.setText(GlobalData.getDateOrder(model.getOrderDate()));
        // The market price is turned into a string before the check, and when
        // AppUtils.checkPriceEmpty accepts it the sell amount is shown instead.
        if (AppUtils.checkPriceEmpty(model.getMarketPrice() + "")) {
            viewholder.getBinding().products.tvAmount.setText("\u20B9 " + model.getSellamount());
        } else {
            viewholder.getBinding().products.tvAmount.setText("\u20B9 " + model.getMarketPrice());
        }
        // An empty earning shows "₹ 0" rather than a blank amount.
        if (AppUtils.checkPriceEmpty(model.getMyEarning()))
            viewholder.getBinding().products.tvEarning.setText("\u20B9 0");
        else
            viewholder.getBinding().products.tvEarning.setText("\u20B9 " + model.getMyEarning());

        if (!model.getImage().isEmpty()) {
            ImageUtil.loadImage(model.getImage(), viewholder.getBinding().products.imgp,
                    R.mipmap.avtar_product);
        }
        // A new listener is set on every bind, so the click always opens the order now in this
        // row, passing both ids as string extras under "itemid" and "orderId".
        viewholder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, OrderDetailActivity.class)
                        .putExtra("itemid", "" + model.getItemId().toString())
                        .putExtra("orderId", "" + model.getOrderId().toString()));
            }
        });

        // Defaults of gradient background and black text apply to any status the switch does not
        // change; for example status 1 keeps black text on yellow_bg.
        int bg = R.drawable.button_bg_gradient;
        int txtColor = Color.BLACK;
        // Reset on every bind because a recycled row may last have held a status 5 order and still
        // show the penalty label.
        viewholder.getBinding().products.tvTxtEarning.setText(context.getString(R.string.my_earning));
        // Statuses 5, 6 and 8 to 11 switch the text to white, 1 to 4 and 7 keep black, and any
        // other value, such as 0 or 12, falls to the default of gradient with white text.
        switch (model.getOrderStatus()) {
            case 1:
                bg = R.drawable.yellow_bg;
                break;
            case 2:
                bg = R.drawable.orangee_bg;
                break;
            case 3:
                bg = R.drawable.sky_blue_bg;

                break;
            case 4:
                bg = R.drawable.pink_bg;

                break;
            case 5:
                bg = R.drawable.red_bg;
                // Only status 5 shows the penalty label; the others keep the earning label set
                // above.
                viewholder.getBinding().products.tvTxtEarning.setText(context.getString(R.string.penalty));
                txtColor = Color.WHITE;
                break;
            case 6:
                bg = R.drawable.green_bg;
                txtColor = Color.WHITE;


                break;
            case 7:
                bg = R.drawable.gray_bg;
                break;
            case 8:
                bg = R.drawable.black_bg;
                txtColor = Color.WHITE;

                break;
            case 9:
                bg = R.drawable.light_purple_bg;
                txtColor = Color.WHITE;

                break;
            case 10:
                bg = R.drawable.purple_bg;
                txtColor = Color.WHITE;

                break;
            case 11:
                bg = R.drawable.blue_bg;
                txtColor = Color.WHITE;

                break;
            // Unlike the initial default, the fallback here uses white text.
            default:
                bg = R.drawable.button_bg_gradient;
                txtColor = Color.WHITE;
        }
        viewholder.getBinding().tvStatus.setBackgroundResource(bg);
        viewholder.getBinding().tvStatus.setTextColor(txtColor);
    }

    /**
     * Holds the generated binding so binding a row reaches its views directly instead of looking
     * them up by id.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ItemListOrderBinding binding;

        public Viewholder(ItemListOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemListOrderBinding getBinding() {
            return binding;
        }
    }
}
