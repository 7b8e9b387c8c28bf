/*
 * Opens a product from catalog 21 as the reseller, the way a user does: tap its card in the
 * catalog's product list, then wait for the product screen to show its name. One test checks the
 * prices and fabric shown and that adding to cart opens a size sheet. The other tears down both
 * screens and checks that their background timers stop and that no event-bus listeners remain.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

public class ProductDetailActivityTest extends AppTest {

    private ActivityController<CatalogDetailActivity> catalog;
    private ActivityController<ProductDetailActivity> product;

    @Before
    public void open() throws Exception {
        loginAs("9876543210");
        catalog = Robolectric.buildActivity(CatalogDetailActivity.class,
                new Intent(context, CatalogDetailActivity.class).putExtra("catalog_id", "21")).setup();
        RecyclerView products = catalog.get().findViewById(R.id.recyclerViewProducts);
        // Rows fill in asynchronously, so the wait comes before rowOf looks up the row to tap.
        waitFor(() -> findText(products, "Yellow Rayon Kurti") != null);
        rowOf(products, "Yellow Rayon Kurti").findViewById(R.id.cardView).performClick();
        // The product screen's controller is taken from the intent the catalog started, so the
        // test can later drive its lifecycle.
        product = nextController(catalog.get(), ProductDetailActivity.class);
        waitFor(() -> findText(product.get().findViewById(R.id.name), "Yellow Rayon Kurti") != null);
    }

    @Test
    public void shows_the_product_and_opens_the_size_sheet() {
        ProductDetailActivity product = this.product.get();
        assertEquals("₹ 350", ((TextView) product.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("₹ 699", ((TextView) product.findViewById(R.id.tv_cutprice)).getText().toString());
        assertNotNull(findText(product.findViewById(R.id.other_lay), "Rayon"));

        product.findViewById(R.id.addtocart).performClick();
        // The size sheet is a fragment added after the click. settle lets the transaction run
        // before it is looked up by the tag "size Sheet".
        settle();
        assertNotNull(findText(product.getSupportFragmentManager().findFragmentByTag("size Sheet").getView(), "L"));
    }

    @Test
    public void closing_the_product_and_its_catalog_stops_their_slide_timers_and_cart_updates() {
        // The timer threads are recorded while both screens are alive, so the check afterwards
        // counts how many of those same threads have ended.
        Set<Thread> timers = timerThreads();
        product.pause().stop().destroy();
        catalog.pause().stop().destroy();
        // Each screen runs at least one slide timer. With two screens destroyed, at least two of
        // the recorded threads must have ended. For example, 5 recorded timers must drop to 3 or
        // fewer still alive.
        waitFor(() -> timers.stream().filter(Thread::isAlive).count() <= timers.size() - 2);
        assertFalse(busHasListeners());
    }
}
