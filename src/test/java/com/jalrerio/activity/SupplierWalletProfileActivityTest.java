/*
 * Checks the supplier wallet profile after a reseller places an order and it is delivered, and the
 * session then switches to the supplier account. The screen's name, id line, role, order count and
 * rupee amounts must match what that delivered order produced on the server.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SupplierWalletProfileActivityTest extends AppTest {

    @Test
    public void shows_the_supplier_with_orders_earning_on_the_way_and_paid_amounts() throws Exception {
        String reseller = loginAs("9876543210");
        placeOrder(reseller, 60, "111", "121");
        deliver(server.state().orders.get(0));
        loginAs("9000000901");

        SupplierWalletProfileActivity activity = Robolectric.buildActivity(SupplierWalletProfileActivity.class).setup().get();
        // Waits on both the last amount and the id line, so the values are filled in before any
        // check reads them.
        waitFor(() -> text(activity, R.id.tvRefundAmount).startsWith("\u20B9") && text(activity, R.id.tvMobile).contains("ID"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nestedScrollView).getVisibility());
        assertEquals("Lotus Textiles", text(activity, R.id.tvUserName));
        assertEquals("( ID : 901 )", text(activity, R.id.tvMobile));
        assertEquals("Supplier", text(activity, R.id.btnUserType));
        assertEquals("2", text(activity, R.id.tvOrderPlaced));
        assertEquals("\u20B9 500", text(activity, R.id.tvTotalEarningAmount));
        assertEquals("\u20B9 300", text(activity, R.id.tvOnTheWayAmount));
        assertEquals("\u20B9 500", text(activity, R.id.tvRefundAmount));
    }
}
