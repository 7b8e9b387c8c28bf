/*
 * Tests of the reseller wallet profile, using orders made through the API: one delivered, one
 * still pending, and one prepaid and then cancelled; a second test covers a new reseller with no
 * orders. open() waits until the balance and the order count are both filled, meaning the profile
 * answer has arrived. openWallet() taps one of the three wallet rows and returns the
 * CashbackHistoryActivity it starts. The test checks each history screen's type label, its title
 * amount and one history entry.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResellerWalletProfileActivityTest extends AppTest {

    private ResellerWalletProfileActivity open() {
        ResellerWalletProfileActivity profile = Robolectric.buildActivity(ResellerWalletProfileActivity.class).setup().get();
        waitFor(() -> !text(profile, R.id.tvWalletBalanceAmount).isEmpty() && !text(profile, R.id.tvOrderPlaced).isEmpty());
        return profile;
    }

    /** Taps the wallet's row and returns the history screen it opens, once loaded. */
    private CashbackHistoryActivity openWallet(ResellerWalletProfileActivity profile, int row) {
        profile.findViewById(row).performClick();
        CashbackHistoryActivity history = next(profile, CashbackHistoryActivity.class);
        // Lets the history request finish before the caller reads the title and the list.
        settle();
        return history;
    }

    @Test
    public void the_profile_totals_and_each_wallet_with_its_balance_and_history_follow_the_orders() throws Exception {
        String user = loginAs("9876543210");
        // The delivered earning of 60 shows as total earning and in-balance, and the undelivered
        // 80 shows as pending and on the way.
        placeOrder(user, 60, "111");
        deliver(server.state().orders.get(0));
        placeOrder(user, 80, "121");
        // a prepaid order, paid through a Paytm checksum as the invoice screen pays it, then cancelled
        String address = post("addCustomerAddress", "customer_id", user, "name", "Asha Rao", "contact", "9123456780",
                "address", "12 MG Road", "city", "Pune", "state", "Maharashtra", "zipcode", "411001").get("address_id").getAsString();
        post("addToCart", "customer_id", user, "product_id", "112", "size_id", "1", "quantity", "1");
        // The checksum call uses the same ORDER_ID, "ORD1", that paytmplaceorder sends next, as
        // the invoice screen does when it pays.
        post("../webroot/paytm/generateChecksum.php", "ORDER_ID", "ORD1");
        post("paytmplaceorder", "customer_id", user, "address_id", address, "order_id", "ORD1", "tras_id", "T1");
        // orders.get(2) is the third order placed, the prepaid one.
        post("changeorderstatus", "customer_id", user, "item_id", String.valueOf(server.state().orders.get(2).itemId), "status_id", "4");

        ResellerWalletProfileActivity profile = open();
        // The cancelled order is still counted among the three placed.
        assertEquals("3", text(profile, R.id.tvOrderPlaced));
        assertEquals("₹ 60", text(profile, R.id.tvTotalEarningAmount));
        assertEquals("₹ 80", text(profile, R.id.tvAmountPending));
        assertEquals("₹ 60", text(profile, R.id.tvWalletBalanceAmount));
        assertEquals("₹ 80", text(profile, R.id.tvOnTheWayAmount));
        // The cancelled prepaid order gives the 600 refund, shown under the E-cash wallet.
        assertEquals("₹ 600", text(profile, R.id.tvRefundAmount));

        CashbackHistoryActivity earned = openWallet(profile, R.id.liInBalance);
        assertEquals("In balance ₹ 60", text(earned, R.id.tvType) + " " + text(earned, R.id.title));
        assertNotNull(findText(earned.findViewById(R.id.recyclerview), "Earning credited on delivery"));
        CashbackHistoryActivity onTheWay = openWallet(profile, R.id.liOnTheWay);
        assertEquals("On the way ₹ 80", text(onTheWay, R.id.tvType) + " " + text(onTheWay, R.id.title));
        assertNotNull(findText(onTheWay.findViewById(R.id.recyclerview), "Earning on the way (Pending approval)"));
        CashbackHistoryActivity refund = openWallet(profile, R.id.liRefund);
        assertEquals("E-cash ₹ 600", text(refund, R.id.tvType) + " " + text(refund, R.id.title));
        assertNotNull(findText(refund.findViewById(R.id.recyclerview), "Refund: Cancelled"));
    }

    @Test
    public void a_new_reseller_has_empty_wallets_with_no_history() throws Exception {
        loginAs("9876543210");
        ResellerWalletProfileActivity profile = open();
        assertEquals("₹ 0 ₹ 0 ₹ 0", text(profile, R.id.tvWalletBalanceAmount) + " " + text(profile, R.id.tvOnTheWayAmount)
                + " " + text(profile, R.id.tvRefundAmount));
        CashbackHistoryActivity refund = openWallet(profile, R.id.liRefund);
        assertEquals("₹ 0", text(refund, R.id.title));
        // An empty wallet shows the no-result text, and its list adapter has zero items.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.tvNoResult).getVisibility());
        assertEquals(0, ((RecyclerView) refund.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
