package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.standin.ApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailActivityTest extends AppTest {

    private String userId;
    private ProductDetailActivity product;
    private View sheet;

    @Before
    public void open() throws Exception {
        userId = loginAs("9876543210");
        CatalogDetailActivity catalog = Robolectric.buildActivity(CatalogDetailActivity.class,
                new Intent(context, CatalogDetailActivity.class).putExtra("catalog_id", "21")).setup().get();
        RecyclerView products = catalog.findViewById(R.id.recyclerViewProducts);
        waitFor(() -> findText(products, "Yellow Rayon Kurti") != null);
        rowOf(products, "Yellow Rayon Kurti").findViewById(R.id.cardView).performClick();
        product = next(catalog, ProductDetailActivity.class);
        waitFor(() -> findText(product.findViewById(R.id.name), "Yellow Rayon Kurti") != null);
    }

    private void openSizeSheet() {
        product.findViewById(R.id.addtocart).performClick();
        settle();
        sheet = product.getSupportFragmentManager().findFragmentByTag("size Sheet").getView();
    }

    private void checkPincode(String pincode, String answer) {
        ((EditText) sheet.findViewById(R.id.picode)).setText(pincode);
        sheet.findViewById(R.id.btnCheck).performClick();
        waitFor(() -> ((TextView) sheet.findViewById(R.id.txtAvalaible)).getText().toString().equals(answer));
    }

    @Test
    public void shows_the_product_and_adds_the_chosen_size_to_the_cart() {
        assertEquals("₹ 350", ((TextView) product.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("₹ 699", ((TextView) product.findViewById(R.id.tv_cutprice)).getText().toString());
        assertNotNull(findText(product.findViewById(R.id.other_lay), "Rayon"));

        openSizeSheet();
        checkPincode("411001", "Available");
        tap(sheet.findViewById(R.id.recycler), "L");
        sheet.findViewById(R.id.next).performClick();
        waitFor(() -> server.state().cart(userId) != null && !server.state().cart(userId).items.isEmpty());
        ApiStandIn.Item item = server.state().cart(userId).items.get(0);
        assertEquals("211", item.productId);
        assertEquals("3", item.sizeId);
        settle();
        assertEquals("1", ((TextView) product.findViewById(R.id.included).findViewById(R.id.text)).getText().toString());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.text).getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void adding_needs_an_available_pincode_and_a_size() {
        openSizeSheet();
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Enter pincode to check availability", ShadowToast.getTextOfLatestToast());

        checkPincode("012345", "Not available");
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Enter pincode to check availability", ShadowToast.getTextOfLatestToast());

        checkPincode("411001", "Available");
        sheet.findViewById(R.id.next).performClick();
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(null, server.state().cart(userId));
    }
}
