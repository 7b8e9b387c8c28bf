/*
 * Tests the size sheet tagged "size Sheet", opened from ProductDetailActivity's add-to-cart button
 * for product 211. The helpers check a pincode, pick a size by laying out the size list and
 * clicking a child, and set an earning through the margin dialog. One test adds a size with an
 * earning and reads the cart held on the server. The other walks the refusals in order: no
 * pincode, a short pincode, an unavailable pincode, no size, and an earning above the range,
 * leaving the cart unset.
 */
package com.jalrerio.fragments.dialog_fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.activity.ProductDetailActivity;
import com.jalrerio.models.Product_model;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SizeBottomFragmentTest extends AppTest {
    private String user;

    /** The sheet as the product page opens it, for the Yellow Rayon Kurti (350, up to 699). */
    private View openSheet() throws Exception {
        user = loginAs("9876543210");
        // The model carries only product_id; the page loads the other fields for it.
        Product_model product = new Gson().fromJson("{\"product_id\":\"211\"}", Product_model.class);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(context, ProductDetailActivity.class).putExtra("model", product)).setup().get();
        // settle() lets the product load before add-to-cart is clicked.
        settle();
        page.findViewById(R.id.addtocart).performClick();
        settle();
        return page.getSupportFragmentManager().findFragmentByTag("size Sheet").getView();
    }

    private void checkPincode(View sheet, String pincode, String answer) {
        ((EditText) sheet.findViewById(R.id.picode)).setText(pincode);
        sheet.findViewById(R.id.btnCheck).performClick();
        // The answer comes back asynchronously. contentEquals compares the label's CharSequence
        // without needing a String.
        waitFor(() -> answer.contentEquals(text(sheet, R.id.txtAvalaible)));
    }

    private static void pickSize(View sheet, int index) {
        RecyclerView sizes = sheet.findViewById(R.id.recycler);
        // Laying out by hand creates the children at once. index is a child index in layout order,
        // so 1 is the second size shown.
        sizes.measure(1000, 1000);
        sizes.layout(0, 0, 1000, 200);
        sizes.getChildAt(index).performClick();
    }

    private void enterEarning(View sheet, String earning) {
        sheet.findViewById(R.id.img_edit_earning).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_margin)).setText(earning);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle() applies the dialog's result to the sheet before the caller reads it.
        settle();
    }

    private static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    @Test
    public void adds_the_chosen_size_with_the_earning_to_the_cart() throws Exception {
        View sheet = openSheet();
        checkPincode(sheet, "400001", "Available");
        pickSize(sheet, 1);
        enterEarning(sheet, "100");
        // An earning of 100 on the 350 price makes the customer pay 450.
        assertEquals("450", text(sheet, R.id.customer_pay).toString());

        sheet.findViewById(R.id.next).performClick();
        waitFor(() -> server.state().cart(user) != null);
        settle();
        ApiStandIn.Item item = server.state().cart(user).items.get(0);
        // The second size shown has size id 3, and a single unit is added with the earning of 100.
        assertEquals("211 size 3 x1 earning 100", item.productId + " size " + item.sizeId + " x" + item.qty + " earning " + item.earning);
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refuses_a_missing_pincode_or_size_and_an_earning_above_the_range() throws Exception {
        View sheet = openSheet();
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Enter pincode to check availability", ShadowToast.getTextOfLatestToast());
        EditText pincode = sheet.findViewById(R.id.picode);
        // Four digits fail before any request is made and set an error on the field. "012345" then
        // reaches the server and is answered "Not available".
        pincode.setText("4000");
        sheet.findViewById(R.id.btnCheck).performClick();
        assertEquals("Enter Valid Pincode", pincode.getError().toString());
        checkPincode(sheet, "012345", "Not available");
        checkPincode(sheet, "400001", "Available");
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast());

        pickSize(sheet, 1);
        // 350 + 400 = 750 is above the 699 limit, so the earning is refused and the customer price
        // stays at 350.
        enterEarning(sheet, "400");
        assertEquals("You cannot enter this amount", ShadowToast.getTextOfLatestToast());
        assertEquals("350", text(sheet, R.id.customer_pay).toString());
        // No cart exists for the user, so none of the refused steps added anything.
        assertNull(server.state().cart(user));
    }
}
