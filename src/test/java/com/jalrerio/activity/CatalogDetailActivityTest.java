/*
 * Opens CatalogDetailActivity for catalog "11" as a logged-in user. It checks the product list,
 * the share flow, the adapter's per-row check state and the clean-up when the screen is destroyed.
 * Each test gets a fresh screen from open(). open() waits until the catalog name text is shown, so
 * the asynchronous load has bound the rows before any assertion runs.
 */
package com.jalrerio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerio.AppTest;
import com.jalrerio.R;
import com.jalrerio.adapters.CatalogsProductAdapter;
import com.jalrerio.fragments.dialog_fragments.CatalogBottomFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

public class CatalogDetailActivityTest extends AppTest {

    /**
     * Kept so a test can drive the lifecycle past setup, as the destroy test does with pause, stop
     * and destroy.
     */
    private ActivityController<CatalogDetailActivity> controller;
    private CatalogDetailActivity screen;
    private RecyclerView products;

    @Before
    public void open() throws Exception {
        loginAs("9876543210");
        controller = Robolectric.buildActivity(CatalogDetailActivity.class,
                new Intent(context, CatalogDetailActivity.class).putExtra("catalog_id", "11")).setup();
        screen = controller.get();
        products = screen.findViewById(R.id.recyclerViewProducts);
        waitFor(() -> findText(screen.findViewById(R.id.parentView), "Silk Sarees") != null);
    }

    @Test
    public void products_with_prices_open_their_detail() {
        assertNotNull(findText(screen.findViewById(R.id.supplier_name), "Lotus Textiles"));
        assertNotNull(scrollTo(products, "Green Silk Saree"));
        // Prices appear as a rupee sign, a space and the whole amount with no decimals, for
        // example "₹ 550".
        assertNotNull(scrollTo(products, "₹ 550"));
        assertNotNull(scrollTo(products, "₹ 1099"));
        assertNotNull(scrollTo(products, "Blue Silk Saree"));

        rowOf(products, "Green Silk Saree").findViewById(R.id.cardView).performClick();
        ProductDetailActivity product = next(screen, ProductDetailActivity.class);
        // The tapped card passes its product to the detail screen as the parcelable "model" extra.
        // Its id must be "112", the green saree's id in the catalog data.
        assertEquals("112", product.getIntent().<com.jalrerio.models.Product_model>getParcelableExtra("model").getProduct_id());
    }

    @Test
    public void share_needs_a_selected_product_then_opens_the_share_sheet() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View root = screen.findViewById(R.id.parentView);
        // Select all followed by Unselect all leaves no product checked, so the share button must
        // refuse with a toast.
        tap(root, "Select all");
        tap(root, "Unselect all");
        screen.findViewById(R.id.update).performClick();
        assertEquals("Select Any Product", ShadowToast.getTextOfLatestToast());

        tap(root, "Select all");
        screen.findViewById(R.id.update).performClick();
        // settle() lets the fragment transaction commit before the bottom sheet is looked up by
        // its tag.
        settle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet") instanceof CatalogBottomFragment);
    }

    @Test
    public void a_row_bound_again_to_another_product_keeps_the_first_ones_check() {
        CatalogsProductAdapter adapter = (CatalogsProductAdapter) products.getAdapter();
        adapter.getmList().get(0).setChecked(false);
        adapter.getmList().get(1).setChecked(true);
        // The holder is created and bound by hand, outside the list's own layout, so the same view
        // is reused for two positions.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(products, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertFalse(adapter.getmList().get(0).getChecked());
        assertTrue(adapter.getmList().get(1).getChecked());
    }

    @Test
    public void closing_the_screen_stops_its_slide_timer_and_its_cart_updates() {
        // The timer threads are captured while the screen is live. After destroy, at least one of
        // them must be gone.
        Set<Thread> timers = timerThreads();
        controller.pause().stop().destroy();
        waitFor(() -> !timerThreads().containsAll(timers));
        // Once destroyed, the screen must leave no listener registered on the event bus.
        assertFalse(busHasListeners());
    }
}
