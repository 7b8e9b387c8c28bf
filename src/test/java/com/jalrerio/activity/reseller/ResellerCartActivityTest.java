/*
 * Checks the reseller cart screen against the server's cart, which holds one item added before
 * each test. Totals on screen are compared with the grand total the server computes. Changes made
 * on screen, such as quantity, margin, removal and payment mode, are checked in the server's cart
 * state. A last test feeds a getCart answer with no items.
 */
package com.jalrerio.activity.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.DeliveryAddressesActivity;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ResellerCartActivityTest extends AppTest {
    /**
     * Id returned by loginAs; used to read this user's cart from the server.
     */
    private String user;

    @Before
    public void cartWithOneKurti() throws Exception {
        user = loginAs("9876543210");
        addToCart(user, "211", "3", 100);
    }

    private ResellerCartActivity open() {
        ResellerCartActivity cart = Robolectric.buildActivity(ResellerCartActivity.class).setup().get();
        // The progress bar going GONE marks that the cart answer has been applied, so callers can
        // read the views straight away.
        waitFor(() -> cart.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return cart;
    }

    private String serverTotal() throws Exception {
        // Formats the server's grand_total the way the screen shows amounts, so the two strings
        // can be compared directly.
        return "₹ " + post("getCart", "customer_id", user).getAsJsonObject("data").get("grand_total").getAsString();
    }

    @Test
    public void shows_the_server_cart_and_follows_quantity_and_margin() throws Exception {
        ResellerCartActivity cart = open();
        assertEquals("Yellow Rayon Kurti, Size: L", text(cart, R.id.tvTitle) + ", " + text(cart, R.id.tvSize));
        assertEquals("₹ 350 + ₹ 50 + ₹ 100 = ₹ 500", text(cart, R.id.tvSupplierPrice) + " + " + text(cart, R.id.tvShippingPrice)
                + " + " + text(cart, R.id.tvMargin) + " = " + text(cart, R.id.tvOrderTotal));
        assertEquals(serverTotal(), text(cart, R.id.tvOrderTotal));

        ((ViewGroup) cart.findViewById(R.id.btnQuantity)).getChildAt(2).performClick();
        waitFor(() -> text(cart, R.id.tvOrderTotal).equals("₹ 950"));
        assertEquals(2, server.state().cart(user).items.get(0).qty);
        assertEquals(serverTotal(), text(cart, R.id.tvOrderTotal));

        cart.findViewById(R.id.tvEditMargin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText earning = dialog.findViewById(R.id.etEarning);
        // The dialog starts out filled with the margin currently shown.
        assertEquals(text(cart, R.id.tvMargin), "₹ " + earning.getText());
        earning.setText("150");
        dialog.findViewById(R.id.btnEditEarning).performClick();
        // The edited 150 stands for the whole margin: 2 × 350 + 50 + 150 = 900.
        waitFor(() -> text(cart, R.id.tvOrderTotal).equals("₹ 900"));
        assertEquals(150, server.state().cart(user).items.get(0).earning);
        assertEquals(serverTotal(), text(cart, R.id.tvOrderTotal));
    }

    @Test
    public void removing_the_item_leaves_an_empty_cart() {
        ResellerCartActivity cart = open();
        // The empty view and the hidden checkout button appear only after the server has answered
        // the removal.
        cart.findViewById(R.id.clearCart).performClick();
        waitFor(() -> cart.findViewById(R.id.vgNoResult).getVisibility() == View.VISIBLE);
        assertTrue(server.state().cart(user).items.isEmpty());
        assertEquals(View.GONE, cart.findViewById(R.id.btnCheckout).getVisibility());

        // A second screen loads the cart from the server again, showing that the removal was
        // stored.
        ResellerCartActivity again = open();
        assertTrue(findText(again.findViewById(R.id.vgNoResult), "Your cart is empty") != null);
        assertEquals(View.GONE, again.findViewById(R.id.nestedScrollView).getVisibility());
    }

    @Test
    public void checkout_needs_a_payment_mode_and_sends_the_chosen_one() {
        ResellerCartActivity cart = open();
        cart.findViewById(R.id.btnCheckout).performClick();
        settle();
        assertTrue(findText(cart.getWindow().getDecorView(), "Please select payment method") != null);
        // Kept as a reference so the payment method that checkout stores can be read from it
        // later.
        ApiStandIn.Cart held = server.state().cart(user);

        // Tapping prepaid and then COD must leave COD checked, the last choice made.
        cart.findViewById(R.id.rlPrepaid).performClick();
        cart.findViewById(R.id.relativeCOD).performClick();
        assertTrue(((RadioButton) cart.findViewById(R.id.radioBtnCOD)).isChecked());
        cart.findViewById(R.id.btnCheckout).performClick();
        // With COD chosen, the server's cart records payment method 1.
        waitFor(() -> held.paymentMethod == 1);
        settle();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(DeliveryAddressesActivity.class.getName(), next.getComponent().getClassName());
        // The cart item's id is passed to the address screen as a string extra.
        assertEquals(String.valueOf(held.items.get(0).id), next.getStringExtra("itemId"));
    }

    @Test
    public void a_cart_answer_without_items_shows_the_empty_cart() throws Exception {
        // Makes getCart answer with an ok status and an empty cart_item array, so the empty state
        // comes from the answer itself.
        apiAnswers("getCart", 200, "{\"status\":\"ok\",\"msg\":\"\",\"data\":{\"cart_item\":[]}}");
        ResellerCartActivity cart = open();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.vgNoResult).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.btnCheckout).getVisibility());
    }
}
