/*
 * Tests the Home earnings tab. Its transactions list shows delivered earnings under a lifetime
 * total, and its sales tab lists every order, delivered or not. Both lists load in pages and fetch
 * more when scrolled to position 29. openEarnings() taps the nav item and clears all intents Home
 * started on its own, so next() later sees only those started by the test's taps.
 */
package com.jalrerio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.HomeActivity;
import com.jalrerio.activity.TransactionDetailActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EarningFragmentTest extends AppTest {

    /** Home with its earnings tab tapped. */
    private HomeActivity openEarnings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_earnings).performClick();
        settle();
        // Each call pops one started intent; the empty loop keeps popping until none are left.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request and anything else Home opened on its own
        }
        return home;
    }

    @Test
    public void earnings_show_the_lifetime_total_and_page_transactions_and_sales_past_the_first_page() throws Exception {
        String user = loginAs("9876543210");
        // 7 rounds of 5 products make 35 orders, with earnings from 10 to 16.
        for (int i = 0; i < 7; i++) {
            placeOrder(user, 10 + i, "111", "112", "113", "121", "122");
        }
        int total = 0;
        // Only the first 31 orders are delivered, and total adds up their earnings; the other 4
        // show only under sales.
        for (ApiStandIn.Order order : server.state().orders.subList(0, 31)) {
            deliver(order);
            total += order.earning;
        }
        HomeActivity home = openEarnings();
        RecyclerView transactions = home.findViewById(R.id.recyclerTransactions);
        // The first page gives at least 30 rows; scrolling to 29 loads the rest, 31 transactions,
        // and 35 sales below.
        waitFor(() -> transactions.getAdapter().getItemCount() >= 30);
        assertEquals(total + "/-", ((TextView) home.findViewById(R.id.tvTotalAmount)).getText().toString());
        transactions.scrollToPosition(29);
        waitFor(() -> transactions.getAdapter().getItemCount() == 31);

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView sales = home.findViewById(R.id.recyclerViewSales);
        waitFor(() -> sales.getAdapter().getItemCount() >= 30);
        sales.scrollToPosition(29);
        waitFor(() -> sales.getAdapter().getItemCount() == 35);

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        transactions.scrollToPosition(0);
        settle();
        View newest = transactions.findViewHolderForAdapterPosition(0).itemView;
        // orders.get(30) is the last order delivered; finding it at position 0 means the newest is
        // listed first.
        ApiStandIn.Order newestDelivered = server.state().orders.get(30);
        assertNotNull(findText(newest, "₹ " + newestDelivered.earning));
        newest.performClick();
        // Tapping a row opens TransactionDetailActivity with the item id in the "id" extra.
        assertEquals(String.valueOf(newestDelivered.itemId), next(home, TransactionDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void orders_not_yet_delivered_show_in_sales_but_not_as_transactions() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 60, "111");
        HomeActivity home = openEarnings();
        RecyclerView transactions = home.findViewById(R.id.recyclerTransactions);
        View noTransactions = ((View) transactions.getParent()).findViewById(R.id.tvNoResult);
        waitFor(() -> noTransactions.getVisibility() == View.VISIBLE);
        // With nothing delivered, the total text stays empty rather than showing a zero amount.
        assertEquals("", ((TextView) home.findViewById(R.id.tvTotalAmount)).getText().toString());

        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView sales = home.findViewById(R.id.recyclerViewSales);
        waitFor(() -> sales.getAdapter().getItemCount() == 1);
        View row = rowOf(sales, "Pending approval");
        assertNotNull(findText(row, "₹ 60"));
        assertNotNull(findText(row, "Red Silk Saree x 1"));
    }
}
