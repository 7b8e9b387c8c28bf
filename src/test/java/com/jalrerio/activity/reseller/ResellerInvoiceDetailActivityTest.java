/*
 * Robolectric tests for the invoice screen that follows cart, checkout and delivery details. They
 * cover a COD order, a promo code applied through PromoActivity, an order the server refuses, and
 * a prepaid Paytm payment that either fails or succeeds with wallet credit. open() prepares the
 * server with the same API calls the earlier screens make, then waits for the main layout to
 * become visible as the sign that the invoice has loaded. placed() taps pay, waits for the
 * server's order count, and expects OrderCompleteActivity and an empty cart.
 * PaytmPGService.answerPaidForTest decides whether the payment SDK reports success.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ResellerInvoiceDetailActivityTest extends AppTest {
    /**
     * Id of the logged-in reseller, set by each test before open() or placed() uses it for server
     * lookups.
     */
    private String user;

    /**
     * JUnit runs this after every test, even one that fails, so a paid answer set by one test
     * never reaches the next.
     */
    @After
    public void unpaid() {
        PaytmPGService.answerPaidForTest(false);
    }

    /** The invoice as the address screen opens it, after cart, checkout and delivery details. */
    private ResellerInvoiceDetailActivity open(String product, String size, int earning, String paymentMethod) throws Exception {
        addToCart(user, product, size, earning);
        // The payment method is sent as given; these tests use "1" for cash on delivery and "2"
        // for prepaid, matching the paymentMethod checks on saved orders.
        post("cartcheckout", "customer_id", user, "payment_method", paymentMethod);
        // The address_id from this answer links the update_delivery call below to the new address.
        String address = post("addCustomerAddress", "customer_id", user, "name", "Asha Rao", "contact", "9123456780",
                "address", "12 MG Road", "city", "Pune", "state", "Maharashtra", "zipcode", "411001").get("address_id").getAsString();
        post("update_delivery", "customer_id", user, "address_id", address, "delivery_from_name", "Ravi Textiles",
                "delivery_from_mobile", "9000011111");
        ResellerInvoiceDetailActivity invoice = Robolectric.buildActivity(ResellerInvoiceDetailActivity.class).setup().get();
        waitFor(() -> invoice.findViewById(R.id.rlMain).getVisibility() == View.VISIBLE);
        return invoice;
    }

    /** A prepaid invoice for the Tan Flat Sandal (280 + 50) with 100 in the wallet (half of an earlier earning). */
    private ResellerInvoiceDetailActivity prepaidWithWallet() throws Exception {
        user = loginAs("9876543210");
        // An earlier order with earning 200 is placed and delivered; per the javadoc, the wallet
        // then holds half of it, 100.
        placeOrder(user, 200, "111");
        deliver(server.state().orders(user).get(0));
        ResellerInvoiceDetailActivity invoice = open("311", "7", 60, "2");
        waitFor(() -> text(invoice, R.id.tvWalletAmount).equals("₹ 100"));
        assertEquals("₹ 330", text(invoice, R.id.tvTotalPrice));
        // Tapping the wallet row takes the balance off the total: 330 - 100 = 230.
        invoice.findViewById(R.id.relativeWallet).performClick();
        assertEquals("230", text(invoice, R.id.tvFinalAmount));
        return invoice;
    }

    /**
     * orders is the expected count after placing, not the number added; the prepaid tests already
     * have one earlier order, so they pass 2.
     */
    private Intent placed(ResellerInvoiceDetailActivity invoice, int orders) {
        invoice.findViewById(R.id.btnPay).performClick();
        waitFor(() -> server.state().orders(user).size() == orders);
        // The server count is checked first and the screen settled after it, so the screen's own
        // reaction to the answer has started the next activity.
        settle();
        Intent next = shadowOf(invoice).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.state().cart(user).items.isEmpty());
        return next;
    }

    @Test
    public void places_a_cod_order_and_lands_on_order_complete() throws Exception {
        user = loginAs("9876543210");
        ResellerInvoiceDetailActivity invoice = open("211", "3", 100, "1");
        assertEquals("Place Order", text(invoice, R.id.btnPay));
        assertEquals("₹ 500", text(invoice, R.id.tvTotalPrice));

        Intent complete = placed(invoice, 1);
        ApiStandIn.Order order = server.state().orders(user).get(0);
        assertEquals("211 x1 earning 100 COD", order.productId + " x" + order.qty + " earning " + order.earning
                + (order.paymentMethod == 1 ? " COD" : ""));
        // OrderCompleteActivity gets the server's order id as a string extra.
        assertEquals(String.valueOf(order.orderId), complete.getStringExtra("orderId"));
    }

    @Test
    public void applies_a_promo_code_the_server_accepts() throws Exception {
        user = loginAs("9876543210");
        ResellerInvoiceDetailActivity invoice = open("211", "3", 100, "1");
        invoice.findViewById(R.id.rlPromoCode).performClick();
        Intent toPromo = shadowOf(invoice).getNextStartedActivity();
        // PromoActivity is built from the exact intent the invoice started, so its payment method,
        // total and product count (1, 500, 1) come from the invoice's extras.
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, toPromo).setup().get();
        assertEquals("1 500 1", promo.paymentMethod + " " + promo.totalAmount + " " + promo.productCount);

        ((EditText) promo.findViewById(R.id.etPromoCode)).setText("BOGUS");
        promo.findViewById(R.id.btnCheck).performClick();
        waitFor(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView codes = promo.findViewById(R.id.viewPagePromo);
        waitFor(() -> codes.getAdapter() != null);
        // Measuring and laying out the list at 1000x2000 creates its row views, so that getChildAt
        // can reach them.
        codes.measure(1000, 2000);
        codes.layout(0, 0, 1000, 2000);
        // The second code is refused with a minimum-order toast; the first, FIRST50, is accepted
        // and finishes the promo screen.
        codes.getChildAt(1).findViewById(R.id.imgPromo).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("This code needs an order of at least"));
        codes.getChildAt(0).findViewById(R.id.imgPromo).performClick();
        waitFor(promo::isFinishing);

        // The two activities were built separately, so the promo screen's result code and intent
        // are handed back to the invoice by hand.
        shadowOf(invoice).receiveResult(toPromo, shadowOf(promo).getResultCode(), shadowOf(promo).getResultIntent());
        assertEquals("FIRST50 ₹ 50", text(invoice, R.id.tvPromo) + " " + text(invoice, R.id.promoRange));
        // The final amount stays 500 while the 50 discount is shown, and the server's COD amount
        // is 500 too; the discount comes back as a cashback extra of 50.
        assertEquals("500", text(invoice, R.id.tvFinalAmount));
        Intent complete = placed(invoice, 1);
        ApiStandIn.Order order = server.state().orders(user).get(0);
        assertEquals("FIRST50 50", order.coupon + " " + order.discount);
        assertEquals("500", post("orderdetail", "item_id", String.valueOf(order.itemId), "customer_id", user, "user_type", "1")
                .getAsJsonObject("data").getAsJsonObject("pay").get("cod").getAsString());
        assertEquals("50", complete.getStringExtra("cashback"));
    }

    @Test
    public void an_order_the_server_refuses_stays_on_the_invoice() throws Exception {
        user = loginAs("9876543210");
        ResellerInvoiceDetailActivity invoice = open("211", "3", 100, "1");
        // Emptying the server cart after the invoice has loaded makes the order call fail; the pay
        // button showing again means the screen recovered.
        server.state().cart(user).items.clear();
        invoice.findViewById(R.id.btnPay).performClick();
        waitFor(() -> invoice.findViewById(R.id.btnPay).getVisibility() == View.VISIBLE);
        settle();
        assertNull(shadowOf(invoice).getNextStartedActivity());
        assertTrue(server.state().orders(user).isEmpty());
    }

    @Test
    public void prepaid_payment_that_fails_places_no_order() throws Exception {
        ResellerInvoiceDetailActivity invoice = prepaidWithWallet();
        assertEquals("Pay", text(invoice, R.id.btnPay));
        invoice.findViewById(R.id.btnPay).performClick();
        // With the SDK reporting unpaid, one checksum was made, but only the earlier order exists
        // and the cart item is still there.
        waitFor(() -> "Error Payment not completed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.state().checksums.size());
        assertEquals(1, server.state().orders(user).size());
        assertEquals(1, server.state().cart(user).items.size());
        assertNull(shadowOf(invoice).getNextStartedActivity());
    }

    @Test
    public void wallet_comes_off_a_paid_prepaid_order() throws Exception {
        ResellerInvoiceDetailActivity invoice = prepaidWithWallet();
        // Set after prepaidWithWallet(), so only this payment is reported as paid.
        PaytmPGService.answerPaidForTest(true);
        placed(invoice, 2);
        ApiStandIn.Order order = server.state().orders(user).get(1);
        // The wallet use of 100 is the amount taken off the 330 total.
        assertEquals("prepaid, wallet 100", (order.paymentMethod == 2 ? "prepaid" : "COD") + ", " + order.walletType + " " + order.walletUse);
    }
}
