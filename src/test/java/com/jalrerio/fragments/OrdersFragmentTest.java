/*
 * Drives Home's orders tab as a reseller, with orders created on the server first through
 * placeOrder. The first page shows 30 rows, and scrolling to the last one loads the rest. The
 * tests check status text colours, the earning label a reused row must reset, the empty state, the
 * ViewModel's page pool being shut down on destroy, and that an order cancelled in
 * OrderDetailActivity shows as cancelled when Home comes back. Indexes into server.state().orders
 * follow the order in which orders were placed.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.OrderDetailActivity;
import com.jalrerio.adapters.OrdersAdapter;
import com.jalrerio.models.OrderModel;
import com.jalrerio.view_model.ResellerOrderListViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.IntStream;

public class OrdersFragmentTest extends AppTest {

    /** Home opened on its orders tab, as the order-complete screen opens it. */
    private ActivityController<HomeActivity> openOrders() {
        // The "pos" extra 3 opens Home on the orders tab.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("pos", 3)).setup();
    }

    @Test
    public void orders_show_their_status_colours_and_a_second_page_loads_on_scroll() throws Exception {
        String user = loginAs("9876543210");
        // 31 orders is one more than the first page shows, so the second page holds exactly one
        // row.
        for (int i = 0; i < 31; i++) {
            placeOrder(user, 60, "111");
        }
        deliver(server.state().orders.get(29));
        // Status 5 is set directly in the server state; the row bound to that order is expected to
        // read "Penalty".
        server.state().orders.get(28).status = 5;
        ActivityController<HomeActivity> shown = openOrders();
        HomeActivity home = shown.get();
        RecyclerView list = home.findViewById(R.id.recyclerOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 30);

        assertEquals(Color.BLACK, scrollTo(list, "Pending approval").getCurrentTextColor());
        assertEquals(Color.WHITE, scrollTo(list, "Delivered").getCurrentTextColor());

        // a row bound to the order with a penalty, then to another, shows an earning again
        OrdersAdapter adapter = (OrdersAdapter) list.getAdapter();
        List<OrderModel> orders = adapter.getCurrentList();
        // The status-5 order is located through the adapter's current list, since list positions
        // need not match creation order.
        int penalized = IntStream.range(0, 30).filter(i -> orders.get(i).getOrderStatus() == 5).findFirst().getAsInt();
        // A fresh holder is bound to the status-5 order and then to another order. The label must
        // go back to "My Earning", so the bind has to reset it rather than leave "Penalty".
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, penalized);
        assertEquals("Penalty", ((TextView) row.itemView.findViewById(R.id.tv_txt_earning)).getText().toString());
        adapter.onBindViewHolder(row, penalized == 0 ? 1 : 0);
        assertEquals("My Earning", ((TextView) row.itemView.findViewById(R.id.tv_txt_earning)).getText().toString());

        // Scrolling to position 29, the last row of the first page, triggers the load of the
        // second page, which brings the count to 31.
        list.scrollToPosition(29);
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        assertEquals(View.GONE, home.findViewById(R.id.vgNoResult).getVisibility());

        // The ViewModel comes from the fragment in R.id.container, so its pool is the one that
        // loaded these pages, and destroy must shut it down.
        ExecutorService pool = pagePool(new ViewModelProvider(home.getSupportFragmentManager().findFragmentById(R.id.container))
                .get(ResellerOrderListViewModel.class));
        shown.pause().stop().destroy();
        assertTrue(pool.isShutdown());
    }

    @Test
    public void no_orders_show_the_empty_state() throws Exception {
        loginAs("9876543210");
        HomeActivity home = openOrders().get();
        View empty = home.findViewById(R.id.vgNoResult);
        // The empty view is shown only after the load returns nothing, so the test waits for it
        // before checking its text.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertNotNull(findText(empty, home.getString(R.string.no_orders_found)));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyclerOrder)).getAdapter().getItemCount());
    }

    @Test
    public void an_order_cancelled_from_its_detail_shows_cancelled_back_on_the_list() throws Exception {
        String user = loginAs("9876543210");
        // Two products in one call give two orders, so the list shows two rows.
        placeOrder(user, 60, "111", "121");
        ActivityController<HomeActivity> controller = openOrders();
        RecyclerView list = controller.get().findViewById(R.id.recyclerOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        scrollTo(list, "Red Silk Saree");
        tap(list, "Red Silk Saree");
        // Pausing and stopping Home mirrors it going to the background as the detail opens, so
        // restart() later runs its return path.
        controller.pause().stop();

        OrderDetailActivity detail = next(controller.get(), OrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_cancel).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(2);
        ((EditText) dialog.findViewById(R.id.et_txt)).setText("Buyer no longer wants it");
        dialog.findViewById(R.id.btn_yes).performClick();
        // The detail finishes only after the cancel request succeeds, so waiting for that makes
        // the server state final before it is read.
        waitFor(detail::isFinishing);
        // The first order's status becomes 4 after the cancel.
        assertEquals(4, server.state().orders.get(0).status);
        assertEquals("Customer changed mind", server.state().orders.get(0).reason);

        // Home's return reloads the list: the same two rows, with the first now labelled
        // "Cancelled".
        controller.restart().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(scrollTo(list, "Cancelled"));
    }
}
