/*
 * Checks one transaction's detail row as seen by the reseller and by the supplier of the same
 * delivered order. The transaction id is taken from the first entry of the server's transaction
 * list for that user and passed as the "id" extra. The test then reads the single row that the
 * screen's list shows.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TransactionDetailActivityTest extends AppTest {

    /** The detail of the user's newest transaction, opened with the id its earnings row sends. */
    private View openNewest(String userId) throws Exception {
        String id = post("v1/api/txnList/1/30", "customer_id", userId).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(context, TransactionDetailActivity.class).putExtra("id", id)).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerViewTrans);
        // Waiting for exactly one child ensures the row has been laid out before getChildAt(0)
        // reads it.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        return rows.getChildAt(0);
    }

    @Test
    public void a_reseller_transaction_shows_the_margin_and_tcs_without_commission() throws Exception {
        String user = loginAs("9876543210");
        placeOrder(user, 60, "111");
        deliver(server.state().orders.get(0));
        View row = openNewest(user);
        assertNotNull(findText(row, "₹ 60"));
        assertNotNull(findText(row, "TCS: ₹ 0"));
        assertNotNull(findText(row, "Earning on Red Silk Saree"));
        // A reseller row keeps the extra block hidden, so no commission line is shown.
        assertEquals(View.GONE, row.findViewById(R.id.vgExtra).getVisibility());
    }

    @Test
    public void a_supplier_transaction_shows_the_product_price_with_commission_and_tcs() throws Exception {
        // The order is placed as the reseller, then the session moves to the supplier, whose
        // newest transaction is the one opened.
        placeOrder(loginAs("9876543210"), 60, "111");
        deliver(server.state().orders.get(0));
        View row = openNewest(loginAs("9000000901"));
        assertNotNull(findText(row, "₹ 500"));
        assertNotNull(findText(row, "Commission: ₹ 0"));
        assertNotNull(findText(row, "TCS: ₹ 0"));
    }
}
